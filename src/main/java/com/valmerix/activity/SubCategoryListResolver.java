/*
 * Handles the Enroll_GetSubCategoriesOrCoursesList response for SearchActivity. The first item
 * decides how the whole list is read: a course image means courses, a category name means
 * categories. Status 200 with neither opens the requested category through
 * SearchActivity.openCategory. On error it opens ErrorActivity with the request details and
 * finishes SearchActivity.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.SubCategoryOrCourse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SubCategoryListResolver extends ResponseResolver<ArrayList<SubCategoryOrCourse>> {
    public final SearchActivity activity;
    public final int position;
    /**
     * Id and name of the requested category, used by openCategory in the status-200 branch. The
     * constructor fills them from its subCategoryId and subCategoryName arguments.
     */
    public final String categoryId;
    public final String categoryName;
    /**
     * Used only to send the request's parameters to ErrorActivity as a JSON string.
     */
    public final CommonParams requestParams;

    public SubCategoryListResolver(SearchActivity activity, Activity resolverActivity, String message, int position, String subCategoryId, String subCategoryName, CommonParams requestParams) {
        super(resolverActivity, true, "Enroll_GetSubCategoriesOrCoursesList", message);
        this.activity = activity;
        this.position = position;
        this.categoryId = subCategoryId;
        this.categoryName = subCategoryName;
        this.requestParams = requestParams;
    }

    @Override
    public final void onError(APIError apiError) {
        // The extras carry the error code and message, the screen and API names, the parameters as
        // JSON and SearchActivity's class name. finish follows, so SearchActivity is closed once
        // ErrorActivity starts.
        activity.startActivity(new Intent(activity, ErrorActivity.class)
                .putExtra("error_code", apiError.getErrorCode())
                .putExtra("error_message", apiError.getErrorMessage())
                .putExtra("screen_name", "SearchActivity")
                .putExtra("api_name", "Enroll_GetSubCategoriesOrCoursesList")
                .putExtra("PARAMS", new JSONObject(requestParams.getMap()).toString())
                .putExtra("destination_class", SearchActivity.class.getName())
        );
        activity.finish();
    }

    @Override
    public void success(ArrayList<SubCategoryOrCourse> arrayList) {
        // An empty list shows the error toast. Otherwise only item 0 is checked, and every item is
        // then converted the way item 0 was read.
        if (arrayList.size() != 0) {
            SubCategoryOrCourse first = arrayList.get(0);
            // Course image is checked before category name, so an item that carries both is read
            // as a course.
            if (!TextUtils.isEmpty(first.getCourseImage())) {
                activity.scrollView.setVisibility(View.VISIBLE);
                if (activity.isSubCategoryView) {
                    activity.emptyView.setVisibility(View.GONE);
                }
                // The selection is restored on the list that held the tapped item: the category
                // grid if it has entries, otherwise the subcategory row.
                if (!activity.categoryList.isEmpty()) {
                    activity.categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                    activity.categoryRecycler.scrollToPosition(position);
                    activity.categoryAdapter.selectedPosition = position;
                    activity.categoryAdapter.notifyDataSetChanged();
                } else if (!activity.subCategoryList.isEmpty()) {
                    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
                    horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activity.subCategoryRecycler.setLayoutManager(horizontalLayoutManager);
                    activity.subCategoryRecycler.scrollToPosition(position);
                    activity.subCategoryAdapter.selectedPosition = position;
                    activity.subCategoryAdapter.notifyDataSetChanged();
                }
                activity.loadingView.setVisibility(View.GONE);
                // Course and search lists are both emptied before courseList is filled, so earlier
                // search results never show alongside these courses.
                activity.courseList.clear();
                activity.searchResults.clear();
                // Each item becomes a Course built from its id, title, image, description and its
                // enrolled, rating, test and doc counts.
                for (SubCategoryOrCourse item : arrayList)
                    activity.courseList.add(new Course(item.getCourseId(), item.getCourseTitle(), item.getCourseImage(), item.getCourseDescription(), item.getEnrolledCount(), item.getRatingCount(), item.getTestCount(), item.getDocCount()));
                // courseAdapter is used here without a null check, so it must already be set when
                // a course list arrives.
                activity.courseAdapter.notifyDataSetChanged();
                activity.scrollView.scrollTo(0, 0);
            } else if (!TextUtils.isEmpty(first.getCategoryName())) {
                activity.scrollView.setVisibility(View.VISIBLE);
                if (activity.isSubCategoryView) {
                    activity.emptyView.setVisibility(View.GONE);
                }
                if (!activity.categoryList.isEmpty()) {
                    activity.categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                    activity.categoryRecycler.scrollToPosition(position);
                    activity.categoryAdapter.selectedPosition = position;
                    activity.categoryAdapter.notifyDataSetChanged();
                } else if (!activity.subCategoryList.isEmpty()) {
                    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
                    horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activity.subCategoryRecycler.setLayoutManager(horizontalLayoutManager);
                    activity.subCategoryRecycler.scrollToPosition(position);
                    activity.subCategoryAdapter.selectedPosition = position;
                    activity.subCategoryAdapter.notifyDataSetChanged();
                }
                // categoryList is rebuilt after the selection step above, so the grid then shows
                // this response's categories.
                activity.categoryList.clear();
                for (SubCategoryOrCourse item : arrayList) {
                    activity.categoryList.add(new Category(item.getCategoryName(), item.getCategoryId(), item.getCategoryImage(), item.getCategoryDescription()));
                }
                activity.courseList.clear();
                activity.searchResults.clear();
                activity.loadingView.setVisibility(View.GONE);
                activity.courseAdapter.notifyDataSetChanged();
                // -1 leaves nothing highlighted in the new grid, and the two-column grid manager
                // is then set again.
                activity.categoryAdapter.selectedPosition = -1;
                activity.categoryAdapter.notifyDataSetChanged();
                activity.categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            } else if (arrayList.get(0).getStatusCode() == 200) {
                // In the subcategory view with no categories listed, the subcategory row is
                // emptied and the empty view shown before openCategory runs.
                if (activity.isSubCategoryView && activity.categoryList.isEmpty()) {
                    activity.subCategoryList.clear();
                    activity.subCategoryAdapter.selectedPosition = -1;
                    activity.subCategoryAdapter.notifyDataSetChanged();
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                // With no stored user token, a progress dialog shows and openCategory runs 2000 ms
                // later on activity.handler. With a token, openCategory runs at once.
                if (TextUtils.isEmpty(activity.userCache.getUserToken())) {
                    ProgressDialogHelper.show(activity, "Setting things up...");
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ProgressDialogHelper.dismiss();

                            SearchActivity.openCategory(activity, categoryId, categoryName);
                        }
                    }, 2000);
                } else
                    SearchActivity.openCategory(activity, categoryId, categoryName);
                // Logged in both token cases right after the call or the delayed post, so without
                // a token the event is logged before the category opens.
                activity.analytics.logEvent("ChooseCatLast_view", null);
            }
        } else {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
