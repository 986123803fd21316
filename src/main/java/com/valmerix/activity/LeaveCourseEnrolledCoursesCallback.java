/*
 * Applies the enrolled-courses reply to the leave-courses screen's list and loading views. Both
 * paths stop the pull-to-refresh and the spinner. On success the list is replaced wholesale. On
 * error the old list stays, and the placeholder and no-internet views show only when there is
 * nothing to list.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The enrolled courses of the leave-courses screen (getEnrolledCourses): listed for leaving; with
 * none, the placeholder says so.
 */
public final class LeaveCourseEnrolledCoursesCallback extends ResponseResolver<CourseDictionary> {
    public final LeaveCourseActivity activity;

    public LeaveCourseEnrolledCoursesCallback(LeaveCourseActivity activity, Activity host, String params) {
        super(host, "GetEnrolledCourses", params);
        this.activity = activity;
    }

    @Override
    public void success(CourseDictionary body) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.progressWheel.stopSpinning();
        activity.progressWheel.setVisibility(View.GONE);
        // The list is cleared first, so a null body or a null course list leaves it empty and
        // shows the placeholder.
        activity.courses.clear();
        if (body != null && body.getCourses() != null) {
            activity.courses.addAll(body.getCourses());
        }
        activity.courseAdapter.notifyDataSetChanged();
        if (activity.courses.isEmpty()) {
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.placeholderText.setText(R.string.no_data_found);
        } else {
            activity.placeholderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(APIError error) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.progressWheel.stopSpinning();
        activity.progressWheel.setVisibility(View.GONE);
        // If courses are already listed, an error keeps them visible and shows nothing new.
        if (activity.courses.isEmpty()) {
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }
}
