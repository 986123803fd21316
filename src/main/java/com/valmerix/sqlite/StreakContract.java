package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the streak records: holds the URIs, table and column names used by the
 * streak provider in one place.
 * */

public final class StreakContract {

    /** content://com.valmerix.rpsc_streak_data <- Base URI for the whole StreakContract */
    public static final Uri CONTENT_URI = Uri.parse("content://com.valmerix.rpsc_streak_data");

    /**
     * Streaks only have one table to hold records.
     * */
    public static final class DailyStreakEntry implements BaseColumns {
        /** This holds the URI for all the daily streaks records in Database */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(StreakContract.CONTENT_URI, DailyStreakEntry.PATH_DAILY_STREAK);

        // Streaks Database Name and Version
        public static final String DATABASE_NAME = "daily_streaks.db";
        /**
         * Handed to StreakDbHelper together with DATABASE_NAME when the provider is created.
         */
        public static final int DATABASE_VERSION = 6;

        // Only one table name and columns is used for all the data reading and writing
        public static final String TABLE_NAME = "user_streaks";

        // The path for all needed URIs
        public static final String PATH_DAILY_STREAK = "daily_streaks";

        // All column names used
        public static final String COL_DATE = "date";
        /**
         * Read as a Long by the provider. Insert rejects values without it, and update rejects it
         * when it is present but null.
         */
        public static final String COL_DURATION = "duration";
        /**
         * This column and the next one are required on insert but are not checked on update.
         */
        public static final String COL_STREAK_COUNT = "streak_count";
        public static final String COL_LARGEST_STREAK_COUNT = "longest_streak";
    }

    /** The daily streak table under the name the profile screen reads it. */
    public static final class StreakEntry {
        public static final Uri CONTENT_URI = DailyStreakEntry.CONTENT_URI;
    }
}
