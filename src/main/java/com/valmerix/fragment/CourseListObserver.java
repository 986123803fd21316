/*
 * Receives the RxJava result of a category-or-course request and applies it to an
 * ExploreCourseFragment by writing straight into its fields, lists, adapters and view binding.
 * onNext first ends the loading state and then takes one of two paths. A non-empty category list
 * replaces the fragment's sub-categories and clears any courses. A non-empty course list hides the
 * category rows and appends the courses, clearing them first on page 0. A response with neither
 * changes nothing beyond the loading state, and onError only ends the loading state.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryListResponse2;
import com.valmerix.datamodels.CategoryOrCourseItem;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.NonScrollExpandableListView;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CourseListObserver implements Observer {

    public final ExploreCourseFragment fragment;

    public CourseListObserver(ExploreCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object o) {
        // The stream is untyped, so any item that is not a CategoryListResponse2 throws
        // ClassCastException here.
        CategoryListResponse2 data = (CategoryListResponse2) o;

        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.isFirstLoad = data.isFirstLoad();

        // Cleared on every response, including one with neither categories nor courses.
        fragment.exploreApiPending = false;
        if (data.getCategories() != null && data.getCategories().size() != 0) {
            fragment.binding.scrollView.setVisibility(View.VISIBLE);
            if (fragment.isMainCategoryListShown) {
                ((NonScrollExpandableListView) fragment.binding.lvMainCategories).setVisibility(View.GONE);
            }
            // These checks see the sub-category and main-category lists from before this response,
            // which are replaced only further down. They decide which row is laid out again at the
            // saved scrollOffset.
            if (fragment.subCategories.size() != 0) {
                fragment.getActivity();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                fragment.binding.rvSubCategories.setLayoutManager(gridLayoutManager);
                fragment.binding.rvSubCategories.scrollToPosition(fragment.scrollOffset);
                fragment.subCategoryAdapter.selectedPosition = fragment.scrollOffset;
                fragment.subCategoryAdapter.notifyDataSetChanged();
            } else if (fragment.mainCategories.size() != 0) {
                fragment.getActivity();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.binding.rvMainCategories.setLayoutManager(linearLayoutManager);
                fragment.binding.rvMainCategories.scrollToPosition(fragment.scrollOffset);
                fragment.mainCategoryAdapter.selectedPosition = fragment.scrollOffset;
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                fragment.binding.tvCategoryTitle.setText(R.string.select_a_sub_category);
            } else {
                fragment.binding.tvCategoryTitle.setText(R.string.select_a_sub_category);
            }
            // The new categories replace the old sub-categories, and the course lists are emptied
            // so only the category grid has content.
            fragment.subCategories.clear();
            for (CategoryOrCourseItem subCategoryItem : data.getCategories()) {
                fragment.subCategories.add(new Category(subCategoryItem.getCategoryName(),
                        subCategoryItem.getCategoryId(),
                        subCategoryItem.getCategoryImage(),
                        subCategoryItem.getCategoryType()));
            }
            fragment.allCourses.clear();
            fragment.subCategoryItems.clear();
            fragment.binding.emptyView.setVisibility(View.GONE);
            if (fragment.courseListAdapter != null) {
                fragment.courseListAdapter.notifyDataSetChanged();
            }
            // Overrides the scrollOffset selection set above, so the refilled grid starts with
            // selection -1 rather than the saved offset.
            fragment.subCategoryAdapter.selectedPosition = -1;
            fragment.subCategoryAdapter.notifyDataSetChanged();
            fragment.getActivity();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
            fragment.binding.rvSubCategories.setLayoutManager(gridLayoutManager);
            // Two-column grid with nested scrolling off, so the outer scroll view handles the
            // scrolling.
            fragment.binding.rvSubCategories.setNestedScrollingEnabled(false);
        } else if (data.getCourses() != null && data.getCourses().size() != 0) {
            fragment.exploreApiPending = false;
            fragment.isFirstLoad = data.isFirstLoad();

            if (fragment.binding.scrollView.getVisibility() == View.GONE)
                fragment.binding.scrollView.setVisibility(View.VISIBLE);
            if (fragment.isMainCategoryListShown) {
                fragment.mainCategories.addAll(fragment.mainCategories);
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                ((NonScrollExpandableListView) fragment.binding.lvMainCategories).setVisibility(View.GONE);
            }
            fragment.getActivity();
            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(fragment.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fragment.binding.rvMainCategories.setLayoutManager(linearLayoutManager);
            fragment.binding.rvMainCategories.scrollToPosition(fragment.scrollOffset);
            // The horizontal main-category row is laid out but then hidden, and the adapter's
            // isExpanded flag is cleared before refreshing.
            fragment.binding.rvMainCategories.setVisibility(View.GONE);
            fragment.mainCategoryAdapter.selectedPosition = fragment.scrollOffset;
            fragment.mainCategoryAdapter.isExpanded = false;
            fragment.mainCategoryAdapter.notifyDataSetChanged();
            fragment.subCategories.clear();
            if (fragment.subCategoryAdapter != null)
                fragment.subCategoryAdapter.notifyDataSetChanged();
            // Example: a pendingSelection of "Science" gives the title "All Science Courses".
            fragment.binding.tvCategoryTitle.setText(String.format("All %s Courses", fragment.pendingSelection));
            fragment.binding.emptyView.setVisibility(View.GONE);
            fragment.binding.headerLayout.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.GONE);
            // Page 0 starts a fresh list and any later page appends to what is already there. For
            // example, a second page of 10 after a first page of 10 leaves 20 items.
            if (fragment.pageNumber == 0) {
                fragment.allCourses.clear();
                fragment.subCategoryItems.clear();
            }
            fragment.subCategoryItems.addAll(data.getCourses());
            fragment.subCategoryItems.size();
            // Move the pending scroll position of the course list back to the top
            LinearLayoutManager layoutManager = ((LinearLayoutManager) fragment.binding.rvCourses.getLayoutManager());
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            fragment.binding.rvCourses.scrollToPosition(0);
            if (fragment.courseListAdapter != null) {
                fragment.courseListAdapter.notifyDataSetChanged();
            }
            // This runs only when pendingCategoryName is non-empty. That name is loaded into the
            // package image with spaces turned into '+', the package label is built from
            // pendingCategoryId, and isRefreshing takes the result of the access check for
            // pendingMainCategory.
            if (fragment.pendingCategoryName.length() > 0) {
                fragment.isDataLoaded = true;
                Picasso.get().load(fragment.pendingCategoryName.replace(" ", "+")).into(fragment.binding.ivPackageImage, null);
                fragment.binding.tvPackageName.setText(fragment.pendingCategoryId + " package");
                fragment.isRefreshing = CommonUtil.Companion.hasCategoryAccess(fragment.userCache, fragment.pendingMainCategory);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Failures only end the loading state and clear isFirstLoad, so lists and views keep their
        // previous content.
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.isFirstLoad = false;
        fragment.exploreApiPending = false;
    }

    @Override
    public final void onComplete() {

    }
}
