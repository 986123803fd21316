/*
 * Drives NotificationHandlerActivity with intents shaped like a tapped push: the action
 * "notification_action_content" plus either a JSON "notification_string" or a TIMER_NOT extra.
 * Each test builds the router, then uses startedBy to find the screen it started and checks that
 * screen's extras. All tests share the one backend started in startBackend. UserRun.store()
 * exposes that backend's seed docs and saved ratings, and clicksOnServer reads the taps the
 * backend has recorded. openedByRatingPush bundles the routing step and the doc page's setup, so
 * both rating tests use the same path.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Notifications: tapping a "test yourself" push opens that test's instructions and reports the tap to the server; a "rated your document" push opens that doc. */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in: the app's RestClient keeps the first one it is pointed at
    }

    private static String clicksOnServer() throws Exception {
        // Returns the backend's notification-click log as a raw string; the tap test searches it
        // for text instead of parsing it.
        HttpURLConnection read = (HttpURLConnection) new URL(RestClient.BASE_URL + "getNotificationClick").openConnection();
        // HttpURLConnection.getInputStream throws on an error status, which fails the calling
        // test. Try-with-resources closes the stream.
        try (InputStream in = read.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aTestPushOpensTheTestAndIsCounted() throws Exception {
        // Signs in through the app's own API client; blockingFirst waits for the reply, so the
        // user data is cached before any tap is built.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst());
        // Type "44" carries ContentGuid and courseId, and the assertions below expect them as the
        // quizGuid and courseId extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity.class)
                .setAction("notification_action_content")
                .putExtra("notification_string", "{\"NotificationTypeValue\":\"44\",\"ContentGuid\":\"quiz-77\","
                        + "\"courseId\":\"2001\",\"NotificationName\":\"RecommendedTest\",\"NotificationTitle\":\"Test yourself\"}");

        // setup() runs create, start and resume; the router's startActivity calls are only
        // recorded by the shadow, not launched.
        NotificationHandlerActivity router = Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup().get();
        // Other screens the router starts first are skipped, so only the instructions screen is
        // checked.
        Intent opened = startedBy(router, TestInstructionsActivity.class);
        assertTrue("the test's instructions open", opened != null);
        assertEquals("quiz-77", opened.getStringExtra("quizGuid"));
        assertEquals("2001", opened.getStringExtra("courseId"));
        assertTrue(router.isFinishing());

        String clicks = "";
        // Polls at most 100 times, 50 ms apart (about 5 s in all), and stops as soon as the title
        // appears. Idling the main looper first lets callbacks posted for the report run.
        for (int i = 0; i < 100 && !clicks.contains("Test yourself"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            clicks = clicksOnServer();
        }
        // Requiring both the title and type "44" ties the recorded click to this tap.
        assertTrue("the server counts the tap: " + clicks, clicks.contains("Test yourself") && clicks.contains("\"notificationType\":\"44\""));
    }

    /** Tapping a timer push (its TIMER_NOT extra, as the timer notification's tap carries it) stops the timer service. */
    @Test
    public void aTimerPushTapStopsTheTimerService() {
        // With no notification_string, the TIMER_NOT extra alone selects the timer path.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity.class)
                .setAction("notification_action_content").putExtra("TIMER_NOT", "TIMER_NOT").putExtra("notification_id", 7);
        Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup();
        // Returns null when no stop was recorded; the ternary turns that into a failed comparison
        // instead of a NullPointerException.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(com.valmerix.service.NotificationService.class.getName(), stopped == null ? null : stopped.getComponent().getClassName());
        // The timer notification that the push service posts opens NotificationRecieverActivity with the same extra.
        Robolectric.buildActivity(NotificationRecieverActivity.class, new Intent(tap).setClass(RuntimeEnvironment.getApplication(), NotificationRecieverActivity.class)).setup();
        // The first stop was consumed at the earlier read, so this read sees only the stop caused
        // by NotificationRecieverActivity.
        stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(com.valmerix.service.NotificationService.class.getName(), stopped == null ? null : stopped.getComponent().getClassName());
    }

    /** The screen of the given class that a tapped push's router started; null if it started none. */
    private static Intent startedBy(NotificationHandlerActivity router, Class<?> screen) {
        // Each call removes an intent from the shadow's queue, so intents before the match are
        // consumed. The loop ends on null once the queue is empty.
        Intent opened = shadowOf(router).getNextStartedActivity();
        while (opened != null && !screen.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(router).getNextStartedActivity();
        }
        return opened;
    }

    /** Taps a "rated your document" push naming [doc] (its ContentGuid, as guidWithType) and opens the doc page it routes to. */
    private static DocViewerActivity openedByRatingPush(JsonObject doc) throws Exception {
        // ContentGuid is the doc's conId and ContentLink ends in its contentType, so the routed
        // page names this exact doc.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity.class)
                .setAction("notification_action_content")
                .putExtra("notification_string", "{\"NotificationTypeValue\":\"1\",\"ContentGuid\":\"" + doc.get("conId").getAsString()
                        + "\",\"ContentLink\":\"https://example.com/" + doc.get("contentType").getAsString() + "\",\"NotificationName\":\"RatingPush\",\"NotificationTitle\":\"Someone rated your document\"}");
        NotificationHandlerActivity router = Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup().get();
        Intent opened = startedBy(router, DocViewerActivity.class);
        assertTrue("the doc page opens", opened != null);
        // The page is built from the router's own intent, so it gets exactly the extras the router
        // set.
        DocViewerActivity page = Robolectric.buildActivity(DocViewerActivity.class, opened).setup().get();
        // The toolbar binding is not yet set right after setup, so every caller waits here before
        // reading it.
        UserRun.waitFor(() -> page.getToolbarBinding() != null);
        return page;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRatingPushOpensTheDocItNames() throws Exception {
        UserRun.home(); // Splash -> Home, the learner signed in
        // Takes the first entry of the backend store's ContentDetailDoc array.
        JsonObject doc = UserRun.store().get("ContentDetailDoc").getAsJsonArray().get(0).getAsJsonObject(); // the seed's first doc, a text one
        DocViewerActivity page = openedByRatingPush(doc);
        // The returned screen text is used only in the failure message below.
        String shown = UserRun.screen(page, "push-rated-doc");
        assertTrue("the doc loads: " + shown, page.getToolbarBinding() != null && page.isDocLoaded());
        assertEquals(doc.get("title").getAsString(), page.getToolbarBinding().contentTitleText.getText().toString());
        // The shadow WebView returns the last loadDataWithBaseURL call, which must contain the
        // doc's description.
        assertTrue("its text is shown", shadowOf(page.getContentBinding().docWebView).getLastLoadDataWithBaseURL().data.contains(doc.get("description").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDocFromARatingPushIsRatedUnderItsOwnId() throws Exception {
        UserRun.home(); // Splash -> Home, the learner signed in
        JsonObject doc = UserRun.store().get("ContentDetailDoc").getAsJsonArray().get(0).getAsJsonObject(); // the seed's first doc, read for 30 s before its rating sheet
        String id = doc.get("conId").getAsString();
        DocViewerActivity page = openedByRatingPush(doc);
        java.util.Map<String, com.google.gson.JsonElement> store = UserRun.store();
        // The new rating is expected at this index: with 3 stored ratings it is get(3).
        int ratings = store.get("ContentRating").getAsJsonArray().size();

        // She reads it for its endScreenTime; on its rating sheet she taps "Excellent".
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // The rating sheet is taken as the most recent dialog shown.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("SCREEN push-doc-rating-sheet:\n" + UserRun.texts(sheet));
        UserRun.tap(sheet, "Excellent");
        UserRun.waitFor(() -> store.get("ContentRating").getAsJsonArray().size() > ratings);
        JsonObject rating = store.get("ContentRating").getAsJsonArray().get(ratings).getAsJsonObject();
        // Comparing "id rating" as one string (for example "<conId> 5" after "Excellent") puts the
        // whole rating in the failure message.
        assertEquals("her rating names the doc the push opened: " + rating, id + " 5", rating.get("conId").getAsString() + " " + rating.get("rating").getAsString());
        // After one rating, content_rated_list must hold only this doc's id.
        assertEquals("and so do her rated ids", Collections.singleton(id),
                PreferenceManager.getDefaultSharedPreferences(page).getStringSet("content_rated_list", null));
    }

    /** A push whose link names a course's chapter (".../courses/2001?chapter=3002") opens that chapter's page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChapterLinkPushOpensTheChapter() throws Exception {
        UserRun.home(); // Splash -> Home, the learner signed in
        // Type "0" carries only a url; the course is 2001 from the path and the chapter is 3002
        // from the query parameter.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity.class)
                .setAction("notification_action_content")
                .putExtra("notification_string", "{\"NotificationTypeValue\":\"0\",\"url\":\"https://www.valmerix.com/courses/2001?chapter=3002\","
                        + "\"NotificationName\":\"ChapterPush\",\"NotificationTitle\":\"New in Polynomials\"}");

        NotificationHandlerActivity router = Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup().get();
        Intent opened = startedBy(router, SubCourseActivity.class);
        assertTrue("the chapter page opens", opened != null);
        // courseId must be the chapter (3002) and baseCourseId the course (2001), so "3002 of
        // 2001".
        assertEquals("3002 of 2001", opened.getStringExtra("courseId") + " of " + opened.getStringExtra("baseCourseId"));
        assertTrue(router.isFinishing());
        // Builds the chapter page from the routed intent and renders it.
        UserRun.screen(Robolectric.buildActivity(SubCourseActivity.class, opened).setup().get(), "push-chapter");
    }
}
