/*
 * Tests of CourseProvider under Robolectric: each test registers the provider under an authority,
 * then inserts rows through the app's ContentResolver and reads them back. Rows are ContentValues
 * holding a course id, its JSON string and a date. One test queries a single row by an id appended
 * to the content URI; the other checks that an insert without the JSON is refused.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline course cache keeps a course's JSON under its course id. */
@RunWith(RobolectricTestRunner.class)
public class CourseProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Resolver calls on CONTENT_URI reach this provider only if that URI's authority is the
        // one registered here.
        Robolectric.setupContentProvider(CourseProvider.class, "com.valmerix.rpsc");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ContentValues course(String id, String json) {
        ContentValues values = new ContentValues();
        values.put("course_id", id);
        values.put("course_string", json);
        values.put("course_date", "2024-05-01");
        return values;
    }

    @Test
    public void aSavedCourseIsReadBackByItsId() {
        assertNotNull(resolver.insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, course("15", "{\"title\":\"Algebra\"}")));
        // A second course is stored so the id query must pick one row out of several.
        resolver.insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, course("16", "{\"title\":\"Physics\"}"));

        Uri item = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, "15");
        try (Cursor cursor = resolver.query(item, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("{\"title\":\"Algebra\"}", cursor.getString(cursor.getColumnIndexOrThrow("course_string")));
            // No second row: the URI ending in 15 selects only that course, not every row.
            assertFalse(cursor.moveToNext());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCourseWithoutItsJsonIsRefused() {
        ContentValues values = course("17", "{}");
        // Id and date stay; the test passes only if this insert throws IllegalArgumentException.
        values.remove("course_string");
        resolver.insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, values);
    }
}
