/*
 * Robolectric tests that take a chapter's test end to end and then check what the result screen
 * shows. The attempt helpers open a chapter's test, answer two questions by the text of their
 * rows, submit, and return the result activity that opens. After a submit, backendHolds reads the
 * backend's stored state over plain HTTP, so the tests check both the screens and what reached the
 * server. The backend's stored marks and the learner's cached profile carry over from call to
 * call, so each count and rank asserted here depends on what was submitted before it.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmerix.R;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.ActiveSubscription;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Take a test: the chapter's test starts, the answers are counted, the submit reaches the backend, the result grades the attempt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeTestTest {

    /** What the backend holds for a read, as its raw reply. */
    public static String backendHolds(String method) throws Exception {
        // The URL is the system property joined to the method name; if the property is unset, the
        // string starts with "null" and the URL constructor throws MalformedURLException.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("valmerix.api.baseUrl") + method).openConnection();
        http.setRequestMethod("POST");
        // Without setDoOutput(true), getOutputStream throws ProtocolException, so the POST body
        // could not be written.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The body is one fixed form field; the reply is whatever the backend holds for that
            // field.
            out.write("token=1001".getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws IOException, so a failed read fails the
        // test instead of returning an error body.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aTestOfTheChapterIsAnsweredSubmittedAndItsResultOpens() throws Exception {
        // "6" is Q1's C (right), "1/2" Q2's A (wrong)
        TestResultActivity result = attempt("6", "1/2");
        // The read comes right after attempt returns, so the submit must already have reached the
        // backend before the result activity opened.
        String held = backendHolds("getTestResult");
        // The answers are stored as a JSON string inside the reply, so their quotes appear escaped
        // as \" in the raw text; the check needs question 6001 answered C.
        assertTrue("the backend holds the attempt: " + held, held.contains("\\\"questionId\\\":\\\"6001\\\",\\\"selectedAnswer\\\":\\\"C\\\""));
        assertTrue(held.contains("\"QuizId\":\"5001\""));
        // Waiting for the content layout and all three texts keeps the scorecard from being read
        // while the result is still loading.
        UserRun.waitFor(() -> result.findViewById(R.id.layoutResultContent) != null
                && result.findViewById(R.id.layoutResultContent).isShown() && UserRun.shows(result, "3 / 8", "Marks: 3", "ahead of you"));
        String scorecard = UserRun.screen(result, "result");
        assertTrue(scorecard, scorecard.contains("Result: Polynomials test"));
        // The 8 is two questions at four marks each; 4 - 1 gives the 3.
        assertTrue("Q1 right (+4), Q2 wrong (-1): " + scorecard, scorecard.contains("3 / 8\n01 Correct\n01 Incorrect\n00 Unattempted"));
        // Worked numbers: the stored 8, 4, 3, 0 plus this attempt make 5 marks; 3, 3 and 0 are at
        // or below it, so 3/5 = 60%; 8 and 4 are ahead, so 2/5 = 40%.
        assertTrue("3 among the stored marks 8, 4, 3, 0 ranks 3rd of 5, at or above 3 of them, the tie and itself counted (60%), 2 ahead: " + scorecard,
                scorecard.contains("3/5") && scorecard.contains("\n60\n") && scorecard.contains("Marks: 3")
                && scorecard.contains("40% of all students are ahead of you"));
        String plans = UserRun.texts(result.findViewById(R.id.layoutViewPlans));
        // The price line begins with a space and its amount is matched by .+, so any price format
        // passes as long as it ends in "per month".
        assertTrue("a free learner's price in the plans block, beside View plans: " + plans + " of " + scorecard, plans.matches("View plans\n .+ per month\n"));
        UserRun.tap(result, "Practice incorrect questions"); // a test of the question answered wrong
        // The practice tap first shows a confirm dialog; its tvConfirm continues to the new test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestActivity incorrect = (TestActivity) UserRun.next(result);
        UserRun.waitFor(() -> incorrect.viewPager.getAdapter() != null && incorrect.viewPager.getAdapter().getCount() > 0);
        String practised = UserRun.screen(incorrect, "practice-incorrect");
        // Only Q2 was answered wrong, so the practice test has exactly one page.
        assertEquals(1, incorrect.viewPager.getAdapter().getCount());
        assertTrue(practised, practised.contains("Which of these is irrational?"));
        UserRun.tap(result, "Start practice"); // the low score's practice area opens the free attempts sheet
        View sheetView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String sheet = UserRun.texts(sheetView);
        // The sheet starts at 5 of 5, so no free attempt has been used before this point.
        assertTrue(sheet, sheet.contains("5 out of 5 free attempts left\nStart practice\n") && sheet.contains("Okay"));
        UserRun.tap(sheetView, "Start practice"); // the sheet's start bar starts the chapter's practice
        // nextIntent checks the started intent without building the practice activity.
        Intent practice = UserRun.nextIntent(result);
        assertEquals(TestActivity.class.getName(), practice.getComponent().getClassName());
        assertTrue(practice.getBooleanExtra("isFromPracticeTest", false));
        // Four more starts count down 4, 3, 2, 1, which uses all five free attempts together with
        // the first start.
        for (int left = 4; left > 0; left--) { // each start uses one free attempt
            UserRun.tap(result, "Start practice");
            View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(UserRun.texts(again), UserRun.texts(again).contains(left + " out of 5 free attempts left"));
            UserRun.tap(again, "Start practice");
            assertEquals(TestActivity.class.getName(), UserRun.nextIntent(result).getComponent().getClassName());
        }
        UserRun.tap(result, "Start practice"); // the five used: the plans
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(result).getComponent().getClassName());
        UserRun.tap(result, "Solutions");
        // The filter label "All (2)" appears only after the solutions have loaded, so it is used
        // as the ready signal.
        UserRun.waitFor(() -> UserRun.withText(result.getWindow().getDecorView(), "All (2)") != null);
        String solutions = UserRun.screen(result, "solutions");
        assertTrue(solutions, solutions.contains("Which of these is irrational?\nQ2\nIncorrect"));
        // The questionTimes extra is a JSON object keyed by question id, and each value is the
        // number of seconds spent on that question.
        JsonObject sent = JsonParser.parseString(result.getIntent().getStringExtra("questionTimes")).getAsJsonObject(); // seconds a question
        String took = sent.get("6001").getAsString() + "s";
        // A time of "0s" is ruled out because attempt waits 5 s on Q1 before moving on.
        assertTrue("each question's own time, as sent " + sent + ": " + solutions, !took.equals("0s")
                && solutions.contains("What is the HCF of 12 and 18?\nQ1\nCorrect\n" + took)
                && solutions.contains("Which of these is irrational?\nQ2\nIncorrect\n" + sent.get("6002").getAsString() + "s"));
        UserRun.tap(result, "What is the HCF of 12 and 18?"); // its answer sheet
        String answerSheet = UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's texts are printed alongside the saved screens.
        System.out.println("SCREEN answer-sheet (dialog):\n" + answerSheet);
        // Newlines on both sides make the time match a whole line, so a longer number that merely
        // contains it does not pass.
        assertTrue("the answer sheet shows it too: " + answerSheet, answerSheet.contains("\n" + took + "\n"));
        ShadowDialog.getLatestDialog().dismiss();
        UserRun.tap(result, "Correct (1)");
        String correct = UserRun.screen(result, "solutions-correct");
        assertTrue(correct, correct.contains("What is the HCF of 12 and 18?"));
        assertFalse("the filter narrows the rows", correct.contains("Which of these is irrational?"));
        // The filters are radio buttons, so checking Correct must uncheck All.
        assertFalse("one filter checked", ((RadioButton) result.findViewById(R.id.rbAll2)).isChecked());
        // The tap is scoped to elvSolutions so it hits the list row's button and not the page's
        // own "Practice incorrect questions".
        UserRun.tap(result.findViewById(R.id.elvSolutions), "Practice incorrect questions"); // the list's first row, with a wrong answer
        assertTrue(UserRun.nextIntent(result).getBooleanExtra("isIncorrect", false));
        UserRun.tap(result, "Expand All");
        UserRun.tap(result, "Incorrect (1)"); // a filter changes the expanded rows
        String expandedIncorrect = UserRun.screen(result, "solutions-expanded-incorrect");
        String rows = UserRun.texts(result.findViewById(R.id.elvSolutionsExpanded));
        assertTrue("the expanded rows follow the filter: " + rows, rows.contains("Q2\nIncorrect") && !rows.contains("Q1"));
        // indexOf equals lastIndexOf only when the text occurs at most once; if it is absent, both
        // return -1.
        assertEquals("one Collapse All: " + expandedIncorrect, expandedIncorrect.indexOf("Collapse All"), expandedIncorrect.lastIndexOf("Collapse All"));

        HomeActivity home = CourseChaptersTest.home(); // she has bought the course's plan since: her record says so (billing answers unpaid here)
        // The cached profile is edited and saved back before the second attempt, so its result
        // screen reads the subscribed record.
        UserCacheManager cache = UserCacheManager.Companion.getInstance(home);
        UserProfile her = cache.getUserData();
        ActiveSubscription plan = new ActiveSubscription();
        plan.courseId = "2001";
        CategoryItem course = new CategoryItem();
        course.courseId = "2001";
        // The flag, the active plan and the subscribed course all name course 2001, so each
        // subscription check on the result screen finds it.
        her.subscribed = true;
        // List.of is immutable, so it is wrapped in an ArrayList to give the profile lists it can
        // change.
        her.activeSubscriptions = new ArrayList<>(List.of(plan));
        her.subscribedCourses = new ArrayList<>(List.of(course));
        cache.saveUserData(her);
        TestResultActivity second = attempt(CourseChaptersTest.openChapter(CourseChaptersTest.openCourse(home, "2001", "Class 10 Mathematics"), "Polynomials", "Learn (2)"), "6", "sqrt(2)"); // both right
        UserRun.waitFor(() -> second.findViewById(R.id.layoutResultContent).isShown()
                && UserRun.shows(second, "8 / 8", "1/5"));
        String again = UserRun.screen(second, "result-again");
        // With 8 added to the stored 8, 4, 3, 0, no mark is above it, so it ranks 1st of 5 even
        // with the tie.
        assertTrue("8 among 8, 4, 3, 0 ranks 1st of 5: " + again, again.contains("8 / 8") && again.contains("1/5"));
        assertFalse("a subscriber's result shows no plans and no price: " + again, again.contains("View plans") || again.contains("per month"));
        String times = second.getIntent().getStringExtra("questionTimes");
        // The times extra still includes question 6001, the first question, on a second test.
        assertTrue("a second test keeps its first question's time too: " + times, times.contains("\"6001\""));
        UserRun.tap(second, "Solutions");
        UserRun.waitFor(() -> UserRun.withText(second.findViewById(R.id.elvSolutions), "Q2") != null);
        String fullMarks = UserRun.screen(second, "solutions-full-marks");
        // "Expand All" is followed directly by Q1's row, so no practice row sits between them at
        // full marks.
        assertTrue("full marks: no practice entry, the questions only: " + fullMarks, fullMarks.contains("Expand All\nWhat is the HCF of 12 and 18?\nQ1\nCorrect"));
        UserRun.tap(second, "Expand All");
        String expanded = UserRun.screen(second, "solutions-expanded");
        // One tap flips tvExpand to "Collapse All"; a second toggle would have put it back.
        assertEquals("one tap expands: " + expanded, "Collapse All", ((TextView) second.findViewById(R.id.tvExpand)).getText().toString());
        assertTrue(second.findViewById(R.id.elvSolutionsExpanded).isShown() && !second.findViewById(R.id.elvSolutions).isShown());
        RecyclerView expandedRows = second.findViewById(R.id.elvSolutionsExpanded);
        // A "Loading" placeholder left in any expanded row means its content has not arrived yet.
        assertFalse("the expanded rows are loaded: " + expanded, UserRun.texts(expandedRows).contains("Loading"));
        // Child 0 is the first row that has been laid out, which is Q1.
        View q1 = expandedRows.getChildAt(0);
        assertTrue(q1.findViewById(R.id.wvQuestion).isShown() && q1.findViewById(R.id.wvSolution).isShown());
        // The question's HTML is read from the last loadDataWithBaseURL call that the shadow
        // recorded.
        String q1Html = shadowOf((WebView) q1.findViewById(R.id.wvQuestion)).getLastLoadDataWithBaseURL().data;
        // Option c is written as "c. &nbsp;6" followed by a closing tag, which the trailing "<"
        // pins so "6" cannot match a longer number.
        assertTrue("Q1 with its options: " + q1Html, q1Html.contains("What is the HCF of 12 and 18?") && q1Html.contains("c. &nbsp;6<"));
        assertTrue(shadowOf((WebView) q1.findViewById(R.id.wvSolution)).getLastLoadDataWithBaseURL().data.contains("12 = 2x6, 18 = 3x6, so the HCF is 6."));
    }

    /** The last question's own Submit button (on its page, not the toolbar's) submits the test: the attempt's result opens. */
    @Test
    public void theLastQuestionsSubmitButtonSubmitsTheTest() throws Exception {
        // Passing true makes attempt submit from Q2's page instead of the toolbar.
        TestResultActivity result = attempt(CourseChaptersTest.openChapter(), "6", "1/2", true); // the first case's answers
        UserRun.waitFor(() -> UserRun.shows(result, "3 / 8"));
        String scorecard = UserRun.screen(result, "result-last-page-submit");
        assertTrue(scorecard, scorecard.contains("Result: Polynomials test") && scorecard.contains("3 / 8"));
    }

    /** A typed (fill-in) answer: the bar counts it as soon as it is typed (and drops it when cleared), the submit sends it, and the solutions show it as the learner's, graded. */
    @Test
    public void aTypedAnswerIsCountedSentAndShownAsTheLearnersAnswer() throws Exception {
        SubCourseActivity chapter = CourseChaptersTest.openChapter(CourseChaptersTest.openCourse(), "Real Numbers", "Learn (1)");
        UserRun.tap(chapter, "Practice (2)");
        CourseChaptersTest.tap(chapter, "Real Numbers: Fill-in Test");
        // This check lets the test run whether or not the practice-first sheet shows on this tap.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        }
        // The chapter starts the instructions, and the instructions start the test, so two next
        // calls are needed.
        TestActivity test = (TestActivity) UserRun.next(UserRun.next(chapter));
        UserRun.waitFor(() -> test.viewPager.getAdapter() != null);
        EditText typed = test.findViewById(R.id.etAnswer); // Q1's answer field
        assertTrue(typed.isShown());
        TextView attempted = test.findViewById(R.id.tvAttemptedCountTestOption);
        // The padded text has to count at once, before Next is pressed, so the counter follows
        // text changes.
        typed.setText(" Prime ");
        assertEquals("the typed answer is attempted at once: " + UserRun.screen(test, "typed-at-once"), "1", attempted.getText().toString());
        // With Q1 typed, one of the two questions is still unattempted.
        assertEquals("1", ((TextView) test.findViewById(R.id.tvunAttemptedCountTestOption)).getText().toString());
        typed.setText("");
        assertEquals("the cleared answer is not: " + UserRun.screen(test, "typed-cleared"), "0", attempted.getText().toString());
        typed.setText(" Prime ");
        UserRun.tap(test, "Next");
        assertEquals("the typed answer is attempted: " + UserRun.screen(test, "typed-answer"), "1", attempted.getText().toString());
        // The option is tapped by the text its row shows.
        UserRun.tap(test, "7"); // Q2's C (right)
        assertEquals("2", attempted.getText().toString());
        UserRun.tap(test, R.id.ivSubmit);
        ((AlertDialog) test.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = (TestResultActivity) UserRun.next(test);
        String held = backendHolds("getTestResult");
        // Question 6111's answer arrives without the padding that was typed around it.
        assertTrue("the typed answer is sent, trimmed: " + held, held.contains("\\\"questionId\\\":\\\"6111\\\",\\\"selectedAnswer\\\":\\\"Prime\\\""));
        UserRun.tap(result, "Solutions");
        UserRun.tap(result, "What is a number with exactly two factors called?");
        String sheet = UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The sheet shows the typed answer as the learner's, graded against the stored answer.
        assertTrue("the learner's answer, graded right: " + sheet, sheet.contains("Your Answer: Prime\nCorrect"));
        ShadowDialog.getLatestDialog().dismiss();
        result.finish();
        chapter.finish();
        // The backend is asked to delete test results for the quiz id posted, after both
        // activities are finished.
        UserRun.post("deleteTestResult", "QuizId=4010"); // the stand-in as found
        UserRun.idle();
    }

    /**
     * Home -> Learn tab's course card -> course page -> the "Polynomials" chapter -> its test (the
     * first test tap offers practice first, and its start-test button opens the instructions); the
     * two answers are tapped by the text their rows show, counted, and submitted.
     */
    public static TestResultActivity attempt(String first, String second) throws Exception {
        // The default chapter comes from CourseChaptersTest.openChapter().
        return attempt(CourseChaptersTest.openChapter(), first, second);
    }

    public static TestResultActivity attempt(SubCourseActivity chapter, String first, String second) throws Exception {
        // Without lastPage, the toolbar's submit is used.
        return attempt(chapter, first, second, false);
    }

    /** lastPage: submitted with the last question's own Submit button instead of the toolbar's. */
    public static TestResultActivity attempt(SubCourseActivity chapter, String first, String second, boolean lastPage) throws Exception {
        // The tabs must be selected in this order so that the "Polynomials test" row is on screen
        // for the tap.
        UserRun.tap(chapter, "Learn (2)");
        UserRun.tap(chapter, "Practice (1)");
        CourseChaptersTest.tap(chapter, "Polynomials test");
        // the practice-first sheet shows on a chapter's first test tap only
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        }
        // The test tap opens an instructions activity first, and the test is started from that
        // activity.
        Activity instructions = UserRun.next(chapter);
        TestActivity test = (TestActivity) UserRun.next(instructions);
        UserRun.waitFor(() -> test.viewPager.getAdapter() != null);
        UserRun.screen(test, "test");
        // A "something went wrong" toast would mean the questions failed to load even though the
        // adapter is set.
        assertFalse("no error toast", ShadowToast.showedToast(test.getString(R.string.something_went_wrong)));
        TextView attempted = test.findViewById(R.id.tvAttemptedCountTestOption);
        // The counter starts at 0, so the 1 and 2 checked below come only from these taps.
        assertEquals("0", attempted.getText().toString());
        UserRun.tap(test, first);
        Thread.sleep(5000); // the learner takes 5 s over question 1 (the test times a question by the wall clock)
        assertEquals("the attempted count follows the answers", "1", attempted.getText().toString());
        assertEquals("1", ((TextView) test.findViewById(R.id.tvunAttemptedCountTestOption)).getText().toString());
        UserRun.tap(test, "Next");
        UserRun.tap(test, second);
        assertEquals("2", attempted.getText().toString());
        if (lastPage) {
            // The tap is scoped to the current page's view, Q2's, so it hits that page's Submit
            // and not another "Submit" on the screen.
            UserRun.tap(test.questionAdapter.getViewsByPosition().get(test.viewPager.getCurrentItem()), "Submit"); // Q2's page, the last
            // The page's button only opens the confirm dialog; the submit happens after its
            // positive button is clicked.
            assertTrue("the page's Submit asks to submit", test.submitDialog != null && test.submitDialog.isShowing());
        } else {
            UserRun.tap(test, R.id.ivSubmit);
        }
        ((AlertDialog) test.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result activity is the one started after the dialog confirms the submit.
        return (TestResultActivity) UserRun.next(test);
    }
}
