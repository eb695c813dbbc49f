package kr.co.zalbenix.rpsstar;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsSeededBalances() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("10000", ((TextView) activity.findViewById(R.id.my_money_view)).getText().toString());
        assertEquals("5000", ((TextView) activity.findViewById(R.id.bank_money_view)).getText().toString());
    }
}
