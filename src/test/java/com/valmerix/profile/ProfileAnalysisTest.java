package com.valmerix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My Profile's Analysis page, as the signed-in learner opens it from Home: her analysis from the server, then its time and course filters; then My Activity's attempted tests, and the content she rated under its "Docs & videos". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileAnalysisTest {

    @Test
    public void herAnalysisShowsAndEachFilterShowsTheStatsOfItsPick() throws Exception {
        UserRun.backend();
        // Home's 7-day challenge sheet had its turn this session (in a new process it would cover the page 4 s after Home)
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        UserRun.tap((TabLayout) home.findViewById(R.id.tabButton), home.getString(R.string.my_profile));
        View profile = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        TextView docTime = profile.findViewById(R.id.tvDocTime);
        UserRun.waitFor(() -> docTime.getText().length() > 0);
        String shown = UserRun.screen(home, "profile-analysis");
        // the seed's reply for her: 45 docs, 3 tests, 14 correct to 6, a 6-day streak, her exam CBSE Class 10
        assertEquals("her docs time", "45", docTime.getText().toString());
        assertEquals("her tests", "3", ((TextView) profile.findViewById(R.id.tvTestAttempt)).getText().toString());
        assertEquals("her longest streak", "6 days", ((TextView) profile.findViewById(R.id.tvLongestSteark)).getText().toString());
        assertTrue("her correct : incorrect and her exam, no longer loading: " + shown, shown.contains("14 : 6") && shown.contains("CBSE Class 10")
                && !shown.contains(home.getString(R.string.loading)));

        UserRun.tap(profile, "All Time");
        tapRow("Yesterday"); // a day without tests: the page offers one (the tests block moved to the no-data place)
        UserRun.waitFor(() -> UserRun.texts(profile).contains(home.getString(R.string.attempt_a_test)));
        shown = UserRun.screen(home, "profile-analysis-yesterday");
        assertTrue("no tests yesterday: " + shown, shown.contains(home.getString(R.string.attempt_a_test)) && !shown.contains("14 : 6"));
        UserRun.tap(profile, "Yesterday");
        tapRow("7 days");
        UserRun.waitFor(() -> UserRun.texts(profile).contains("9 : 3"));
        shown = UserRun.screen(home, "profile-analysis-7-days");
        assertTrue("the last 7 days' stats: " + shown, shown.contains("7 days") && shown.contains("9 : 3") && !shown.contains("14 : 6"));

        profile.findViewById(R.id.cvFilterByCourseN).performClick();
        tapRow("Class 10 Mathematics");
        UserRun.waitFor(() -> UserRun.texts(profile).contains("5 : 2"));
        shown = UserRun.screen(home, "profile-analysis-course");
        assertTrue("Class 10 Mathematics' stats of the last 7 days: " + shown, shown.contains("Class 10 Mathematics") && shown.contains("5 : 2"));

        UserRun.tap(profile.findViewById(R.id.tabs), "My Activity");
        RecyclerView tests = profile.findViewById(R.id.rvAttemptTest);
        UserRun.waitFor(() -> tests.getAdapter().getItemCount() > 0);
        UserRun.screen(home, "profile-my-activity");
        // her three attempted tests (getAttemptedTest), each with her marks, lowest first; no "Take a test"
        assertEquals("My Activity's tests", "Quadratic equations: Practice Test\n0\nReal Numbers: Practice Test\n4\nPolynomials test\n6\n",
                UserRun.texts(tests) + (profile.findViewById(R.id.tvTakeFirstTest).isShown() ? "Take a test" : ""));
    }

    /** My Activity's questions for a learner with more than 10 of them, listed under their filters, "Asked" chosen: 3, "View more" 10, "View more" again the question sheet with her questions, whose own "View more" asks her next page. */
    @Test
    public void herQuestionsViewMoreOpensTheQuestionSheet() throws Exception {
        UserRun.backend();
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        UserRun.tap((TabLayout) home.findViewById(R.id.tabButton), home.getString(R.string.my_profile));
        View profile = ((RecyclerView) ((ViewPager2) home.findViewById(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        UserRun.tap(profile.findViewById(R.id.tabs), "My Activity");
        RecyclerView questions = profile.findViewById(R.id.rvQuestion); // the list under "Asked / Answered / Upvoted", above its "View more"
        TextView viewMore = profile.findViewById(R.id.tvQuestionViewMore);
        UserRun.waitFor(() -> questions.getAdapter() != null && questions.getChildCount() > 0 && viewMore.isShown());
        assertTrue("her questions listed under their filters: " + UserRun.texts((View) questions.getParent()), questions.getAdapter() != null && questions.getChildCount() > 0);
        UserRun.tap(profile, home.getString(R.string.asked));
        UserRun.screen(home, "profile-my-activity-questions");
        assertEquals("her questions, 3 shown with \"View more\"", 3, viewMore.isShown() ? questions.getAdapter().getItemCount() : 0);
        UserRun.tap(viewMore, home.getString(R.string.view_more));
        assertEquals("10 shown, \"View more\" still there", 10, viewMore.isShown() ? questions.getAdapter().getItemCount() : 0);
        UserRun.tap(viewMore, home.getString(R.string.view_more));
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String listed = UserRun.texts(sheet);
        System.out.println("SCREEN profile-my-activity-question-sheet:\n" + listed);
        // the seed learner's first question and her 11th (past the 10 shown), not her answer
        assertTrue("the question sheet lists her questions: " + listed, listed.contains("How do I tell how many roots a quadratic has?")
                && listed.contains("How do I find the area of a sector?") && !listed.contains("What does Euclid's division lemma say?"));
        // the sheet's own "View more" asks her next page: there is none past her questions, so the link goes
        TextView next = sheet.findViewById(R.id.tvQuestionViewMore);
        // tapped once without network first: it says so and asks nothing, so back online the tap asks page 1, not 2
        android.net.ConnectivityManager cm = home.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        UserRun.offline();
        UserRun.tap(next, home.getString(R.string.view_more));
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        UserRun.backend();
        int before = UserRun.received().size();
        UserRun.tap(next, home.getString(R.string.view_more));
        UserRun.waitFor(() -> !next.isShown());
        String asked = UserRun.sent("getUserProfileTimelineForum", before);
        assertTrue("her next page, 1: " + asked, asked.contains("page=1,") || asked.contains("page=1}"));
    }

    @Test
    public void myActivityDocsAndVideosListWhatSheOpenedOnceThenTenThenTheSheet() throws Exception {
        UserRun.backend();
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        // the content she opened (the seed's getViewedContent openings of her, 12 contents)
        java.util.Set<String> opened = java.util.Set.of("Quadratic equations notes", "Photosynthesis notes", "Cell structure notes",
                "Real Numbers: Notes", "Light: reflection and refraction", "Acids, bases and salts notes", "Life processes notes",
                "Real numbers notes", "Quadratic equations: notes", "Euclid's division lemma", "Polynomials lecture", "Polynomial identities");
        View page = docsAndVideos(home, "profile-my-activity-docs");
        RecyclerView docs = page.findViewById(R.id.rvDocVideo);
        java.util.List<String> five = titles(docs);
        String section = UserRun.texts(page);
        assertTrue("\"Docs & videos\" lists 5 of what she opened, each once: " + five + "\n" + section, five.size() == 5
                && opened.containsAll(five) && five.stream().allMatch(t -> section.split("\n" + java.util.regex.Pattern.quote(t) + "\n", -1).length == 2));

        TextView more = page.findViewById(R.id.tvDocVideoViewMore);
        assertTrue("\"View more\" under her docs", more.isShown() && more.getHeight() > 0 && home.getString(R.string.view_more).contentEquals(more.getText()));
        more.performClick();
        UserRun.waitFor(() -> docs.getChildCount() == 10);
        String shown = UserRun.screen(home, "profile-my-activity-docs-more");
        java.util.List<String> ten = titles(docs);
        assertTrue("\"View more\" lists 10, the 5 first: " + ten + "\n" + shown, ten.size() == 10 && ten.subList(0, 5).equals(five)
                && opened.containsAll(ten) && new java.util.HashSet<>(ten).size() == 10);

        assertTrue("\"View more\" again", more.isShown() && more.getHeight() > 0);
        more.performClick();
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvDocVideo) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView listed = sheet.findViewById(R.id.rvDocVideo);
        UserRun.waitFor(() -> listed.getChildCount() > 10);
        UserRun.idle();
        System.out.println("SCREEN profile-my-activity-docs-sheet (sheet):\n" + UserRun.texts(sheet));
        java.util.List<String> all = titles(listed);
        assertTrue("the sheet lists all she opened, the 10 first: " + all + "\n" + UserRun.texts(sheet), all.containsAll(opened)
                && all.subList(0, 10).equals(ten) && new java.util.HashSet<>(all).size() == all.size());
        // the sheet's own "View more" asks her next page: there is none past what she opened, so nothing new, and the link goes
        TextView sheetMore = sheet.findViewById(R.id.tvDocVideoViewMore);
        assertTrue("the sheet's link reads \"View more\": " + UserRun.texts(sheet), sheetMore.isShown() && sheetMore.getHeight() > 0
                && home.getString(R.string.view_more).contentEquals(sheetMore.getText()));
        UserRun.tap(sheetMore, home.getString(R.string.view_more));
        UserRun.waitFor(() -> !sheetMore.isShown());
        System.out.println("SCREEN profile-my-activity-docs-sheet-more (sheet):\n" + UserRun.texts(sheet));
        assertEquals("past her items the sheet lists nothing new", all, titles(listed));
        ShadowDialog.getLatestDialog().dismiss();

        // she opens the app again: the section shows the list it kept, 5 of it, each once, with "View more"
        View again = docsAndVideos(UserRun.home(), "profile-my-activity-docs-again");
        RecyclerView kept = again.findViewById(R.id.rvDocVideo);
        String keptSection = UserRun.texts(again);
        TextView keptMore = again.findViewById(R.id.tvDocVideoViewMore);
        assertTrue("on her next opening, the 5 first again, each once, and \"View more\": " + titles(kept) + "\n" + keptSection,
                titles(kept).equals(five) && five.stream().allMatch(t -> keptSection.split("\n" + java.util.regex.Pattern.quote(t) + "\n", -1).length == 2)
                && keptMore.isShown() && keptMore.getHeight() > 0);
    }

    /** The docs sheet open, she turns the phone: Home is made anew, and the sheet shows again with what it listed. */
    @Test
    public void theDocsSheetShowsAgainWhenHomeIsMadeAnew() throws Exception {
        UserRun.backend();
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        View page = docsAndVideos(home, "profile-my-activity-docs");
        RecyclerView docs = page.findViewById(R.id.rvDocVideo);
        TextView more = page.findViewById(R.id.tvDocVideoViewMore);
        more.performClick();
        UserRun.waitFor(() -> docs.getChildCount() == 10);
        more.performClick();
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvDocVideo) != null);
        RecyclerView listed = ShadowDialog.getLatestDialog().findViewById(R.id.rvDocVideo);
        UserRun.waitFor(() -> listed.getChildCount() > 10);
        java.util.List<String> all = titles(listed);

        home.recreate();
        UserRun.idle();
        Activity again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof HomeActivity).findFirst().get();
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvDocVideo) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvDocVideo)).getChildCount() > 10);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("SCREEN profile-my-activity-docs-sheet-again (sheet):\n" + UserRun.texts(sheet));
        assertTrue("Home made anew", again != home);
        assertEquals("the sheet lists again what it listed", all, titles(sheet.findViewById(R.id.rvDocVideo)));
    }

    /** My Activity's "Practise and revise": the course she picks in its sheet lists its chapters to practise. */
    @Test
    public void practiseAndReviseListsThePickedCoursesChapters() throws Exception {
        UserRun.backend();
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        View page = docsAndVideos(home, "profile-my-activity-docs");
        UserRun.tap(page, home.getString(R.string.practise_and_revise));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserRun.tap(sheet, "Class 10 Mathematics");
        RecyclerView chapters = sheet.findViewById(R.id.rvChapterList);
        UserRun.waitFor(() -> UserRun.texts(chapters).contains("Polynomials"));
        System.out.println("SCREEN profile-practise-and-revise-chapters (sheet):\n" + UserRun.texts(sheet));
        // the course's chapters (getPracticeChaptersWithCourseId), each with its practice
        assertEquals("Class 10 Mathematics' chapters", "Real Numbers\nPractice\nPolynomials\nPractice\n", UserRun.texts(chapters));
    }

    /** Home -> My Profile -> My Activity, scrolled down to "Docs & videos" until its list shows: the page (My Activity's scroll view). */
    private static View docsAndVideos(HomeActivity home, String name) throws Exception {
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        UserRun.tap((TabLayout) home.findViewById(R.id.tabButton), home.getString(R.string.my_profile));
        View profile = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        UserRun.tap(profile.findViewById(R.id.tabs), "My Activity");
        // the tab's page slides in as the device draws its frames
        ViewPager tabPages = profile.findViewById(R.id.viewPager);
        for (int frame = 0; frame < 10 && tabPages.getScrollX() != tabPages.getWidth(); frame++) {
            UserRun.screen(home, "profile-my-activity");
        }
        TextView heading = profile.findViewById(R.id.tvDocVideo);
        View page = heading;
        while (!(page instanceof NestedScrollView)) {
            page = (View) page.getParent();
        }
        page.scrollTo(0, heading.getTop());
        RecyclerView docs = profile.findViewById(R.id.rvDocVideo);
        UserRun.waitFor(() -> docs.getAdapter() != null && docs.getChildCount() > 0);
        UserRun.screen(home, name);
        return page;
    }

    /** The titles of the list's rows, as they show. */
    private static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getHeight() > 0) {
                titles.add(((TextView) row.findViewById(R.id.tvContentTitle)).getText().toString());
            }
        }
        return titles;
    }

    /** My Activity's "Rated": the content she rated, her newest rating first, not another learner's. */
    @Test
    public void myActivityRatedListsWhatSheRated() throws Exception {
        UserRun.backend();
        // a rating she sends from a document's page (DocViewerActivity's form), beside the seed's
        UserRun.post("updateContentRating", "apiKey=YOUR_API_KEY&token=1001&conId=4101&rating=5&comment=");
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        View page = docsAndVideos(home, "profile-my-activity-docs");
        RecyclerView rated = page.findViewById(R.id.rvDocVideo);
        String viewed = UserRun.texts(rated);
        UserRun.tap(page, home.getString(R.string.rated));
        UserRun.waitFor(() -> rated.isShown() && !UserRun.texts(rated).isEmpty() && !UserRun.texts(rated).equals(viewed));
        String shown = UserRun.screen(home, "profile-my-activity-rated");
        // hers, her newest rating first, then the seed's (Quadratic equations notes, Euclid's division lemma, Real Numbers: Notes), not another learner's (Real numbers notes)
        String rows = UserRun.texts(rated);
        assertTrue("her rated content: " + shown, rows.startsWith("Doc\nPhotosynthesis notes\n") && rows.contains("Quadratic equations notes")
                && rows.contains("Euclid's division lemma") && rows.contains("Real Numbers: Notes") && !rows.contains("Real numbers notes"));
    }

    /** A finger's tap on the row of the open sheet that reads this text. */
    private static void tapRow(String text) throws Exception {
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && UserRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rect row = new Rect();
        UserRun.withText(sheet, text).getGlobalVisibleRect(row);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + 50L, action, row.centerX(), row.centerY(), 0);
            sheet.dispatchTouchEvent(event);
            event.recycle();
        }
        UserRun.idle();
    }
}
