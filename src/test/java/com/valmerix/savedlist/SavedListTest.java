/*
 * Drives the app under Robolectric against the backend that UserRun.backend() brings up once for
 * the class, walking the saved-list screens from Home as a learner would. Each test checks both
 * what a screen shows and what the server then holds. The await and holds helpers poll the main
 * looper and search TimelineItem lists by content id, and post forwards a form so a test can add
 * or delete stored test attempts. The tests share that backend, so each one undoes what it stores,
 * such as deleted attempts or an unsaved doc, leaving later tests the data they expect.
 */
package com.valmerix.savedlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.activity.SearchActivity;
import com.valmerix.start.UserRun;

import com.valmerix.activity.MySavedListActivity;
import com.valmerix.activity.SavedDocVideoActivity;
import com.valmerix.activity.TakeTestTest;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.adapter.ItemClickListener;
import com.valmerix.adapter.RemoveFromSavedListListener;
import com.valmerix.adapter.SavedDocVidListAdapter;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.home.HomeActivity;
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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/** Saved lists: from Home's saved-list icon, My saved list's Saved docs tile lists the saved documents, and one removed leaves the list and the server's store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedListTest {

    /**
     * Runs once before all tests in the class, so every test and helper below talks to the same
     * backend and its stored data.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * after each sleep so callbacks posted to the UI thread can run. It returns silently on
     * timeout, so the assertion that follows is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Skips null items and calls equals on the given id, so an item with a null content id never
     * throws. A list with no match returns false.
     */
    private static boolean holds(List<TimelineItem> items, String contentId) {
        for (TimelineItem item : items) {
            if (item != null && contentId.equals(item.getContentId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRemovedDocumentLeavesTheSavedList() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.savedListIcon);
        MySavedListActivity saved = (MySavedListActivity) UserRun.next(home);
        // Waits until the doc list has loaded, since the Saved docs tile is only checked once data
        // has arrived.
        await(() -> saved.getDocList() != null && !saved.getDocList().isEmpty());
        String tiles = UserRun.screen(saved, "my-saved-list");
        String label = saved.getString(R.string.saved_docs);
        // A height above zero shows the tile was laid out, not merely present in the text dump
        // that screen returns.
        assertTrue(tiles, tiles.contains(label) && saved.binding.llSavedDoc.getHeight() > 0);

        UserRun.tap(saved, label);
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built by hand from that intent, and setup() runs it through create, start and resume.
        Intent next = shadowOf(saved).getNextStartedActivity();
        assertEquals(SavedDocVideoActivity.class.getName(), next.getComponent().getClassName());
        SavedDocVideoActivity docs = Robolectric.buildActivity(SavedDocVideoActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) docs.binding.contentView;
        SavedDocVidListAdapter adapter = docs.getAdapter();
        UserRun.screen(docs, "saved-docs");
        assertTrue("the saved document is listed", holds(adapter.getItems(), "4003"));

        // A RecyclerView creates no rows until it is measured and laid out. Exactly 1080 wide and
        // at most 1920 high mimics a phone screen, so position 0 then has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        SavedDocVidListAdapter.ContentViewHolder row = (SavedDocVidListAdapter.ContentViewHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue("the row's menu dots show", row.dotsImage.getHeight() > 0);
        // The row's three dots open an appcompat popup whose one item, "remove", runs RemoveFromSavedListListener.
        ItemClickListener dots = (ItemClickListener) shadowOf(row.dotsImage).getOnClickListener();
        PopupMenu popup = new PopupMenu(docs, row.dotsImage);
        popup.getMenuInflater().inflate(R.menu.menu_remove_list, popup.getMenu());
        // The popup is inflated but never shown. Its first item goes straight to the listener,
        // which wraps the row's own click listener, so the removal is tied to that row.
        new RemoveFromSavedListListener(dots).onMenuItemClick(popup.getMenu().getItem(0));
        await(() -> !holds(adapter.getItems(), "4003"));

        assertFalse("the row leaves the list", holds(adapter.getItems(), "4003"));
        // Reads the request log the backend keeps: some removeFromSavedList entry must carry the
        // token UserCacheManager holds for the signed-in learner.
        assertTrue("the removal carries the learner's session token", UserRun.received().stream()
                .anyMatch(r -> r.startsWith("removeFromSavedList ") && r.contains("token=" + new UserCacheManager(home).getToken())));
        // Reads the saved list straight from the server, bypassing the screen, so the check covers
        // the store and not only the adapter. The user id is passed first and the key "token"
        // second, matching the value-then-key order of add.
        List<TimelineItem> stored = RestClient.getApiService()
                .getDocAndVideoSavedContent(new CommonParams.Builder().add(new UserCacheManager(home).getUserId(), "token").build().getMap()).execute().body();
        assertFalse("the server no longer holds it", holds(stored, "4003"));
    }

    /** saveTestResult stores an attempt; deleteTestResult removes those with the given fields. */
    private static void post(String method, String form) throws Exception {
        // Delegates to UserRun.post with the endpoint name and a form body sent as given, so
        // callers must URL-encode values such as quizdata themselves.
        UserRun.post(method, form);
    }

    /**
     * Questions answered wrong in tests: the saved list's incorrect-questions card opens a test of them; answered one right,
     * one wrong and the rest blank, the bar counts two attempted, the stored attempt holds both answers as given, the result counts each kind
     * and Solutions show the learner's answers.
     */
    @Test
    public void theIncorrectQuestionsCardOpensATestOfTheWrongAnswers() throws Exception {
        TakeTestTest.attempt("6", "1/2"); // Q1 right, Q2 wrong (as TakeTestTest's first attempt, whichever runs first)
        // Both forms share token 1001 and a 59-second time but name different quizzes, so
        // deleteTestResult can later match each attempt by exactly this string.
        String[] wrong = {"token=1001&QuizId=4001&timeTaken=59", "token=1001&QuizId=4005&timeTaken=59"}; // two more questions she answered wrong
        // Each posted attempt stores one answer to one question. The JSON is URL-encoded because
        // post sends the form unchanged.
        post("saveTestResult", wrong[0] + "&quizdata=" + URLEncoder.encode("[{\"questionId\":\"6101\",\"selectedAnswer\":\"A\"}]", StandardCharsets.UTF_8));
        post("saveTestResult", wrong[1] + "&quizdata=" + URLEncoder.encode("[{\"questionId\":\"6501\",\"selectedAnswer\":\"B\"}]", StandardCharsets.UTF_8));
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.savedListIcon);
        MySavedListActivity saved = (MySavedListActivity) UserRun.next(home);
        UserRun.waitFor(() -> saved.binding.cvPracticeIncorrect.isShown());
        UserRun.screen(saved, "saved-list-incorrect");
        UserRun.tap(saved, saved.getString(R.string.practice_incorrect_questions));
        TestActivity test = (TestActivity) UserRun.next(saved);
        // Waits for the pager's adapter to be set before the questions are read or tapped.
        UserRun.waitFor(() -> test.viewPager.getAdapter() != null);
        String shown = UserRun.screen(test, "saved-list-incorrect-test");
        // the stand-in keeps the suite's other attempts too: the wrong answer is among the questions
        assertTrue(test.questions.stream().anyMatch(q -> "6002".equals(q.getQuestionId())));
        assertTrue(shown, shown.contains("Which of these is irrational?"));

        // answered (the first right, the second wrong, the others blank) and submitted: a test without a quiz is scored from the answers it holds
        int size = test.questions.size();
        int total = 0;
        int score = 0;
        String[] chosen = new String[2];
        int[] picked = new int[2];
        // Tracks the expected marks while answering. Question 0 takes the right option and adds
        // its marks. Question 1 takes the option after the right one and subtracts its negative
        // marks. The rest are left blank and add nothing.
        for (int i = 0; i < size; i++) {
            QuizItem q = test.questions.get(i);
            String[] options = {q.a, q.b, q.c, q.d};
            // An upper- or lower-case key maps to 0 to 3. With a right answer of D at index 3,
            // question 1 picks (3 + 1) % 4 = 0, which is option A.
            int right = "ABCD".indexOf(q.answer.toUpperCase());
            if (i < 2) {
                picked[i] = i == 0 ? right : (right + 1) % 4;
                chosen[i] = options[picked[i]];
                UserRun.tap(test, chosen[i]);
            }
            // totalMarks is parsed as a double and truncated, so "4.0" counts as 4 and "2.5" as 2.
            total += (int) Double.parseDouble(q.totalMarks);
            score += i == 0 ? Integer.parseInt(q.marks) : i == 1 ? -Integer.parseInt(q.negative) : 0;
            // There is no Next tap on the last question, where the pager has no further page.
            if (i < size - 1) {
                UserRun.tap(test, "Next");
            }
        }
        UserRun.screen(test, "saved-list-incorrect-answered");
        // Only the two tapped questions count as attempted; the blank ones do not.
        assertEquals("the right and the wrong answer", "2", ((TextView) test.findViewById(R.id.tvAttemptedCountTestOption)).getText().toString());
        // Captured before submitting so the answered questions can be matched in the stored
        // attempt and on the result screen afterwards.
        List<QuizItem> answered = test.questions.subList(0, 2);
        UserRun.tap(test, R.id.ivSubmit);
        ((AlertDialog) test.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = (TestResultActivity) UserRun.next(test);
        String held = TakeTestTest.backendHolds("getTestResult");
        for (int i = 0; i < 2; i++) { // the stored attempt holds each answer as given, the wrong one too
            // held is the raw getTestResult reply, where quizdata sits as a JSON string inside
            // JSON, so its quotes arrive escaped as \". A question 6002 answered B must appear as
            // \"questionId\":\"6002\",\"selectedAnswer\":\"B\".
            String given = "\\\"questionId\\\":\\\"" + answered.get(i).getQuestionId() + "\\\",\\\"selectedAnswer\\\":\\\"" + "ABCD".charAt(picked[i]) + "\\\"";
            assertTrue(given + " in " + held, held.contains(given));
        }
        // Newlines on both sides make the score a line of its own. For example, score 4 and total
        // 10 give "\n4 / 10\n", which cannot match inside a longer number.
        String marks = "\n" + score + " / " + total + "\n";
        UserRun.waitFor(() -> result.findViewById(R.id.layoutResultContent) != null && result.findViewById(R.id.layoutResultContent).isShown()
                && UserRun.shows(result, marks));
        String scorecard = UserRun.screen(result, "saved-list-incorrect-result");
        assertTrue("the answers' marks out of the held questions' marks: " + scorecard, scorecard.contains(marks));
        assertTrue("01 correct, 01 incorrect, the rest unattempted, then the marks: " + scorecard,
                scorecard.contains(String.format("\n01\n01\n%02d\n%d\n/%d\n", size - 2, score, total)));
        assertTrue(scorecard, scorecard.contains("You have attempted 2/" + size + " questions"));
        UserRun.tap(result, "Solutions");
        String solutions = UserRun.screen(result, "saved-list-incorrect-solutions");
        // The wrong question's text must show in Solutions as a line of its own, and some question
        // must read Not attempted.
        assertTrue(solutions, solutions.contains(answered.get(1).question + "\n") && solutions.contains("Not attempted"));
        // the result filter (hidden where the questions have sections) counts every question
        assertEquals("All (" + size + ")", ((TextView) result.findViewById(R.id.rbAll2)).getText().toString());
        for (int i = 0; i < 2; i++) { // each answered row shows the learner's choice as "Your Answer"
            UserRun.tap(result, answered.get(i).question);
            // Tapping a row opens a dialog. Robolectric records its WebView's last
            // loadDataWithBaseURL call without rendering it, which gives the HTML to check.
            Dialog sheet = ShadowDialog.getLatestDialog();
            String html = shadowOf((WebView) sheet.findViewById(R.id.wvQuestion)).getLastLoadDataWithBaseURL().data;
            // Pattern.quote keeps option text containing regex characters literal. The match
            // requires the chosen option's span to sit directly before the Your Answer label.
            assertTrue(html, Pattern.compile(">" + Pattern.quote(chosen[i]) + "</span></div><div[^>]*>Your Answer</div>").matcher(html).find());
            sheet.dismiss();
            // Dismissing and then idling closes the sheet before the next row is tapped, so
            // getLatestDialog returns the new sheet.
            UserRun.idle();
        }
        // practised again from the result: the wrong and the blank questions open unanswered, and an answer is graded anew
        UserRun.tap(result, "Scorecard");
        UserRun.tap(result, "Practice incorrect questions");
        // The Start practice button lives in the dialog's window, so the tap searches its decor
        // view rather than the activity.
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Start practice");
        TestActivity again = (TestActivity) UserRun.next(result);
        UserRun.waitFor(() -> again.viewPager.getAdapter() != null);
        UserRun.screen(again, "saved-list-incorrect-again");
        // One question fewer: the first, answered right, drops out, while the wrong one and the
        // blanks remain.
        assertEquals(size - 1, again.questions.size());
        assertEquals("0", ((TextView) again.findViewById(R.id.tvAttemptedCountTestOption)).getText().toString());
        QuizItem retried = again.questions.get(0);
        UserRun.tap(again, new String[] {retried.a, retried.b, retried.c, retried.d}["ABCD".indexOf(retried.answer.toUpperCase())]);
        // The status is read straight after the tap, so grading must happen on selection, not on
        // submit.
        assertEquals("graded right this time", 5, retried.getStatus());
        again.finish();
        result.finish();
        saved.finish();
        home.finish();
        for (String attempt : new String[] {wrong[0], wrong[1], "QuizId="}) { // the stand-in as found (the submitted test has no quiz)
            post("deleteTestResult", attempt);
        }
        // Idles the looper so the deletion replies are handled before the next test runs.
        UserRun.idle();
    }

    /** A doc saved in its viewer is listed in My saved list with its type, and opens from there as saved. */
    @Test
    public void aSavedDocIsListedAndReopensAsSaved() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.searchBar);
        SearchActivity search = (SearchActivity) UserRun.next(home);
        // Sets the text and sends the IME search action directly, the same path the keyboard's
        // search key takes.
        search.binding.searchInput.setText("real numbers");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = UserRun.next(search);
        // Results load asynchronously, so the test waits for the row's visible title.
        UserRun.waitFor(() -> UserRun.withText(results.getWindow().getDecorView(), "Real Numbers: Notes | Class 10 Mathematics") != null);
        UserRun.tap(results, "Real Numbers: Notes | Class 10 Mathematics");
        // The result row opens an intermediate activity, whose own next activity is the viewer,
        // hence the two next calls.
        DocViewerActivity viewer = (DocViewerActivity) UserRun.next(UserRun.next(results));
        // Waits for both bindings and the loaded document before the saved state is read or
        // changed.
        UserRun.waitFor(() -> viewer.getToolbarBinding() != null && viewer.getDocBinding() != null && viewer.isDocLoaded());
        // The doc starts unsaved, so the click below saves it.
        assertFalse(viewer.mContVModel.isSaved());
        viewer.getToolbarBinding().saveButton.performClick();
        UserRun.idle();
        UserRun.screen(viewer, "doc-saved");

        // Home stays alive under the viewer, so the same activity is tapped to open My saved list.
        UserRun.tap(home, R.id.savedListIcon);
        MySavedListActivity saved = (MySavedListActivity) UserRun.next(home);
        // 3001 is the doc just saved. "2 Docs" means one other doc is already saved in the
        // backend's data.
        UserRun.waitFor(() -> saved.getDocList() != null && holds(saved.getDocList(), "3001") && UserRun.shows(saved, "2 Docs"));
        String listed = UserRun.screen(saved, "saved-list");
        assertTrue("counted with the docs: " + listed, listed.contains("2 Docs"));
        // performClick on the tile reaches the same handler a tap would.
        saved.binding.llSavedDoc.performClick(); // Saved docs
        SavedDocVideoActivity docs = (SavedDocVideoActivity) UserRun.next(saved);
        UserRun.waitFor(() -> UserRun.withText(docs.getWindow().getDecorView(), "Real Numbers: Notes") != null);
        UserRun.screen(docs, "saved-docs");
        UserRun.tap(docs, "Real Numbers: Notes");
        DocViewerActivity again = (DocViewerActivity) UserRun.next(docs);
        UserRun.waitFor(() -> again.getToolbarBinding() != null && again.getDocBinding() != null);
        UserRun.screen(again, "saved-doc-reopened");
        assertTrue("it opens as saved", again.mContVModel.isSaved());
        // A second click unsaves the doc, returning the backend to its earlier state so other
        // tests' counts hold.
        again.getToolbarBinding().saveButton.performClick(); // and unsaved, as the seed had it
        UserRun.idle();
    }
}
