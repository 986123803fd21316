/*
 * Response handler for the "RemovePurchaseCourse" request on the course screen; errors are
 * ignored. On success, if course data is loaded, it deletes the row at the fragment's courseUri
 * through the content resolver. It then marks the course unpurchased in both the fragment flag and
 * the course model, and rebinds the course view.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemovePurchaseCourseResolver extends ResponseResolver<ApiResponse> {
    public final CourseSubFragment fragment;

    public RemovePurchaseCourseResolver(CourseSubFragment courseSubFragment, FragmentActivity fragmentActivity, String str) {
        // The two flags and str go unchanged to the base resolver along with the request name.
        super(fragmentActivity, false, true, "RemovePurchaseCourse", str);
        this.fragment = courseSubFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        CourseSubFragment courseSubFragment = this.fragment;
        // With no course data loaded, a successful response changes nothing.
        if (courseSubFragment.courseData != null) {
            // Any exception from the delete is only printed, including one from a null activity
            // after detach. The purchase flags still reset and the view still rebinds.
            try {
                if (courseSubFragment.courseUri != null) {
                    courseSubFragment.getActivity().getContentResolver().delete(courseSubFragment.courseUri, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            courseSubFragment.isPurchased = false;
            courseSubFragment.courseData.getCourse().setPurchased(false);
            courseSubFragment.bindCourse(courseSubFragment.courseData.getCourse());
        }
    }
}
