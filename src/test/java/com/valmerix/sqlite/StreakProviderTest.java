/*
 * Registers StreakProvider in Robolectric and drives it through a ContentResolver. It checks that
 * a row inserted on the table URI can be read back and deleted through a URI ending in its date,
 * and that this single-date URI refuses inserts. The helper day builds the four column values that
 * each insert needs.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.valmerix.sqlite.StreakContract.DailyStreakEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily streak store: a day's learning is saved, then read and removed by its date. */
@RunWith(RobolectricTestRunner.class)
public class StreakProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Robolectric starts no content providers on its own, so the provider is registered under
        // the contract's authority before any resolver call can reach it.
        Robolectric.setupContentProvider(StreakProvider.class, StreakContract.CONTENT_URI.getAuthority());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void aDayIsSavedThenReadAndDeletedByItsDate() {
        // Two days go in so the date URI can be shown to pick one row: the query must return only
        // the second day's row.
        resolver.insert(DailyStreakEntry.CONTENT_URI, day("2026-12-10", 300, 1, 4));
        resolver.insert(DailyStreakEntry.CONTENT_URI, day("2026-12-11", 900, 2, 4));
        Uri dec11 = Uri.withAppendedPath(DailyStreakEntry.CONTENT_URI, "2026-12-11");

        try (Cursor c = resolver.query(dec11, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(900, c.getInt(c.getColumnIndexOrThrow(DailyStreakEntry.COL_DURATION)));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow(DailyStreakEntry.COL_STREAK_COUNT)));
            assertFalse(c.moveToNext());
        }

        // delete returns the number of rows removed; 1 here, with the full-table count falling
        // from 2 to 1, shows that only the matching day went.
        assertEquals(1, resolver.delete(dec11, null, null));
        try (Cursor c = resolver.query(DailyStreakEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aSingleDayUriTakesNoInsert() {
        resolver.insert(Uri.withAppendedPath(DailyStreakEntry.CONTENT_URI, "2026-12-11"), day("2026-12-11", 1, 1, 1));
    }

    private static ContentValues day(String date, int seconds, int streak, int longest) {
        ContentValues v = new ContentValues();
        v.put(DailyStreakEntry.COL_DATE, date);
        v.put(DailyStreakEntry.COL_DURATION, seconds);
        v.put(DailyStreakEntry.COL_STREAK_COUNT, streak);
        v.put(DailyStreakEntry.COL_LARGEST_STREAK_COUNT, longest);
        return v;
    }
}
