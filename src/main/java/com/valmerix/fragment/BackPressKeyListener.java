/*
 * Steps the explore screen of ExploreCourseFragment back one level when the back key is released,
 * and hands the key to the activity only when there is no level left to undo. Each press checks,
 * in order: whether sub-categories are listed, whether the sub-category or category strip is
 * horizontal, whether the fragment has a default selection, and whether the course list is
 * visible. Undoing a strip swaps its layout manager for a two-column GridLayoutManager, which is
 * vertical. That makes the orientation test fail on the next press, so that press falls through to
 * the next level.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.util.NonScrollExpandableListView;

public final class BackPressKeyListener implements android.view.View.OnKeyListener {
    public final ExploreCourseFragment fragment;

    public BackPressKeyListener(ExploreCourseFragment ecf) {
        fragment = ecf;
    }

    @Override
    public final boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
        ExploreCourseFragment ecf = fragment;
        ecf.getClass();
        // Only the release of the back key (ACTION_UP, KEYCODE_BACK) is handled; returning false
        // lets the press and every other key go on to normal handling. Every handled release
        // returns true, even when it delegates to the activity.
        if (event.getAction() != 1 || keyCode != 4) return false;
        // Both casts still hold after the grids set below, since GridLayoutManager extends
        // LinearLayoutManager.
        LinearLayoutManager mlm = (LinearLayoutManager) ecf.binding.categoryRecycler.getLayoutManager();
        LinearLayoutManager slm = (LinearLayoutManager) ecf.binding.subCategoryRecycler.getLayoutManager();
        // Every handled press clears the loaded flag and hides the search bar and clear button
        // before any branch runs.
        ecf.isDataLoaded = false;
        ecf.binding.searchBar.setVisibility(8);
        ecf.binding.clearButton.setVisibility(8);
        // Level one: sub-categories are listed. They are cleared, then the screen returns to the
        // expandable course list when opened from a category notification, to the main-category
        // grid when main categories exist, or to the explore start view otherwise.
        if (ecf.subCategories.size() != 0) {
            ecf.subCategories.clear();
            ecf.subCategoryAdapter.notifyDataSetChanged();
            if (ecf.categoryNotification) {
                ecf.mainCategories.clear();
                ecf.mainCategoryAdapter.notifyDataSetChanged();
                ((NonScrollExpandableListView)ecf.binding.courseExpandableList).setVisibility(View.VISIBLE);
            } else if (ecf.mainCategories.size() != 0) {
                ecf.mainCategoryAdapter.selectedPosition = -1;
                ecf.mainCategoryAdapter.notifyDataSetChanged();
                GridLayoutManager g = new GridLayoutManager(ecf.getActivity(), 2);
                ecf.binding.subCategoryRecycler.setLayoutManager(g);
                ecf.binding.subCategoryRecycler.setNestedScrollingEnabled(false);
                ecf.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
                ecf.binding.titleText.setText(R.string.select_a_sub_category);
            } else {
                // This is the same reset to the explore start view as the course-list branch
                // below: courses are hidden, the category and course lists are cleared, the view
                // scrolls to the top, and the title becomes subCategoryHint or the explore string.
                ecf.binding.coursesLayout.setVisibility(View.GONE);
                ((NonScrollExpandableListView)ecf.binding.courseExpandableList).setVisibility(View.GONE);
                ecf.binding.coursesHeader.setVisibility(View.GONE);
                ecf.categoryNotification = false;
                ((NestedScrollView)ecf.binding.scrollView).scrollTo(0, 0);
                ecf.binding.exploreLayout.setVisibility(View.VISIBLE);
                ecf.binding.categoryRecycler.setVisibility(View.GONE);
                ecf.mainCategories.clear();
                ecf.mainCategoryAdapter.notifyDataSetChanged();
                ecf.allCourses.clear();
                ecf.subCategoryItems.clear();
                ecf.courseListAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(ecf.subCategoryHint)) ((TextView)ecf.binding.titleText).setText(ecf.subCategoryHint);
                else ecf.binding.titleText.setText(R.string.explore);
            }
        } else if (slm != null && slm.getOrientation() == 0 && ecf.mainCategories.size() != 0) {
            ecf.allCourses.clear();
            ecf.subCategoryItems.clear();
            // mainCatName must be non-null here; only the "Entrance Exams" name hides the explore
            // layout.
            if (ecf.mainCatName.equalsIgnoreCase("Entrance Exams")) ecf.binding.exploreLayout.setVisibility(View.GONE);
            ecf.binding.coursesHeader.setVisibility(View.GONE);
            ecf.courseListAdapter.notifyDataSetChanged();
            if (ecf.categoryNotification) {
                ecf.mainCategories.clear();
                ecf.mainCategoryAdapter.notifyDataSetChanged();
                ((NonScrollExpandableListView)ecf.binding.courseExpandableList).setVisibility(View.VISIBLE);
            } else {
                ecf.mainCategoryAdapter.showAll = true;
                ecf.mainCategoryAdapter.selectedPosition = -1;
                ecf.mainCategoryAdapter.notifyDataSetChanged();
                GridLayoutManager g2 = new GridLayoutManager(ecf.getActivity(), 2);
                ecf.binding.subCategoryRecycler.setLayoutManager(g2);
                ecf.binding.subCategoryRecycler.setNestedScrollingEnabled(false);
                ecf.binding.subCategoryRecycler.setVisibility(View.VISIBLE);
            }
            ecf.binding.titleText.setText(R.string.select_a_sub_category);
        } else if (mlm != null && mlm.getOrientation() == 0) {
            ecf.binding.exploreLayout.setVisibility(View.VISIBLE);
            ecf.mainCategories.clear();
            ecf.mainCategoryAdapter.notifyDataSetChanged();
            ecf.childCategoryAdapter.showAll = true;
            ecf.childCategoryAdapter.selectedPosition = -1;
            ecf.childCategoryAdapter.notifyDataSetChanged();
            GridLayoutManager g3 = new GridLayoutManager(ecf.getActivity(), 2);
            ecf.binding.categoryRecycler.setLayoutManager(g3);
            ecf.binding.categoryRecycler.setNestedScrollingEnabled(false);
            ecf.binding.titleText.setText(R.string.explore);
            ecf.binding.categoryRecycler.setVisibility(View.VISIBLE);
        } else if (ecf.defaultSelection && ecf.getActivity() != null) {
            ecf.getActivity().onBackPressed();
        } else if (ecf.binding.coursesLayout.getVisibility() == View.VISIBLE) {
            ecf.binding.coursesLayout.setVisibility(View.GONE);
            ((NonScrollExpandableListView)ecf.binding.courseExpandableList).setVisibility(View.GONE);
            ecf.binding.coursesHeader.setVisibility(View.GONE);
            ecf.categoryNotification = false;
            ((NestedScrollView)ecf.binding.scrollView).scrollTo(0, 0);
            ecf.binding.exploreLayout.setVisibility(View.VISIBLE);
            ecf.binding.categoryRecycler.setVisibility(View.GONE);
            ecf.mainCategories.clear();
            ecf.mainCategoryAdapter.notifyDataSetChanged();
            ecf.allCourses.clear();
            ecf.subCategoryItems.clear();
            ecf.courseListAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(ecf.subCategoryHint)) ((TextView)ecf.binding.titleText).setText(ecf.subCategoryHint);
            else ecf.binding.titleText.setText(R.string.explore);
        } else if (ecf.getActivity() != null) {
            ecf.getActivity().onBackPressed();
        }
        return true;
    }
}
