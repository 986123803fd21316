/*
 * The offline layout is hidden before the retry. startQuiz then gets the quiz id, guid and course
 * id stored on the instructions screen, so the same quiz is asked for again.
 */
package com.valmerix.activity;

import android.view.View;

/** The instructions screen's offline "try again": asks for the quiz again. */
public final class TryAgainClickListener implements View.OnClickListener {
    public final StartQuizCallback outer;

    public TryAgainClickListener(StartQuizCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        TestInstructionsActivity activity = outer.activity;
        activity.noInternetLayout.setVisibility(View.GONE);
        activity.startQuiz(activity.quizId, activity.quizGuid, activity.courseId);
    }
}
