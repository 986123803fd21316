package com.valmerix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.valmerix.R;
import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.fragment.CourseSearchFragment;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search: a query typed on the search screen from Home lists the courses, docs and tests the server finds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @Test
    public void aQueryListsTheCoursesDocsAndTestsFound() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.searchBar);
        SearchActivity search = (SearchActivity) UserRun.next(home);
        search.binding.searchInput.setText("real numbers");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = (SearchResultActivity) UserRun.next(search);

        UserRun.waitFor(() -> found(results) != null && found(results).binding.gvList.getAdapter().getItemCount() > 0);
        UserRun.waitFor(() -> found(results).searchTests.size() > 0);
        String shown = UserRun.screen(results, "search-results");
        assertTrue("the found course is shown", shown.contains("Class 10 Mathematics"));
        assertTrue("the found doc is shown", shown.contains("Real Numbers: Notes"));
        assertTrue("the found test is shown", shown.contains("Real Numbers: Practice Test"));

        UserRun.tap(results, "Real Numbers: Notes | Class 10 Mathematics");
        Intent doc = UserRun.nextIntent(UserRun.next(results));
        assertEquals("the doc row opens the doc", DocViewerActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(3001L, doc.getLongExtra("conId", 0));
    }

    private static CourseSearchFragment found(SearchResultActivity results) {
        Fragment shown = results.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return shown instanceof CourseSearchFragment ? (CourseSearchFragment) shown : null;
    }
}
