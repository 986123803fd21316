package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The leave-course screen's removeEnrolledCourse answer: the left course's row goes from the
 * list. The screen tells the others to reload the enrolled courses when it closes.
 */
public final class RemoveCourseCallback extends ResponseResolver<ApiResponse> {
    public final LeaveCourseActivity activity;
    public final int position;

    /** rowListener is the row's tap listener that asked for the removal. */
    public RemoveCourseCallback(Object rowListener, LeaveCourseActivity activity, String params, int position) {
        super(activity, "RemoveEnrolledCourse", params);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(ApiResponse response) {
        if (position > -1 && position < activity.courses.size()) {
            activity.courses.remove(position);
            activity.courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
