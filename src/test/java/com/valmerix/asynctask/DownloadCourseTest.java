package com.valmerix.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.valmerix.backend.BackendStandIn;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.sqlite.CourseProvider;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Offline content: a course's details are fetched once and kept in the offline course cache. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCourseTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    private static String cached(Activity activity, String courseId) {
        Uri item = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseId);
        try (Cursor cursor = activity.getContentResolver().query(item, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("course_string")) : null;
        }
    }

    @Test
    public void aDownloadedCourseIsReadFromTheCacheOffline() throws Exception {
        Robolectric.setupContentProvider(CourseProvider.class, "com.valmerix.rpsc");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new TaskLauncher(activity, "token-1").launchDownloadCourses("2001");
        String json = null;
        for (int i = 0; i < 100 && json == null; i++) {
            Thread.sleep(100);
            json = cached(activity, "2001");
        }
        assertTrue("the course reaches the offline cache", json != null);
        JSONObject course = new JSONObject(json);
        assertEquals("Class 10 Mathematics", course.getJSONObject("course").getString("title"));
        assertTrue("the cache records when it was downloaded", course.has("downloadDate"));
    }

    @Test
    public void withoutASignedInUserNothingIsDownloaded() throws Exception {
        Robolectric.setupContentProvider(CourseProvider.class, "com.valmerix.rpsc");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DownloadCourseCoroutine(new String[] {"2001"}, new TaskLauncher(activity, "")).download();
        assertEquals(null, cached(activity, "2001"));
    }
}
