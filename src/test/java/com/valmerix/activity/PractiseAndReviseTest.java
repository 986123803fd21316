/*
 * Robolectric tests that drive the practice flows end to end against the backend reached through
 * UserRun. They cover marked questions reopened as a test, a chapter's practice started through
 * its two sheets, a doubt's timed practice, the library's practise and revise card, the
 * Recommended tab's card, and the free attempt count running out into the payment screen.
 * practiceTab() is the shared way into the library. Some tests replace RestClient's static
 * apiService with a recording proxy through reflection, or leave test results saved on the
 * backend. Their finally blocks reset the field and delete the results, because later tests run in
 * the same process against the same backend.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.valmerix.R;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.remote.api.ApiService;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.FeedTab;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Practise and revise: marked questions attempted again; a chapter's practice and my library's practise and revise card open their questions, a chapter's attempt sent under it; a doubt's practice timed; a free learner's practice attempts run out into the plans screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PractiseAndReviseTest {

    /** Home -> Back -> the exit sheet's continue -> my library, on its Practice tab. */
    static RecommendedDocActivity practiceTab() throws Exception {
        // A fresh Home each call. Its back press shows the exit sheet, and that sheet's continue
        // button leads to the library.
        HomeActivity home = UserRun.home();
        Robolectric.setupContentProvider(PicassoProvider.class); // as its init provider does on a device
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.continueButton).performClick();
        RecommendedDocActivity library = (RecommendedDocActivity) UserRun.next(home);
        // The tab label is matched with its surrounding spaces exactly as written. A nonzero
        // height shows it is laid out, not merely present.
        assertTrue("the Practice tab shows", UserRun.withText(library.getWindow().getDecorView(), " Practice  ").getHeight() > 0);
        UserRun.tap(library, " Practice  ");
        // Index 1 is the Practice page. The pager settles through the looper, so this polls
        // instead of asserting straight after the tap.
        UserRun.waitFor(() -> ((ViewPager) library.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        UserRun.screen(library, "library-practice");
        return library;
    }

    @Test
    public void markedQuestionsAreListedAndAttemptedAgain() throws Exception {
        RecommendedDocActivity library = practiceTab();
        UserRun.tap(library, "Marked for review"); // its card
        MarkedForReviewActivity screen = (MarkedForReviewActivity) UserRun.next(library);
        // The marked questions load asynchronously. Until the list is filled, the adapter count
        // below would not be meaningful.
        UserRun.waitFor(() -> !screen.markedQuestions.isEmpty());
        assertEquals(1, screen.questionAdapter.getItemCount());
        String marked = UserRun.screen(screen, "marked-for-review");
        // The toolbar's title view is read directly, and the whole screen text must also start
        // with that title and must not show a loading message.
        assertEquals("the toolbar reads its title: " + marked, "Marked for review questions", ((TextView) screen.findViewById(R.id.toolbar).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(marked, marked.startsWith("Marked for review questions\n"));
        assertFalse("the list has loaded: " + marked, marked.contains("Loading"));
        View row = ((RecyclerView) screen.findViewById(R.id.rvCustomList)).getChildAt(0);
        // The row's WebView must be shown and its last loaded HTML must hold both the question and
        // one of its options.
        assertTrue(row.findViewById(R.id.wvQuestion).isShown() && shadowOf((WebView) row.findViewById(R.id.wvQuestion)).getLastLoadDataWithBaseURL().data.contains("Which of these is irrational?")
                && shadowOf((WebView) row.findViewById(R.id.wvQuestion)).getLastLoadDataWithBaseURL().data.contains("0.25"));
        assertEquals("6002", screen.markedQuestions.get(0).getQuestionId());

        // The attempt button only records a started intent under Robolectric. The intent is
        // inspected here and then replayed into a built TestActivity.
        screen.binding.attemptView.performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getBooleanExtra("isForMarkedQuestions", false));

        TestActivity attempt = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        // The test screen built from the marked-questions intent holds just the one marked
        // question, with the same id as the list.
        assertEquals(1, attempt.viewPager.getAdapter().getCount());
        assertEquals("6002", attempt.questions.get(0).getQuestionId());
    }

    @Test
    public void aChaptersStartPracticeOpensATestOfItsQuestions() throws Exception {
        // Home -> course -> the "Polynomials" chapter -> its test: the practice-first sheet's
        // "Start practice", then the free attempts sheet's start button.
        SubCourseActivity chapter = CourseChaptersTest.openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.tap(chapter, "Practice (1)");
        CourseChaptersTest.tap(chapter, "Polynomials test");
        // The first sheet offers both a test and a practice. Its texts are read top to bottom, one
        // per line.
        assertEquals("Start test\nStart practice\n", UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        TextView startPractice = ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue);
        assertEquals("Start practice", startPractice.getText().toString());
        startPractice.performClick();
        UserRun.idle();
        View attempts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The second sheet shows the free attempt count before any are used: 5 out of 5.
        assertEquals("Unlock\n5 out of 5 free attempts left\nStart practice\nOkay\n", UserRun.texts(attempts));
        UserRun.tap(attempts, "Start practice");
        TestActivity practice = (TestActivity) UserRun.next(chapter);
        UserRun.waitFor(() -> practice.viewPager.getAdapter() != null);
        UserRun.screen(practice, "chapter-practice");
        assertFalse("no wheel over the questions", practice.loadingView.isShown());
        TextView attempted = practice.findViewById(R.id.tvAttemptedCountTestOption);
        TextView notAttempted = practice.findViewById(R.id.tvunAttemptedCountTestOption);
        // Before answering, the bar shows 0 attempted and 2 unattempted. Answering one question
        // below turns this into "1 1".
        assertEquals("its bar counts the questions", "0 2", attempted.getText() + " " + notAttempted.getText());
        assertEquals("3002", practice.practiceChapterId);
        assertEquals(2, practice.viewPager.getAdapter().getCount());
        assertEquals("6101", practice.questions.get(0).getQuestionId());
        assertFalse("the answer waits for the learner's", practice.viewPager.getChildAt(0).findViewById(R.id.tvCorrectAnswer).isShown());
        UserRun.tap(practice.viewPager.getChildAt(0), "2"); // Q1's B (right), not the bar's count
        assertEquals("and the answer", "1 1", attempted.getText() + " " + notAttempted.getText());
        // Submitting only shows a confirm dialog. Its positive button is what sends the attempt
        // and opens the result.
        UserRun.tap(practice, R.id.ivSubmit);
        ((AlertDialog) practice.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = (TestResultActivity) UserRun.next(practice);
        try {
            // backendHolds returns the saved results as JSON. The attempt must name chapter 3002
            // and course 2001.
            String held = TakeTestTest.backendHolds("getTestResult");
            assertTrue("the attempt is sent under its chapter and course: " + held, held.contains("\"SubCourseId\":\"3002\"") && held.contains("\"CourseId\":\"2001\""));
            UserRun.waitFor(() -> UserRun.shows(result, "Start practice"));
            UserRun.screen(result, "chapter-practice-result");
            // The result screen's "Start practice" leads to the same free attempts sheet, whose
            // own start button produces the next intent.
            UserRun.tap(result, "Start practice"); // practise again: the free attempts sheet's start
            UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Start practice");
            Intent again = UserRun.nextIntent(result);
            assertEquals("the same chapter's practice", "3002", again.getStringExtra("ChapterIdPracticeTest"));
            // of the same course, as the result left it for the practice screen (practiceReviseCourseId):
            // the questions are asked for, and the attempt is sent, under it
            List<Map<String, String>> asked = askedForPracticeQuestions();
            // The recording proxy is installed on the line before, so the questions request this
            // activity makes while it sets up is captured.
            TestActivity practiceAgain = Robolectric.buildActivity(TestActivity.class, again).setup().get();
            UserRun.waitFor(() -> practiceAgain.viewPager.getAdapter() != null);
            UserRun.screen(practiceAgain, "result-practice");
            UserRun.tap(practiceAgain.viewPager.getChildAt(0), "2"); // Q1's B
            UserRun.tap(practiceAgain, R.id.ivSubmit);
            ((AlertDialog) practiceAgain.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waiting for the result intent makes sure the second attempt is saved before the
            // saved attempts are read.
            UserRun.nextIntent(practiceAgain); // its result, once the attempt is saved
            // Attempts are read from the end, so the last entry is the one just submitted,
            // whatever earlier runs left behind.
            JsonArray saved = JsonParser.parseString(TakeTestTest.backendHolds("getTestResult")).getAsJsonObject().getAsJsonArray("attempts");
            JsonObject sent = saved.get(saved.size() - 1).getAsJsonObject();
            // Exactly one questions request is expected, asked with course 2001, and the second
            // attempt must carry the same chapter and course as the first.
            assertTrue("asked with " + asked + ", sent: " + sent, asked.size() == 1 && "2001".equals(asked.get(0).get("courseId"))
                    && "3002".equals(sent.get("SubCourseId").getAsString()) && "2001".equals(sent.get("CourseId").getAsString()));
        } finally {
            apiServiceField().set(null, null); // the app builds its own service again at its next call
            UserRun.post("deleteTestResult", "QuizId="); // the stand-in as found
        }
        // Drains work the finally block posted, so nothing from this test runs inside the next
        // one.
        UserRun.idle();
    }

    /**
     * apiService is a private static field of RestClient, so it has to be made accessible before
     * get or set. Passing null as the target addresses the static field.
     */
    private static Field apiServiceField() throws Exception {
        Field field = RestClient.class.getDeclaredField("apiService");
        field.setAccessible(true);
        return field;
    }

    /** From now on, the fields of each practice questions request the app sends (the app's own service sends it). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> askedForPracticeQuestions() throws Exception {
        // The service RestClient hands out now is captured first. The proxy forwards every call to
        // it and only records the practice questions one.
        ApiService sent = RestClient.getApiService();
        List<Map<String, String>> asked = new ArrayList<>();
        // The proxy implements ApiService. Each call is forwarded with its own arguments, and its
        // return value is handed back unchanged, so the app behaves as before.
        apiServiceField().set(null, Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
            if (method.getName().equals("getPracticeQuestionsWithChapterId")) {
                // The first argument is copied into a new map, so later changes the caller makes
                // to its own map do not alter what was recorded.
                asked.add(new HashMap<>((Map<String, String>) args[0]));
            }
            return method.invoke(sent, args);
        }));
        // The list fills only as requests are made. The caller reads it after the activity that
        // asks has run.
        return asked;
    }

    /** A doubt's "Practice this topic" opens its related test's practice, timed from its start. */
    @Test
    public void aDoubtsPracticeIsTimedFromItsStart() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?"); // once the feed shows it
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        UserRun.tap(question, "Practice this topic");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick(); // the how-this-works sheet's okay
        TestActivity practice = (TestActivity) UserRun.next(question);
        UserRun.waitFor(() -> practice.viewPager.getAdapter() != null);
        // Advancing the main looper's clock by 3 s lets the practice timer tick without waiting in
        // real time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String shown = UserRun.screen(practice, "doubt-practice");
        assertFalse("no wheel over the questions", practice.loadingView.isShown());
        // A display starting with "00:0" but not "00:00" means the clock shows between 1 and 9
        // seconds. For example, after the 3 s advance it reads 00:03.
        assertTrue("the clock runs: " + shown, shown.startsWith("00:0") && !shown.startsWith("00:00"));
        TextView attempted = practice.findViewById(R.id.tvAttemptedCountTestOption);
        TextView notAttempted = practice.findViewById(R.id.tvunAttemptedCountTestOption);
        // This practice has a single question, so before answering the bar shows 0 attempted and 1
        // unattempted.
        assertEquals("its bar counts the question", "0 1", attempted.getText() + " " + notAttempted.getText());
        UserRun.tap(practice, "6"); // Q1's C (right)
        assertEquals("and the answer", "1 0", attempted.getText() + " " + notAttempted.getText());
        // Robolectric's looper clock does not move the wall clock, so a real sleep is needed for
        // the per-question time to reach 2 s.
        Thread.sleep(2000); // the learner takes 2 s over it (the test times a question by the wall clock)
        UserRun.tap(practice, R.id.ivSubmit);
        ((AlertDialog) practice.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = (TestResultActivity) UserRun.next(practice);
        try {
            UserRun.waitFor(() -> result.findViewById(R.id.tvTimeTaken) != null && result.findViewById(R.id.tvTimeTaken).isShown());
            String took = ((TextView) result.findViewById(R.id.tvTimeTaken)).getText().toString();
            String scorecard = UserRun.screen(result, "doubt-practice-result");
            // The pattern accepts 2 to 9, or 10 to 59, followed by "s". With the 2 s sleep plus
            // the taps, "2s" or "3s" passes. A duration measured from the epoch, or one under 2 s,
            // does not.
            assertTrue("the practice's own time, not counted from 1970: " + scorecard, took.matches("([2-9]|[1-5]\\d)s"));
            String sent = result.getIntent().getStringExtra("questionTimes");
            // questionTimes is a JSON object that maps the question id to its seconds as a string,
            // for example {"6001":"3"}.
            assertTrue(sent, sent.matches("\\{\"6001\":\"([2-9]|[1-5]\\d)\"}"));
            UserRun.tap(result, "Solutions");
            UserRun.waitFor(() -> UserRun.withText(result.findViewById(R.id.elvSolutions), "Q1") != null);
            String solutions = UserRun.screen(result, "doubt-practice-solutions");
            // replaceAll keeps only the digits of that time. With {"6001":"3"} the solutions must
            // contain "Q1\nCorrect\n3s\n", so the two screens agree.
            assertTrue("the question's own time, as sent " + sent + ": " + solutions, solutions.contains("Q1\nCorrect\n" + sent.replaceAll(".*:\"(\\d+)\"}", "$1") + "s\n"));
        } finally {
            UserRun.post("deleteTestResult", "QuizId="); // the stand-in as found
        }
        UserRun.idle();
    }

    @Test
    public void theLibrarysPractiseAndReviseCardOpensTheCoursePickedForIt() throws Exception {
        RecommendedDocActivity library = practiceTab();
        // The course last picked for practice, as a course tap in search results stores it.
        PreferenceManager.getDefaultSharedPreferences(library).edit().putString("practiceReviseCourseId", "2001")
                .putString("practiceReviseCourseName", "Class 10 Mathematics").commit();
        // commit() above writes synchronously, so the course id and name are stored before this
        // tap opens the practise and revise screen.
        UserRun.tap(library, "Practise and revise");
        PracticeReviseActivity screen = (PracticeReviseActivity) UserRun.next(library);
        UserRun.waitFor(() -> screen.binding.rvChapterList.getAdapter() != null);
        String shown = UserRun.screen(screen, "practise-and-revise");
        // The screen names the stored course, and each chapter row shows its title with a Practice
        // action below it.
        assertTrue(shown, shown.contains("Class 10 Mathematics") && shown.contains("Polynomials\nPractice"));

        // The chapter's practice: the free attempts sheet's okay opens its questions.
        View chapter = (View) UserRun.withText(screen.getWindow().getDecorView(), "Polynomials").getParent();
        // The chapter row is the parent of its title view. Its own practice button is clicked, not
        // the first one on screen.
        chapter.findViewById(R.id.tvPracticeChapter).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Nothing has been used in this test yet, so the sheet still shows all 5 free attempts.
        assertTrue(UserRun.texts(sheet), UserRun.texts(sheet).contains("5 out of 5 free attempts left\nOkay\nUpgrade\n"));
        UserRun.tap(sheet, "Okay"); // the free attempts sheet (how this works) opens as the sheet's content
        TestActivity practice = (TestActivity) UserRun.next(screen);
        UserRun.waitFor(() -> practice.viewPager.getAdapter() != null);
        assertEquals("3002", practice.practiceChapterId);
        // Chapter 3002 yields its two questions, with 6102 second.
        assertEquals("its two questions", 2, practice.questions.size());
        assertEquals("6102", practice.questions.get(1).getQuestionId());

        // The other chapter's practice gives that chapter's own questions.
        View other = (View) UserRun.withText(screen.getWindow().getDecorView(), "Real Numbers").getParent();
        // A different row's button, confirmed through the sheet's okay view, must give chapter
        // 3001's own practice.
        other.findViewById(R.id.tvPracticeChapter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        TestActivity otherPractice = (TestActivity) UserRun.next(screen);
        UserRun.waitFor(() -> otherPractice.viewPager.getAdapter() != null);
        UserRun.screen(otherPractice, "practice-real-numbers");
        assertEquals("3001", otherPractice.practiceChapterId);
        assertEquals(2, otherPractice.questions.size());
        assertEquals("6201", otherPractice.questions.get(0).getQuestionId());
    }

    /** My library's Recommended tab: its "My unattempted tests" card turns the library to its Practice tab. */
    @Test
    public void theRecommendedTabsUnattemptedTestsCardTurnsToPractice() throws Exception {
        RecommendedDocActivity library = practiceTab();
        ViewPager pager = library.findViewById(R.id.viewPager);
        TabLayout tabs = library.findViewById(R.id.tabs);
        UserRun.tap(library, "Recommended");
        // Index 2 is the Recommended page. The pager settles through the looper, so the check
        // polls.
        UserRun.waitFor(() -> pager.getCurrentItem() == 2);
        String recommended = UserRun.screen(library, "library-recommended");
        assertEquals(recommended, 2, tabs.getSelectedTabPosition());
        UserRun.tap(library, "My unattempted tests"); // its card
        UserRun.screen(library, "library-unattempted");
        // After the card's tap, the same library shows page 1 and its selected tab reads the
        // Practice label. No new screen is started and the library does not finish.
        assertEquals("the Practice tab shows", 1, pager.getCurrentItem());
        assertEquals(" Practice  ", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertFalse("the library stays open", library.isFinishing());
    }

    @Test
    public void aFreeLearnersPracticeUsesAnAttemptUntilTheyRunOut() throws Exception {
        // My library's Practice tab lists only paid courses (PaidCoursePredicate) and the seed's are
        // free: the course's practise-and-revise screen opens as that tab's course card opens it.
        HomeActivity home = UserRun.home();
        // practiceOpenCount preset to 4 leaves exactly one free attempt: 5 minus 4 gives the "1
        // out of 5" below.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putString("latestViewedChapterId", "3002").putString("latestViewedCourseId", "2001")
                .putString("latestViewedChapterName", "Polynomials").putInt("practiceOpenCount", 4).commit();
        // Built directly with the course extras, because the library's Practice tab would not list
        // this course.
        PracticeReviseActivity screen = Robolectric.buildActivity(PracticeReviseActivity.class, new Intent(home, PracticeReviseActivity.class)
                .putExtra("courseId", "2001").putExtra("courseName", "Class 10 Mathematics")).setup().get();
        screen.binding.viewPracticed.tvPractice.performClick();
        // The sheet is shown through posted work, so the looper must run before getLatestDialog
        // can find it.
        UserRun.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("1 out of 5 free attempts left\nOkay\nUpgrade\n", UserRun.texts(sheet.getWindow().getDecorView()));
        UserRun.tap(sheet.getWindow().getDecorView(), "Okay");
        assertEquals(TestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Confirming the sheet counts the attempt, raising the count from 4 to 5, the limit.
        assertEquals(5, screen.getSharedPreferences().getInt("practiceOpenCount", 0));

        // At 5 of 5, a second tap shows no sheet. It goes straight to the payment screen, with
        // "Attempted Tests" as its source.
        screen.binding.viewPracticed.tvPractice.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Attempted Tests", next.getStringExtra("source"));
    }
}
