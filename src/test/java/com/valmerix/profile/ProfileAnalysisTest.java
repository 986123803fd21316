package com.valmerix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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

/** My Profile's Analysis page, as the signed-in learner opens it from Home: her analysis from the server, then its time and course filters; then My Activity's attempted tests. */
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

    /** My Activity's questions for a learner with more than 10 of them, "Asked" chosen: 3, "View more" 10, "View more" again the question sheet with her questions. */
    @Test
    public void herQuestionsViewMoreOpensTheQuestionSheet() throws Exception {
        UserRun.backend();
        HomeActivity.permissionState = com.valmerix.util.PromptType.SEVEN_DAY_CHALLENGE;
        HomeActivity home = UserRun.home();
        UserRun.tap((TabLayout) home.findViewById(R.id.tabButton), home.getString(R.string.my_profile));
        View profile = ((RecyclerView) ((ViewPager2) home.findViewById(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        UserRun.tap(profile.findViewById(R.id.tabs), "My Activity");
        RecyclerView questions = profile.findViewById(R.id.rvTimeline);
        TextView viewMore = profile.findViewById(R.id.tvQuestionViewMore);
        UserRun.waitFor(() -> questions.getAdapter().getItemCount() > 0 && viewMore.isShown());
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
