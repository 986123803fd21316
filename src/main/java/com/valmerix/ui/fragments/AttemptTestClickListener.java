/*
 * Handles a tap on the not-yet-attempted dialog. It reads the fragment's shared dialog and
 * analytics fields at tap time, so analytics must already be set. The test and course ids are
 * fixed when the listener is built.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestInstructionsActivity;

/**
 * "Attempt" of the not-yet-attempted dialog: closes it and opens the test's instructions screen.
 */
public final class AttemptTestClickListener implements View.OnClickListener {
    public final TestDiscussionFragment fragment;
    public final String testId;
    public final String courseId;

    public AttemptTestClickListener(TestDiscussionFragment fragment, String testId, String courseId) {
        this.fragment = fragment;
        this.testId = testId;
        this.courseId = courseId;
    }

    @Override
    public void onClick(View view) {
        // The dialog field may be null, so dismissing it is skipped. The instructions screen still
        // opens.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.analytics.logEvent("Discuss_hdrQues_TestQues_atmptTest_click", null);
        Intent intent = new Intent(fragment.requireActivity(), TestInstructionsActivity.class);
        intent.putExtra("quizId", testId);
        intent.putExtra("quizGuid", "");
        intent.putExtra("courseId", courseId);
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().startActivity(intent);
    }
}
