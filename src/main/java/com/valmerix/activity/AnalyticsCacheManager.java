package com.valmerix.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.valmerix.datamodels.AnalyticCount;

/**
 * Local copy of the user's analytics counts (GetUserAnalyticsCounts), kept in its own small
 * database so the analytics screen has the last counts at hand.
 */
public final class AnalyticsCacheManager {
    public final AnalyticsDbHelper dbHelper;

    public AnalyticsCacheManager(Context context) {
        this.dbHelper = new AnalyticsDbHelper(context.getApplicationContext());
    }

    /** One row holding the last counts, as JSON. */
    public static final class AnalyticsDbHelper extends SQLiteOpenHelper {
        private static final String TABLE = "analytics_counts";

        public AnalyticsDbHelper(Context context) {
            super(context, "analytics_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }

        /** Forgets the stored counts. */
        public void truncateTable() {
            getWritableDatabase().delete(TABLE, null, null);
        }

        /** Stores the given counts in place of any earlier ones. */
        public void addOrUpdateAnalyticsCountData(AnalyticCount counts) {
            ContentValues values = new ContentValues();
            values.put("_id", 1);
            values.put("data", new Gson().toJson(counts));
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
