/*
 * Drives the app under Robolectric from Home's Profile tab into the complete-analysis screen. It
 * checks the activity counts, the percentile card and the weak-topic rows built from backend
 * replies, then follows a weak topic's Learn and Practice actions into the chapter page and the
 * incorrect-questions test. Tests that need weak topics first post graded attempts through
 * attempts(), which calls post() with saveTestResult, and later post the same bodies to
 * deleteTestResult so the next test starts from the seeded data. Two tests overwrite a store entry
 * and put it back in a finally block.
 */
package com.valmerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.R;
import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.fragments.BaseFragActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Performance analysis: from Home's Profile tab, the detailed analysis shows the learner's activity counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerformanceAnalysisTest {

    /**
     * Posts the attempts before Home starts, so the analysis reply already includes them when the
     * screen first loads.
     */
    @Test
    public void theAnalysisScreenShowsTheActivityCounts() throws Exception {
        String[] attempts = attempts(); // her weak topics are computed from her graded attempts
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication()); // as its manifest provider does on a device
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        // Runs queued main-thread work so the Profile tab's content exists before it is tapped by
        // its visible text.
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        BaseFragActivity screen = (BaseFragActivity) UserRun.next(home);
        TextView tests = screen.findViewById(R.id.tvTestsAttempted);
        // The counts arrive asynchronously, so this polls until the text reads 3; the assertion
        // after it then reports the actual value if it never does.
        UserRun.waitFor(() -> "3".contentEquals(tests.getText()));
        assertEquals("3", tests.getText().toString());
        // A positive height shows the view was laid out, not only given its text.
        assertTrue("the counts have a height in the scrolling column, below the charts", tests.getHeight() > 0);
        assertEquals("the time filter reads its value", screen.getString(R.string.all_time), ((TextView) screen.findViewById(R.id.tvSelectedTime)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tvDocsViewed)).getText().toString());
        assertEquals(screen.getString(R.string.like_view_docs), ((TextView) screen.findViewById(R.id.tvLikeActivity)).getText().toString());
        // The weak-topic rows fill in after the counts, so this waits for the Polynomials row
        // before capturing the screen's text.
        UserRun.waitFor(() -> UserRun.withText(screen.getWindow().getDecorView(), "Polynomials") != null);
        String weak = UserRun.screen(screen, "analysis-weak-topics");
        // Deleting before the last assertion means a failing check of the weak-topic text still
        // leaves the backend without these attempts.
        for (String attempt : attempts) post("deleteTestResult", attempt);
        // Both answers of the second attempt are wrong, which gives 2 to re-attempt.
        assertTrue("the weak topic's 2 incorrect and 0 unattempted: " + weak, weak.contains("Polynomials\nRe-attempt 2 questions"));
    }

    /** Her counts without the videos' (the reply leaves it out): the screen shows her tests and docs, and no videos. */
    @Test
    public void aCountLeftOutOfTheReplyShowsAsNone() throws Exception {
        // Kept before the overwrite so the finally block can restore exactly this element.
        JsonElement kept = UserRun.store().get("UserAnalyticCount");
        // The reply has no videos key, so the videos count is expected to read 0.
        UserRun.store().put("UserAnalyticCount", JsonParser.parseString("{\"testAttempted\": 3, \"docRead\": 4}"));
        try {
            BaseFragActivity screen = analysis();
            TextView tests = screen.findViewById(R.id.tvTestsAttempted);
            UserRun.waitFor(() -> "3".contentEquals(tests.getText()));
            UserRun.screen(screen, "analysis-no-videos-count");
            // Joining the three counts into one string lets a failure show all of them at once,
            // for example "3 4 0".
            assertEquals("3 4 0", tests.getText() + " " + ((TextView) screen.findViewById(R.id.tvDocsViewed)).getText()
                    + " " + ((TextView) screen.findViewById(R.id.tvVideosWatched)).getText());
            assertEquals(screen.getString(R.string.like_view_docs), ((TextView) screen.findViewById(R.id.tvLikeActivity)).getText().toString());
        } finally {
            UserRun.store().put("UserAnalyticCount", kept); // the stand-in as found
        }
    }

    /** At the 100th percentile, with 40 students below her, the rank card counts those 40 as all the students. */
    @Test
    public void theTopPercentileCountsTheStudentsBelowAsAll() throws Exception {
        // Percentile and count are strings in this reply; with 100 and 40 the expected total is
        // 40, the same as the students below.
        UserRun.store().put("AnalysisPNew", JsonParser.parseString("{\"Test_attempted\": \"3\", \"Average_Percentile\": \"100\", \"studentsBelow\": \"40\"}"));
        try {
            BaseFragActivity screen = analysis();
            TextView students = screen.findViewById(R.id.tvScoringLess);
            // Waits until the card's full sentence has been filled in from the reply.
            UserRun.waitFor(() -> students.getText().toString().contains("out of"));
            UserRun.screen(screen, "analysis-top-percentile");
            assertEquals("40 students (out of 40) are scoring less than you", students.getText().toString());
        } finally {
            UserRun.store().remove("AnalysisPNew"); // the stand-in as found (the seed holds none)
        }
    }

    /** Home's Profile tab -> its complete analysis. */
    private static BaseFragActivity analysis() throws Exception {
        // Repeats the navigation the other tests spell out inline: Profile tab at index 2, idle,
        // then the complete-analysis link.
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication()); // as its manifest provider does on a device
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        // next returns the activity that Home started, which is cast to the screen type.
        return (BaseFragActivity) UserRun.next(home);
    }

    /** A weak topic's Learn opens its chapter's page (the topic's courseId), and its Practice that chapter's wrong answers. */
    @Test
    public void aWeakTopicsLearnOpensItsChapterPage() throws Exception {
        // Posted in order, so the second attempt is the latest and its chapter comes first in the
        // list.
        String[] attempts = attempts(); // Polynomials, attempted last, is her first weak topic
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        BaseFragActivity screen = (BaseFragActivity) UserRun.next(home);
        RecyclerView topics = screen.findViewById(R.id.rvWeakTopics);
        UserRun.waitFor(() -> topics.getChildCount() > 0);
        // Taps the Learn label inside the first row's view, not anywhere on the screen.
        UserRun.tap(topics.getChildAt(0), screen.getString(R.string.learn));
        SubCourseActivity chapter = (SubCourseActivity) UserRun.next(screen);
        // Waits for a lesson title, which shows that the chapter's contents have loaded.
        UserRun.waitFor(() -> CourseChaptersTest.reads(chapter, "Polynomial identities"));
        UserRun.screen(chapter, "weak-topic-learn");
        // The chapter's name must show and the course's name must not, which proves the page
        // opened at the chapter level.
        assertTrue("the page names the topic's chapter, not its course", CourseChaptersTest.reads(chapter, "Polynomials") && !CourseChaptersTest.reads(chapter, "Class 10 Mathematics"));
        assertTrue("and lists its contents", CourseChaptersTest.reads(chapter, "Euclid's division lemma") && CourseChaptersTest.reads(chapter, "Polynomials test"));
        // Finishing the chapter and idling brings the analysis screen back before the Practice
        // taps.
        chapter.finish();
        UserRun.idle();
        try {
            // Row 0 is Polynomials; its practice must ask the HCF question and not the LCM one,
            // which belongs to the Real Numbers attempt.
            practise(screen, topics, 0, screen.getString(R.string.practice), "Polynomials", "What is the HCF of 12 and 18?", "What is the LCM of 4 and 6?");
            // Opens the practice a second time, this time to submit it and read the result it
            // sends.
            UserRun.tap(topics.getChildAt(0), screen.getString(R.string.practice)); // submitted, the practice names its chapter
            TestActivity test = (TestActivity) UserRun.next(screen);
            UserRun.waitFor(() -> test.viewPager.getAdapter() != null && test.viewPager.getAdapter().getCount() > 0);
            // Submit shows a confirm dialog, and its positive button sends the result.
            UserRun.tap(test, R.id.ivSubmit);
            ((AlertDialog) test.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // nextIntent returns the intent the test screen started, and its extras carry the
            // submitted attempt.
            Intent result = UserRun.nextIntent(test);
            assertEquals("the result, as the sent attempt, names the topic's chapter", "3002", result.getStringExtra("subCourseId"));
            long took = result.getLongExtra("timeTaken", -1);
            // The range is 0 to 600000 ms, which is ten minutes; a time counted from the epoch
            // would be far larger.
            assertTrue("the time taken is the practice's, not counted from 1970: " + took, took >= 0 && took < 600000);
            // The extra must be a JSON object of quoted digit keys mapped to one to three quoted
            // digits, for example {"6001":"12"}; an empty {} also matches.
            assertTrue("and so is the question's: " + result.getStringExtra("questionTimes"), result.getStringExtra("questionTimes").matches("\\{(\"\\d+\":\"\\d{1,3}\",?)*}"));
        } finally {
            for (String attempt : attempts) {
                post("deleteTestResult", attempt);
            }
            // The submitted practice has no quiz id, so its result is deleted with an empty
            // QuizId.
            post("deleteTestResult", "QuizId="); // the submitted practice (no quiz)
        }
        // Finished after the cleanup so the next test does not find this screen still open.
        screen.finish();
        UserRun.idle();
    }

    /** A weak topic's Practice (an incorrect-questions test) left open past the 30 s load timeout shows its questions, with no wheel and no connection error, its clock running and its bar counting from the start. */
    @Test
    public void aWeakTopicsPracticeKeepsNoWheelPastTheLoadTimeout() throws Exception {
        // Here the attempts are posted only after the weak list has rows, just before Practice is
        // tapped.
        HomeActivity home = UserRun.home();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.view_complete_analysis));
        BaseFragActivity screen = (BaseFragActivity) UserRun.next(home);
        RecyclerView topics = screen.findViewById(R.id.rvWeakTopics);
        UserRun.waitFor(() -> topics.getChildCount() > 0);
        String[] attempts = attempts();
        try {
            UserRun.tap(topics.getChildAt(0), screen.getString(R.string.practice));
            TestActivity test = (TestActivity) UserRun.next(screen);
            UserRun.waitFor(() -> test.viewPager.getAdapter() != null && test.viewPager.getAdapter().getCount() > 0);
            // Advancing the main looper by 31 s runs every callback delayed by up to that long,
            // including one scheduled at the 30 s mark.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
            String shown = UserRun.screen(test, "practice-past-load-timeout");
            // The first question's text must appear in the captured screen, and the
            // connection-error message must not.
            assertTrue(shown, shown.contains(test.questions.get(0).getQuestion()) && !shown.contains(test.getString(R.string.check_connection)));
            assertEquals("the wheel is gone", View.GONE, test.loadingView.getVisibility());
            // The chronometer shows mm:ss, so 31 s reads 00:31; the prefix 00:3 accepts 00:30 to
            // 00:39.
            assertTrue("the clock has run the 31 s: " + shown, test.chronometer.getText().toString().startsWith("00:3"));
            // Attempted, marked and unattempted counts in order; with two questions and none
            // answered this reads 0 0 2.
            assertEquals("the bar counts from the start", "0 0 " + test.questions.size(), ((TextView) test.findViewById(R.id.tvAttemptedCountTestOption)).getText()
                    + " " + ((TextView) test.findViewById(R.id.tvMarkedCountTestOption)).getText() + " " + ((TextView) test.findViewById(R.id.tvunAttemptedCountTestOption)).getText());
            test.finish();
        } finally {
            for (String attempt : attempts) {
                post("deleteTestResult", attempt);
            }
        }
        screen.finish();
        UserRun.idle();
    }

    /**
     * The Profile tab's My Activity page lists the weak tests of the reply; each one's "Practice
     * incorrect questions" opens the wrong answers of its own chapter, under its name.
     */
    @Test
    public void theProfileTabListsTheWeakTests() throws Exception {
        // The weak tests and the weak topics on this page are both built from these attempts.
        String[] attempts = attempts(); // her weak tests and topics are computed from them
        HomeActivity home = UserRun.home();
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        UserRun.tap(home, "My Activity");
        // The list is looked up inside the weak-topics layout, since the same id may appear
        // elsewhere on Home.
        RecyclerView weak = home.findViewById(R.id.weakTopicsLayout).findViewById(R.id.recyclerView);
        UserRun.waitFor(() -> weak.getChildCount() > 0);
        String shown = UserRun.screen(home, "profile-weak-tests");
        // A larger row index means later in the list, so the tests come before the topics.
        assertTrue("her weak tests, then her weak topics", row(weak, "Polynomials") > row(weak, "Real Numbers: Practice Test"));
        // The count label is singular for one wrong answer and plural for two.
        assertTrue(shown, shown.contains("Polynomials test\nIncorrect questions: 2") && shown.contains("Real Numbers: Practice Test\nIncorrect question: 1"));
        try {
            // Each row's practice must ask only its own chapter's wrong question; the LCM question
            // belongs to Real Numbers and the HCF question to Polynomials.
            practise(home, weak, row(weak, "Polynomials test"), home.getString(R.string.practice_incorrect_questions), "Polynomials test", "What is the HCF of 12 and 18?", "What is the LCM of 4 and 6?");
            practise(home, weak, row(weak, "Real Numbers: Practice Test"), home.getString(R.string.practice_incorrect_questions), "Real Numbers: Practice Test", "What is the LCM of 4 and 6?", "What is the HCF of 12 and 18?");
            practise(home, weak, row(weak, "Polynomials"), home.getString(R.string.practice_incorrect_questions), "Polynomials", "What is the HCF of 12 and 18?", "What is the LCM of 4 and 6?");
        } finally {
            for (String attempt : attempts) {
                post("deleteTestResult", attempt);
            }
        }
    }

    /** The learner's graded attempts, posted: Real Numbers (3001) its one question wrong, then Polynomials (chapter 3002) both wrong. */
    private static String[] attempts() throws Exception {
        // Starts the backend before any post; Home is opened only after this returns.
        UserRun.backend(); // posted before Home may start it
        // Each body is a form field holding URL-encoded JSON answers, each with answer A and a
        // time of 54.
        String[] attempts = {"QuizId=4001&quizdata=" + URLEncoder.encode("[{\"questionId\":\"6101\",\"selectedAnswer\":\"A\",\"timeTaken\":\"54\"}]", "UTF-8"),
                "QuizId=5001&quizdata=" + URLEncoder.encode("[{\"questionId\":\"6001\",\"selectedAnswer\":\"A\",\"timeTaken\":\"54\"},"
                + "{\"questionId\":\"6002\",\"selectedAnswer\":\"A\",\"timeTaken\":\"54\"}]", "UTF-8")};
        // Posted one by one in array order, so the Polynomials attempt is saved last.
        for (String attempt : attempts) {
            post("saveTestResult", attempt);
        }
        return attempts;
    }

    /** The row's practice: the test's or topic's own wrong answer, not the other chapter's. */
    private static void practise(Activity home, RecyclerView weak, int row, String label, String name, String own, String other) throws Exception {
        // Scrolling and idling first makes sure the row has a bound view holder;
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        weak.scrollToPosition(row);
        UserRun.idle();
        UserRun.tap(weak.findViewHolderForAdapterPosition(row).itemView, label);
        TestActivity test = (TestActivity) UserRun.next(home);
        UserRun.waitFor(() -> test.viewPager.getAdapter() != null && test.viewPager.getAdapter().getCount() > 0);
        String screen = UserRun.screen(test, "practice-incorrect-" + row);
        // The test screen must be titled with the row's test or topic name.
        assertEquals(name, test.testName);
        // Joins every question's text so the assertion below can check that the own one is present
        // and the other one absent.
        String asked = test.questions.stream().map(QuizItem::getQuestion).collect(Collectors.joining("\n"));
        assertTrue(asked, asked.contains(own) && !asked.contains(other));
        assertTrue(screen, screen.contains(own));
        // Finished so the next call starts again from the list's activity.
        test.finish();
    }

    /** The row of the weak list that names this test or topic. */
    private static int row(RecyclerView weak, String name) {
        // Scrolls through every adapter position in turn, because rows off screen have no view
        // holder to read.
        for (int row = 0; row < weak.getAdapter().getItemCount(); row++) {
            weak.scrollToPosition(row);
            UserRun.idle();
            // Matching the name followed by a newline keeps "Polynomials" from matching the row
            // whose text begins "Polynomials test\n".
            if (UserRun.texts(weak.findViewHolderForAdapterPosition(row).itemView).startsWith(name + "\n")) return row;
        }
        // Reached only when no row begins with the name.
        throw new AssertionError(name + " is not among the weak tests and topics");
    }

    private static void post(String method, String body) throws Exception {
        // Every request carries the learner's token field ahead of the caller's body.
        UserRun.post(method, "token=1001&" + body);
    }
}
