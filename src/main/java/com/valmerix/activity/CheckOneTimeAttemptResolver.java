/*
 * Routes the user after the server answers whether a quiz attempt is the first one. On success, a
 * first attempt opens TestActivity directly with the quiz guid, course and sub-course ids and
 * secondAttempt false. A repeat attempt opens TestModeChooseActivity with the same extras plus
 * quizId, and secondAttempt is true. Both screens are started through the context of the activity
 * given as the first constructor argument. onError is empty, so a failed check starts no screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CheckOneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final String courseId;
    public final String subCourseId;
    public final String quizGuid;
    public final String quizId;
    public final SubCourseActivity__ activity;

    /**
     * The first activity supplies the context used for navigation; the second activity and the
     * last string go to the base resolver.
     */
    public CheckOneTimeAttemptResolver(SubCourseActivity__ subCourseActivity2, SubCourseActivity__ subCourseActivity, String str, String str2, String str3, String str4, String str5) {
        super(subCourseActivity, true, true, "CheckOneTimeAttempt", str);
        this.activity = subCourseActivity2;
        this.quizGuid = str2;
        this.courseId = str3;
        this.subCourseId = str4;
        this.quizId = str5;
    }

    @Override
    public void onError(APIError th) {
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        Bundle bundle;
        if (oneTimeAttemptResponse.isFirstAttempt()) {
            bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // In this branch isFirstAttempt is true, so secondAttempt is always false here.
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            Intent intent = new Intent(activity.context, TestActivity.class);
            intent.putExtras(bundle);
            activity.context.startActivity(intent);
            return;
        }
        bundle = new Bundle();
        bundle.putString("quizGuid", quizGuid);
        // quizId is sent only on the repeat-attempt path.
        bundle.putString("quizId", quizId);
        bundle.putString("courseId", courseId);
        bundle.putString("subCourseId", subCourseId);
        // Reached only when isFirstAttempt is false, so secondAttempt is always true here.
        bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
        Intent intent = new Intent(activity.context, TestModeChooseActivity.class);
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
    }
}
