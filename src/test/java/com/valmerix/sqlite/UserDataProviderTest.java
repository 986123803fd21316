/*
 * Writes the user data straight into shared preferences, then checks UserDataProvider. A query on
 * the user_data path must return that string in the data_saved column, and another path must throw
 * IllegalArgumentException.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The provider hands the saved user data to other apps through its content URI. */
@RunWith(RobolectricTestRunner.class)
public class UserDataProviderTest {

    private static final String AUTHORITY = "com.valmerix.rpsc.userdata";

    @Test
    public void querySharesTheSavedUserData() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously before the provider is set up, so the value is already in
        // place if the provider reads the preferences when it is created.
        context.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
                .edit().putString("prefs_user_data", "{\"name\":\"Asha\"}").commit();
        Robolectric.setupContentProvider(UserDataProvider.class, AUTHORITY);

        try (Cursor cursor = context.getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/user_data"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("{\"name\":\"Asha\"}", cursor.getString(cursor.getColumnIndexOrThrow("data_saved")));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void queryRejectsAnUnknownUri() {
        UserDataProvider provider = Robolectric.setupContentProvider(UserDataProvider.class, AUTHORITY);
        // The provider is called directly here, not through the resolver, so the exception reaches
        // the test as the provider throws it.
        provider.query(Uri.parse("content://" + AUTHORITY + "/other"), null, null, null, null);
    }
}
