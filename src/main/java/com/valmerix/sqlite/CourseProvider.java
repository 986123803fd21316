/*
 * Stores course records in one courses table and serves them through a table URI and a per-course
 * URI whose last segment is a course id. query, delete and update read that segment with
 * ContentUris.parseId and bind it to course_id=?, so the stored course_id is compared with the
 * decimal text of a long. insert requires course_id, course_string and course_date and returns a
 * URI ending in the course_id. dbHelper is assigned in onCreate and supplies the database to every
 * other method. Writes notify the request URI that query registers cursors on.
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
 * Content provider for the offline course cache, a single courses table under the
 * "com.valmerix.rpsc" authority. Item URIs select rows by course_id, not by _id.
 */
public class CourseProvider extends ContentProvider{

    /**
     * Null until onCreate runs; every CRUD method takes its database from it.
     */
    public CourseDbHelper dbHelper;

    private static final int COURSE_DIR = 100;
    private static final int COURSE_ID = 101;

    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        uriMatcher.addURI("com.valmerix.rpsc", "courses", COURSE_DIR);
        // * accepts any single segment, e.g. .../courses/1203 maps to COURSE_ID.
        uriMatcher.addURI("com.valmerix.rpsc",
                "courses"+"/*", COURSE_ID);
    }

    /**
     * Only constructs the helper and reports a successful load; the other methods depend on the
     * assignment made here.
     */
    @Override
    public final boolean onCreate() {
        Log.e("appstart", " CourseDbHelper");
        dbHelper = new CourseDbHelper(
                getContext(),
                "offline_courses.db",
                null,
                4
        );
        return true;
    }

    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case COURSE_DIR:
                cursor = database.query("courses",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns the dir of all the records present

            case COURSE_ID:
                // Replaces the caller's selection; parseId reads the segment as a long, so
                // .../courses/0042 is bound as "42".
                selection = "course_id"+"=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("courses",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;  //returns an item based on the uri

            default:
                throw new IllegalArgumentException("Cannot query unknown URI "+uri);
        }
        // Registers the cursor for change notifications on the request URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case COURSE_DIR:
                return "vnd.android.cursor.dir/com.valmerix.rpsc/courses";
            case COURSE_ID:
                return "vnd.android.cursor.item/com.valmerix.rpsc/courses";
            default:
                throw new IllegalStateException("Unknown URI "+uri+" with match "+match);
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Only the table URI accepts inserts; per-course URIs and unknown URIs are rejected before
        // the database is opened.
        if(uriMatcher.match(uri) != COURSE_DIR) {
            throw new IllegalArgumentException("Insertion is not supported for "+uri);
        }

        // getAsString returns null for a missing key and for an explicit null, so all three fields
        // must be present and non-null.
        if(values.getAsString("course_id") == null) {
            throw new IllegalArgumentException("Course requires a course id");
        }
        if(values.getAsString("course_string") == null) {
            throw new IllegalArgumentException("Course requires data string");
        }
        if(values.getAsString("course_date") == null) {
            throw new IllegalArgumentException("Course requires a date");
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = database.insert("courses",
                null,
                values);
        // SQLiteDatabase.insert signals failure with -1 instead of an exception; null is returned
        // and no notification is sent.
        if(id == -1) {
            Log.e("CourseProvider", "Failed to insert row for "+uri);
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The course_id is appended to the table URI, since item URIs select by course_id.
        return Uri.withAppendedPath(uri, values.getAsString("course_id"));
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows;
        switch (uriMatcher.match(uri)) {
            case COURSE_DIR:
                affectedRows = database.delete("courses",
                        selection,
                        selectionArgs);
                break;
            case COURSE_ID:
                selection = "course_id" + "=?";
                // Same parseId conversion as in query, so delete and query select the same rows
                // for a given per-course URI.
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                affectedRows = database.delete("courses",
                        selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // Skips the notification when no row matched, so observers hear only about real deletions.
        if (affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    /**
     * Sends the table URI straight to updateCourse with the caller's selection; a per-course URI
     * instead gets course_id=?, built from parseId, in place of it.
     */
    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case COURSE_DIR:
                return updateCourse(uri, values, selection, selectionArgs);

            case COURSE_ID:
                selection = "course_id" + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateCourse(uri, values, selection, selectionArgs);

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Rejects only fields explicitly set to null and returns 0 for empty values, because
     * SQLiteDatabase.update throws on them. It then updates and notifies the request URI when at
     * least one row changed.
     */
    public final int updateCourse(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if(values.containsKey("course_id") && values.getAsString("course_id") == null) {
            throw new IllegalArgumentException("Course requires a course id");
        }
        if(values.containsKey("course_string") && values.getAsString("course_string") == null) {
            throw new IllegalArgumentException("Course requires data string");
        }
        if(values.containsKey("course_date") && values.getAsString("course_date") == null) {
            throw new IllegalArgumentException("Course requires a date");
        }
        if(values.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int affectedRows = database.update("courses",
                values,
                selection,
                selectionArgs);

        if(affectedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

}
