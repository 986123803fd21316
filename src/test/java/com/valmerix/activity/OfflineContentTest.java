package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.asynctask.DownloadCourseTest;
import com.valmerix.start.UserRun;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.contentLearn.StudyContentTest;
import com.valmerix.home.HomeActivity;
import com.valmerix.sqlite.CourseDbContract;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Offline content: a document read once (from its chapter) is listed under My Downloads and opens again from there; Home started with no network lists the courses it cached online. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineContentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend();
    }

    public static boolean saved(String contentId) {
        Uri item = Uri.withAppendedPath(CourseDbContract.ContentPageOffline.CONTENT_URI, contentId);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(item, null, null, null, null)) {
            return c != null && c.moveToFirst();
        }
    }

    @Test
    public void aReadDocumentIsListedOfflineAndOpensAgain() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.screen(chapter, "chapter-learn");
        CourseChaptersTest.tap(chapter, "Photosynthesis notes");
        Intent read = UserRun.nextIntent(chapter);
        ActivityController<DocViewerActivity> viewer = Robolectric.buildActivity(DocViewerActivity.class, read).setup();
        StudyContentTest.waitFor(() -> viewer.get().getToolbarBinding() != null);
        viewer.pause().stop();

        StudyContentTest.waitFor(() -> saved("4101"));

        OfflineContentActivity screen = Robolectric.buildActivity(OfflineContentActivity.class).setup().get();
        StudyContentTest.waitFor(() -> !screen.contents.isEmpty());
        ListView list = screen.findViewById(R.id.lvOfflineContent);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Photosynthesis notes", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        UserRun.screen(screen, "downloads");
        assertTrue("the row's card shows", screen.findViewById(R.id.mCardView).getHeight() > 0);
        UserRun.tap(screen, "Photosynthesis notes"); // the card holds the row's title
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4101L, opened.getLongExtra("conId", 0));
        assertTrue(opened.getStringExtra("contentType").equalsIgnoreCase("t"));

        // with no network, the downloaded doc opens from the page kept on the device
        UserRun.offline();
        DocViewerActivity offline = Robolectric.buildActivity(DocViewerActivity.class, opened).setup().get();
        StudyContentTest.waitFor(() -> offline.getToolbarBinding() != null);
        UserRun.screen(offline, "download-offline");
        assertEquals("Photosynthesis notes", offline.getToolbarBinding().contentTitleText.getText().toString());
        String text = shadowOf(offline.getContentBinding().docWebView).getLastLoadDataWithBaseURL().data;
        assertTrue("its text is shown: " + text, text.contains("Plants make their food"));
        UserRun.backend();
    }

    private static String cachedCategoryCourses() {
        Uri item = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "included_category_course_learn");
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(item, null, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("list_data")) : "";
        }
    }

    /** Online, Home keeps the category's courses; with the network gone her course card opens its page from its cache, and a start with no network a day later shows them from that cache. */
    @Test
    public void homeStartsOfflineWithTheCachedCourses() throws Exception {
        HomeActivity online = UserRun.home();
        UserRun.waitFor(() -> cachedCategoryCourses().contains("Class 10 English"));
        assertTrue("the category's courses are cached", cachedCategoryCourses().contains("Class 10 English"));
        // the Learn tab's "Infinity courses" row opens the category's course list
        UserRun.tap(online, online.getString(R.string.infinity_courses));
        assertTrue(UserRun.screen(online, "home-online").contains("Class 10 English"));

        PreferenceManager.getDefaultSharedPreferences(online).edit()
                .putLong("GETCATCOURSE_API_TIME", System.currentTimeMillis() - 24 * 60 * 60 * 1000L).apply();
        UserRun.waitFor(() -> DownloadCourseTest.cached(online, "2001") != null && !UserRun.downloading());
        UserRun.offline();
        // the network gone, her course card opens its page from the cache and nothing is thrown on the main thread
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            if (thread == Looper.getMainLooper().getThread()) crashes.add(crash);
            app.uncaughtException(thread, crash);
        });
        UserRun.tap(online, "Class 10 Mathematics");
        Activity course = UserRun.next(online);
        UserRun.waitFor(() -> CourseChaptersTest.shown(course, "Polynomials") != null);
        UserRun.screen(course, "course-offline");
        assertTrue("its cached chapters", CourseChaptersTest.reads(course, "Real Numbers") && CourseChaptersTest.reads(course, "Polynomials"));
        assertTrue("thrown on the main thread: " + crashes, crashes.isEmpty());
        HomeActivity home = (HomeActivity) UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        UserRun.waitFor(() -> home.getHomeViewModel().getIncludedCourses().getValue() != null);
        UserRun.tap(home, home.getString(R.string.infinity_courses));
        assertTrue("shown from the cache", UserRun.screen(home, "home-offline").contains("Class 10 English"));
        UserRun.backend(); // the JVM's one stand-in is reachable again for the tests that follow
    }

    /** Whether the app's background work has drained: no request on its way and each coroutine worker parked, waiting for work. */
    private static boolean drained() {
        return Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("OkHttp http")
                || t.getKey().getName().startsWith("DefaultDispatcher") && Arrays.stream(t.getValue()).noneMatch(f -> f.getClassName().endsWith("CoroutineScheduler$Worker") && f.getMethodName().equals("park")));
    }

    /** With no network, her cached course's chapter opened for the first time in a day shows its cached page, and the visit it can't send ends nothing. */
    @Test
    public void aCachedChapterOpensOfflineOnItsFirstVisitOfTheDay() throws Exception {
        HomeActivity online = CourseChaptersTest.home();
        UserRun.waitFor(() -> DownloadCourseTest.cached(online, "3001") != null && !UserRun.downloading());
        UserRun.tap(online, online.getString(R.string.infinity_courses));
        UserRun.offline();
        // a crash on the main thread or a coroutine worker (the platform prints it and the app dies)
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            if (thread == Looper.getMainLooper().getThread() || thread.getName().startsWith("DefaultDispatcher")) crashes.add(crash);
            app.uncaughtException(thread, crash);
        });
        try {
            UserRun.tap(online, "Class 10 Mathematics");
            CourseActivity course = (CourseActivity) UserRun.next(online);
            UserRun.waitFor(() -> CourseChaptersTest.shown(course, "Real Numbers") != null);
            SubCourseActivity chapter = CourseChaptersTest.openChapter(course, "Real Numbers", "Learn (1)");
            UserRun.tap(chapter, "Learn (1)");
            UserRun.waitFor(() -> CourseChaptersTest.shown(chapter, "Real numbers notes") != null);
            UserRun.screen(chapter, "chapter-offline");
            // the chapter's work on other threads (its visit, sent on its first opening in a day) has ended: drained for half a second
            for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
                Thread.sleep(100);
                quiet = drained() ? quiet + 1 : 0;
            }
            assertTrue("its cached item shows", CourseChaptersTest.shown(chapter, "Real numbers notes") != null);
            assertTrue("thrown: " + crashes, crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
            UserRun.backend(); // the JVM's one stand-in is reachable again for the tests that follow
        }
    }

    @Test
    public void aDownloadedPdfIsListedOnlyWhileItsFileIsThere() throws Exception {
        ContentValues row = new ContentValues();
        row.put("content_id", "4102");
        row.put("content_page_data", "{\"contentType\":\"p\",\"id\":\"4102\",\"title\":\"Cell notes\",\"filePath\":\"cell notes.pdf\"}");
        RuntimeEnvironment.getApplication().getContentResolver().insert(CourseDbContract.ContentPageOffline.CONTENT_URI, row);

        OfflineContentActivity missing = Robolectric.buildActivity(OfflineContentActivity.class).setup().get();
        StudyContentTest.waitFor(() -> missing.placeholderLayout.getVisibility() == View.VISIBLE);
        assertTrue("a pdf whose file was deleted is left out", missing.contents.isEmpty());

        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ValmeRix");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        assertTrue(new File(dir, "cell_notes.pdf").createNewFile());
        OfflineContentActivity present = Robolectric.buildActivity(OfflineContentActivity.class).setup().get();
        StudyContentTest.waitFor(() -> !present.contents.isEmpty());
        assertEquals("Cell notes", present.contents.get(0).getTitle());
    }
}
