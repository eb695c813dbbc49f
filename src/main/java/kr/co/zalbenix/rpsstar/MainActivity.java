/*
 * Runs the game's single screen: it loads the player's GAME row into fields, lets listeners change
 * those fields, and writes each change straight back with UPDATE statements through DBManager.etc.
 * Money moves four ways. Ten work taps add the stage's payout, a background timer pays bank
 * interest, the refresh label applies amounts entered in the save and withdraw dialogs, and a
 * rock-scissors-paper-star round settles a typed bet. Stage buttons unlock in order once cash
 * reaches a threshold, and each one raises the work payout. The timer's interest step and the
 * refresh handler lock on the activity object, so those two never interleave.
 */
package kr.co.zalbenix.rpsstar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * These four fields hold the in-memory copy of the 'player1' row. Some handlers reload money
     * from the database before using it, so they see amounts that other handlers or the timer have
     * already written.
     */
    int player1_money;  // player money
    int player1_bank_money; // player bank money
    int player1_stage; // player stage
    int player1_upgrade_money; // character work add money

    TextView bank_money_view;
    TextView my_money_view;
    Button btn_bank_save;
    Button btn_bank_withdraw;
    /**
     * Amounts typed in the save and withdraw dialogs wait here until the refresh label is tapped.
     * Each is reset to 0 once it is applied or rejected as negative, but kept when the balance is
     * too small.
     */
    int value_save;
    int value_withdraw;

    ImageButton work;
    /**
     * Static, so the tap count toward the next payout carries over to a new instance of this
     * screen; it runs from 1 to 10 and resets at 10.
     */
    static int work_count = 0;

    TextView info;    // STAGE

    ImageView player1;
    ImageView player2;
    Button rsps;
    /**
     * Numbers drawn by Probability for player 1 and player 2, and the move names they map to.
     */
    int[] rsps_num = new int[2];
    String[] rsps_str = new String[2];
    TextView rsps_result;
    EditText input_money;

    ImageView stage1;
    ImageView stage2;
    ImageView stage3;
    ImageView stage4;
    ImageView stage5;

    /**
     * Counts one-second timer ticks toward the interest payment; static, so every instance's timer
     * shares it.
     */
    static int timer_5s = 0;

    /**
     * Pays the interest while this screen exists. onDestroy cancels it, so a closed screen's timer
     * cannot write its stale bank balance over the one a newer screen saved.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        // The first database access through this helper creates the GAME table with its seed row:
        // 10000 cash, 5000 in the bank, stage 0 and 100 per work payout.
        final DBManager dbManager = new DBManager(getApplicationContext(), "game.db", null, 1);

        // AdMob
        AdView mAdView = findViewById(R.id.adView);
        // Requests a banner ad for the layout's ad view; nothing else on the screen depends on it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // select() fills the helper's shared game_info array, so the values are copied into fields
        // at once, before a later select() overwrites them.
        dbManager.select();
        player1_money = dbManager.game_info[0];
        player1_bank_money = dbManager.game_info[1];
        player1_stage = dbManager.game_info[2];
        player1_upgrade_money = dbManager.game_info[3];

        // Game
        final TextView info = findViewById(R.id.info);

        // Stage 0 matches none of these branches, so the label keeps the text from the layout.
        if(player1_stage == 1) info.setText("STAGE 1");
        else if(player1_stage == 2) info.setText("STAGE 2");
        else if(player1_stage == 3) info.setText("STAGE 3");
        else if(player1_stage == 4) info.setText("STAGE 4");
        else if(player1_stage == 5) info.setText("STAGE 5");

        // MONEY
        final TextView my_money_view = findViewById(R.id.my_money_view);
        my_money_view.setText(Integer.toString(player1_money));

        final TextView bank_money_view = findViewById(R.id.bank_money_view);
        bank_money_view.setText(Integer.toString(player1_bank_money));

        final EditText input_money = findViewById(R.id.input_money);

        //BANK
        final Button btn_bank_save = findViewById(R.id.btn_bank_save);
        final Button btn_bank_withdraw = findViewById(R.id.btn_bank_withdraw);
        final TextView bank_refresh = findViewById(R.id.bank_refresh);

        //UPGRADE
        final ImageView stage1 = findViewById(R.id.stage1);
        final ImageView stage2 = findViewById(R.id.stage2);
        final ImageView stage3 = findViewById(R.id.stage3);
        final ImageView stage4 = findViewById(R.id.stage4);
        final ImageView stage5 = findViewById(R.id.stage5);


        // Info click
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Info.class);
                startActivity(intent);
            }
        });

        // stage upgrade click
        stage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Upgrades go in order, because each button checks for the stage just below its
                // own. Cash only has to reach the threshold, and player1_money is left as it is.
                // Stage and payout are saved as two separate UPDATEs.
                if(player1_stage == 0 && player1_money >= 15000){
                    player1_stage = 1;

                    // From here on, each ten-tap work payout adds 300 instead of 100.
                    player1_upgrade_money = 300;
                    dbManager.etc("update GAME set stage = " + Integer.toString(player1_stage) + " where id = 'player1';");
                    dbManager.etc("update GAME set upgrade_money = " + Integer.toString(player1_upgrade_money) + " where id = 'player1';");

                    info.setText("STAGE 1");
                    Toast.makeText(getApplicationContext(), "Upgrade complete! -1-", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // stage upgrade click
        stage2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Thresholds and payouts rise with each stage: 35000 unlocks 500, 100000 unlocks
                // 1000, 300000 unlocks 1500 and 1000000 unlocks 3000.
                if(player1_stage == 1 && player1_money >= 35000){
                    player1_stage = 2;

                    player1_upgrade_money = 500;
                    dbManager.etc("update GAME set stage = " + Integer.toString(player1_stage) + " where id = 'player1';");
                    dbManager.etc("update GAME set upgrade_money = " + Integer.toString(player1_upgrade_money) + " where id = 'player1';");

                    info.setText("STAGE 2");
                    Toast.makeText(getApplicationContext(), "Upgrade complete! -2-", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // stage upgrade click
        stage3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(player1_stage == 2 && player1_money >= 100000){
                    player1_stage = 3;

                    player1_upgrade_money = 1000;
                    dbManager.etc("update GAME set stage = " + Integer.toString(player1_stage) + " where id = 'player1';");
                    dbManager.etc("update GAME set upgrade_money = " + Integer.toString(player1_upgrade_money) + " where id = 'player1';");

                    info.setText("STAGE 3");
                    Toast.makeText(getApplicationContext(), "Upgrade complete! -3-", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // stage upgrade click
        stage4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(player1_stage == 3 && player1_money >= 300000){
                    player1_stage = 4;

                    player1_upgrade_money = 1500;
                    dbManager.etc("update GAME set stage = " + Integer.toString(player1_stage) + " where id = 'player1';");
                    dbManager.etc("update GAME set upgrade_money = " + Integer.toString(player1_upgrade_money) + " where id = 'player1';");

                    info.setText("STAGE 4");
                    Toast.makeText(getApplicationContext(), "Upgrade complete! -4-", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // stage upgrade click
        stage5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(player1_stage == 4 && player1_money >= 1000000){
                    player1_stage = 5;

                    player1_upgrade_money = 3000;
                    dbManager.etc("update GAME set stage = " + Integer.toString(player1_stage) + " where id = 'player1';");
                    dbManager.etc("update GAME set upgrade_money = " + Integer.toString(player1_upgrade_money) + " where id = 'player1';");

                    info.setText("STAGE 5");
                    Toast.makeText(getApplicationContext(), "Upgrade complete! -5-", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // PLAYER
        final ImageView player1 = findViewById(R.id.player1); // player1_img
        final ImageView player2 = findViewById(R.id.player2); // player2_img
        final ImageButton work = findViewById(R.id.work);     // work

        // Runs on the Timer's own thread once a second, and only every fifth tick does any work.
        TimerTask myTask = new TimerTask() {
            @Override
            public void run() {
                // Catching everything keeps an exception from escaping run(), which would end the
                // Timer's thread and stop every later tick; a failed tick is simply dropped.
                try{
                    ++timer_5s;
                    //run()은 별도 스레드에서 수행되므로 view요소들을 변경하려면 UI 스레드를 활용해야한다.
                    if(timer_5s==5) {
                        timer_5s = 0;

                        // Pays 0.1% interest every 5 seconds. The compound assignment casts back
                        // to int, so fractions are dropped. For example, 5000 becomes 5005, while
                        // 999 stays 999 because 0.999 truncates to 0. The lock keeps a refresh on
                        // the UI thread from moving money in between.
                        synchronized (MainActivity.this) {
                            player1_bank_money += player1_bank_money * 0.001;
                            dbManager.etc("update GAME set bank_money = " + Integer.toString(player1_bank_money) + " where id = 'player1';");    //** Update DB **
                        }


                        // The runnable reads player1_bank_money when it runs, so it shows whatever
                        // the balance is at that moment.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bank_money_view.setText(Integer.toString(player1_bank_money));
                            }
                        });
                    }
                } catch(Exception e) {
                    return ;
                }
            }
        };

        // Kept in a field so onDestroy can cancel it.
        timer = new Timer();                      //Timer를 선언
        timer.schedule(myTask, 1000, 1000);     //Timer를 동작시킨다. 1초 후에 myTask를 수행하고 1초단위로 반복시킨다.

        // Save Bank
        btn_bank_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog only records the amount; no money moves until the refresh label is
                // tapped.
                AlertDialog dialog = createSaveDialogBox();
                dialog.show();
            }
        });

        // Withdraw Bank
        btn_bank_withdraw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog dialog = createWithdrawDialogBox();
                dialog.show();
            }
        });

        // Applies the pending amounts, holding the same lock as the interest step: it reloads cash
        // and bank from the database, then does the saving, then the withdrawal.
        bank_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                synchronized (MainActivity.this) {
                    // Reloading first means the balances already include any interest and work
                    // payouts written to the database.
                    dbManager.select();
                    player1_money = dbManager.game_info[0];
                    player1_bank_money = dbManager.game_info[1];

                    // save
                    try{
                        // A negative amount jumps to the catch, which shows a message and drops
                        // it; zero passes and just rewrites the same values.
                        if(value_save<0)
                            throw new Exception();

                        // When cash is short, value_save is left in place, so the next refresh
                        // tries it again. Example: cash 10000, bank 5000 and a saving of 3000 give
                        // cash 7000 and bank 8000.
                        if(player1_money - value_save < 0)
                            Toast.makeText(getApplicationContext(), "player money < value", Toast.LENGTH_SHORT).show();
                        else{
                            //value is positive
                            player1_money = player1_money - value_save;
                            player1_bank_money = player1_bank_money + value_save;
                            my_money_view.setText(Integer.toString(player1_money));
                            bank_money_view.setText(Integer.toString(player1_bank_money));

                            dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");  //** Update DB **
                            // Each etc call opens the writable database, runs one statement and
                            // closes it, so the two balances are written one after the other.
                            dbManager.etc("update GAME set bank_money = " + player1_bank_money +" where id = 'player1';");    //** Update DB **

                            // Clearing the amount marks the saving as done, so a second refresh
                            // won't repeat it.
                            value_save = 0;
                        }
                    } catch(Exception e) { Toast.makeText(getApplicationContext(), "value < 0", Toast.LENGTH_SHORT).show();
                                          value_save = 0;}

                    // withdraw
                    try{
                        if(value_withdraw<0)
                            throw new Exception();

                        // This check uses the bank balance left after any saving above. Continuing
                        // the example, withdrawing 1000 from a bank of 8000 leaves bank 7000 and
                        // cash 8000.
                        if(player1_bank_money - value_withdraw < 0)
                            Toast.makeText(getApplicationContext(), "player bank money < value", Toast.LENGTH_SHORT).show();
                        else{
                            //value is positive
                            player1_bank_money = player1_bank_money - value_withdraw;
                            player1_money = player1_money + value_withdraw;
                            my_money_view.setText(Integer.toString(player1_money));
                            bank_money_view.setText(Integer.toString(player1_bank_money));

                            dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");  //** Update DB **
                            dbManager.etc("update GAME set bank_money = " + player1_bank_money +" where id = 'player1';");    //** Update DB **

                            // Cleared for the same reason as value_save.
                            value_withdraw = 0;
                        }
                    } catch(Exception e) { Toast.makeText(getApplicationContext(), "value < 0", Toast.LENGTH_SHORT).show();
                        value_withdraw = 0;}
                }
            }
        });


        // work
        work.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only every tenth tap pays.
                work_count++;

                if(work_count == 10) {
                    work_count = 0;

                    // Cash is reloaded from the database first, so the payout adds to the stored
                    // amount. The payout itself comes from the field, which is set at load time or
                    // by an upgrade. For example, at stage 0 a cash balance of 10000 becomes
                    // 10100.
                    dbManager.select();
                    player1_money = dbManager.game_info[0];
                    player1_money = player1_money + player1_upgrade_money; // player money ++

                    dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                    Toast.makeText(getApplicationContext(), "Earn money ++", Toast.LENGTH_SHORT).show();

                    my_money_view.setText(Integer.toString(player1_money));
                }
            }
        });



        // RSPS game
        final Button rsps = findViewById(R.id.rsps); // rsps
        final TextView rsps_result = findViewById(R.id.rsps_result); // rsps_result

        rsps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The round runs 300 ms after the tap. The Handler is created inside a click
                // callback, so the round runs on the main thread and can change views directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // bet money
                        int bet_money = 0 ;
                        // An empty or non-integer entry shows a message and leaves the bet at 0.
                        // The round still plays, and every payout formula below then leaves the
                        // cash unchanged. The bet text is read when the delayed round runs, not at
                        // tap time.
                        try {
                            bet_money = Integer.parseInt(input_money.getText().toString());  // Input value
                        } catch(Exception e) {
                            Toast.makeText(getApplicationContext(), "Input money", Toast.LENGTH_LONG).show();
                        }

                        // RCPS probability
                        try{
                            // A bet above the in-memory cash aborts the round through the final
                            // catch before anything is drawn. The cash compared here is the field,
                            // not a fresh database read.
                            if(player1_money < bet_money)   throw new Exception();

                            Probability rcps = new Probability();    //rcps instance

                            // The two numbers are always different and each is in 1..10, so 10
                            // (Star) can go to at most one side, and the two Star branches below
                            // never both run.
                            rsps_num = rcps.prob_al();  //result!!!

                            // A draw needs two different numbers from the same group, such as 2
                            // and 3 (both Rock).
                            for (int i = 0; i < 2; i++) {
                                if (rsps_num[i] == 1 || rsps_num[i] == 2 || rsps_num[i] == 3) {
                                    rsps_str[i] = "Rock";
                                } else {
                                    if (rsps_num[i] == 4 || rsps_num[i] == 5 || rsps_num[i] == 6) {
                                        rsps_str[i] = "Scissors";
                                    } else {
                                        if (rsps_num[i] == 7 || rsps_num[i] == 8 || rsps_num[i] == 9) {
                                            rsps_str[i] = "Paper";
                                        } else {
                                            rsps_str[i] = "Star";
                                        }
                                    }
                                }
                            }


                            Resources res_p1 = getResources();
                            Resources res_p2 = getResources();

                            // Player img change
                            if(rsps_str[0] == "Rock") {
                                player1.setImageDrawable(res_p1.getDrawable(R.drawable.r));
                            } else if(rsps_str[0] == "Scissors") {
                                player1.setImageDrawable(res_p1.getDrawable(R.drawable.s));
                            } else if(rsps_str[0] == "Paper") {
                                player1.setImageDrawable(res_p1.getDrawable(R.drawable.p));
                            } else if(rsps_str[0] == "Star") {
                                player1.setImageDrawable(res_p1.getDrawable(R.drawable.star));  //STAR!!!!!!!!!!
                            }
                            if(rsps_str[1] == "Rock") {
                                player2.setImageDrawable(res_p2.getDrawable(R.drawable.r));
                            } else if(rsps_str[1] == "Scissors") {
                                player2.setImageDrawable(res_p2.getDrawable(R.drawable.s));
                            } else if(rsps_str[1] == "Paper") {
                                player2.setImageDrawable(res_p2.getDrawable(R.drawable.p));
                            } else if(rsps_str[1] == "Star") {
                                player2.setImageDrawable(res_p2.getDrawable(R.drawable.star));  //STAR!!!!!!!!!!
                            }


                            //star
                            if (rsps_str[0] == "Star") {
                                player1_money = player1_money - bet_money + bet_money*2;
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("WIN \nSTAR!");
                            } else if (rsps_str[1] == "Star") {
                                player1_money = player1_money - bet_money + (int)(bet_money*(0.01));
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("LOSE \nSTAR!");
                            }


                            //draw
                            if (rsps_str[0] == rsps_str[1]) {
                                rsps_result.setText("DRAW");
                            }


                            //n배
                            if (rsps_str[0] == "Scissors" && rsps_str[1] == "Rock") {
                                player1_money = player1_money - bet_money + (int)(bet_money/1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("LOSE");
                            } else if (rsps_str[0] == "Scissors" && rsps_str[1] == "Paper") {
                                player1_money = player1_money - bet_money + (int)(bet_money*1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("WIN");
                            }

                            // Rock beats Scissors and loses to Paper, with the same multipliers.
                            if (rsps_str[0] == "Rock" && rsps_str[1] == "Scissors") {
                                player1_money = player1_money - bet_money + (int)(bet_money*1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("WIN");
                            } else if (rsps_str[0] == "Rock" && rsps_str[1] == "Paper") {
                                player1_money = player1_money - bet_money + (int)(bet_money/1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("LOSE");
                            }

                            // Paper beats Rock and loses to Scissors.
                            if (rsps_str[0] == "Paper" && rsps_str[1] == "Scissors") {
                                player1_money = player1_money - bet_money + (int)(bet_money/1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("LOSE");
                            } else if (rsps_str[0] == "Paper" && rsps_str[1] == "Rock") {
                                player1_money = player1_money - bet_money + (int)(bet_money*1.7);
                                dbManager.etc("update GAME set money = " + player1_money +" where id = 'player1';");    //** Update DB **
                                my_money_view.setText(Integer.toString(player1_money));

                                rsps_result.setText("WIN");
                            }


                        }catch(Exception e){
                            Toast.makeText(getApplicationContext(), "player money < bet_money", Toast.LENGTH_LONG).show();
                        }

                    }
                }, 300);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops further interest ticks; a tick that is already running can still finish.
        timer.cancel();
        super.onDestroy();
    }

    // Bank
    private AlertDialog createSaveDialogBox() {
        // Builds the dialog without showing it. Ok stores the typed amount in value_save, and
        // Cancel leaves any pending amount unchanged.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Bank");
        alert.setMessage("How much saving money?");
        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        // The keyboard allows a sign and a decimal point, but parseInt rejects text such as 1.5,
        // or an empty entry. Either one shows a message and keeps the previous value_save. A
        // negative amount is stored here and rejected later by refresh.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        alert.setView(input);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Set value
                try {
                    value_save = Integer.parseInt(input.getText().toString());    //Input value
                    Toast.makeText(getApplicationContext(), "PUSH Bank MONEY(Refresh)", Toast.LENGTH_SHORT).show();
                } catch(Exception e) {Toast.makeText(getApplicationContext(), "Input value.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        return alert.create();
    }

    // Bank
    private AlertDialog createWithdrawDialogBox() {
        // Same dialog as the saving one, except that Ok stores into value_withdraw.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Bank");
        alert.setMessage("Withdraw money");
        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        // Same input rules: decimals and empty text fail to parse, and negatives pass here but are
        // rejected at refresh.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        alert.setView(input);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Set value
                try {
                    value_withdraw = Integer.parseInt(input.getText().toString());    //Input value
                    Toast.makeText(getApplicationContext(), "PUSH Bank MONEY(Refresh)", Toast.LENGTH_SHORT).show();
                } catch(Exception e) {Toast.makeText(getApplicationContext(), "Input value.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });
        return alert.create();
    }


}
