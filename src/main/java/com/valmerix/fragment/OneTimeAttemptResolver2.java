/*
 * Keeps the screen and the test's four identifying strings, then hands the "CheckOneTimeAttempt"
 * call name and its params to ResponseResolver. When the answer arrives, success copies those
 * strings into a launch bundle and starts the activity chosen by the first-attempt flag. onError
 * adds no handling of its own, so a failed check opens nothing.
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

/**
 * Opens an attempted test again from the attempted-tests list once the server has answered the
 * one-time-attempt check: a first attempt goes straight to the test, any other to the mode chooser.
 */
public final class OneTimeAttemptResolver2 extends ResponseResolver<OneTimeAttemptResponse> {
    public final AttemptedTestFragment fragment;
    public final String quizId, courseId, title, type;

    public OneTimeAttemptResolver2(AttemptedTestFragment fragment, FragmentActivity activity, String params, String quizId, String courseId, String title, String type) {
        super(activity, true, true, "CheckOneTimeAttempt", params);
        this.fragment = fragment;
        this.quizId = quizId;
        this.courseId = courseId;
        this.title = title;
        this.type = type;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(OneTimeAttemptResponse response) {
        // The answer can arrive after the screen has been detached, when getActivity() is null;
        // without this return, building the Intent and starting the activity would fail.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        // A null response counts as not a first attempt, so it goes to the mode chooser.
        boolean firstAttempt = response != null && response.isFirstAttempt();
        Bundle bundle = new Bundle();
        bundle.putString("quizId", quizId);
        bundle.putString("courseId", courseId);
        bundle.putString("title", title);
        bundle.putString("type", type);
        // secondAttempt is always the inverse of the route: TestActivity gets false and
        // TestModeChooseActivity gets true.
        bundle.putBoolean("secondAttempt", !firstAttempt);
        Intent intent = new Intent(fragment.getActivity(), firstAttempt ? TestActivity.class : TestModeChooseActivity.class);
        intent.putExtras(bundle);
        fragment.getActivity().startActivity(intent);
    }
}
