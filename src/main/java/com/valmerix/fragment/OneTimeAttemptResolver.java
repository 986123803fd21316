/*
 * Handles the reply to the one-time-attempt check for QuizScoreFragment. On success it packs the
 * quiz, course and sub-course ids, plus the content pages serialised to JSON with Gson, into
 * extras. It then starts TestActivity and finishes the current activity. secondAttempt is true
 * whenever the server says this is not the first attempt. Errors leave the screen unchanged, and a
 * reply that arrives after the fragment is detached or has no activity is dropped.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

public final class OneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final QuizScoreFragment quizFragment;

    public OneTimeAttemptResolver(QuizScoreFragment fragment, FragmentActivity activity, String str) {
        super(activity, true, true, "CheckOneTimeAttempt", str);
        this.quizFragment = fragment;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        if (quizFragment.isAdded() && quizFragment.getActivity() != null) {
            Bundle bundle = new Bundle(); quizFragment.analytics.logEvent("TestScr_practice_popup_attempt_again", null);
            bundle.putString("quizGuid", quizFragment.quizGuid);
            bundle.putString("courseId", quizFragment.courseId);
            bundle.putString("subCourseId", quizFragment.subCourseId);
            bundle.putString("docsVideosList", new Gson().toJson(quizFragment.contentPages));
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            Intent intent = new Intent(quizFragment.getActivity(), TestActivity.class);
            intent.putExtras(bundle);
            quizFragment.startActivity(intent);
            // Finishing after startActivity removes the score screen from the back stack.
            quizFragment.getActivity().finish();
        }
    }
}
