/*
 * Serves three offline tables through one authority by turning each incoming URI into a match
 * code, then into a table name and, for item URIs, into an "_id=?" selection built from the last
 * path segment. query, insert, delete and update all take their database handle from dbHelper, so
 * onCreate must have assigned it before any of them runs. Reads register the returned cursor for
 * change notifications on the request URI. Writes that change rows call notifyChange on that same
 * URI, which tells those cursors. update only routes; one helper per table validates the values
 * and does the write.
 */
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

/**
 * Content provider for the offline activity feed. It serves three tables from one database file:
 * offline_feed, offline_doc_video and offline_question. Each table is reachable as a whole (a dir
 * URI) or as a single row by _id (an item URI). Callers reach it only through the
 * "com.valmerix.rpscactivity_feed" authority.
 */
public class ActivityFeedProvider extends ContentProvider{

    /**
     * Assigned in onCreate and used by every CRUD method to obtain a readable or writable
     * SQLiteDatabase; it stays null until the platform calls onCreate.
     */
    public ActivityFeedDbHelper dbHelper;

    /**
     * Match codes returned by uriMatcher; each dir code is paired with an item code one higher,
     * and the switch statements below use these values to choose the table and whether to force an
     * _id selection.
     */
    private static final int FEED = 100;
    private static final int FEED_ID = 101;
    private static final int DOC_VIDEO = 300;
    private static final int DOC_VIDEO_ID = 301;
    private static final int QUESTION = 500;
    private static final int QUESTION_ID = 501;

    /**
     * Shared static matcher; any URI not registered in the static block yields NO_MATCH (-1),
     * which sends every method to its default branch and an exception.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        uriMatcher.addURI("com.valmerix.rpscactivity_feed", "activity_feed_offline", FEED);
        // The * wildcard accepts any single text segment here, while the two item patterns below
        // use #, which accepts only digits; in all three the segment is later read as a long by
        // ContentUris.parseId.
        uriMatcher.addURI("com.valmerix.rpscactivity_feed",
                "activity_feed_offline"+"/*", FEED_ID);

        uriMatcher.addURI("com.valmerix.rpscactivity_feed", "timeline_doc_video", DOC_VIDEO);
        uriMatcher.addURI("com.valmerix.rpscactivity_feed",
                "timeline_doc_video"+"/#", DOC_VIDEO_ID);

        uriMatcher.addURI("com.valmerix.rpscactivity_feed", "timeline_question", QUESTION);
        uriMatcher.addURI("com.valmerix.rpscactivity_feed",
                "timeline_question"+"/#", QUESTION_ID);

    }

    /**
     * Called by the platform when the provider is loaded; it only builds the helper, and returning
     * true reports a successful start, after which every other method relies on dbHelper being
     * set.
     */
    @Override
    public final boolean onCreate() {
        Log.e("appstart", " ActivityFeedDbHelper");
        dbHelper = new ActivityFeedDbHelper(
                getContext(),
                "saved_activity_feed.db",
                null,
                3
        );
        return true;
    }

    /**
     * Returns rows from the table the URI names. For dir URIs the caller's selection, arguments
     * and sort order pass through unchanged. For item URIs the caller's selection and arguments
     * are discarded and replaced by an _id match. An unknown URI throws before any cursor exists.
     */
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case FEED:
                cursor = database.query("offline_feed",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns the dir of all the records present

            case FEED_ID:
                // Overwrites the caller's selection; e.g. .../activity_feed_offline/42 becomes
                // selection "_id=?" with args {"42"}, so only rows whose _id equals 42 are
                // returned.
                selection = "_id" + "=?";
                // The id is bound as an argument rather than concatenated into the SQL text.
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_feed",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns an item based on the uri

            case DOC_VIDEO:
                cursor = database.query("offline_doc_video",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns the dir of all the records present

            case DOC_VIDEO_ID:
                // Same _id override as FEED_ID, applied to offline_doc_video.
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_doc_video",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns an item based on the uri

            case QUESTION:
                cursor = database.query("offline_question",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns the dir of all the records present

            case QUESTION_ID:
                // Same _id override, applied to offline_question.
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("offline_question",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns an item based on the uri

            default:
                // Reached for any URI that uriMatcher did not register, including ones on other
                // authorities, so no cursor is ever returned for them.
                throw new IllegalArgumentException("Cannot query unknown URI "+uri);
        }
        // Ties the cursor to the request URI; a later notifyChange on that URI from insert, delete
        // or update tells the cursor's observers that its data is stale.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Maps each match code to a MIME type: vnd.android.cursor.dir for whole tables and
     * vnd.android.cursor.item for single rows, with the path name as the subtype suffix. Unlike
     * the other methods, an unknown URI raises IllegalStateException rather than
     * IllegalArgumentException.
     */
    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case FEED:
                return "vnd.android.cursor.dir/com.valmerix.rpscactivity_feed/activity_feed_offline";
            case FEED_ID:
                return "vnd.android.cursor.item/com.valmerix.rpscactivity_feed/activity_feed_offline";
            case DOC_VIDEO:
                return "vnd.android.cursor.dir/com.valmerix.rpscactivity_feed/timeline_doc_video";
            case DOC_VIDEO_ID:
                return "vnd.android.cursor.item/com.valmerix.rpscactivity_feed/timeline_doc_video";
            case QUESTION:
                return "vnd.android.cursor.dir/com.valmerix.rpscactivity_feed/timeline_question";
            case QUESTION_ID:
                return "vnd.android.cursor.item/com.valmerix.rpscactivity_feed/timeline_question";
            default:
                throw new IllegalStateException("Unknown URI "+uri+" with match "+match);
        }
    }

    /**
     * Only the three dir URIs accept inserts. Each branch requires its data column to be present
     * and non-null, writes the row, then notifies and returns the new row's URI. Item URIs and
     * unknown URIs fall to the default branch.
     */
    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        final int match = uriMatcher.match(uri);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id;
        switch(match) {
            case QUESTION:
                // getAsString returns null both when the key is absent and when it is mapped to
                // null, so either case is rejected before the database is touched.
                if(values.getAsString("question_data") == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                id = database.insert("offline_question",
                        null,
                        values);
                // SQLiteDatabase.insert reports a failed insert, such as a constraint violation,
                // as -1 instead of throwing; the caller then receives null and no change
                // notification is sent.
                if(id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for "+uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return ContentUris.withAppendedId(uri, id);

            case DOC_VIDEO:
                if(values.getAsString("doc_video_data") == null) {
                    throw new IllegalArgumentException("timeline requires data");
                }
                id = database.insert("offline_doc_video",
                        null,
                        values);
                if(id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for "+uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return ContentUris.withAppendedId(uri, id);

            case FEED:
                if(values.getAsString("feed_data") == null) {
                    throw new IllegalArgumentException("feed requires data");
                }
                id = database.insert("offline_feed",
                        null,
                        values);
                if(id == -1) {
                    Log.e("ActivityFeedProvider", "Failed to insert row for "+uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return ContentUris.withAppendedId(uri, id);


            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    /**
     * Deletes from the matched table and returns the number of rows removed. Dir URIs use the
     * caller's selection, so a null selection removes every row of that table. Item URIs replace
     * the selection with an _id match on the last segment.
     */
    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows;
        switch (uriMatcher.match(uri)) {
            case FEED:
                affectedRows = database.delete("offline_feed",
                        selection,
                        selectionArgs);
                break;
            case FEED_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                affectedRows = database.delete("offline_feed",
                        selection,
                        selectionArgs);
                break;
            case DOC_VIDEO:
                affectedRows = database.delete("offline_doc_video",
                        selection,
                        selectionArgs);
                break;
            case DOC_VIDEO_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                affectedRows = database.delete("offline_doc_video",
                        selection,
                        selectionArgs);
                break;
            case QUESTION:
                affectedRows = database.delete("offline_question",
                        selection,
                        selectionArgs);
                break;
            case QUESTION_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                affectedRows = database.delete("offline_question",
                        selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // Observers are woken only when something was actually removed, so deleting a missing _id
        // produces no notification.
        if (affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Resolves only which table and which selection apply, then hands the work to the per-table
     * helper; for item URIs the selection is replaced by _id=? before the call, so the helper
     * never sees the original one.
     */
    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case FEED:
                return updateFeed(uri, values, selection, selectionArgs);
            case FEED_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateFeed(uri, values, selection, selectionArgs);
            case DOC_VIDEO:
                return updateDocVideo(uri, values, selection, selectionArgs);
            case DOC_VIDEO_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateDocVideo(uri, values, selection, selectionArgs);
            case QUESTION:
                return updateQuestion(uri, values, selection, selectionArgs);
            case QUESTION_ID:
                selection = "_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateQuestion(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Applies values to offline_feed rows matching selection and returns the count. It is public,
     * and a direct caller's selection is used exactly as given.
     */
    public final int updateFeed(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        // Only an explicit null for feed_data is rejected; leaving the key out is allowed, so a
        // caller can update other columns and keep the stored data. E.g. {feed_data=null} throws,
        // while {} goes on to the size check.
        if(values.containsKey("feed_data") && values.getAsString("feed_data") == null) {
            throw new IllegalArgumentException("offline feed requires data");
        }

        // SQLiteDatabase.update throws on empty values, so an empty set returns 0 here without
        // opening the database.
        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_feed",
                values,
                selection,
                selectionArgs
        );
        // Notifies the URI the caller passed to update, dir or item, which is the URI query
        // registered its cursors on.
        if(affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Same steps as updateFeed for offline_doc_video, guarding doc_video_data instead.
     */
    public final int updateDocVideo(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        if(values.containsKey("doc_video_data") && values.getAsString("doc_video_data") == null) {
            throw new IllegalArgumentException("offline feed requires data");
        }

        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_doc_video",
                values,
                selection,
                selectionArgs
        );
        if(affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Same steps as updateFeed for offline_question, guarding question_data.
     */
    public final int updateQuestion(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        if(values.containsKey("question_data") && values.getAsString("question_data") == null) {
            throw new IllegalArgumentException("offline feed requires data");
        }

        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_question",
                values,
                selection,
                selectionArgs
        );
        if(affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

}
