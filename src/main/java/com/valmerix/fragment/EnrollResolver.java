/*
 * Handles the course-enroll reply for CourseSubFragment. On code "200" it switches the fragment to
 * its enrolled state and rebinds the course views. Otherwise it shows an alert carrying the
 * server's message.
 */
package com.valmerix.fragment;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.R;

public final class EnrollResolver extends ResponseResolver<ApiResponse> {
    public final CourseSubFragment fragment;

    public EnrollResolver(CourseSubFragment fragment, final FragmentActivity activity, final String params) {
        super(activity, true, true, "Course_Enroll", params);
        this.fragment = fragment;
    }

    @Override
    public void success(ApiResponse response) {
        // The code is compared as a string, so a null code counts as failure and goes to the
        // alert.
        if ("200".equals(response.getCode())) {
            this.fragment.isEnrolled = true;
            // 0 is View.VISIBLE and 8 is View.GONE: the enrolled layout replaces the enroll button
            // and its container.
            this.fragment.binding.enrolledLayout.setVisibility(0);
            this.fragment.binding.enrollButton.setVisibility(8);
            this.fragment.binding.enrollContainer.setVisibility(8);
            if (this.fragment.courseDetails != null && this.fragment.courseDetails.getCourse() != null) {
                this.fragment.courseDetails.getCourse().setEnrolled(true);
                // bindCourseDetails is posted to the current thread's looper, so it runs after
                // bindCourse on the next line rather than before it.
                new Handler().post(() -> this.fragment.bindCourseDetails(this.fragment.courseDetails));
                this.fragment.bindCourse(this.fragment.courseDetails.getCourse());
            }
        }
        else {
            this.fragment.dialogHelper.showAlert("Error!", response.getMessage(), this.fragment.getString(R.string.okay), false,
                    new androidx.privacysandbox.ads.adservices.java.internal.a(7));
        }
    }

    /**
     * Failures leave the fragment's enrollment state and views unchanged.
     */
    @Override
    public void onError(APIError failureResponse) {
    }
}
