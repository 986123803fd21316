/*
 * Applies a search response to SearchActivity's lists, adapters and views. When the response has
 * categories, onNext rebuilds categoryList from them and empties the course and search lists.
 * Otherwise, when it has search results, it fills searchResults and empties categoryList. In both
 * cases it first scrolls to and marks the tapped position in whichever list was showing.
 * onComplete and onSubscribe do nothing, and the Disposable is not kept.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryListResponse2;
import com.valmerix.datamodels.SubCategoryOrCourse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Handles the search response for SearchActivity; categories take priority over search results,
 * and a failed call hides the loading view and says something went wrong.
 */
public final class SearchResultsObserver implements Observer<CategoryListResponse2> {
    public final SearchActivity activity;
    /**
     * Index of the item the user tapped. It is scrolled to and marked as selected before the lists
     * are replaced.
     */
    public final int position;

    public SearchResultsObserver(SearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        activity.binding.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onNext(CategoryListResponse2 categoryListResponse2) {
        // A null response shows the error toast but, unlike onError, leaves the loading view
        // visible.
        if (categoryListResponse2 != null) {
            // Null and empty lists are treated the same. A response with neither categories nor
            // results changes nothing and leaves the loading view showing.
            if (categoryListResponse2.getCategories() != null && categoryListResponse2.getCategories().size() != 0) {
                activity.binding.scrollView.setVisibility(View.VISIBLE);
                if (activity.isSubCategoryView) {
                    activity.binding.emptyView.setVisibility(View.GONE);
                }
                // The selection is restored on the list that held the tapped item: the category
                // grid if it has entries, otherwise the horizontal subcategory row. If both are
                // empty, neither is touched.
                if (!activity.categoryList.isEmpty()) {
                    activity.binding.categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                    activity.binding.categoryRecycler.scrollToPosition(position);
                    activity.categoryAdapter.selectedPosition = position;
                    activity.categoryAdapter.notifyDataSetChanged();
                } else if (!activity.subCategoryList.isEmpty()) {
                    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
                    horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activity.binding.subCategoryRecycler.setLayoutManager(horizontalLayoutManager);
                    activity.binding.subCategoryRecycler.scrollToPosition(position);
                    activity.subCategoryAdapter.selectedPosition = position;
                    activity.subCategoryAdapter.notifyDataSetChanged();
                }
                // The list is rebuilt after the selection step, so selectedPosition briefly points
                // into the old list until it is reset to -1 below.
                activity.categoryList.clear();
                for (SubCategoryOrCourse item : categoryListResponse2.getCategories()) {
                    activity.categoryList.add(new Category(item.getCategoryName(), item.getCategoryId(), item.getCategoryImage(), item.getCategoryDescription()));
                }
                activity.courseList.clear();
                activity.searchResults.clear();
                activity.binding.loadingView.setVisibility(View.GONE);
                // courseAdapter may not exist yet, so it is notified only when set.
                // categoryAdapter is used below without such a check.
                if (activity.courseAdapter != null) {
                    activity.courseAdapter.notifyDataSetChanged();
                }
                // -1 leaves no item highlighted in the rebuilt grid.
                activity.categoryAdapter.selectedPosition = -1;
                activity.categoryAdapter.notifyDataSetChanged();
                // A two-column grid manager is set again here, whichever selection branch ran
                // above.
                activity.binding.categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            } else if (categoryListResponse2.getSearchResults() != null && categoryListResponse2.getSearchResults().size() != 0) {
                // This local variable shadows the field and refers to the same activity.
                SearchActivity activity = this.activity;
                if (activity.binding.scrollView.getVisibility() == View.GONE) {
                    activity.binding.scrollView.setVisibility(View.VISIBLE);
                }

                if (activity.isSubCategoryView) {
                    activity.subCategoryAdapter.notifyDataSetChanged();
                    activity.binding.emptyView.setVisibility(View.GONE);
                }

                // Unlike the category branch, this branch always restores the selection on the
                // subcategory row, whether or not subCategoryList has entries.
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
                horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.binding.subCategoryRecycler.setLayoutManager(horizontalLayoutManager);
                activity.binding.subCategoryRecycler.scrollToPosition(position);
                activity.subCategoryAdapter.selectedPosition = position;
                activity.subCategoryAdapter.notifyDataSetChanged();

                // Emptying categoryList leaves the category grid with no items, so only the
                // results show.
                activity.categoryList.clear();

                if (activity.categoryAdapter != null) {
                    activity.categoryAdapter.notifyDataSetChanged();
                }

                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.noResultsView.setVisibility(View.GONE);
                activity.binding.loadingView.setVisibility(View.GONE);

                // courseList and searchResults are both emptied before the fill, so only this
                // response's results remain.
                activity.courseList.clear();
                activity.searchResults.clear();
                activity.searchResults.addAll(categoryListResponse2.getSearchResults());
                if (activity.courseAdapter != null) {
                    activity.courseAdapter.notifyDataSetChanged();
                }

                // Scrolls back to the top so the new results start in view.
                activity.binding.scrollView.scrollTo(0, 0);
            }
        } else
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }
}
