package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import com.valmerix.datamodels.StartQuiz;

/** The test's name (cut short on screen) in full, on a tap. */
public final class TitleClickListener implements View.OnClickListener {
    public final TestInstructionsActivity activity;
    public final StartQuiz quiz;

    public TitleClickListener(TestInstructionsActivity activity, StartQuiz quiz) {
        this.activity = activity;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, quiz.getTitle(), Toast.LENGTH_LONG).show();
    }
}
