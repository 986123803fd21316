/*
 * Handles the response of the "Enroll_GetSubCategoriesOrCoursesList" call for
 * ExploreCourseFragment, writing straight into the fragment's lists, adapters and binding. success
 * looks only at the first item to decide what the whole list holds. A course id means courses, a
 * category name means sub-categories, and neither with status 200 opens the join-course screen
 * with the fixed exam fields. An empty list shows a long error toast, while an item with neither
 * field and any other status changes nothing. onError leaves the fragment's state as it is.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryOrCourseItem;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;

public final class CourseListResolver extends ResponseResolver<ArrayList<CategoryOrCourseItem>> {
    /**
     * Fixed at -1, and used as both the scroll target and the selected position when a row is laid
     * out again.
     */
    public final int position = -1;
    /**
     * Passed with examName to openJoinCourseActivity when the list holds neither courses nor
     * categories.
     */
    public final String examId = "48";
    public final String examName = "UPSC";
    public final ExploreCourseFragment fragment;

    public CourseListResolver(ExploreCourseFragment fragment, FragmentActivity activity, String tag) {
        super(activity, false, "Enroll_GetSubCategoriesOrCoursesList", tag);
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<CategoryOrCourseItem> response) {
        // Only the first item is inspected, so a mixed list is handled entirely by that item's
        // kind.
        if (response.size() != 0) {
            if (!TextUtils.isEmpty(response.get(0).getCourseId())) {
                fragment.binding.scrollView.setVisibility(View.VISIBLE);
                if (fragment.isMainCategoryListShown) {
                    ((NonScrollExpandableListView) fragment.binding.lvMainCategories).setVisibility(View.GONE);
                }
                // Whichever of the sub-category or main-category rows is present is laid out
                // again, with its selection set to position.
                if (fragment.subCategories.size() != 0) {
                    fragment.getActivity();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                    fragment.binding.rvSubCategories.setLayoutManager(gridLayoutManager);
                    fragment.binding.rvSubCategories.scrollToPosition(position);
                    fragment.subCategoryAdapter.selectedPosition = position;
                    fragment.subCategoryAdapter.notifyDataSetChanged();
                } else if (fragment.mainCategories.size() != 0) {
                    fragment.getActivity();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    fragment.binding.rvMainCategories.setLayoutManager(linearLayoutManager);
                    fragment.binding.rvMainCategories.scrollToPosition(position);
                    fragment.mainCategoryAdapter.selectedPosition = position;
                    fragment.mainCategoryAdapter.notifyDataSetChanged();
                }
                fragment.binding.emptyView.setVisibility(View.GONE);
                // Courses go into allCourses as Course objects built field by field, while
                // subCategoryItems is emptied and not filled.
                fragment.allCourses.clear();
                fragment.subCategoryItems.clear();
                for (CategoryOrCourseItem subCategoryItem : response) {
                    fragment.allCourses.add(new Course(subCategoryItem.getTitle(),
                            subCategoryItem.getImage(),
                            subCategoryItem.getCourseId(),
                            subCategoryItem.getCourseType(),
                            subCategoryItem.getContentCount(),
                            subCategoryItem.getTestCount(),
                            subCategoryItem.getViewCount(),
                            subCategoryItem.getEnrolledCount()));

                }
                // courseListAdapter is used here without a null check, so the fragment must have
                // created it before this response arrives. The outer scroll view then returns to
                // its top.
                fragment.courseListAdapter.notifyDataSetChanged();
                fragment.binding.scrollView.scrollTo(0, 0);
            } else if (!TextUtils.isEmpty(response.get(0).getCategoryName())) {
                //This means sub categories here
                fragment.binding.scrollView.setVisibility(View.VISIBLE);
                if (fragment.isMainCategoryListShown) {
                    ((NonScrollExpandableListView) fragment.binding.lvMainCategories).setVisibility(View.GONE);
                }
                if (fragment.subCategories.size() != 0) {
                    fragment.getActivity();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                    fragment.binding.rvSubCategories.setLayoutManager(gridLayoutManager);
                    fragment.binding.rvSubCategories.scrollToPosition(position);
                    fragment.subCategoryAdapter.selectedPosition = position;
                    fragment.subCategoryAdapter.notifyDataSetChanged();
                } else if (fragment.mainCategories.size() != 0) {
                    fragment.getActivity();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    fragment.binding.rvMainCategories.setLayoutManager(linearLayoutManager);
                    fragment.binding.rvMainCategories.scrollToPosition(position);
                    fragment.mainCategoryAdapter.selectedPosition = position;
                    fragment.mainCategoryAdapter.notifyDataSetChanged();
                }
                // Each item becomes a Category built from its name, id, image and type, and these
                // replace the previous sub-categories.
                fragment.subCategories.clear();
                for (CategoryOrCourseItem category : response) {
                    fragment.subCategories.add(new Category(category.getCategoryName(),
                            category.getCategoryId(),
                            category.getCategoryImage(),
                            category.getCategoryType()));
                }
                fragment.allCourses.clear();
                fragment.subCategoryItems.clear();
                fragment.binding.emptyView.setVisibility(View.GONE);
                fragment.courseListAdapter.notifyDataSetChanged();
                fragment.subCategoryAdapter.selectedPosition = -1;
                fragment.subCategoryAdapter.notifyDataSetChanged();
                fragment.getActivity();
                // Two-column grid with nested scrolling turned off, so the outer scroll view moves
                // it.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                fragment.binding.rvSubCategories.setLayoutManager(gridLayoutManager);
                fragment.binding.rvSubCategories.setNestedScrollingEnabled(false);
            } else {
                // The item has neither a course id nor a category name. Only a status code of 200
                // leads anywhere, and any other code leaves the screen unchanged.
                if (response.get(0).getStatusCode() == 200) {
                    // If the main-category list is showing with no sub-categories loaded, the main
                    // categories are emptied, their selection is reset to -1 and the list is made
                    // visible.
                    if (fragment.isMainCategoryListShown && fragment.subCategories.size() == 0) {
                        fragment.mainCategories.clear();
                        fragment.mainCategoryAdapter.selectedPosition = -1;
                        fragment.mainCategoryAdapter.notifyDataSetChanged();
                        ((NonScrollExpandableListView) fragment.binding.lvMainCategories).setVisibility(View.VISIBLE);
                    }
                    // With no user token, a progress dialog is shown and the join screen opens
                    // after 2000 ms through delayHandler. With a token, it opens at once.
                    if (TextUtils.isEmpty(fragment.userCache.getUserToken())) {
                        ProgressDialogHelper.showProgressDialog(fragment.getActivity(), "Setting things up...");
                        fragment.delayHandler.postDelayed(() -> ExploreCourseFragment.openJoinCourseActivity(fragment, examId, examName), 2000);
                    } else
                        ExploreCourseFragment.openJoinCourseActivity(fragment, examId, examName);
                    // The analytics event is logged in both cases, before any delayed open has
                    // run.
                    fragment.analytics.logEvent("ChooseCatLast_view", null);
                }

            }
        } else {
            // An empty list is treated as a failure and shown as a long toast.
            Toast.makeText(fragment.getActivity(),
                    R.string.something_went_wrong,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(APIError error) {
        fragment.isAdded();
    }
}
