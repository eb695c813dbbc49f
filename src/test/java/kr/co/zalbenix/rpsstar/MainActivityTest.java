/*
 * Drives the game screen under Robolectric by tapping its views, filling the bank dialog and the
 * bet field, then checks both the text on screen and the player1 row that a separate DBManager
 * reads back from game.db. Every screen is built through start() and recorded, so the @After step
 * can destroy whichever ones a test left running. The saved row outlives a screen, so one test can
 * start a second screen and see what the first stored, and preset() writes cash and stage before a
 * screen reads them. Bank moves are queued by the dialog and applied by the refresh button.
 */
package kr.co.zalbenix.rpsstar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds each controller start() builds, in order, so tests can reach the first one by index
     * and closeScreens can tear all of them down.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void resetTickAndTapCounters() {
        // timer_5s and work_count are static on MainActivity and carry over from one test to the
        // next; zeroing them makes the tenth-tap payout and the five-second tick count from the
        // start of each test.
        MainActivity.timer_5s = 0;
        MainActivity.work_count = 0;
    }

    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> controller : started) {
            // Screens a test already destroyed itself are skipped, which also covers the loop in
            // eachStageNeedsTheOneBeforeItAndItsCash calling this before @After does.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    private static String shown(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(MainActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    /** The saved GAME row: money, bank_money, stage, upgrade_money. */
    private static int[] saved() {
        // Opens game.db at version 1, the database the screen writes, so the values come from
        // storage rather than from the views.
        return new DBManager(RuntimeEnvironment.getApplication(), "game.db", null, 1).select();
    }

    private static void preset(int money, int stage) {
        // Changes only cash and stage of the player1 row; bank_money and upgrade_money keep what
        // is stored. Call it before start() so the new screen loads these values.
        new DBManager(RuntimeEnvironment.getApplication(), "game.db", null, 1).getWritableDatabase()
                .execSQL("update GAME set money = ?, stage = ? where id = 'player1'", new Object[] {money, stage});
    }

    /** Taps Save or Withdraw, types the amount into the dialog and taps Ok. */
    private static ShadowAlertDialog enterAmount(MainActivity activity, int buttonId, String amount) {
        activity.findViewById(buttonId).performClick();
        // Relies on the click above having just shown the amount dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs tasks posted to the main looper, so toasts and view updates from the Ok handler
        // exist before the caller asserts.
        shadowMainLooper().idle();
        return shadowOf(dialog);
    }

    /**
     * Checks both the views and the stored row, so a balance that is shown but not saved, or saved
     * but not shown, fails.
     */
    private static void assertBalances(MainActivity activity, int money, int bank) {
        assertEquals(Integer.toString(money), shown(activity, R.id.my_money_view));
        assertEquals(Integer.toString(bank), shown(activity, R.id.bank_money_view));
        int[] row = saved();
        assertEquals(money, row[0]);
        assertEquals(bank, row[1]);
    }

    @Test
    public void startShowsSeededBalances() {
        MainActivity activity = start();

        assertEquals("10000", shown(activity, R.id.my_money_view));
        assertEquals("5000", shown(activity, R.id.bank_money_view));
        // A fresh database holds 10000 cash, 5000 in the bank, stage 0 and a work payout of 100.
        assertArrayEquals(new int[] {10000, 5000, 0, 100}, saved());

        List<Cursor> cursors = new ArrayList<>();
        // A cursor factory that records every cursor it makes, so the test can check afterwards
        // whether select() closed the one it used.
        new DBManager(RuntimeEnvironment.getApplication(), "game.db", (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, 1).select();
        assertTrue("select() leaves its cursor open", cursors.get(0).isClosed());
    }

    @Test
    public void aNewScreenShowsWhatTheLastOneSaved() {
        MainActivity first = start();
        enterAmount(first, R.id.btn_bank_withdraw, "5000");
        tap(first, R.id.bank_refresh, 1);
        tap(first, R.id.stage1, 1);
        // With the first screen destroyed, the second can only learn balances and stage from
        // game.db.
        started.get(0).pause().stop().destroy();

        MainActivity second = start();
        assertBalances(second, 15000, 0);
        assertEquals("STAGE 1", shown(second, R.id.info));
        tap(second, R.id.work, 10);
        // Ten taps at stage 1 pay its payout of 300 once: 15000 + 300 = 15300.
        assertEquals("15300", shown(second, R.id.my_money_view));
    }

    @Test
    public void depositMovesCashToTheBankOnRefresh() {
        MainActivity activity = start();

        ShadowAlertDialog dialog = enterAmount(activity, R.id.btn_bank_save, "1000");
        assertEquals("Bank", dialog.getTitle().toString());
        assertEquals("How much saving money?", dialog.getMessage().toString());
        assertEquals("PUSH Bank MONEY(Refresh)", ShadowToast.getTextOfLatestToast());
        // Ok only queues the deposit; nothing moves until the refresh tap, which gives 10000 -
        // 1000 = 9000 cash and 5000 + 1000 = 6000 in the bank.
        assertBalances(activity, 10000, 5000);

        tap(activity, R.id.bank_refresh, 1);
        assertBalances(activity, 9000, 6000);
    }

    @Test
    public void withdrawalMovesBankToCashOnRefresh() {
        MainActivity activity = start();

        ShadowAlertDialog dialog = enterAmount(activity, R.id.btn_bank_withdraw, "2000");
        assertEquals("Withdraw money", dialog.getMessage().toString());
        tap(activity, R.id.bank_refresh, 1);
        assertBalances(activity, 12000, 3000);
    }

    @Test
    public void bankRefusesBadAmountsAndMovesADepositBeforeAWithdrawal() {
        MainActivity activity = start();

        // A non-integer amount is refused in the dialog itself, so nothing is queued and the
        // refresh changes nothing.
        enterAmount(activity, R.id.btn_bank_save, "1.5");
        assertEquals("Input value.", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.bank_refresh, 1);
        assertBalances(activity, 10000, 5000);

        // A negative amount passes the dialog but is refused at refresh; the reset and second
        // refresh show it is dropped rather than kept for retry.
        enterAmount(activity, R.id.btn_bank_save, "-5");
        tap(activity, R.id.bank_refresh, 1);
        assertEquals("value < 0", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(activity, R.id.bank_refresh, 1);
        assertNull("a negative amount is dropped", ShadowToast.getTextOfLatestToast());
        assertBalances(activity, 10000, 5000);

        // The deposit is tried first, while the cash is still short, and is kept for later.
        enterAmount(activity, R.id.btn_bank_save, "12000");
        enterAmount(activity, R.id.btn_bank_withdraw, "5000");
        // With 10000 cash the 12000 deposit fails, the 5000 withdrawal gives 15000 cash and 0 in
        // the bank, and the next refresh retries the deposit: 15000 - 12000 = 3000 cash, 12000
        // banked.
        tap(activity, R.id.bank_refresh, 1);
        assertEquals("player money < value", ShadowToast.getTextOfLatestToast());
        assertBalances(activity, 15000, 0);
        tap(activity, R.id.bank_refresh, 1);
        assertBalances(activity, 3000, 12000);

        // One more than the bank holds is refused and both balances stay put.
        enterAmount(activity, R.id.btn_bank_withdraw, "12001");
        tap(activity, R.id.bank_refresh, 1);
        assertEquals("player bank money < value", ShadowToast.getTextOfLatestToast());
        assertBalances(activity, 3000, 12000);
    }

    @Test
    public void interestIsPaidEveryFiveSecondsByTheOpenScreenOnly() throws InterruptedException {
        start();
        // The first screen is destroyed at once, so the exact 6006 checked below comes from the
        // second screen's timer alone.
        started.get(0).pause().stop().destroy();
        // Taken after the first screen is gone and before the second starts, so elapsed time
        // counts from the second screen's opening.
        long opened = System.currentTimeMillis();
        MainActivity activity = start();
        enterAmount(activity, R.id.btn_bank_save, "1000");
        tap(activity, R.id.bank_refresh, 1);

        while (saved()[1] == 6000 && System.currentTimeMillis() - opened < 8000) Thread.sleep(50);
        assertTrue("paid before 5 s", System.currentTimeMillis() - opened >= 5000);
        // The timer posts the new balance to the screen just after saving it.
        while (shown(activity, R.id.bank_money_view).equals("6000") && System.currentTimeMillis() - opened < 8000) {
            Thread.sleep(10);
            // Delivers the view update the timer posted to the main looper; without idling the
            // screen keeps showing 6000.
            shadowMainLooper().idle();
        }
        // One tick turns 6000 into 6006; cash stays at 9000.
        assertBalances(activity, 9000, 6006);
    }

    @Test
    public void everyTenthWorkTapPaysTheWorkPayout() {
        MainActivity activity = start();

        // Nine taps pay nothing and show no toast; the tenth pays the stage 0 payout of 100.
        tap(activity, R.id.work, 9);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertBalances(activity, 10000, 5000);
        tap(activity, R.id.work, 1);
        assertEquals("Earn money ++", ShadowToast.getTextOfLatestToast());
        assertBalances(activity, 10100, 5000);
        // The next nine pay nothing again, so the count restarts after each payout.
        tap(activity, R.id.work, 9);
        assertBalances(activity, 10100, 5000);
    }

    @Test
    public void stageUpgradeRaisesTheStageAndTheWorkPayout() {
        MainActivity activity = start();
        // Stage 1 needs 15000 cash, so this first tap at 10000 is refused.
        tap(activity, R.id.stage1, 1);
        enterAmount(activity, R.id.btn_bank_withdraw, "5000");
        tap(activity, R.id.bank_refresh, 1);
        // With 15000 cash but stage still 0, stage 2 is refused because stage 1 comes first.
        tap(activity, R.id.stage2, 1);
        assertEquals("STAGE 0", shown(activity, R.id.info));
        assertEquals(0, saved()[2]);

        tap(activity, R.id.stage1, 1);
        assertEquals("STAGE 1", shown(activity, R.id.info));
        assertEquals("Upgrade complete! -1-", ShadowToast.getTextOfLatestToast());
        // The upgrade spends no cash: the row keeps 15000 and 0, stage becomes 1 and the work
        // payout rises from 100 to 300.
        assertArrayEquals(new int[] {15000, 0, 1, 300}, saved());
    }

    @Test
    public void eachStageNeedsTheOneBeforeItAndItsCash() {
        // needed[n - 1] is the cash stage n asks for; payouts[s] is the work payout stored at
        // stage s, index 0 being the seeded stage 0.
        int[] needed = {15000, 35000, 100000, 300000, 1000000};
        int[] payouts = {100, 300, 500, 1000, 1500, 3000};
        int[] stages = {R.id.stage1, R.id.stage2, R.id.stage3, R.id.stage4, R.id.stage5};
        for (int n = 1; n <= 5; n++) {
            // Tries one below the threshold and exactly on it; for stage 2 that is 34999, which
            // stays at stage 1 with payout 300, and 35000, which reaches stage 2 with payout 500.
            for (int money : new int[] {needed[n - 1] - 1, needed[n - 1]}) {
                preset(money, n - 1);
                MainActivity activity = start();
                tap(activity, stages[n - 1], 1);
                int stage = money >= needed[n - 1] ? n : n - 1;
                assertEquals("STAGE " + stage, shown(activity, R.id.info));
                int[] row = saved();   // the bank may have earned interest meanwhile
                // Cash must equal the preset amount either way, and bank_money is left out of the
                // comparison.
                assertArrayEquals(new int[] {money, stage, payouts[stage]}, new int[] {row[0], row[2], row[3]});
                // Destroys this screen before the next preset, so no earlier screen is left
                // running while later rounds rewrite the row.
                closeScreens();
            }
        }
    }

    /**
     * Pairs, player first, in which the first symbol beats the second.
     */
    private static final List<String> WINS = Arrays.asList("RockScissors", "ScissorsPaper", "PaperRock");

    private static String symbolOf(int pick) {
        // Maps a pick of 1 to 10 onto a symbol: 1 to 3 Rock, 4 to 6 Scissors, 7 to 9 Paper, 10
        // Star; for example 5 gives Scissors.
        return pick <= 3 ? "Rock" : pick <= 6 ? "Scissors" : pick <= 9 ? "Paper" : "Star";
    }

    private static String symbolShown(MainActivity activity, int id) {
        // Reads which drawable resource the image was built from, so the check follows what the
        // player sees.
        int drawn = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return drawn == R.drawable.r ? "Rock" : drawn == R.drawable.s ? "Scissors"
                : drawn == R.drawable.p ? "Paper" : drawn == R.drawable.star ? "Star" : "none";
    }

    @Test
    public void betRoundsPayWhatTheShownPicksSay() {
        MainActivity activity = start();
        ((EditText) activity.findViewById(R.id.input_money)).setText("33");
        Set<String> results = new HashSet<>();
        int money = 10000;

        // Plays until all five results (star win, star loss, draw, win, loss) have turned up, with
        // 500 rounds as the limit.
        for (int round = 0; round < 500 && results.size() < 5; round++) {
            tap(activity, R.id.rsps, 1);
            // Lets 300 ms of delayed main-looper work run so picks and result are on screen before
            // they are read.
            shadowMainLooper().idleFor(Duration.ofMillis(300));
            String mine = symbolShown(activity, R.id.player1);
            String theirs = symbolShown(activity, R.id.player2);
            // The shown images must match rsps_num, the two picks the screen drew this round.
            assertEquals(symbolOf(activity.rsps_num[0]), mine);
            assertEquals(symbolOf(activity.rsps_num[1]), theirs);

            String result;
            // A star decides the round before any rock-paper-scissors comparison, the player's
            // side checked first.
            if (mine.equals("Star")) {
                result = "WIN \nSTAR!";
                money += 33;
            } else if (theirs.equals("Star")) {
                result = "LOSE \nSTAR!";
                money -= 33;            // keeps (int) 0.33
            } else if (mine.equals(theirs)) {
                result = "DRAW";
            } else if (WINS.contains(mine + theirs)) {
                result = "WIN";
                money += 56 - 33;       // (int) 56.1
            } else {
                result = "LOSE";
                money += 19 - 33;       // (int) 19.41
            }
            assertEquals(mine + " against " + theirs, result, shown(activity, R.id.rsps_result));
            assertEquals(Integer.toString(money), shown(activity, R.id.my_money_view));
            results.add(result);
        }
        assertEquals(5, results.size());
        // The running total must also be what was stored.
        assertEquals(money, saved()[0]);
    }

    @Test
    public void aBetAboveTheCashOrAnEmptyBetMovesNoMoney() {
        MainActivity activity = start();
        EditText bet = activity.findViewById(R.id.input_money);

        // One more than the 10000 cash: refused with a toast and no result text.
        bet.setText("10001");
        tap(activity, R.id.rsps, 1);
        shadowMainLooper().idleFor(Duration.ofMillis(300));
        assertEquals("player money < bet_money", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(activity, R.id.rsps_result));

        bet.setText("");
        tap(activity, R.id.rsps, 1);
        shadowMainLooper().idleFor(Duration.ofMillis(300));
        assertEquals("Input money", ShadowToast.getTextOfLatestToast());
        // An empty bet still fills the result text, yet the balances stay as seeded.
        assertTrue(shown(activity, R.id.rsps_result).length() > 0);
        assertBalances(activity, 10000, 5000);
    }

    @Test
    public void theStageLabelOpensTheRulesScreen() {
        MainActivity activity = start();
        tap(activity, R.id.info, 1);

        // Tapping the stage label records an intent for the Info screen, which is then built from
        // that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Info.class.getName(), intent.getComponent().getClassName());
        Info info = Robolectric.buildActivity(Info.class, intent).setup().get();
        ViewGroup content = info.findViewById(android.R.id.content);
        // Takes the first child of the layout root inside the content frame as the rules text.
        TextView rules = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The rules must list the same stage thresholds that
        // eachStageNeedsTheOneBeforeItAndItsCash checks.
        assertTrue(rules.getText().toString().contains("15000, 35000, 100000, 300000 and 1000000"));
    }
}
