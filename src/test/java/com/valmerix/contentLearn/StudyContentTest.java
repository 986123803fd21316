/*
 * Walks a signed-in learner from a chapter into its document, video and flashcard screens and
 * checks what each page shows, what it sends to the backend and what it keeps on the device. Most
 * tests reach content the same way: open the chapter, tap its "Learn (2)" tab, tap an item by its
 * title, then take the activity the chapter started. The helpers savedList and stored read the
 * backend's state over plain HTTP. waitFor polls a condition while running the main looper, so
 * asynchronous work can land before an assertion. The backend's store is shared by every test in
 * the JVM, which is why a test that adds to it removes the item again.
 */
package com.valmerix.contentLearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;


import com.valmerix.R;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.OfflineContentTest;
import com.valmerix.asynctask.DownloadCourseTest;
import com.valmerix.databinding.LimitReachedLayoutBinding;
import com.valmerix.databinding.RatingLayoutBinding;
import com.valmerix.start.UserRun;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Study content from a chapter: its document opens and is saved to the saved list; its video opens, lists what comes next, takes a rating with a comment and, left and opened again, is marked read in its stored course; its flashcards show their cards, go in front of what she viewed before and count the time she reads them in her streak. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyContentTest {

    /**
     * Runs once before the first test of the class, so every test here starts with the backend
     * reachable; the one test that makes it unreachable restores it itself in a finally block.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend();
    }

    /**
     * Signs in with fixed credentials and keeps the returned profile in the user cache, so screens
     * opened later find a signed-in learner. blockingFirst waits for the sign-in call's first
     * emission, so the profile is saved only after the backend has answered; a failed call throws
     * out of this method instead.
     */
    public static void signIn() throws Exception {
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst();
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        // The shadowed connectivity service is told the active network has the internet
        // capability, so code that checks that capability before a request sees the device as
        // online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    /**
     * Checks done before each wait: up to 100 rounds of a 100 ms sleep followed by running the
     * main looper's pending tasks, about 10 s in all. If done turns true on the third check, only
     * two rounds have run (200 ms). It returns quietly on timeout, so the assertion after it is
     * what reports the failure.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Without running the main looper, callbacks posted to the UI thread (view updates,
            // LiveData values) would never run, and most conditions could never turn true.
            ShadowLooper.idleMainLooper();
        }
    }

    /** The user's saved list as the backend the app talks to holds it. */
    static String savedList() {
        try {
            // Retrofit's request() builds the request without sending it; only its URL is used,
            // and it is fetched directly with an empty parameter map, so the read does not pass
            // through the app's own client.
            URL url = RestClient.getApiService().getUsersSavedList(new HashMap<>()).request().url().url();
            try (InputStream in = url.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure gives an empty string, so a contains check simply stays false and a
            // waitFor around it keeps polling.
            return "";
        }
    }

    /** What the backend the app talks to holds under a store key (read as its own endpoint). */
    static String stored(String endpoint) {
        // The key is appended as written to RestClient.BASE_URL and the body is read as UTF-8
        // text; callers search it with contains or parse it as a JSON array.
        try (InputStream in = new URL(RestClient.BASE_URL + endpoint).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void aChapterDocumentOpensAndIsSavedToMyList() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.screen(chapter, "chapter-learn");
        CourseChaptersTest.tap(chapter, "Photosynthesis notes");
        DocViewerActivity activity = (DocViewerActivity) UserRun.next(chapter);
        // The toolbar binding is null while the document has not loaded (the error-page test
        // asserts this), so its presence is the sign that the page is ready.
        waitFor(() -> activity.getToolbarBinding() != null);

        assertEquals("Photosynthesis notes", activity.getToolbarBinding().contentTitleText.getText().toString());
        assertTrue("the document is shown", activity.isDocLoaded());
        String page = UserRun.screen(activity, "doc");
        assertFalse("an unpaid learner is not told he is subscribed", page.contains("You are subscribed"));
        assertTrue("but is offered the unlock", page.contains("Unlock"));
        UserRun.idle();
        // These are the title's window coordinates. y must fall in [0, height of the scroll view
        // ns), so a page that opened scrolled down, which puts the title at a negative y, fails.
        int[] title = new int[2];
        activity.getToolbarBinding().contentTitleText.getLocationInWindow(title);
        assertTrue("it opens at the top, its title in view: y " + title[1], title[1] >= 0 && title[1] < activity.binding.ns.getHeight());

        activity.getToolbarBinding().saveButton.performClick();
        // The save goes out asynchronously; the backend's saved list is polled until the
        // document's id 4101 appears in its raw response.
        waitFor(() -> savedList().contains("4101"));
        assertTrue("the saved list holds the document", savedList().contains("4101"));

        // the stand-in's store is shared by the tests in this JVM: take the item off again
        RestClient.getApiService().removeFromSavedList(new CommonParams.Builder().add("4101", "ContentId").build().getMap()).execute();
    }

    @Test
    public void aDocThatFailedToLoadIsShownByRetryOnceTheServerAnswers() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.waitFor(() -> UserRun.shows(chapter, "Photosynthesis notes"));
        UserRun.unreachable(); // online, the server not answering
        DocViewerActivity doc;
        // The backend is unreachable only while the document is tapped and its error page is
        // awaited. The finally block makes it answer again even if the wait or the cast throws, so
        // the retry below and later tests reach it.
        try {
            CourseChaptersTest.tap(chapter, "Photosynthesis notes");
            doc = (DocViewerActivity) UserRun.next(chapter);
            waitFor(() -> doc.binding.noInternetLayout.retryButton.isShown());
        } finally {
            UserRun.backend(); // the server answers again
        }
        View retry = doc.binding.noInternetLayout.retryButton;
        String page = UserRun.screen(doc, "doc-error");
        // The whole screen's text is compared exactly, so any extra label from another layout
        // makes this fail.
        assertEquals("the page shows the error's text and Retry, no form or control of another screen", "Something went wrong. Please try again!\nRetry\n", page);
        int[] at = new int[2];
        retry.getLocationInWindow(at);
        // at[1] + height <= ns height puts the button fully on the first screen; a null toolbar
        // binding shows the document itself has not loaded yet.
        assertTrue("the error page shows Retry on the first screen: y " + at[1], retry.isShown() && retry.getWidth() > 0 && at[1] >= 0 && at[1] + retry.getHeight() <= doc.binding.ns.getHeight() && doc.getToolbarBinding() == null);
        // With the backend answering again, the retry loads the document into this same activity,
        // whose toolbar binding then becomes non-null.
        retry.performClick();
        waitFor(() -> doc.getToolbarBinding() != null);
        UserRun.screen(doc, "doc-after-retry");
        assertTrue("Retry shows the doc", doc.getToolbarBinding() != null && doc.isDocLoaded() && !doc.binding.errorLayout.getRoot().isShown() && doc.getToolbarBinding().contentTitleText.isShown());
        assertEquals("Photosynthesis notes", doc.getToolbarBinding().contentTitleText.getText().toString());
    }

    /** The views that show with a size under view outside the given blocks, each by its id (or its class). */
    private static void shownOutside(View view, List<View> blocks, List<String> found) {
        // Walks the view tree depth first. A view in blocks, or one not VISIBLE, is skipped along
        // with all its children. A group with children is only descended into, never recorded
        // itself. A leaf or an empty group is recorded when it has nonzero width and height, by
        // its id's entry name or, without an id, by its class's simple name.
        if (blocks.contains(view) || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownOutside(((ViewGroup) view).getChildAt(i), blocks, found);
        } else if (view.getWidth() > 0 && view.getHeight() > 0) {
            found.add(view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
        }
    }

    @Test
    public void aLoadedDocShowsOnlyItsOwnBlocks() throws Exception {
        DocViewerActivity doc = openChapterDocument();
        UserRun.screen(doc, "doc-own-blocks");
        List<String> others = new ArrayList<>();
        // The header, content and document blocks are the only parts allowed to show. The list is
        // compared as its string, so a failure names every stray view, for example "[someId,
        // TextView]".
        shownOutside(doc.binding.getRoot(), List.of(doc.getToolbarBinding().getRoot(), doc.getContentBinding().getRoot(), doc.getDocBinding().getRoot()), others);
        assertEquals("the page shows its header, the doc and its options, no block of the video screen", "[]", others.toString());
    }

    @Test
    public void aChapterVideoOpensAndItsRatingIsSentWithTheComment() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.screen(chapter, "chapter-learn");
        // A crash on any of the app's threads (the platform prints it and the app dies).
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The app's default handler is wrapped, not replaced: each uncaught throwable is recorded
        // and then passed on, so the app still reacts to it as before.
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            crashes.add(crash);
            app.uncaughtException(thread, crash);
        });
        CourseChaptersTest.tap(chapter, "Euclid's division lemma");
        // Built through a controller rather than taken with UserRun.next, so the test can later
        // drive its lifecycle through pause, stop and destroy.
        ActivityController<ContentDisplayActivity> opened = Robolectric.buildActivity(ContentDisplayActivity.class, UserRun.nextIntent(chapter)).setup();
        ContentDisplayActivity video = opened.get();
        RatingLayoutBinding form = video.binding.contentLayout.ratingLayout;
        // The content's details arrive through the view model's LiveData; until it holds a value
        // the page has nothing to show.
        waitFor(() -> video.getMContVModel().contentDetailsData().getValue() != null);
        String page = UserRun.screen(video, "video");
        assertFalse("an unpaid learner is not told he is subscribed", page.contains("You are subscribed"));
        assertTrue("but is offered the unlock", page.contains("Unlock"));
        // The learner scrolls the page to the up-next list and reads its second row.
        RecyclerView rows = video.binding.contentLayout.rvUpNext;
        // Three rows are awaited before the second is taken at index 1; the assertion after it
        // expects that row's texts joined with newlines, title first and type second.
        waitFor(() -> rows.getChildCount() == 3);
        View row = rows.getChildAt(1);
        // Asks the list's parents to scroll the row fully into view immediately; running the
        // looper then lets the scroll and layout happen before its visible rect is checked.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue("the row shows", row.getHeight() > 0 && row.getLocalVisibleRect(new Rect()));
        assertEquals("the up-next rows carry their types", "Polynomial identities\nFlash card\n", UserRun.texts(row));

        ((RadioButton) form.rbRating4).setChecked(true);
        form.etFeedback.setText("Clear steps, thank you");
        form.btnSubmitRating.performClick();
        // The backend's stored ratings are polled until the comment appears. The raw JSON is then
        // checked for the feedback string and for the rating sent as the string "4", matching the
        // fourth radio button.
        waitFor(() -> stored("getContentRating").contains("Clear steps, thank you"));
        String rating = stored("getContentRating");
        assertTrue("the comment is sent: " + rating, rating.contains("\"feedback\":\"Clear steps, thank you\""));
        assertTrue("with 4 stars: " + rating, rating.contains("\"rating\":\"4\""));
        // The comment box is cleared only once the rating has been accepted, which can come after
        // the backend has already stored it.
        waitFor(() -> form.etFeedback.getText().length() == 0);
        assertEquals("the accepted rating clears the comment", "", form.etFeedback.getText().toString());

        // The learner leaves the lesson (its page is kept on the device) and opens it again from the chapter:
        // read from the kept page, it is marked read in the chapter's stored course.
        opened.pause().stop();
        // Stopping the activity is what keeps the page for offline use. destroy comes only after
        // the page is saved under 4001, so the later open reads the kept page.
        waitFor(() -> OfflineContentTest.saved("4001"));
        opened.destroy();
        CourseChaptersTest.tap(chapter, "Euclid's division lemma");
        ContentDisplayActivity again = (ContentDisplayActivity) UserRun.next(chapter);
        waitFor(() -> again.getMContVModel().contentDetailsData().getValue() != null);
        UserRun.screen(again, "video-again");
        // String.valueOf turns a missing row into "null", so the check can run before the row
        // exists. The wait also ends early once any crash is recorded, so a crash fails fast
        // instead of timing out.
        waitFor(() -> String.valueOf(DownloadCourseTest.cached(again, "3002")).contains("\"read\":true") || !crashes.isEmpty());
        // Only crashes whose stack trace includes a frame from the app's own package count; "[]"
        // means none.
        assertEquals("no crash in the app's code", "[]", crashes.stream()
                .filter(c -> Arrays.toString(c.getStackTrace()).contains("com.valmerix")).toList().toString());
        assertTrue("the lesson is marked read in the stored course", String.valueOf(DownloadCourseTest.cached(again, "3002")).contains("\"read\":true"));
        UserRun.idle();
    }

    /** A video as the chapter opens it, once its page has asked for its access (it counts the view or shows the limit). */
    private static ContentDisplayActivity openVideo(SubCourseActivity chapter) throws Exception {
        CourseChaptersTest.tap(chapter, "Euclid's division lemma");
        ContentDisplayActivity video = (ContentDisplayActivity) UserRun.next(chapter);
        LimitReachedLayoutBinding limit = video.binding.limitReachedLayout;
        waitFor(() -> limit.upgradeView.isShown() || limit.unlockedView.isShown());
        return video;
    }

    /** Its web player has a video loaded (the limit blanks it). */
    private static boolean plays(ContentDisplayActivity video) {
        // Null means nothing was ever loaded and an empty string means the player was cleared;
        // either counts as not playing.
        String url = shadowOf(video.binding.webView).getLastLoadedUrl();
        return url != null && !url.isEmpty();
    }

    /** The daily limit's dialog is on screen. */
    private static boolean limitShown() {
        // Only the latest dialog is checked, and only while it is showing and carries the limit's
        // text, so an earlier dismissed dialog does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && UserRun.texts(dialog.getWindow().getDecorView()).contains("Maximum content limit reached");
    }

    @Test
    public void pastTheDaysFreeViewsAVideoShowsTheLimitUnlessSheSubscribed() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        // The day's view count is kept in the default preferences under doc_video_viewed; the test
        // reads it after each open and sets it directly to jump ahead.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(chapter);

        // Without a plan, her first view today: counted, and the video plays to its end screen.
        ContentDisplayActivity free = openVideo(chapter);
        UserRun.screen(free, "video-free-view");
        // The three values are joined into one string so a failure shows them together; 1 means
        // this first open today was counted.
        assertEquals("her views today, the video plays, the limit shows", "1 true false",
                prefs.getInt("doc_video_viewed", 0) + " " + plays(free) + " " + limitShown());
        // The end time is reported through the page's bridge object as one second before the
        // content's endScreenTime, for example 29 when end is 30, and that is enough for the end
        // screen to show.
        int end = free.getMContVModel().contentDetailsData().getValue().getEndScreenTime();
        free.new AndroidBridge(free).CurrentTime(end - 1); // the web player reports its time
        waitFor(() -> free.binding.llEndScreen.isShown());
        UserRun.screen(free, "video-end-screen");
        assertTrue("the end screen shows at the content's endScreenTime, " + end + " s", free.binding.llEndScreen.isShown());

        // 19 views today; she has bought the course's plan (her record says so; billing answers unpaid here).
        prefs.edit().putInt("doc_video_viewed", 19).commit();
        // The saved profile is edited and saved again: its subscribed courses are swapped for a
        // single entry with courseId 2001. The original list is kept in plans so it can be put
        // back before the last open.
        UserCacheManager cache = UserCacheManager.Companion.getInstance(chapter);
        UserProfile her = cache.getUserData();
        ArrayList<CategoryItem> plans = her.subscribedCourses;
        CategoryItem course = new CategoryItem();
        course.courseId = "2001";
        her.subscribedCourses = new ArrayList<>(List.of(course));
        cache.saveUserData(her);
        ContentDisplayActivity subscribed = openVideo(chapter);
        String page = UserRun.screen(subscribed, "video-subscriber");
        // A subscriber's open is not counted: the views stay at the 19 set above, while the plan
        // line shows and the video plays.
        assertEquals("a subscriber: her plan's line, the video plays, her views today, the limit shows", "true true 19 false",
                page.contains("Unlimited videos and docs with your plan") + " " + plays(subscribed) + " " + prefs.getInt("doc_video_viewed", 0) + " " + limitShown());

        // Without it again, her 20th view today: the limit screen, not the video.
        her.subscribedCourses = plans;
        // With the original plans back, the count of 19 makes this open her 20th, so the limit
        // dialog shows and the player is left without a video.
        cache.saveUserData(her);
        ContentDisplayActivity limited = openVideo(chapter);
        waitFor(StudyContentTest::limitShown);
        UserRun.screen(limited, "video-limit");
        assertEquals("the limit shows, the video plays", "true false", limitShown() + " " + plays(limited));
    }

    @Test
    public void aChapterFlashcardDeckShowsItsCards() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        CourseChaptersTest.tap(chapter, "Polynomial identities");
        FlashCardActivityNew deck = (FlashCardActivityNew) UserRun.next(chapter);
        waitFor(() -> deck.flashCardViewModel().getFlashCards() != null);
        UserRun.screen(deck, "flashcards");
        // The deck's title slide, then its two cards; each card's page shows its text.
        RecyclerView pages = (RecyclerView) deck.getBinding().vPagerFlashCard.getChildAt(0);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Position 1 is the first card after the title slide. findViewHolderForAdapterPosition
        // returns null for a page that is not laid out, so this relies on the pager having bound
        // that page.
        WebView card = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wvTextImageData);
        assertTrue("the first card shows its text", shadowOf(card).getLastLoadDataWithBaseURL().data.contains("(a + b)^2 = a^2 + 2ab + b^2"));
    }

    /** The content ids of her recently viewed list as the app keeps it on the device (empty before one is kept). */
    private static String recentlyViewed() {
        // Reads the JSON array kept under recently_viewed and collects each entry's contentId in
        // stored order. Nothing kept gives "[]"; two entries give, for example, "[4201, 4001]".
        String kept = com.valmerix.sqlite.LocalCacheStore.read(RuntimeEnvironment.getApplication(), "recently_viewed");
        List<String> ids = new ArrayList<>();
        if (kept != null) JsonParser.parseString(kept).getAsJsonArray().forEach(c -> ids.add(c.getAsJsonObject().get("contentId").getAsString()));
        return ids.toString();
    }

    @Test
    public void aFlashcardDeckOpenedAfterAVideoKeepsTheVideoInHerRecentlyViewed() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        // She watches the chapter's video a while and leaves it: it is kept as recently viewed.
        CourseChaptersTest.tap(chapter, "Euclid's division lemma");
        ActivityController<ContentDisplayActivity> video = Robolectric.buildActivity(ContentDisplayActivity.class, UserRun.nextIntent(chapter)).setup();
        waitFor(() -> video.get().getMContVModel().contentDetailsData().getValue() != null);
        video.pause().stop();
        // Waits for exactly one entry, so the list is known to hold only the video before the deck
        // is opened.
        waitFor(() -> recentlyViewed().equals("[4001]"));
        assertEquals("[4001]", recentlyViewed());
        video.destroy();

        // Then she opens the chapter's flashcards: the deck goes in front of the video.
        CourseChaptersTest.tap(chapter, "Polynomial identities");
        FlashCardActivityNew deck = (FlashCardActivityNew) UserRun.next(chapter);
        // The deck's id 4201 must come first: a newly viewed item is put in front of the earlier
        // ones, not appended.
        waitFor(() -> deck.flashCardViewModel().getFlashCards() != null && recentlyViewed().contains("4201"));
        assertEquals("[4201, 4001]", recentlyViewed());
    }

    @Test
    public void aFlashcardDeckReadForAFewSecondsCountsItsTimeInTodaysStreak() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        CourseChaptersTest.tap(chapter, "Polynomial identities");
        ActivityController<FlashCardActivityNew> opened = Robolectric.buildActivity(FlashCardActivityNew.class, UserRun.nextIntent(chapter)).setup();
        waitFor(() -> opened.get().flashCardViewModel().getFlashCards() != null);
        // The streak's duration, in seconds, lives in its own preferences file; mode 0 is the
        // private mode.
        SharedPreferences streak = chapter.getSharedPreferences("pref_streak_cache", 0);
        long before = streak.getLong("streak_duration", 0);
        // She reads its cards for a few seconds (the app's clock is the device's), then leaves the
        // deck: her first study of the day, under a minute.
        Thread.sleep(3000);
        // Pausing and stopping the deck is what adds the reading time; running the looper
        // afterwards lets that write finish before it is read.
        opened.pause().stop();
        UserRun.idle();
        long counted = streak.getLong("streak_duration", 0);
        // Before must be 0, meaning no study yet today. After a 3 s sleep the count must be at
        // least 3 and under a minute, so a value in milliseconds or a large leftover fails.
        assertTrue("today's streak time " + before + " s before, " + counted + " s after", before == 0 && counted >= 3 && counted < 60);
    }

    /** Home -> a course -> a chapter -> its document, opened. */
    private static DocViewerActivity openChapterDocument() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        CourseChaptersTest.tap(chapter, "Photosynthesis notes");
        DocViewerActivity doc = (DocViewerActivity) UserRun.next(chapter);
        waitFor(() -> doc.getToolbarBinding() != null);
        return doc;
    }

    /** The stored ratings that carry this comment. */
    private static List<JsonElement> ratingsWith(String comment) {
        // Parses all the stored ratings as one JSON array. Entries without a comment field are
        // skipped and the comment must match exactly, so the size shows how many times this one
        // rating was sent.
        List<JsonElement> found = new java.util.ArrayList<>();
        JsonParser.parseString(stored("getContentRating")).getAsJsonArray().forEach(r -> {
            if (r.getAsJsonObject().has("comment") && r.getAsJsonObject().get("comment").getAsString().equals(comment)) found.add(r);
        });
        return found;
    }

    @Test
    public void aChapterDocumentTakesHerRatingWithHerComment() throws Exception {
        DocViewerActivity doc = openChapterDocument();
        // She reads the doc for its endScreenTime (30 s in the seed): its rating sheet shows.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the rating form shows after the doc's endScreenTime", sheet != null && sheet.isShowing()
                && UserRun.withText(sheet.getWindow().getDecorView(), "Average") != null);
        View form = sheet.getWindow().getDecorView();
        // Tapping Average is expected to send the rating as the string 3, which is checked below.
        UserRun.tap(form, "Average");
        String comment = "Clear diagrams, more examples please";
        ((EditText) form.findViewById(R.id.etComment)).setText(comment);
        System.out.println("SCREEN doc-rating-sheet:\n" + UserRun.texts(form));
        UserRun.tap(form, doc.getString(R.string.submit));
        waitFor(() -> !ratingsWith(comment).isEmpty());
        // Exactly one match is required: a second send of the same form would make the size 2.
        assertEquals("her rating is sent once: " + stored("getContentRating"), 1, ratingsWith(comment).size());
        assertEquals("for this doc", "4101", ratingsWith(comment).get(0).getAsJsonObject().get("conId").getAsString());
        assertEquals("with 3 for Average", "3", ratingsWith(comment).get(0).getAsJsonObject().get("rating").getAsString());
        assertFalse("the form hides", sheet.isShowing());

        // The page's feedback form (under "View more options") sends nothing without her text.
        int sent = stored("getContentRating").length();
        // The length of the stored ratings is compared before and after: submitting the page's
        // feedback form with empty text must only show the please-give-feedback toast.
        UserRun.tap(doc, doc.getString(R.string.view_more_options));
        UserRun.screen(doc, "doc-feedback-form");
        UserRun.tap(doc, doc.getString(R.string.submit));
        assertEquals(doc.getString(R.string.please_give_feedback), ShadowToast.getTextOfLatestToast());
        // Running pending work first means any request sent by mistake would already be stored
        // when the length is compared.
        UserRun.idle();
        assertEquals("nothing is sent", sent, stored("getContentRating").length());
    }

    @Test
    public void aChapterDocumentIsSharedAndReportedAndOffersThePlansForItsPaidControls() throws Exception {
        DocViewerActivity doc = openChapterDocument();
        // Share: the page's share button asks the doc's share link and shares it.
        View share = doc.getContentBinding().shareButton;
        assertTrue("the share button shows", share.isShown() && share.getWidth() > 0);
        share.performClick();
        // A one-element array lets the lambda keep the started intent it polls for, since a lambda
        // cannot assign a local variable.
        Intent[] shared = new Intent[1];
        waitFor(() -> (shared[0] = shadowOf(doc).getNextStartedActivity()) != null);
        assertTrue("the share link is asked for the doc: " + stored("getWebUrl"), stored("getWebUrl").contains("\"Id\":\"4101\""));
        assertEquals(Intent.ACTION_CHOOSER, shared[0].getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; that intent's text is the
        // document's title, a newline and the share link.
        String text = ((Intent) shared[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue("the doc and its link are shared: " + text, text.startsWith("Photosynthesis notes\nhttps://valmerix.example/share/"));

        // Report a problem: what she types is sent about this doc.
        UserRun.tap(doc, doc.getString(R.string.view_more_options));
        UserRun.tap(doc, doc.getString(R.string.report_a_problem));
        // The first dialog asks what the problem is about. Choosing Document opens a second
        // dialog, which becomes the latest one and holds the message field.
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Document");
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) details.findViewById(R.id.etProblemMessage)).setText("The second paragraph is cut off");
        UserRun.tap(details, doc.getString(R.string.report));
        waitFor(() -> stored("getFeedback").contains("cut off"));
        String report = stored("getFeedback");
        // The backend stores the typed text with the "Problem Reported: " prefix, together with
        // the document's id.
        assertTrue("her report is sent about the doc: " + report, report.contains("\"conId\":\"4101\"")
                && report.contains("\"message\":\"Problem Reported: The second paragraph is cut off\""));

        // Listen to the doc, unpaid: the unlock offer and its plans, not the reader.
        doc.getToolbarBinding().menuButton.performClick();
        // The Listen item sits in the menu's popup, so it is tapped inside the popup's content
        // view rather than in the activity.
        UserRun.tap(doc.getFilterPopup().getContentView(), doc.getString(R.string.listen_to_doc));
        UserRun.screen(doc, "doc-listen-unpaid");
        assertTrue("the unlock offer shows", UserRun.shows(doc, "Unlock Document Reader"));
        assertTrue("nothing is read aloud", doc.getMContVModel().getTts() == null && !doc.getMContVModel().isPlayingTts());
        // The unlock offer is a snackbar; its upgrade action opens the payment screen, and so does
        // the download button below.
        UserRun.tap(doc.getSnackbar().getView(), doc.getString(R.string.upgrade));
        assertEquals("the offer opens the plans", PaymentBaseActivity.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
        // Download, unpaid: the plans too.
        doc.getContentBinding().downloadButton.performClick();
        assertEquals("download opens the plans", PaymentBaseActivity.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
    }
}
