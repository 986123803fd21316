/*
 * Handles one GetEnrolledCourses reply for the screen that built it. The constructor used fixes
 * owner, and both callbacks branch on the owner's type. On the change-class screen, the categories
 * of interest replace the list, with a "view more" label counting the hidden rest. On the
 * documents fragment, the courses are filtered by the selected category into the course adapter,
 * the shimmer stops, and the empty state follows the result. An error only shows the fragment's
 * empty state.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The user's enrolled courses and categories (GetEnrolledCourses). For the change-class screen it
 * fills the list of classes; for the documents tab it fills the recommended course list with the
 * enrolled courses of the selected category.
 */
public final class EnrolledCoursesCallback extends ResponseResolver<CourseDictionary> {
    public final Object owner;
    public CommonParams params;

    public EnrolledCoursesCallback(ChangeAddRemoveClassActivity owner, Activity activity, String params) {
        super(activity, "GetEnrolledCourses", params);
        this.owner = owner;
    }

    public EnrolledCoursesCallback(AllDocsOfCourses owner, Activity activity, String paramsText, CommonParams params) {
        super(activity, "GetEnrolledCourses", paramsText);
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onError(APIError error) {
        if (owner instanceof AllDocsOfCourses) {
            AllDocsOfCourses fragment = (AllDocsOfCourses) owner;
            fragment.showEmptyState(true);
        }
    }

    @Override
    public void success(CourseDictionary body) {
        // A null body leaves both screens as they were, with the fragment's shimmer still running.
        if (body == null) {
            return;
        }
        if (owner instanceof ChangeAddRemoveClassActivity) {
            ChangeAddRemoveClassActivity activity = (ChangeAddRemoveClassActivity) owner;
            activity.categories.clear();
            if (body.getUserCategoriesOfInterest() != null) {
                activity.categories.addAll(body.getUserCategoriesOfInterest());
            }
            // At most three classes show until "view more" is tapped.
            int size = activity.categories.size();
            // With 5 categories, visibleCount is 3 and the label reads "View 2 more exams". With 4
            // it reads "View 1 more exam". With 3 or fewer, all rows show and the label is hidden.
            activity.categoryAdapter.visibleCount = Math.min(size, 3);
            activity.binding.tvViewMoreExam.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
            if (size > 3) {
                activity.binding.tvViewMoreExam.setText("View " + (size - 3) + (size - 3 == 1 ? " more exam" : " more exams"));
            }
            activity.categoryAdapter.notifyDataSetChanged();
        } else if (owner instanceof AllDocsOfCourses) {
            AllDocsOfCourses fragment = (AllDocsOfCourses) owner;
            // A missing course list becomes an empty one, so the filter still runs and the empty
            // state is shown.
            ArrayList<Course> courses = body.getCourses() != null ? body.getCourses() : new ArrayList<>();
            fragment.setFilteredCourses(AllDocsOfCourses.filterCoursesByCategory(fragment.getSelectedCatId(), courses));
            fragment.getCourseAdapter().courses = fragment.getFilteredCourses();
            fragment.getCourseAdapter().courseCount = fragment.getFilteredCourses().size();
            fragment.getCourseAdapter().notifyDataSetChanged();
            fragment.getBinding().shimmerLayout.stopShimmer();
            fragment.getBinding().shimmerLayout.setVisibility(View.GONE);
            fragment.showEmptyState(fragment.getFilteredCourses().isEmpty());
        }
    }
}
