package com.valmerix.Course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.android.material.appbar.AppBarLayout;
import com.valmerix.R;
import com.valmerix.activity.CourseAnalysisActivity;
import com.valmerix.activity.SearchCourseActivity;
import com.valmerix.activity.TakeTestTest;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.fragment.DynamicTestBottomSheet;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.start.UserRun;
import com.valmerix.util.CourseNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** From Home, the course page lists a course's chapters, and a chapter lists its learn items and its tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseChaptersTest {

    static void composeRoots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeRoots(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The clickable node on the page whose text is the given text, as a user would tap it. */
    static SemanticsNode clickable(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts != null) {
            for (Object t : texts) if (t.toString().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The node a swipe scrolls (the page's scrolling column). */
    static SemanticsNode scrollable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = scrollable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether a shown part of the screen reads this text. */
    public static boolean reads(Activity screen, String text) {
        List<ViewRootForTest> roots = new ArrayList<>();
        composeRoots(screen.getWindow().getDecorView(), roots);
        return roots.stream().anyMatch(root -> ((View) root).isShown() && reads(root.getSemanticsOwner().getRootSemanticsNode(), text));
    }

    static boolean reads(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.toString().equals(text)) || node.getChildren().stream().anyMatch(c -> reads(c, text));
    }

    /** The clickable node with this text on a shown part of the screen (the page, or the tab in view). */
    public static SemanticsNode shown(Activity screen, String text) {
        List<ViewRootForTest> roots = new ArrayList<>();
        composeRoots(screen.getWindow().getDecorView(), roots);
        for (ViewRootForTest root : roots) {
            SemanticsNode found = ((View) root).isShown() ? clickable(root.getSemanticsOwner().getRootSemanticsNode(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    public static void tap(Activity screen, String text) throws InterruptedException {
        UserRun.waitFor(() -> shown(screen, text) != null);
        SemanticsNode node = shown(screen, text);
        assertNotNull("\"" + text + "\" is shown", node);
        AccessibilityAction<?> tap = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) tap.getAction()).invoke();
        UserRun.idle();
    }

    public static HomeActivity home() throws Exception {
        HomeActivity home = UserRun.home();
        // On a device Picasso's and WorkManager's own init providers do this when the process starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(home, new androidx.work.Configuration.Builder().build());
        return home;
    }

    /** A course as the Learn tab's course card opens it (CourseNavigator.openCourseById with the card's course and title). */
    public static CourseActivity openCourse(HomeActivity home, String courseId, String title) throws Exception {
        CourseNavigator.openCourseById(home, courseId, title);
        return (CourseActivity) UserRun.next(home);
    }

    /** Home, then course 2001. */
    public static CourseActivity openCourse() throws Exception {
        return openCourse(home(), "2001", "Class 10 Mathematics");
    }

    /** The course page's "Polynomials" chapter, opened as the learner taps it (its tabs count its items). */
    public static SubCourseActivity openChapter() throws Exception {
        return openChapter(openCourse(), "Polynomials", "Learn (2)");
    }

    public static SubCourseActivity openChapter(CourseActivity course, String title, String learnTab) throws Exception {
        tap(course, title);
        Intent next = UserRun.nextIntent(course);
        assertEquals("the chapter page is told its course", "2001", next.getStringExtra("ParentCouresId"));
        SubCourseActivity chapter = Robolectric.buildActivity(SubCourseActivity.class, next).setup().get();
        UserRun.waitFor(() -> UserRun.withText(chapter.getWindow().getDecorView(), learnTab) != null);
        UserRun.screen(chapter, "chapter-" + title);
        return chapter;
    }

    @Test
    public void aChapterListsItsLearnItemsAndItsTestsAndATestOpensItsInstructions() throws Exception {
        SubCourseActivity chapter = openChapter();
        UserRun.tap(chapter, "Learn (2)");
        UserRun.screen(chapter, "chapter-learn");
        UserRun.waitFor(() -> shown(chapter, "Euclid's division lemma") != null);
        assertNotNull(shown(chapter, "Euclid's division lemma"));
        assertNotNull(shown(chapter, "Photosynthesis notes"));
        assertNull("another chapter's item", shown(chapter, "Real numbers notes"));
        for (String type : new String[] {"Video", "Doc", "Flash card"}) assertNotNull("a row reads " + type, shown(chapter, type));

        UserRun.tap(chapter, "Practice (1)");
        UserRun.screen(chapter, "chapter-practice");
        assertNotNull("the test row reads Test", shown(chapter, "Test"));
        tap(chapter, "Polynomials test");
        Dialog practiceFirst = ShadowDialog.getLatestDialog();
        practiceFirst.findViewById(R.id.tvExit).performClick();
        Intent test = shadowOf(chapter).getNextStartedActivity();
        assertEquals(TestInstructionsActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("5001", test.getStringExtra("quizId"));
    }

    /** A chapter page opens without the buy card at its foot; a learner with no plan is shown it once the top bar has scrolled 200 px away. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aChapterPagesBuyCardShowsOnceItsTopBarScrollsAway() throws Exception {
        SubCourseActivity chapter = openChapter();
        String shown = UserRun.screen(chapter, "chapter-no-buy-card");
        assertTrue("no buy card at the start:\n" + shown, !chapter.findViewById(R.id.cvBuyNow).isShown() && !shown.contains("Buy now") && !shown.contains("Unlock"));
        ((AppBarLayout) chapter.findViewById(R.id.homeAppBarLayout)).setExpanded(false, true);
        UserRun.idle();
        assertTrue("the buy card once the top bar has scrolled away", chapter.findViewById(R.id.cvBuyNow).isShown());
        assertTrue(UserRun.screen(chapter, "chapter-buy-card").contains("Buy now"));
    }

    /** Each course opens with its own chapters, and each chapter with its own title and items. */
    @Test
    public void eachCourseAndChapterShowsItsOwn() throws Exception {
        HomeActivity home = home();
        CourseActivity science = openCourse(home, "2002", "Class 10 Science");
        UserRun.waitFor(() -> shown(science, "Life Processes") != null);
        UserRun.screen(science, "course-science");
        assertNotNull(shown(science, "Light: Reflection and Refraction"));
        assertNull("not the mathematics chapters", shown(science, "Polynomials"));

        CourseActivity maths = openCourse(home, "2001", "Class 10 Mathematics");
        UserRun.waitFor(() -> shown(maths, "Real Numbers") != null);
        assertNull("not the science chapters", shown(maths, "Life Processes"));
        SubCourseActivity chapter = openChapter(maths, "Real Numbers", "Learn (1)");
        assertTrue("the header names the chapter, not its course", reads(chapter, "Real Numbers") && !reads(chapter, "Class 10 Mathematics"));
        UserRun.tap(chapter, "Learn (1)");
        UserRun.waitFor(() -> shown(chapter, "Real numbers notes") != null);
        UserRun.screen(chapter, "chapter-real-numbers-learn");
        assertNull("the other chapter's item", shown(chapter, "Photosynthesis notes"));
    }

    /** The course page and its analysis ask the course's stats without a period: the analysis shows its all-time figures. */
    @Test
    public void viewAnalysisOpensTheAnalysisOfTheCourseShown() throws Exception {
        CourseActivity course = openCourse();
        UserRun.waitFor(() -> shown(course, "Polynomials") != null);
        tap(course, "View analysis");
        Intent analysis = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("Class 10 Mathematics", analysis.getStringExtra("courseName"));
        Activity figures = Robolectric.buildActivity(CourseAnalysisActivity.class, analysis).setup().get();
        UserRun.waitFor(() -> UserRun.shows(figures, "Tests attempted"));
        String shown = UserRun.screen(figures, "course-analysis");
        assertTrue("the seed's all-time figures of course 2001 in:\n" + shown,
                shown.contains("Tests attempted: 2\nAccuracy: 71.43%\nAverage percentile: 64.5\nDocuments viewed: 5"));
    }

    /** After a test with a wrong answer, the course page's "View more" -> "Practice your incorrect questions" practises it, not the question she marked and answered right (other tests' wrong answers in the course may stand beside it). */
    @Test
    public void practiceYourIncorrectQuestionsOpensHerWrongAnswersOfTheCourse() throws Exception {
        UserRun.backend();
        UserRun.post("deleteTestResult", "QuizId=5001"); // her earlier attempts of the test aside
        TakeTestTest.attempt("9", "sqrt(2)"); // Q1 wrong; Q2, the question she marked for review, right
        CourseActivity course = openCourse();
        tap(course, "View more");
        tap(course, "Practice your incorrect questions");
        TestActivity practice = (TestActivity) UserRun.next(course);
        UserRun.waitFor(() -> practice.viewPager.getAdapter() != null && practice.viewPager.getAdapter().getCount() > 0);
        String shown = UserRun.screen(practice, "course-practice-incorrect");
        UserRun.post("deleteTestResult", "QuizId=5001"); // the stand-in as found
        List<String> asked = practice.questions.stream().map(QuizItem::getQuestion).collect(Collectors.toList());
        assertTrue("her wrongly answered question, not her marked one: " + asked + "\n" + shown,
                asked.contains("What is the HCF of 12 and 18?") && !asked.contains("Which of these is irrational?"));
    }

    /** The course page's search bar shows while the page asks the server for its details: online its tap opens the course's search, where a query lists its matching items; offline its tap says there is no connection. */
    @Test
    public void whileThePageLoadsItsSearchBarReadsSearchAnyTopicAndItsTapSearchesTheCourseOrOfflineSaysSo() throws Exception {
        HomeActivity home = home();
        UserRun.unreachable(); // online, the server not answering yet: the page waits for its details
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            if (thread == Looper.getMainLooper().getThread()) thrown.add(crash);
            app.uncaughtException(thread, crash);
        });
        try {
            CourseActivity course = openCourse(home, "2001", "Class 10 Mathematics");
            UserRun.waitFor(() -> shown(course, "Search any topic") != null);
            // the page has scrolled past the bar (MainScreen, while loading): she scrolls back up to it
            List<ViewRootForTest> roots = new ArrayList<>();
            composeRoots(course.getWindow().getDecorView(), roots);
            SemanticsNode page = scrollable(roots.get(0).getSemanticsOwner().getRootSemanticsNode());
            page.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, -10000f);
            UserRun.idle();
            UserRun.screen(course, "course-search-bar");
            assertTrue("thrown on the main thread: " + thrown, thrown.isEmpty());
            tap(course, "Search any topic");
            Intent asked = shadowOf(course).getNextStartedActivity();
            assertNotNull("online, the tap opens a screen", asked);
            assertEquals(SearchCourseActivity.class.getName(), asked.getComponent().getClassName());
            assertEquals("the course's search", "2001", asked.getStringExtra("courseId"));
            UserRun.backend(); // the server answers again
            SearchCourseActivity search = Robolectric.buildActivity(SearchCourseActivity.class, asked).setup().get();
            UserRun.screen(search, "course-search");
            search.binding.searchInput.setText("quadratic");
            assertTrue("its search icon shows", search.binding.searchIcon.isShown() && search.binding.searchIcon.getHeight() > 0);
            UserRun.tap(search, R.id.ivSearch);
            UserRun.waitFor(() -> UserRun.shows(search, "Quadratic equations: notes"));
            String found = UserRun.screen(search, "course-search-found");
            assertTrue("the matching item, not the others:\n" + found, found.contains("Quadratic equations: notes") && !found.contains("Real Numbers: Notes"));

            UserRun.offline();
            tap(course, "Search any topic");
            AlertDialog said = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull("the tap answers", said);
            assertEquals(course.getString(R.string.no_internet_connection), shadowOf(said).getMessage().toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
            UserRun.backend();
        }
    }

    /** A chapter with a test she answered wrong: its practice cards create a test (the custom-practice sheet) and practise her incorrect questions of the chapter. */
    @Test
    public void aChaptersPracticeCardsCreateATestAndPractiseHerIncorrectQuestions() throws Exception {
        SubCourseActivity chapter = openChapter(openCourse(), "Quadratic equations", "Learn (1)");
        UserRun.tap(chapter, "Practice (1)");
        UserRun.tap(chapter, chapter.getString(R.string.create_test));
        UserRun.waitFor(() -> chapter.getSupportFragmentManager().findFragmentByTag("DynamicDialog") != null); // shown once her custom-test count is answered
        UserRun.screen(chapter, "chapter-create-test");
        assertTrue("the custom-practice sheet", chapter.getSupportFragmentManager().findFragmentByTag("DynamicDialog") instanceof DynamicTestBottomSheet);
        ((DynamicTestBottomSheet) chapter.getSupportFragmentManager().findFragmentByTag("DynamicDialog")).dismiss();
        UserRun.tap(chapter, chapter.getString(R.string.practice_incorrect_questions));
        TestActivity practice = (TestActivity) UserRun.next(chapter);
        UserRun.waitFor(() -> practice.viewPager.getAdapter() != null && practice.viewPager.getAdapter().getCount() > 0);
        String shown = UserRun.screen(practice, "chapter-practice-incorrect");
        List<String> asked = practice.questions.stream().map(QuizItem::getQuestion).collect(Collectors.toList());
        assertTrue("her wrong answer of the chapter's test: " + asked + "\n" + shown, asked.contains("What are the roots of x^2 - 9 = 0?"));
    }

    /** A test she attempted, tapped in its chapter: its options sheet's "View result" opens its result, told its course and its chapter. */
    @Test
    public void anAttemptedTestsViewResultOpensItsResultWithItsCourseAndChapter() throws Exception {
        SubCourseActivity chapter = openChapter(openCourse(), "Quadratic equations", "Learn (1)");
        UserRun.tap(chapter, "Practice (1)");
        tap(chapter, "Quadratic equations: Practice Test");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAction).performClick();
        Intent result = shadowOf(chapter).getNextStartedActivity();
        assertNotNull("\"View result\" opens a screen", result);
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4005", result.getStringExtra("quizId"));
        assertEquals("its course", "2001", result.getStringExtra("courseId"));
        assertEquals("its chapter", "3005", result.getStringExtra("subCourseId"));
    }

    /** Quadratic equations' "Create test" sheet with this chip tapped, then Start test. */
    private static TestActivity startCustomTest(String chip) throws Exception {
        SubCourseActivity chapter = openChapter(openCourse(), "Quadratic equations", "Learn (1)");
        UserRun.tap(chapter, "Practice (1)");
        UserRun.tap(chapter, chapter.getString(R.string.create_test));
        UserRun.waitFor(() -> chapter.getSupportFragmentManager().findFragmentByTag("DynamicDialog") != null); // shown once her custom-test count is answered
        View sheet = ((DynamicTestBottomSheet) chapter.getSupportFragmentManager().findFragmentByTag("DynamicDialog")).requireDialog().getWindow().getDecorView();
        UserRun.tap(sheet, chip);
        UserRun.tap(sheet, chapter.getString(R.string.start_test));
        return (TestActivity) UserRun.next(chapter);
    }

    /** A chapter's custom test with the "5 min" chip: its question counts down from 300 s. */
    @Test
    public void aCustomTestsTimeChipCountsItsQuestionDown() throws Exception {
        TestActivity test = startCustomTest("5 min");
        UserRun.waitFor(() -> test.questionAdapter != null && test.questionAdapter.timerText != null);
        String shown = UserRun.screen(test, "custom-test-5-min");
        TextView countdown = test.questionAdapter.getViewsByPosition().get(0).findViewById(R.id.tvCountDownTimer);
        assertTrue("the question counts down from 300 s: " + shown, countdown.isShown() && countdown.getText().toString().matches("29\\d|300"));
    }

    /** A chapter's custom test taken in "Test" mode: Q1 answered right, Q2 wrong, submitted; the result counts them as practice does. */
    @Test
    public void aCustomTestTakenInTestModeScoresHerAnswers() throws Exception {
        TestActivity test = startCustomTest("Test");
        UserRun.waitFor(() -> test.viewPager.getAdapter() != null && test.viewPager.getAdapter().getCount() == 2);
        assertEquals("the custom test's questions: " + UserRun.screen(test, "custom-test-mode"), 2, test.viewPager.getAdapter().getCount());
        UserRun.tap(test.questionAdapter.getViewsByPosition().get(0), "2"); // Q1's B (right)
        UserRun.tap(test, "Next");
        UserRun.tap(test.questionAdapter.getViewsByPosition().get(1), "36"); // Q2's D (wrong)
        UserRun.tap(test, R.id.ivSubmit);
        ((androidx.appcompat.app.AlertDialog) test.submitDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = (TestResultActivity) UserRun.next(test);
        UserRun.waitFor(() -> UserRun.shows(result, "You have attempted"));
        String scorecard = UserRun.screen(result, "custom-test-mode-result");
        assertTrue("Q1 right (+4), Q2 wrong (-1): 01 correct, 01 incorrect, 00 unattempted, 3 of 8: " + scorecard,
                scorecard.contains("01\n01\n00\n3\n/8\n100.00%\nYou have attempted 2/2 questions\n") && scorecard.contains("\n3 / 8\n")
                && scorecard.contains("Q1\nCorrect\n") && scorecard.contains("Q2\nIncorrect\n"));
    }

    /** An unpaid learner past her locked-content opens taps a paid test of a chapter: its payment sheet shows; the screen turned, the sheet comes back only with what it pays through, else it closes (its cards would throw). */
    @Test
    public void aChaptersPaymentSheetTurnedWithTheScreenOffersNoCardItCannotPayThrough() throws Exception {
        com.google.gson.JsonArray details = UserRun.store().get("AllCourseDetails").getAsJsonArray();
        com.google.gson.JsonArray kept = details.deepCopy();
        for (com.google.gson.JsonElement d : details) {
            if (!"3002".equals(d.getAsJsonObject().getAsJsonObject("course").get("courseId").getAsString())) continue;
            for (com.google.gson.JsonElement item : d.getAsJsonObject().getAsJsonArray("contentList")) item.getAsJsonObject().addProperty("price", "99"); // Polynomials test, paid
        }
        try {
            SubCourseActivity chapter = openChapter();
            android.preference.PreferenceManager.getDefaultSharedPreferences(chapter).edit() // her fifth locked open of the chapter's bundle
                    .putInt("infinityOpenCount", 4).putInt("payment_bundle_id", chapter.getBundleId()).commit();
            UserRun.tap(chapter, "Practice (1)");
            tap(chapter, "Polynomials test");
            UserRun.waitFor(() -> chapter.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.valmerix.commondialog.PaymentBottomSheet));
            UserRun.screen(chapter, "chapter-payment-sheet");
            chapter.recreate();
            UserRun.idle();
            SubCourseActivity turned = (SubCourseActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof SubCourseActivity).findFirst().get();
            UserRun.screen(turned, "chapter-payment-sheet-turned");
            for (androidx.fragment.app.Fragment sheet : turned.getSupportFragmentManager().getFragments()) {
                if (sheet instanceof com.valmerix.commondialog.PaymentBottomSheet && sheet.isAdded()) sheet.requireView().findViewById(R.id.cvPayViaCard).performClick(); // she taps its card
            }
            UserRun.idle();
            assertTrue("no payment sheet left after the turn", turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.valmerix.commondialog.PaymentBottomSheet));
        } finally {
            UserRun.store().put("AllCourseDetails", kept); // the stand-in as found
        }
    }

    @Test
    public void anUnpaidLearnerUnlocksTheCourseOnThePlansScreen() throws Exception {
        CourseActivity course = openCourse();
        UserRun.waitFor(() -> shown(course, "Unlock all") != null);
        assertNotNull("the offer names the course", shown(course, "Tests, Videos and Notes\nfor Class 10 Mathematics"));
        tap(course, "Unlock all");
        Intent plans = shadowOf(course).getNextStartedActivity();
        assertNotNull(plans);
        assertEquals(PaymentBaseActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("2001", plans.getStringExtra("courseId"));
        assertEquals("the plans screen is told the learner has not paid", "", plans.getStringExtra("ad_text"));
    }
}
