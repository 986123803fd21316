package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The "practice incorrect questions" card of fragment_quiz_score; QuizScoreBinding looks its
 * views up and passes them in. variant tells which layout built it.
 */
public final class PracticeIncorrectBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView ivTarget;
    public final TextView tvAttemptIncorrect;

    public PracticeIncorrectBinding(ConstraintLayout rootView, ImageView ivTarget, TextView tvAttemptIncorrect, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivTarget = ivTarget;
        this.tvAttemptIncorrect = tvAttemptIncorrect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
