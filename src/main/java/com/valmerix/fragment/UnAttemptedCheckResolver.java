/*
 * Handles the one-time-attempt check for a quiz in UnAttemptedTestFragment. On a first attempt, it
 * starts TestActivity, and otherwise TestModeChooseActivity, from the fragment's activity. Both
 * receive the quiz GUID, course and sub-course ids, and a secondAttempt flag that is the negation
 * of the response. Errors and a missing activity launch nothing.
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

public final class UnAttemptedCheckResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final UnAttemptedTestFragment fragment;
    public final String courseId, quizGuid, subCourseId;

    /**
     * quizId goes to the super constructor with "CheckOneTimeAttempt". The GUID kept for the
     * extras is quizGuid2.
     */
    public UnAttemptedCheckResolver(final UnAttemptedTestFragment fragment, FragmentActivity fragmentActivity, String quizId, String quizGuid, String courseId, String quizGuid2, String subCourseId) {
        super(fragmentActivity, true, true, "CheckOneTimeAttempt", quizId);
        this.fragment = fragment;
        this.courseId = courseId;
        this.quizGuid = quizGuid2;
        this.subCourseId = subCourseId;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(OneTimeAttemptResponse getTestResultResponse) {
        getTestResultResponse.isFirstAttempt();
        // A detached fragment has no activity, so the result is dropped instead of launching from
        // a null context.
        if (fragment.getActivity() == null) {
            return;
        }
        if (getTestResultResponse.isFirstAttempt()) {
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // This branch runs only when isFirstAttempt() returned true, so secondAttempt is
            // false.
            bundle.putBoolean("secondAttempt", !getTestResultResponse.isFirstAttempt());
            Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        } else {
            // The mode-choice extras here carry no quizId, unlike those built by
            // CheckOneTimeAttemptResolver.
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // isFirstAttempt() returned false here, so secondAttempt is true.
            bundle.putBoolean("secondAttempt", !getTestResultResponse.isFirstAttempt());
            Intent intent = new Intent(fragment.getActivity(), TestModeChooseActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);

        }
    }
}
