/*
 * Drives search end to end under Robolectric. search() opens Home, types a query on the search
 * screen and returns the result activity, delaying the first IO task it schedules by 300 ms so the
 * course search answers after the page's first layout. found() returns the course result fragment
 * while it fills the container, and null once a tab has replaced it. The tests wait on what each
 * screen shows, assert titles, counts and the extras of the intents rows start, and step into tabs
 * and back. Two tests make the backend stop answering and restore it in a finally, and one swaps a
 * stored JSON reply and puts the old one back.
 */
package com.valmerix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.valmerix.R;
import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.fragment.CourseSearchFragment;
import com.valmerix.fragment.SearchContentFragment;
import com.valmerix.fragment.SearchTestFragment;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search: a query typed on the search screen from Home lists the courses, docs and tests whose names hold it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @Test
    public void aQueryListsTheCoursesDocsAndTestsFound() throws Exception {
        SearchResultActivity results = search("real numbers");
        // A non-empty searchTests shows the test search has answered. A shown placeholder with the
        // doc progress bar gone marks the page as settled before the dump.
        UserRun.waitFor(() -> found(results) != null && found(results).searchTests.size() > 0 // the fallback's search again answers too
                && found(results).binding.placholder.llPlaceholder.isShown() && found(results).binding.pbDoc.getVisibility() != View.VISIBLE);
        String shown = UserRun.screen(results, "search-results");
        assertTrue("the found doc is shown", shown.contains("Real Numbers: Notes"));
        assertTrue("the found test is shown", shown.contains("Real Numbers: Practice Test"));
        // catName is the exam sent with the search, taken from the learner's choice rather than
        // from the query.
        assertEquals("the search sends the learner's exam", "CBSE Class 10", found(results).catName);
        assertTrue("the package card names the learner's exam", shown.contains("StudyHub Infinity Package\nfor CBSE Class 10"));
        // A single row for the one matching test guards against the same test being listed twice
        // when two searches answer.
        assertEquals("the found test is listed once", 1, found(results).testAdapter.getItemCount());
        assertEquals("no course is named so", 0, found(results).binding.gvList.getAdapter().getItemCount());
        UserRun.tap(results, "Real Numbers: Notes | Class 10 Mathematics");
        // The doc row opens an intermediate activity first, and the intent that activity starts is
        // the viewer's.
        Intent doc = UserRun.nextIntent(UserRun.next(results));
        assertEquals("the doc row opens the doc", DocViewerActivity.class.getName(), doc.getComponent().getClassName());
        // conId travels as a long; with a default of 0, a missing extra would read as 0 and fail.
        assertEquals(3001L, doc.getLongExtra("conId", 0));
        // Built by hand from the recorded intent, since Robolectric records it rather than
        // starting it.
        DocViewerActivity viewer = org.robolectric.Robolectric.buildActivity(DocViewerActivity.class, doc).setup().get();
        UserRun.waitFor(() -> viewer.getToolbarBinding() != null);
        UserRun.screen(viewer, "search-doc");
        assertEquals("the doc shows its own title", "Real Numbers: Notes", viewer.getToolbarBinding().contentTitleText.getText().toString());
        // The results page can be tapped again because it was never left; only intents were
        // recorded.
        UserRun.tap(results, "Real Numbers: Practice Test | Class 10 Mathematics");
        Intent test = UserRun.nextIntent(results);
        assertEquals("the test row opens the test", TestInstructionsActivity.class.getName(), test.getComponent().getClassName());
        // quizId travels as a String, unlike conId.
        assertEquals("4001", test.getStringExtra("quizId"));

        // the docs and tests tabs: each section's View all, then a row there opens its item
        UserRun.tap(results.findViewById(R.id.cvViewAllDocVid), "View all");
        UserRun.waitFor(() -> results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof SearchContentFragment
                && UserRun.withText(results.getWindow().getDecorView(), "Real Numbers: Notes | Class 10 Mathematics") != null);
        UserRun.screen(results, "search-docs-tab");
        UserRun.tap(results, "Real Numbers: Notes | Class 10 Mathematics");
        Intent tabDoc = UserRun.nextIntent(results);
        assertEquals("the docs tab's row opens the doc", DocViewerActivity.class.getName(), tabDoc.getComponent().getClassName());
        assertEquals(3001L, tabDoc.getLongExtra("conId", 0));
        // Back pops the docs tab, bringing the course fragment back so found() and the tests
        // section's View all card are there again.
        results.getOnBackPressedDispatcher().onBackPressed();
        UserRun.waitFor(() -> found(results) != null && results.findViewById(R.id.cvViewAllTest) != null);
        UserRun.tap(results.findViewById(R.id.cvViewAllTest), "View all");
        UserRun.waitFor(() -> results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof SearchTestFragment
                && UserRun.withText(results.getWindow().getDecorView(), "Real Numbers: Practice Test | Class 10 Mathematics") != null);
        UserRun.screen(results, "search-tests-tab");
        UserRun.tap(results, "Real Numbers: Practice Test | Class 10 Mathematics");
        Intent tabTest = UserRun.nextIntent(results);
        assertEquals("the tests tab's row opens the test", TestInstructionsActivity.class.getName(), tabTest.getComponent().getClassName());
        assertEquals("4001", tabTest.getStringExtra("quizId"));

        // Each search() call opens a fresh Home and search screen, so the earlier results page
        // plays no part.
        SearchResultActivity courses = search("Mathematics");
        UserRun.waitFor(() -> found(courses) != null && found(courses).binding.gvList.getAdapter().getItemCount() > 0);
        UserRun.waitFor(() -> UserRun.withText(courses.getWindow().getDecorView(), "No matching docs & videos for Mathematics") != null
                && UserRun.withText(courses.getWindow().getDecorView(), "CBSE Board Exam: Mathematics") != null); // the exam search answers apart
        String other = UserRun.screen(courses, "search-courses");
        assertTrue("the found course is shown", other.contains("Class 10 Mathematics"));
        assertTrue("the found exam is shown", other.contains("CBSE Board Exam: Mathematics"));
        assertTrue(other, other.contains("No matching docs & videos for Mathematics"));

        SearchResultActivity none = search("zzz");
        // The toast text ends in a space, and showedToast needs the exact string.
        UserRun.waitFor(() -> ShadowToast.showedToast("No courses found for zzz\nShowing all results "));
        UserRun.waitFor(() -> found(none).binding.placholder.llPlaceholder.isShown());
        String empty = UserRun.screen(none, "search-none");
        assertTrue("the empty state stays once the other sections answer: " + empty, empty.contains("No results found for 'zzz'"));
        assertTrue("the empty reply's message", ShadowToast.showedToast("No courses found for zzz\nShowing all results "));
        assertEquals(0, found(none).binding.gvList.getAdapter().getItemCount());
        // Both the doc and the test lists stay empty for a query that matches nothing.
        assertEquals(0, found(none).searchContents.size() + found(none).searchTests.size());
        // The All label belongs to the category filter, and its sheet is a dialog holding a done
        // button.
        UserRun.tap(none, "All"); // the category filter's label opens its sheet
        assertTrue(UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("done"));
    }

    /** The docs and the tests tab (each section's View all) list the query's own matches: two queries, two lists. */
    @Test
    public void theDocsAndTestsTabsListEachQuerysOwnMatches() throws Exception {
        // Each row holds a query, its doc match, its test match, and a title from the other query
        // that must not show, so a tab still holding the earlier query's list fails.
        String[][] queries = {{"real numbers", "Real Numbers: Notes", "Real Numbers: Practice Test", "Quadratic equations"},
                {"quadratic", "Quadratic equations: notes", "Quadratic equations: Practice Test", "Real Numbers"}};
        for (String[] q : queries) {
            SearchResultActivity results = search(q[0]);
            View root = results.getWindow().getDecorView();
            // Both tabs are visited for each query, with a return to the results page between
            // them.
            for (int tab : new int[] {R.id.cvViewAllDocVid, R.id.cvViewAllTest}) {
                UserRun.waitFor(() -> found(results) != null && found(results).binding.pbDoc.getVisibility() != View.VISIBLE
                        && results.findViewById(tab).isShown());
                UserRun.tap(results, tab);
                String match = tab == R.id.cvViewAllDocVid ? q[1] : q[2];
                // found() is null once a tab fragment has replaced the course fragment, so this
                // waits for the swap as well as the expected match.
                UserRun.waitFor(() -> found(results) == null && UserRun.texts(root).contains(match));
                // Screenshots are named by the query's first letter and the tab, for example
                // search-tab-r-docs.
                String shown = UserRun.screen(results, "search-tab-" + q[0].charAt(0) + (tab == R.id.cvViewAllDocVid ? "-docs" : "-tests"));
                assertTrue(shown, shown.contains(match));
                assertFalse("another query's match: " + shown, shown.contains(q[3]));
                // Back restores the course fragment so the next tab's View all card can be found
                // and tapped.
                results.onBackPressed();
            }
        }
    }

    /** Search -> a test row: each found test starts with its own question, and its attempt is graded against it. */
    @Test
    public void aTestFoundStartsWithItsOwnQuestionsAndIsGradedOnThem() throws Exception {
        // Each row holds a query, a test title, its one question, the option to tap, and the
        // expected score lines. The second expects -1 / 4 with one incorrect, so a wrong option
        // costs one mark out of four.
        String[][] tests = {{"real numbers", "Real Numbers: Practice Test", "What is the LCM of 4 and 6?", "12", "4 / 4\n01 Correct\n00 Incorrect"},
                {"quadratic", "Quadratic equations: Practice Test", "What are the roots of x^2 - 9 = 0?", "9 and -9", "-1 / 4\n00 Correct\n01 Incorrect"}};
        for (String[] t : tests) {
            SearchResultActivity results = search(t[0]);
            UserRun.waitFor(() -> UserRun.withText(results.getWindow().getDecorView(), t[1] + " | Class 10 Mathematics") != null);
            UserRun.tap(results, t[1] + " | Class 10 Mathematics");
            // The row opens the instructions screen, whose next activity is the test itself.
            android.app.Activity instructions = UserRun.next(results);
            com.valmerix.activity.TestActivity test = (com.valmerix.activity.TestActivity) UserRun.next(instructions);
            UserRun.waitFor(() -> test.viewPager.getAdapter() != null && UserRun.withText(test.getWindow().getDecorView(), t[3]) != null);
            String asked = UserRun.screen(test, "search-test-" + t[0].charAt(0));
            assertTrue("the found test's own question: " + asked, asked.contains(t[2]));
            // Exactly one page: each found test carries only its own question.
            assertEquals(1, test.viewPager.getAdapter().getCount());
            UserRun.tap(test, t[3]);
            UserRun.tap(test, R.id.ivSubmit);
            ((androidx.appcompat.app.AlertDialog) test.submitDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            android.app.Activity result = UserRun.next(test);
            UserRun.waitFor(() -> result.findViewById(R.id.layoutResultContent) != null && result.findViewById(R.id.layoutResultContent).isShown()
                    && UserRun.shows(result, t[4]));
            String scorecard = UserRun.screen(result, "search-test-result-" + t[0].charAt(0));
            // Both the title after "Result:" and the score lines must match, so a result graded on
            // another test's question fails.
            assertTrue("graded on its own question: " + scorecard, scorecard.contains("Result: " + t[1]) && scorecard.contains(t[4]));
        }
    }

    /** Search opened from Home: the trending row shows the most searched queries (the seed's), and a tap searches one. */
    @Test
    public void theTrendingRowShowsTheMostSearchedQueriesAndATapSearchesOne() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.searchBar);
        SearchActivity search = (SearchActivity) UserRun.next(home);
        UserRun.waitFor(() -> search.binding.trendingLayout.isShown());
        String shown = UserRun.screen(search, "search-trending");
        // The dump lists texts in layout order, so the Trending label followed directly by "real
        // numbers" puts that query first.
        assertTrue("the trending row shows the most searched query first:\n" + shown, shown.contains("Trending\nreal numbers\n"));
        // queries holds the entries behind the trending row.
        assertTrue("and the seed's next: " + search.queries, search.queries.contains("quadratic"));
        UserRun.tap(search, "quadratic");
        SearchResultActivity results = (SearchResultActivity) UserRun.next(search);
        UserRun.waitFor(() -> UserRun.shows(results, "Quadratic equations: notes"));
        assertTrue("the tapped query's results", UserRun.screen(results, "search-trending-results").contains("Quadratic equations: notes"));
    }

    /** The tests tab (the tests section's View all) with the server not answering: its placeholder and the enrolled courses show, not a blank page. */
    @Test
    public void theTestsTabShowsItsPlaceholderWhenTheServerCantBeReached() throws Exception {
        SearchResultActivity results = search("real numbers");
        UserRun.waitFor(() -> found(results) != null && found(results).binding.pbDoc.getVisibility() != View.VISIBLE
                && results.findViewById(R.id.cvViewAllTest).isShown());
        // Only requests made from here on meet the unanswering backend; the results page has
        // already loaded.
        UserRun.unreachable(); // online, the server not answering
        // The finally restores the backend even if the wait fails, so later tests are not left
        // without a server.
        try {
            UserRun.tap(results, R.id.cvViewAllTest);
            // The tab's loading list hides once its request ends, which here means a failure.
            UserRun.waitFor(() -> results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof SearchTestFragment
                    && !results.findViewById(R.id.rvSearchTestLoading).isShown());
        } finally {
            UserRun.backend(); // the server answers again
        }
        SearchTestFragment tests = (SearchTestFragment) results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        String shown = UserRun.screen(results, "search-tests-tab-unreachable");
        assertTrue("the placeholder shows: " + shown, tests.binding.placeholder.noResultLayout.isShown());
        // The enrolled courses must fill the page in place of test results.
        assertTrue("the enrolled courses show instead of a blank page: " + shown,
                shown.contains("Class 10 Mathematics") && shown.contains("Class 10 Science"));
    }

    /** Search -> an exam whose sub-categories come as one group -> a sub-category, with the server not answering: the loading wheel goes and she is told something went wrong. */
    @Test
    public void aSubCategorysCoursesThatCantBeLoadedEndTheLoadingWithAMessage() throws Exception {
        // store() is the backend's map of named JSON replies. The entry is changed in place, so
        // the outer finally puts the found value back.
        java.util.Map<String, com.google.gson.JsonElement> store = UserRun.store();
        com.google.gson.JsonElement kept = store.get("DividedSubCategoriesList");
        // One group holding one category, so the screen lists a single sub-category to tap.
        store.put("DividedSubCategoriesList", com.google.gson.JsonParser.parseString("[{\"title\": \"Engineering\", \"subTitle\": \"Entrance exams\", \"categories\": "
                + "[{\"id\": \"71\", \"categoryId\": \"71\", \"name\": \"JEE Main\", \"title\": \"JEE Main\", \"imageUrl\": \"\"}]}]"));
        try {
            HomeActivity home = UserRun.home();
            UserRun.tap(home, R.id.searchBar);
            SearchActivity search = (SearchActivity) UserRun.next(home);
            UserRun.tap(search, "CBSE Class 10");
            UserRun.waitFor(() -> UserRun.withText(search.binding.subCategoryRecycler, "JEE Main") != null);
            UserRun.unreachable(); // online, the server not answering
            try {
                UserRun.tap(search.binding.subCategoryRecycler, "JEE Main");
                // The loading view leaving at all shows the failed request was handled rather than
                // left spinning.
                UserRun.waitFor(() -> search.binding.loadingView.getVisibility() != View.VISIBLE);
            } finally {
                UserRun.backend(); // the server answers again
            }
            String shown = UserRun.screen(search, "search-subcategory-unreachable");
            assertTrue("the loading wheel goes: " + shown, search.binding.loadingView.getVisibility() != View.VISIBLE);
            assertTrue("she is told", ShadowToast.showedToast("Something went wrong"));
        } finally {
            store.put("DividedSubCategoriesList", kept); // the stand-in as found
        }
    }

    private static SearchResultActivity search(String query) throws Exception {
        // Sets up Picasso's content provider as a device would at start, so the exam rows can load
        // their images.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the exam rows' images, as on a device
        HomeActivity home = UserRun.home();
        // catId reads "0" until Home stores the learner's course choice, so the search waits and
        // then sends a real category.
        UserRun.waitFor(() -> !"0".equals(home.getHomeViewModel().getDefaultPreferences().getString("catId", "0"))); // Home has loaded the learner's courses
        UserRun.tap(home, R.id.searchBar);
        SearchActivity search = (SearchActivity) UserRun.next(home);
        search.binding.searchInput.setText(query);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getAndSet returns true only for the first task, so just that task is delayed 300 ms and
        // later IO work runs at once.
        AtomicBoolean first = new AtomicBoolean(true); // the course search answers after the page's first layout, as over a network
        // The handler wraps the IO scheduler only for Schedulers.io() lookups made while it is
        // set, that is while the results activity starts.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(r -> io.scheduleDirect(r, first.getAndSet(false) ? 300 : 0, TimeUnit.MILLISECONDS)));
        SearchResultActivity results = (SearchResultActivity) UserRun.next(search);
        // Clearing the handler restores the default IO scheduler for later calls and tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        return results;
    }

    private static CourseSearchFragment found(SearchResultActivity results) {
        Fragment shown = results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        // Returns null rather than throwing when a tab fragment or nothing fills the container, so
        // waits can poll it.
        return shown instanceof CourseSearchFragment ? (CourseSearchFragment) shown : null;
    }
}
