/*
 * Caches content pages, discussion lists and question lists in three tables and exposes them
 * through one URI scheme: each table has a dir URI plus item URIs keyed by a column. Every CRUD
 * method goes through uriMatcher to pick the table. For item URIs the last path segment is bound,
 * as the raw string, to an "=?" selection on the key column, replacing any selection the caller
 * supplied. dbHelper is assigned in onCreate and supplies the database to every other method.
 * Reads register cursors on the request URI, and successful writes notify that URI.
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
 * Content provider for cached content pages, discussion lists and question lists, all under the
 * "com.valmerix.rpsccontent_page" authority. Item URIs here select rows by a key column taken from
 * the last path segment, not only by _id: content_id, list_name or post_id.
 */
public class ContentPageProvider extends ContentProvider{

    /**
     * Set once in onCreate; query, insert, delete and the update helpers each take a database
     * handle from it per call.
     */
    public ContentPageDbHelper dbHelper;

    /**
     * Match codes for the matcher; CONTENT_ITEM and CONTENT_ID both name a single offline_content
     * row but select it by different columns.
     */
    private static final int CONTENT_DIR = 200;
    private static final int CONTENT_ITEM = 201;
    private static final int CONTENT_ID = 202;
    private static final int DISCUSS_DIR = 400;
    private static final int DISCUSS_ITEM = 402;
    private static final int QUESTION_DIR = 600;
    private static final int QUESTION_ITEM = 601;

    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        uriMatcher.addURI("com.valmerix.rpsccontent_page", "content_page_offline", CONTENT_DIR);
        // * accepts any single segment, which the item branches read as a content_id value.
        uriMatcher.addURI("com.valmerix.rpsccontent_page",
                "content_page_offline"+"/*", CONTENT_ITEM);
        // # accepts only a run of digits, the shape of an _id value.
        uriMatcher.addURI("com.valmerix.rpsccontent_page",
                "content_page_offline"+"/#", CONTENT_ID);

        uriMatcher.addURI("com.valmerix.rpsccontent_page", "discuss_offline", DISCUSS_DIR);
        // The segment after discuss_offline is a list_name, e.g. .../discuss_offline/recent
        // selects rows whose list_name is "recent".
        uriMatcher.addURI("com.valmerix.rpsccontent_page",
                "discuss_offline"+"/*", DISCUSS_ITEM);

        uriMatcher.addURI("com.valmerix.rpsccontent_page", "questions_offline", QUESTION_DIR);
        // The segment after questions_offline is read as a post_id string.
        uriMatcher.addURI("com.valmerix.rpsccontent_page",
                "questions_offline"+"/*", QUESTION_ITEM);
    }

    /**
     * Builds the helper from the context alone; returning true tells the platform the provider
     * loaded, and every other method relies on dbHelper having been set here.
     */
    @Override
    public final boolean onCreate() {
        Log.e("appstart", " ContentPageDbHelper");
        dbHelper = new ContentPageDbHelper(getContext());
        return true;
    }

    /**
     * Looks up rows in the matched table. Dir URIs pass projection, selection, arguments and sort
     * order straight to SQLiteDatabase.query. Item URIs keep projection and sort order but discard
     * the caller's selection. The key is bound as text without parsing, so a content_id such as
     * "abc-1" is matched exactly.
     */
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case CONTENT_DIR:
                cursor = database.query("offline_content",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns the dir of all the records present

            case CONTENT_ID:  //based on row id
                selection = "_id" + "=?";
                // getLastPathSegment returns the text after the final slash, e.g. "15" for
                // .../content_page_offline/15, bound as the only argument for _id=?.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = database.query("offline_content",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns an item based on the uri

            case CONTENT_ITEM:  //based on content id
                // Selects by content_id, e.g. .../content_page_offline/intro gives content_id=?
                // with {"intro"}; insert requires this column for this table.
                selection = "content_id" + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = database.query("offline_content",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;

            case DISCUSS_DIR:
                cursor = database.query("offline_discuss_list",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;

            case DISCUSS_ITEM:
                selection = "list_name" + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = database.query("offline_discuss_list",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;

            case QUESTION_DIR:
                cursor = database.query("offline_question_list",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;

            case QUESTION_ITEM:
                selection = "post_id" + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = database.query("offline_question_list",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;

            default:
                // Any URI not registered in the static block, including ones on other authorities,
                // ends here before a cursor is created.
                throw new IllegalArgumentException("Cannot query unknown URI "+uri);

        }
        // Registers the cursor for notifications on the request URI, which is the URI the write
        // methods below pass to notifyChange.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Returns a dir MIME type for each table URI and an item type for each key URI. CONTENT_ID and
     * CONTENT_ITEM share one item type because both address one offline_content row. An unmatched
     * URI raises IllegalStateException.
     */
    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {

        final int match = uriMatcher.match(uri);
        switch (match) {
            case CONTENT_DIR:
                return "vnd.android.cursor.dir/com.valmerix.rpsccontent_page/content_page_offline";
            case CONTENT_ID:
            case CONTENT_ITEM:
                return "vnd.android.cursor.item/com.valmerix.rpsccontent_page/content_page_offline";
            case DISCUSS_DIR:
                return "vnd.android.cursor.dir/com.valmerix.rpsccontent_page/discuss_offline";
            case DISCUSS_ITEM:
                return "vnd.android.cursor.item/com.valmerix.rpsccontent_page/discuss_offline";
            case QUESTION_DIR:
                return "vnd.android.cursor.dir/com.valmerix.rpsccontent_page/questions_offline";
            case QUESTION_ITEM:
                return "vnd.android.cursor.item/com.valmerix.rpsccontent_page/questions_offline";
            default:
                throw new IllegalStateException("Unknown URI "+uri+" with match "+match);
        }
    }

    /**
     * Accepts only the three table URIs. Each branch requires the table's key column and data
     * column to be non-null, inserts the row, then notifies and returns a URI ending in the new
     * SQLite row id.
     */
    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        final int match = uriMatcher.match(uri);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id;
        switch(match) {
            case CONTENT_DIR:
                // Logs under a tag built from the match code; with CONTENT_DIR the tag is
                // deeplink200.
                Log.e("deeplink"+match, "_____");
                // getAsString yields null for a missing key as well as for a null value, so both
                // are rejected before the insert.
                if(values.getAsString("content_id") == null) {
                    throw new IllegalArgumentException("Content requires a content id");
                }
                if(values.getAsString("content_page_data") == null) {
                    throw new IllegalArgumentException("Content requires data");
                }
                id = database.insert("offline_content",
                        null,
                        values);
                // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be
                // written, for example on a constraint conflict; null is returned and observers
                // are not notified.
                if(id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for "+uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // The appended value is the SQLite row id, not content_id, e.g. row 12 gives
                // .../content_page_offline/12.
                return ContentUris.withAppendedId(uri, id);

            case DISCUSS_DIR:
                if(values.getAsString("list_name") == null) {
                    throw new IllegalArgumentException("Content requires a guid");
                }
                if(values.getAsString("list_data") == null) {
                    throw new IllegalArgumentException("Content requires this field");
                }
                id = database.insert("offline_discuss_list",
                        null,
                        values);
                if(id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for "+uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // As above, the returned URI ends in the row id rather than the list_name that
                // DISCUSS_ITEM URIs select by.
                return ContentUris.withAppendedId(uri, id);

            case QUESTION_DIR:
                if(values.getAsString("post_id") == null) {
                    throw new IllegalArgumentException("Question requires a post id.");
                }
                if(values.getAsString("post_data") == null) {
                    throw new IllegalArgumentException("Question requires post data");
                }
                id = database.insert("offline_question_list",
                        null,
                        values);
                if(id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for "+uri);
                    return null;
                }
                // Observers of the question list are told about inserts made through this path.
                getContext().getContentResolver().notifyChange(uri, null);
                return ContentUris.withAppendedId(uri, id);

            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    /**
     * Removes rows from the matched table and returns the count. Table URIs use the caller's
     * selection, so a null selection clears the whole table. Key URIs build their own where clause
     * from the last segment and ignore the caller's selection and arguments.
     */
    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows;
        switch (uriMatcher.match(uri)) {
            case CONTENT_DIR:
                affectedRows = database.delete("offline_content",
                        selection,
                        selectionArgs);
                break;

            case CONTENT_ID:
                // The where clause and argument are passed inline here rather than through the
                // selection variables as in query; the effect is the same _id match.
                affectedRows = database.delete("offline_content",
                        "_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;

            case CONTENT_ITEM:
                affectedRows = database.delete("offline_content",
                        "content_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;

            case DISCUSS_DIR:
                affectedRows = database.delete("offline_discuss_list",
                        selection,
                        selectionArgs);
                break;

            case DISCUSS_ITEM:
                affectedRows = database.delete("offline_discuss_list",
                        "list_name" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;

            case QUESTION_DIR:
                affectedRows = database.delete("offline_question_list",
                        selection,
                        selectionArgs);
                break;

            case QUESTION_ITEM:
                affectedRows = database.delete("offline_question_list",
                        "post_id" + "=?",
                        new String[]{uri.getLastPathSegment()});
                break;

            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // A delete that matches nothing, e.g. an unknown content_id, returns 0 and sends no
        // notification.
        if (affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Chooses the table and, for key URIs, a selection on the key column built from the last
     * segment, then delegates; the helper receives that replacement selection, not the caller's.
     */
    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case CONTENT_DIR:
                return updateContent(uri, values, selection, selectionArgs);

            case CONTENT_ID:
                return updateContent(uri, values, "_id" + "=?", new String[]{uri.getLastPathSegment()});

            case CONTENT_ITEM:
                return updateContent(uri, values, "content_id" + "=?", new String[]{uri.getLastPathSegment()});

            case DISCUSS_DIR:
                return updateDiscussList(uri, values, selection, selectionArgs);

            case DISCUSS_ITEM:
                return updateDiscussList(uri, values, "list_name" + "=?", new String[]{uri.getLastPathSegment()});

            case QUESTION_DIR:
                return updateQuestionList(uri, values, selection, selectionArgs);

            case QUESTION_ITEM:
                return updateQuestionList(uri, values, "post_id" + "=?", new String[]{uri.getLastPathSegment()});

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Writes values to offline_content rows matching selection and returns how many changed.
     * Validation rejects only keys explicitly set to null, so partial updates such as
     * content_page_data alone are allowed.
     */
    public final int updateContent(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        if(values.containsKey("content_id") && values.getAsString("content_id") == null) {
            throw new IllegalArgumentException("Content requires a guid");
        }
        if(values.containsKey("content_page_data") && values.getAsString("content_page_data") == null) {
            throw new IllegalArgumentException("Content requires this field");
        }


        // SQLiteDatabase.update rejects empty values with an exception, so an empty set is
        // answered with 0 here before the database is opened.
        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_content",
                values,
                selection,
                selectionArgs
        );
        // Notifies the URI given to update, so cursors registered on that exact URI by query are
        // told of the change.
        if(affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Same sequence as updateContent for offline_discuss_list: reject explicit nulls for list_name
     * or list_data, return 0 for empty values, update, and notify only when rows changed.
     */
    public final int updateDiscussList(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if(values.containsKey("list_name") && values.getAsString("list_name") == null) {
            throw new IllegalArgumentException("list requires a name");
        }
        if(values.containsKey("list_data") && values.getAsString("list_data") == null) {
            throw new IllegalArgumentException("list requires data");
        }

        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_discuss_list",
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
     * Same sequence for offline_question_list, guarding post_id and post_data.
     */
    public final int updateQuestionList(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if(values.containsKey("post_id") && values.getAsString("post_id") == null) {
            throw new IllegalArgumentException("question requires a post id");
        }
        if(values.containsKey("post_data") && values.getAsString("post_data") == null) {
            throw new IllegalArgumentException("question requires post data");
        }

        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("offline_question_list",
                values,
                selection,
                selectionArgs
        );
        // Notification is also skipped here when getContext() returns null; the count is still
        // returned.
        if(affectedRows != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }
}
