/*
 * Handles the server's one-time-attempt check for a quiz and opens the next screen from the
 * fragment: TestActivity when the response reports a first attempt, otherwise
 * TestModeChooseActivity. The constructor passes one quiz id, with the call name, to
 * ResponseResolver and keeps a second quiz id, the quiz GUID, and the course and sub-course ids.
 * success copies those kept values into the launch extras. The secondAttempt flag is the negation
 * of the response's first-attempt value.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CheckOneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final CourseSubFragment fragment;
    public final String quizGuid, courseId, subCourseId, quizId;

    /**
     * quizId goes only to the super constructor, together with "CheckOneTimeAttempt". quizId2 is
     * the value that later reaches the mode-choice extras.
     */
    public CheckOneTimeAttemptResolver(final CourseSubFragment fragment, FragmentActivity fragmentActivity, String quizId, String quizGuid, String courseId, String subCourseId, String quizId2) {
        super(fragmentActivity, true, true, "CheckOneTimeAttempt", quizId);
        this.fragment = fragment;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId2;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(OneTimeAttemptResponse getTestResultResponse) {
        if (getTestResultResponse.isFirstAttempt()) {
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // This branch runs only when isFirstAttempt() returned true, so secondAttempt is
            // stored as false.
            bundle.putBoolean("secondAttempt", !getTestResultResponse.isFirstAttempt());
            Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            // Only the mode-choice screen receives quizId. The first-attempt path sends just the
            // GUID, course and sub-course ids.
            bundle.putString("quizId", quizId);

            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // Here isFirstAttempt() returned false, so secondAttempt is stored as true.
            bundle.putBoolean("secondAttempt", !getTestResultResponse.isFirstAttempt());
            Intent intent = new Intent(fragment.getActivity(), TestModeChooseActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);

        }
    }
}
