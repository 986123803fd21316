/*
 * Exposes one saved user-data string, read from a private SharedPreferences file, through a
 * read-only content provider. The static matcher recognizes only the user_data path under the
 * com.valmerix.rpsc.userdata authority. onCreate opens the preferences, and query wraps the stored
 * string in a one-row cursor. insert, delete and update accept calls but change nothing.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserDataProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // Any other path, including one with extra segments such as user_data/1, gets NO_MATCH and
        // is rejected by query and getType.
        URI_MATCHER.addURI("com.valmerix.rpsc.userdata", "user_data", 101);
    }

    public SharedPreferences prefs;

    @Override
    public final boolean onCreate() {
        // Returning false tells the platform the provider did not start, and prefs then stays
        // null.
        if(getContext() == null) {
            return false;
        }
        prefs = getContext().getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE);
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor;

        switch (URI_MATCHER.match(uri)) {
            case 101:
                // A missing preference yields an empty string, so the cursor always has exactly
                // one row in the data_saved column; projection, selection and sort order are not
                // applied.
                String savedData = prefs.getString("prefs_user_data", "");
                MatrixCursor matrix = new MatrixCursor(new String[]{"data_saved"});
                matrix.addRow(new String[]{savedData});
                cursor = matrix;
                break;
            default:throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 101:
                // The item MIME type marks this URI as a single record rather than a directory of
                // rows.
                return "vnd.android.cursor.item/" +
                        "com.valmerix.rpsc.userdata" + "/" + "user_data";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // We don't support inserting for this ContentProvider
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // We don't support deleting for this ContentProvider
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        // We don't support updating for this ContentProvider
        return 0;
    }


}
