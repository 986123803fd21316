/*
 * Replaces the leave-category screen's category list with the server's categories of interest and
 * redraws it. Errors change nothing.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The user's categories (getEnrolledCourses) for the leave-category screen: listed as check boxes
 * to pick the ones to leave.
 */
public final class EnrolledCategoriesCallback extends ResponseResolver<CourseDictionary> {
    public final LeaveCategoryActivity activity;

    public EnrolledCategoriesCallback(LeaveCategoryActivity activity, Activity host, String params) {
        super(host, "GetEnrolledCourses", params);
        this.activity = activity;
    }

    @Override
    public void success(CourseDictionary body) {
        // The list is cleared first, so a null body or missing categories leaves it empty rather
        // than showing old entries.
        activity.categories.clear();
        if (body != null && body.getUserCategoriesOfInterest() != null) {
            activity.categories.addAll(body.getUserCategoriesOfInterest());
        }
        // The adapter may not exist yet; the list is still filled and only the redraw is skipped.
        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
