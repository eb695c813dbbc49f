package kr.co.zalbenix.rpsstar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Info screen, opened from the stage label, that tells the game's rules.
 */
public class Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rules text shown here, including the stage cash targets, comes from this layout.
        setContentView(R.layout.activity_info);
    }
}
