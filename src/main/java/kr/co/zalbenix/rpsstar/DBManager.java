package kr.co.zalbenix.rpsstar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the single saved game row and runs the SQL statements that read and write it.
 */
public class DBManager extends SQLiteOpenHelper {
    int[] game_info = new int[4];
    String editText_query;

    public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: select() reads money, bank_money, stage and upgrade_money by
        // position 1 to 4.
        db.execSQL("CREATE TABLE GAME( id TEXT PRIMARY KEY, money INTEGER, bank_money INTEGER, stage INTEGER, upgrade_money INTEGER);");
        // Seeds the one row every statement in MainActivity targets by id 'player1'.
        db.execSQL("insert into GAME values('player1', 10000, 5000, 0, 100);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Returns the shared game_info array itself, so later calls overwrite what earlier callers
     * hold. If several rows existed, the last one read wins. Synchronized with etc(), because the
     * interest timer writes from its own thread and etc() closes the shared database handle.
     */
    public synchronized int[] select(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from game", null);

        while (cursor.moveToNext()) {
            game_info[0] = cursor.getInt(1); // money
            game_info[1] = cursor.getInt(2); // bank_money
            game_info[2] = cursor.getInt(3); // stage
            game_info[3] = cursor.getInt(4); // upgrade_money
        }
        cursor.close();

        return game_info;
    }

    /**
     * Runs one write statement and then closes the database handle.
     */
    public synchronized void etc(String _query){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(_query);
        db.close();
    }


}
