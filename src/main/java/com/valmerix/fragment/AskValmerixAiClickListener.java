/*
 * Handles a tap on the option that sends one question to the AskValmerixAi screen. It closes the
 * bottom sheet first, then starts that activity with the quiz id from the owning fragment and the
 * question id and text fixed when the listener was built.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.AskValmerixAi;

public final class AskValmerixAiClickListener implements View.OnClickListener {
    public final TestResultSolutionsFragment parentFragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final String quesId;
    public final String question;

    public AskValmerixAiClickListener(TestResultSolutionsFragment parentFragment,
                             com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                             String quesId, String question) {
        this.parentFragment = parentFragment;
        this.dialog = dialog;
        this.quesId = quesId;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // The quiz id is read from the fragment at click time, so a change to its quizId after
        // construction is still picked up.
        TestResultSolutionsFragment fragment = parentFragment;
        Intent in = new Intent(fragment.appContext, AskValmerixAi.class);
        in.putExtra("quizId", fragment.quizId);
        in.putExtra("quesId", quesId);
        in.putExtra("question", question);
        fragment.appContext.startActivity(in);
    }
}
