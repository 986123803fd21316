package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerix.sqlite.StreakContract.DailyStreakEntry;

/**
 * Serves the daily streak table through content URIs. Code 100 is the whole table. Code 101 is one
 * row, and its last path segment is matched against the date column, not the row id.
 */
public class StreakProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // Both patterns use the authority of StreakContract.CONTENT_URI. A URI under any other
        // authority matches neither, so every operation below throws for it.
        URI_MATCHER.addURI(StreakContract.CONTENT_URI.getAuthority(), DailyStreakEntry.PATH_DAILY_STREAK, 100);
        // A single streak row, identified by its date
        URI_MATCHER.addURI(StreakContract.CONTENT_URI.getAuthority(), DailyStreakEntry.PATH_DAILY_STREAK + "/*", 101);
    }

    public StreakDbHelper dbHelper;

    @Override
    public final boolean onCreate() {
        dbHelper = new StreakDbHelper(getContext(), DailyStreakEntry.DATABASE_NAME, null, DailyStreakEntry.DATABASE_VERSION);
        // Always reports success. The database version from the contract is passed to the helper
        // here, together with the file name.
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // For code 100 the caller's selection and sort order pass through unchanged. For code 101
        // the caller's selection is ignored and replaced by a date match.
        switch (URI_MATCHER.match(uri)) {
            case 100:
                cursor = db.query(DailyStreakEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 101:
                // Query the single row whose date is the last path segment
                cursor = db.query(DailyStreakEntry.TABLE_NAME, projection, DailyStreakEntry.COL_DATE + "=?", new String[]{uri
                        .getLastPathSegment()}, null, null, sortOrder);
                break;
            default:throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // The cursor is registered on the request URI, so notifyChange calls that the write
        // methods make on that URI reach its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            // The table URI reports a dir type and a single-row URI reports an item type. Both use
            // the same authority and path.
            case 100:
                return "vnd.android.cursor.dir/" +
                        StreakContract.CONTENT_URI.getAuthority() + "/" + DailyStreakEntry.PATH_DAILY_STREAK;
            case 101:
                return "vnd.android.cursor.item/" +
                        StreakContract.CONTENT_URI.getAuthority() + "/" + DailyStreakEntry.PATH_DAILY_STREAK;
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            // Only the table URI accepts inserts. A single-row URI falls through to the exception.
            case 100:
                // Insert new streaks with the given values
                return insertStreak(uri, values);
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        final int match = URI_MATCHER.match(uri);
        int rowsDeleted;
        switch (match) {
            case 100:
                // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete(DailyStreakEntry.TABLE_NAME, selection, selectionArgs);
                break;
            case 101:
                // Delete a single row given by the date in the URI
                selection = DailyStreakEntry.COL_DATE + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                rowsDeleted = database.delete(DailyStreakEntry.TABLE_NAME, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 100:
                // Update Streaks with the new data
                return updateStreaks(uri, values, selection, selectionArgs);
            case 101:
                // Update a single streak by getting the date from the URI, so we can update
                // a single row in the table
                selection = DailyStreakEntry.COL_DATE + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateStreaks(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * All four columns must be present and non-null. The checks run before the database is opened,
     * so a rejected insert writes nothing. Other keys in values go to the insert unchanged.
     */
    private Uri insertStreak(Uri uri, ContentValues values) {
        // Check that the date is not null
        String date = values.getAsString(DailyStreakEntry.COL_DATE);
        if (date == null) {
            throw new IllegalArgumentException("Streaks require a date");
        }

        // Check that the duration is not null
        Long duration = values.getAsLong(DailyStreakEntry.COL_DURATION);
        if (duration == null) {
            throw new IllegalArgumentException("Streaks require a duration in seconds");
        }

        // Check that the streak count is not null
        Integer streakCount = values.getAsInteger(DailyStreakEntry.COL_STREAK_COUNT);
        if (streakCount == null) {
            throw new IllegalArgumentException("Insert query requires a streak count");
        }

        // We also require the longest streak count as well
        Integer longestStreak = values.getAsInteger(DailyStreakEntry.COL_LARGEST_STREAK_COUNT);
        if (longestStreak == null) {
            throw new IllegalArgumentException("Insert query requires longest streak count as well");
        }

        // Get writeable database
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Insert the new streak with the given values
        long id = database.insert(DailyStreakEntry.TABLE_NAME, null, values);
        // If the ID is -1, then the insertion failed. Log an error and return null.
        if (id == -1) {
            Log.e("StreakProvider", "Failed to insert row for " + uri);
            return null;
        }

        // Notify all listeners that the data at the given URI has changed
        getContext().getContentResolver().notifyChange(uri, null);

        // Return the new URI with the date (of the newly inserted row) appended at the end
        return Uri.withAppendedPath(uri, date);
    }

    /**
     * Only the date and duration are checked, and only when they are present in values. The streak
     * count columns are not checked here, unlike in insert.
     */
    public final int updateStreaks(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // If the date is being updated, check that it is not null
        if (values.containsKey(DailyStreakEntry.COL_DATE)) {
            String date = values.getAsString(DailyStreakEntry.COL_DATE);
            if (date == null) {
                throw new IllegalArgumentException("Streaks require a date");
            }
        }

        // If the duration is being updated, check that it is not null
        if (values.containsKey(DailyStreakEntry.COL_DURATION)) {
            Long duration = values.getAsLong(DailyStreakEntry.COL_DURATION);
            if (duration == null) {
                throw new IllegalArgumentException("Streaks require duration in seconds");
            }
        }

        // If there are no values to update, then don't try to update the database
        if (values.size() == 0) {
            return 0;
        }

        // Otherwise, get writeable database to update the data
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Perform the update on the database and get the number of rows affected
        int rowsUpdated = database.update(DailyStreakEntry.TABLE_NAME, values, selection, selectionArgs);

        if (rowsUpdated != 0) {
            // If 1 or more rows were updated, then notify all listeners that the data at the
            // given URI has changed
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }


}
