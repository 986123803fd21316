package com.valmerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.fragments.BaseFragActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Performance analysis: from Home's Profile tab, the detailed analysis shows the learner's activity counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerformanceAnalysisTest {

    @Test
    public void theAnalysisScreenShowsTheActivityCounts() throws Exception {
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication()); // as its manifest provider does on a device
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        BaseFragActivity screen = (BaseFragActivity) UserRun.next(home);
        TextView tests = screen.findViewById(R.id.tvTestsAttempted);
        UserRun.waitFor(() -> "3".contentEquals(tests.getText()));
        assertEquals("3", tests.getText().toString());
        assertTrue("the counts have a height in the scrolling column, below the charts", tests.getHeight() > 0);
        assertEquals("the time filter reads its value", screen.getString(R.string.all_time), ((TextView) screen.findViewById(R.id.tvSelectedTime)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tvDocsViewed)).getText().toString());
        assertEquals(screen.getString(R.string.like_view_docs), ((TextView) screen.findViewById(R.id.tvLikeActivity)).getText().toString());
        UserRun.waitFor(() -> UserRun.withText(screen.getWindow().getDecorView(), "Polynomials") != null);
        String weak = UserRun.screen(screen, "analysis-weak-topics");
        assertTrue("the weak topic's 4 incorrect and 1 unattempted: " + weak, weak.contains("Polynomials\nRe-attempt 5 questions"));
    }

    /** A weak topic's Learn opens the chapter page of the topic's course. */
    @Test
    public void aWeakTopicsLearnOpensItsChapterPage() throws Exception {
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        BaseFragActivity screen = (BaseFragActivity) UserRun.next(home);
        RecyclerView topics = screen.findViewById(R.id.rvWeakTopics);
        UserRun.waitFor(() -> topics.getChildCount() > 0);
        UserRun.tap(topics.getChildAt(0), screen.getString(R.string.learn));
        SubCourseActivity chapter = (SubCourseActivity) UserRun.next(screen);
        UserRun.waitFor(() -> CourseChaptersTest.reads(chapter, "Polynomial identities"));
        UserRun.screen(chapter, "weak-topic-learn");
        assertTrue("the page names the topic's course", CourseChaptersTest.reads(chapter, "Class 10 Mathematics"));
        assertTrue("and lists its contents", CourseChaptersTest.reads(chapter, "Euclid's division lemma") && CourseChaptersTest.reads(chapter, "Polynomials test"));
    }

    /** The Profile tab's My Activity page lists the weak tests of the reply. */
    @Test
    public void theProfileTabListsTheWeakTests() throws Exception {
        HomeActivity home = UserRun.home();
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, "My Activity");
        RecyclerView weak = home.findViewById(R.id.weakTopicsLayout).findViewById(R.id.recyclerView);
        UserRun.waitFor(() -> weak.getChildCount() > 0);
        String shown = UserRun.screen(home, "profile-weak-tests");
        assertEquals("two weak tests and a weak topic", 3, weak.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("Polynomials test\nIncorrect questions: 2") && shown.contains("Real Numbers test"));
    }
}
