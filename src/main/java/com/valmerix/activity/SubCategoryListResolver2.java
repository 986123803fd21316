/*
 * Handles the enrollment reply that lists either courses or subcategories under the chosen
 * category, and reshapes JoinNewCourseActivity to match. The first item decides the mode: a
 * non-empty course id fills courseList, a non-empty category id replaces categoryList, and
 * otherwise a status code of 200 ends category selection and starts sign-up. An empty list only
 * shows a toast. An error replaces the screen with ErrorActivity.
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
import com.valmerix.adapter.CourseEnrollAdapter;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryOrCourseItem;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SubCategoryListResolver2 extends ResponseResolver<ArrayList<CategoryOrCourseItem>> {
    public final JoinNewCourseActivity activity;
    /**
     * Kept so that a failure can send the request parameters, as JSON, to the error screen.
     */
    public final CommonParams params;
    /**
     * Position in the category or parent-category list that triggered this request. Each list
     * branch scrolls to it and stores it in the matching adapter.
     */
    public final int selectedPosition;
    /**
     * These values are passed through to JoinNewCourseActivity.startSignUp when the flow ends in
     * sign-up.
     */
    public final String referralCode, loginId, loginType;

    public SubCategoryListResolver2(JoinNewCourseActivity activity, Activity context, String msg, int selectedPosition,
                             String referralCode, String loginId, String loginType, CommonParams params) {
        super(context, false, "Enroll_GetSubCategoriesOrCoursesList", msg);
        this.activity = activity;
        this.selectedPosition = selectedPosition;
        this.referralCode = referralCode;
        this.loginId = loginId;
        this.loginType = loginType;
        this.params = params;
    }

    @Override
    public final void onError(APIError error) {
        JoinNewCourseActivity cxt = activity;
        // ErrorActivity receives the error code and message, the screen and API names, the
        // parameters as a JSON string and the class to return to. The current activity is finished
        // right after, so the error screen takes its place.
        cxt.startActivity(new Intent(cxt, ErrorActivity.class)
                .putExtra("error_code", error.getErrorCode())
                .putExtra("error_message", error.getErrorMessage())
                .putExtra("screen_name", "JoinNewCourseActivity")
                .putExtra("api_name", "Enroll_GetSubCategoriesOrCoursesList")
                .putExtra("PARAMS", new JSONObject(params.getMap()).toString())
                .putExtra("destination_class", JoinNewCourseActivity.class.getName())
        );
        cxt.finish();
    }

    @Override
    public void success(ArrayList<CategoryOrCourseItem> response) {
        // The content, and the title when showHeader is set, are shown before the response is
        // inspected, so they appear even for an empty list.
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        if (activity.showHeader) {
            activity.binding.headerLayout.setVisibility(View.VISIBLE);
            activity.binding.tvTitle.setVisibility(View.VISIBLE);
            activity.binding.tvSubtitle.setVisibility(View.GONE);
        }
        GridLayoutManager gridLayoutManager;
        // An empty list leaves all current lists and adapters as they were.
        if (response.size() == 0) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        } else if (!TextUtils.isEmpty(response.get(0).getCourseId())) {
            activity.binding.scrollView.setVisibility(View.VISIBLE);

            if (activity.examMode) {
                activity.binding.layoutExams.setVisibility(View.GONE);
            }

            // categoryList is checked before parentCategoryList, so when both have entries only
            // the subcategory grid is updated. For example, a tap on the third subcategory gives
            // selectedPosition 2; the grid scrolls to 2 and its adapter is told that position.
            if (activity.categoryList.size() != 0) {
                gridLayoutManager = new GridLayoutManager(activity, 2);
                activity.binding.rvCategories.setLayoutManager(gridLayoutManager);
                activity.binding.rvCategories.scrollToPosition(selectedPosition);
                activity.categoryAdapter.selectedPosition = selectedPosition;
                activity.categoryAdapter.notifyDataSetChanged();
            } else if (activity.parentCategoryList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.binding.rvParentCategories.setLayoutManager(linearLayoutManager);
                activity.binding.rvParentCategories.scrollToPosition(selectedPosition);
                activity.parentCategoryAdapter.selectedPosition = selectedPosition;
                // Unlike the grid branch, the parent strip keeps the position but turns
                // highlighting off.
                activity.parentCategoryAdapter.highlightSelected = false;
                activity.parentCategoryAdapter.notifyDataSetChanged();
                // The title depends on whether the user may pick several courses.
                if (activity.isMultiSelect) {
                    activity.binding.tvTitle.setText(R.string.choose5);
                } else {
                    activity.binding.tvTitle.setText(R.string.choose_course);
                }
            }

            activity.binding.layoutEmpty.setVisibility(View.GONE);

            // selectedCourseIds is cleared together with courseList, so no earlier selection
            // remains once the new courses load.
            activity.courseList.clear();
            activity.selectedCourseIds.clear();

            for (CategoryOrCourseItem obj : response) {
                activity.courseList.add(new Course(obj.getCourseName(), obj.getCourseImage(),
                        obj.getCourseId(), obj.getCourseInfo(), obj.getTestCount(), obj.getDocCount(), obj.getVideoCount(), obj.getEnrolledCount()));
            }
            // Both adapters are notified after courseList is rebuilt. The course adapter is
            // created only on the first course reply and is reused after that, because it holds
            // the same courseList instance.
            if (activity.selectedCourseAdapter != null)
                activity.selectedCourseAdapter.notifyDataSetChanged();

            if (activity.courseAdapter != null)
                activity.courseAdapter.notifyDataSetChanged();
            else {
                activity.courseAdapter = new CourseEnrollAdapter(activity,
                        activity.courseList, new androidx.compose.runtime.collection.e(activity, 2));
                activity.rvCourses.setAdapter(activity.courseAdapter);
            }
            // Scrolling to the top makes the new course list start at its first item.
            activity.binding.scrollView.scrollTo(0, 0);
        } else if (!TextUtils.isEmpty(response.get(0).getCategoryId())) {
            activity.binding.scrollView.setVisibility(View.VISIBLE);
            activity.binding.layoutCourseHeader.setVisibility(View.GONE);

            if (activity.examMode) {
                activity.binding.layoutExams.setVisibility(View.GONE);
            }

            // The grid is set to the tapped position here, before categoryList is replaced with
            // the new subcategories below.
            if (activity.categoryList.size() != 0) {
                gridLayoutManager = new GridLayoutManager(activity, 2);
                activity.binding.rvCategories.setLayoutManager(gridLayoutManager);
                activity.binding.rvCategories.scrollToPosition(selectedPosition);
                activity.categoryAdapter.selectedPosition = selectedPosition;
                activity.categoryAdapter.notifyDataSetChanged();
            } else if (activity.parentCategoryList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.binding.rvParentCategories.setLayoutManager(linearLayoutManager);
                activity.binding.rvParentCategories.scrollToPosition(selectedPosition);
                activity.parentCategoryAdapter.selectedPosition = selectedPosition;
                activity.parentCategoryAdapter.notifyDataSetChanged();
                // When the request came from the parent strip, the strip is hidden and the new
                // subcategories are shown under the sub-category title.
                activity.binding.rvParentCategories.setVisibility(View.GONE);
                activity.binding.tvTitle.setText(R.string.select_a_sub_category);
            } else {
                activity.binding.tvTitle.setText(R.string.select_a_sub_category);
            }

            // categoryList is refilled from the response. courseList and selectedCourseIds are
            // emptied because any earlier courses belonged to another category.
            activity.categoryList.clear();
            for (CategoryOrCourseItem obj : response) {
                activity.categoryList.add(new Category(obj.getCategoryId(), obj.getCategoryCount(), obj.getCategoryName(), obj.getCategoryImage()));
            }
            activity.courseList.clear();
            activity.selectedCourseIds.clear();

            activity.binding.layoutEmpty.setVisibility(View.GONE);
            if (activity.selectedCourseAdapter != null)
                activity.selectedCourseAdapter.notifyDataSetChanged();
            if (activity.courseAdapter != null)
                activity.courseAdapter.notifyDataSetChanged();

            // A value of -1 leaves no subcategory marked as chosen after the refill.
            activity.categoryAdapter.selectedPosition = -1;
            activity.categoryAdapter.notifyDataSetChanged();
            // This grid gets two columns for more than five subcategories and one column otherwise
            // (6 items give 2, 4 items give 1). The next line then replaces it with a vertical
            // LinearLayoutManager, and that is the layout the list keeps.
            gridLayoutManager = new GridLayoutManager(activity, activity.categoryList.size() > 5 ? 2 : 1);
            activity.binding.rvCategories.setLayoutManager(gridLayoutManager);
            activity.binding.rvCategories.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity.binding.rvCategories.getContext()));

        } else if (response.get(0).getStatusCode() == 200) {
            // In exam mode with no subcategories, the parent list and its selection are reset and
            // the exam layout is shown again.
            if (activity.examMode && activity.categoryList.size() == 0) {
                activity.parentCategoryList.clear();
                activity.parentCategoryAdapter.selectedPosition = -1;
                activity.parentCategoryAdapter.notifyDataSetChanged();
                activity.binding.layoutExams.setVisibility(View.VISIBLE);
            }

            // The stored token decides timing. With no token, a progress dialog appears and
            // sign-up starts 2000 ms later on the activity's handler. With a token, the header is
            // adjusted and sign-up starts at once.
            String domain = activity.userCacheManager.getToken();
            if (TextUtils.isEmpty(domain)) {

                ProgressDialogHelper.showProgress(activity, "Setting things up...");
                activity.handler.postDelayed(() -> {
                            ProgressDialogHelper.hideProgress();
                            // When canSignUp is false, an error dialog is shown instead, and
                            // either of its buttons finishes the activity.
                            if (activity.canSignUp) {
                                if (referralCode == "STATIC") {
                                    JoinNewCourseActivity.startSignUp(activity, loginId, loginType, "");
                                } else {
                                    JoinNewCourseActivity.startSignUp(activity, loginId, loginType, referralCode);
                                }
                            } else {
                                new DoubleButtonDialog(activity).showDoubleDialog(activity.getString(R.string.error), "SignUp Error", activity.getString(R.string.okay), activity.getString(R.string.cancel), false,
                                        new DoubleButtonDialog.DoubleDialogCallback() {
                                            @Override
                                            public void onPositive() {
                                                activity.finish();
                                            }

                                            @Override
                                            public void onNegative() {
                                                activity.finish();
                                            }
                                        });
                            }
                        }
                        , 2000);
            } else {
                // This is the only place that shows the subtitle; the earlier showHeader block
                // hides it.
                if (activity.showHeader) {
                    activity.binding.headerLayout.setVisibility(View.VISIBLE);
                    activity.binding.tvTitle.setVisibility(View.VISIBLE);
                    activity.binding.tvSubtitle.setVisibility(View.VISIBLE);
                }

                // The header is hidden unless the title currently reads the sub-category prompt.
                // It is then shown again for footerType 1 or 2, so those footers always keep the
                // title. For example, the "choose course" title with footerType 0 ends hidden.
                if (!activity.binding.tvTitle.getText().toString().equalsIgnoreCase(activity.getString(R.string.select_a_sub_category))) {
                    activity.binding.headerLayout.setVisibility(View.GONE);
                    activity.binding.tvTitle.setVisibility(View.GONE);
                }
                if (activity.footerType == 1 || activity.footerType == 2) {
                    activity.binding.headerLayout.setVisibility(View.VISIBLE);
                    activity.binding.tvTitle.setVisibility(View.VISIBLE);

                }

                if (activity.canSignUp) {
                    if (referralCode == "STATIC") {
                        JoinNewCourseActivity.startSignUp(activity, loginId, loginType, "");
                    } else {
                        JoinNewCourseActivity.startSignUp(activity, loginId, loginType, referralCode);
                    }
                } else {
                    new DoubleButtonDialog(activity).showDoubleDialog(activity.getString(R.string.error), "SignUp Error", activity.getString(R.string.okay), activity.getString(R.string.cancel), false,
                            new DoubleButtonDialog.DoubleDialogCallback() {
                                @Override
                                public void onPositive() {
                                    activity.finish();
                                }

                                @Override
                                public void onNegative() {
                                    activity.finish();
                                }
                            });
                }
            }
            // With no token, this event is logged before the delayed sign-up callback has run.
            activity.firebaseAnalytics.logEvent("ChooseCatLast_view", null);
        }
    }
}
