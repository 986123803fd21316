package com.valmerix.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.sqlite.CourseProvider;
import com.valmerix.start.UserRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Offline content: a course's details are fetched once and kept in the offline course cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadCourseTest {

    public static String cached(Activity activity, String courseId) {
        Uri item = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseId);
        try (Cursor cursor = activity.getContentResolver().query(item, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("course_string")) : null;
        }
    }

    /** Home's Learn tab downloads the first enrolled course (2001) and its first chapter (3001), a row each; offline, their pages show from them. */
    @Test
    public void aDownloadedCourseIsReadFromTheCacheOffline() throws Exception {
        HomeActivity home = CourseChaptersTest.home();
        // the chapter's row is inserted by a coroutine of its own, which may end after the course's row is there
        UserRun.waitFor(() -> cached(home, "2001") != null && cached(home, "3001") != null && !UserRun.downloading());
        JSONObject course = new JSONObject(cached(home, "2001"));
        assertEquals("Class 10 Mathematics", course.getJSONObject("course").getString("title"));
        assertTrue("the cache records when it was downloaded", course.has("downloadDate"));
        assertEquals("Real Numbers", new JSONObject(cached(home, "3001")).getJSONObject("course").getString("title"));

        UserRun.offline();
        CourseActivity page = CourseChaptersTest.openCourse(home, "2001", "Class 10 Mathematics");
        UserRun.waitFor(() -> CourseChaptersTest.shown(page, "Real Numbers") != null);
        SubCourseActivity chapter = CourseChaptersTest.openChapter(page, "Real Numbers", "Learn (1)");
        UserRun.tap(chapter, "Learn (1)");
        UserRun.waitFor(() -> CourseChaptersTest.shown(chapter, "Real numbers notes") != null);
        UserRun.screen(chapter, "download-chapter-offline");
        assertNotNull("the chapter's item shows from its downloaded row", CourseChaptersTest.shown(chapter, "Real numbers notes"));
        assertFalse("none of the download's work is left running", UserRun.downloading());
        UserRun.backend(); // the JVM's one stand-in is reachable again for the tests that follow
        UserRun.idle();
    }

    @Test
    public void withoutASignedInUserNothingIsDownloaded() throws Exception {
        Robolectric.setupContentProvider(CourseProvider.class, "com.valmerix.rpsc");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DownloadCourseCoroutine(new String[] {"2001"}, new TaskLauncher(activity, "")).download();
        assertEquals(null, cached(activity, "2001"));
    }
}
