// Stand-in for the ad service's banner view, which is not served here. It shows no ad: the layout
// gives its place a plain grey placeholder, and loadAd asks for nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
