/*
 * Handles the reply to a one-time-attempt check made from the test instructions screen. On success
 * it copies the quiz identifiers and the screen's source info into extras, opens TestActivity and
 * closes the instructions screen; errors are ignored.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class AttemptAgainResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final TestInstructionsActivity testInstructions;

    /**
     * The first activity is the one read and launched from in success; the second goes to the base
     * resolver together with the request label and the string argument.
     */
    public AttemptAgainResolver(TestInstructionsActivity testInstructionsActivity, TestInstructionsActivity testInstructionsActivity2, String str) {
        super(testInstructionsActivity2, true, true, "CheckOneTimeAttempt", str);
        this.testInstructions = testInstructionsActivity;
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        TestInstructionsActivity testInstructionsActivity = this.testInstructions;
        testInstructionsActivity.analytics.logEvent("TestScr_practice_popup_attempt_again", null); Bundle bundle = new Bundle();
        bundle.putString("quizGuid", testInstructionsActivity.quiz.getGuid());
        bundle.putString("courseId", testInstructionsActivity.quiz.getCourseId());
        String subCourseId = testInstructionsActivity.quiz.getSubCourseId();
        // The screen's own subCourseId wins unless it is empty or "0"; e.g. quiz "12" with screen
        // "0" sends "12", while screen "7" sends "7".
        if (!TextUtils.isEmpty(testInstructionsActivity.subCourseId) && !testInstructionsActivity.subCourseId.equalsIgnoreCase("0")) {
            subCourseId = testInstructionsActivity.subCourseId;
        }
        bundle.putString("subCourseId", subCourseId);
        // secondAttempt is the inverse of isFirstAttempt.
        bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
        bundle.putInt("sourceType", testInstructionsActivity.sourceType);
        bundle.putString("sourceId", testInstructionsActivity.sourceId);
        Intent intent = new Intent(testInstructionsActivity, (Class<?>) TestActivity.class);
        intent.putExtras(bundle);
        testInstructionsActivity.startActivity(intent);
        testInstructionsActivity.finish();
    }

    @Override
    public final void onError(APIError aPIError) {
    }
}
