/*
 * Serves two callers with one stored Fragment, cast for each role. As an RxJava Consumer it
 * expects a RecommendedTestFragment and logs "Er_atmptTest" for each item it receives. As a
 * CategorySelectListener it expects an ExploreCourseFragment, and either pages in courses for the
 * tapped category or passes the exam to chooseExamToAdd. Building it with the wrong fragment for
 * the role in use throws ClassCastException.
 */
package com.valmerix.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.CategorySelectListener;

import io.reactivex.rxjava3.functions.Consumer;

public final class ExploreCourseCallback implements Consumer, CategorySelectListener {
    public final Fragment fragment;

    public ExploreCourseCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        ((RecommendedTestFragment) this.fragment).firebaseAnalytics.logEvent("Er_atmptTest", null);
    }

    @Override
    public void onCategorySelected(String mainCategory, int position, String categoryName, String parentCategoryName) {
        ExploreCourseFragment exploreCourseFragment = (ExploreCourseFragment) this.fragment;
        exploreCourseFragment.mainCatName = "Entrance Exams";
        exploreCourseFragment.binding.loadingLayout.setVisibility(0);
        // Subcategories are cleared only when the tapped position differs from the main adapter's
        // current selection; tapping the same one again keeps them.
        if (position != exploreCourseFragment.mainCategoryAdapter.selectedPosition) {
            exploreCourseFragment.subCategories.clear();
            exploreCourseFragment.subCategoryAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle(); bundle.putString("Cat_Name", categoryName);
        exploreCourseFragment.analytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);
        // Courses load only in show-all mode; otherwise the tapped exam is the one to add.
        if (exploreCourseFragment.showAllCourses) {
            exploreCourseFragment.categoryId = categoryName;
            exploreCourseFragment.pendingSelection = mainCategory;
            exploreCourseFragment.scrollOffset = position;
            // Paging restarts at page 0 for the new category before loadCoursesPage fetches.
            exploreCourseFragment.pageNumber = 0;
            if (parentCategoryName != null) {
                exploreCourseFragment.pendingCategoryName = parentCategoryName;
                exploreCourseFragment.pendingCategoryId = categoryName;
                exploreCourseFragment.pendingMainCategory = mainCategory;
            }
            ExploreCourseFragment.loadCoursesPage(exploreCourseFragment);
        } else {
            exploreCourseFragment.chooseExamToAdd(mainCategory, categoryName);
        }
    }
}
