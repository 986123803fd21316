package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The daily streak records (StreakProvider), one row a day.
 */
public class StreakDbHelper extends SQLiteOpenHelper {

    public StreakDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + StreakContract.DailyStreakEntry.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + StreakContract.DailyStreakEntry.COL_DATE + " TEXT NOT NULL, " + StreakContract.DailyStreakEntry.COL_DURATION + " INTEGER NOT NULL, " + StreakContract.DailyStreakEntry.COL_STREAK_COUNT + " INTEGER NOT NULL, " + StreakContract.DailyStreakEntry.COL_LARGEST_STREAK_COUNT + " INTEGER NOT NULL, total_learning_days INTEGER DEFAULT 0)");
    }

    /**
     * The tables hold cached copies of server data only, so an upgrade drops and rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + StreakContract.DailyStreakEntry.TABLE_NAME);
        onCreate(db);
    }
}
