/*
 * Handles the course list response for CoursesForTestFragment. Both callbacks hide the progress
 * bar and show the content area, then either fill the shared course list or show the error or
 * empty state.
 */
package com.valmerix.fragment;


import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CoursesForTestResolver extends ResponseResolver<ArrayList<Course>> {
    public final CoursesForTestFragment fragment;

    /**
     * Passes the activity, a fixed label and str to the base resolver, and keeps the fragment
     * whose views and list it updates.
     */
    public CoursesForTestResolver(CoursesForTestFragment coursesForTestFragment, FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity, "Testing_CourseHasTest", str);
        this.fragment = coursesForTestFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        CoursesForTestFragment coursesForTestFragment = this.fragment;
        coursesForTestFragment.binding.progressBar.setVisibility(8);
        coursesForTestFragment.binding.contentLayout.setVisibility(0);
        // The error panel is only shown while the fragment is still attached to its activity.
        if (coursesForTestFragment.isAdded()) {
            coursesForTestFragment.binding.errorLayout.errorContainer.setVisibility(0);
            // Network errors only reveal the message view. Other errors show the API's message
            // plus a retry action.
            if (aPIError.isNetworkError()) {
                coursesForTestFragment.binding.errorLayout.tvMessage.setVisibility(0);
            } else {
                coursesForTestFragment.binding.errorLayout.tvMessage.setText(aPIError.getMessage());
                coursesForTestFragment.binding.errorLayout.tvAction.setText(coursesForTestFragment.getString(R.string.retry));
                coursesForTestFragment.binding.errorLayout.tvAction.setVisibility(0);
            }
        }
    }

    @Override
    public void success(ArrayList<Course> arrayList) {
        CoursesForTestFragment coursesForTestFragment = this.fragment;
        coursesForTestFragment.binding.progressBar.setVisibility(8);
        coursesForTestFragment.binding.contentLayout.setVisibility(0);
        // A non-empty result replaces the fragment's list in place. Clearing it first keeps
        // repeated responses from piling up duplicates, and the adapter is then told to redraw.
        if (arrayList.size() != 0) {
            new Gson();
            coursesForTestFragment.courses.clear();
            coursesForTestFragment.courses.addAll(arrayList);
            coursesForTestFragment.adapter.notifyDataSetChanged();
            System.currentTimeMillis();
            return;
        }
        // An empty result hides the list, header and footer, and reuses the error panel to invite
        // the user to join courses.
        coursesForTestFragment.binding.emptyLayout.setVisibility(0);
        coursesForTestFragment.binding.listSection.setVisibility(8);
        coursesForTestFragment.binding.headerSection.setVisibility(8);
        coursesForTestFragment.binding.footerSection.setVisibility(8);
        coursesForTestFragment.binding.errorLayout.errorContainer.setVisibility(0);
        coursesForTestFragment.binding.errorLayout.tvAction.setText(R.string.join_new_courses);
        coursesForTestFragment.binding.errorLayout.tvMessage.setText(R.string.join_new_course_message);
    }
}
