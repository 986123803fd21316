/*
 * Holds the views of a practice card rooted in a ConstraintLayout: a target image, an attempt text
 * and a practice button. bind checks four ids below the root and passes two of the found views to
 * the constructor with variant 0. The constructor then looks up btnPractice itself, so a binding
 * built either way fails with a NullPointerException when that button is missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * The "practice incorrect questions" card of fragment_quiz_score; QuizScoreBinding looks its
 * views up and passes them in. variant tells which layout built it.
 */
public final class PracticeIncorrectBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView ivTarget;
    public final TextView tvAttemptIncorrect;
    public final TextView btnPractice;

    public PracticeIncorrectBinding(ConstraintLayout rootView, ImageView ivTarget, TextView tvAttemptIncorrect, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivTarget = ivTarget;
        this.tvAttemptIncorrect = tvAttemptIncorrect;
        // rootView must already be assigned at this point, since getRoot returns it; moving this
        // line above the rootView assignment would search a null view.
        this.btnPractice = requireView(getRoot(), R.id.btnPractice);
    }

    /**
     * Binds the card from its own views, as QuizScoreBinding finds them; throws
     * NullPointerException naming the first missing id.
     */
    public static PracticeIncorrectBinding bind(View rootView) {
        int id = R.id.incorrectQuestions;
        // incorrectQuestions and tv2 are only checked for presence and are not kept, but a missing
        // one still stops binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.ivTarget;
            ImageView ivTarget = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTarget != null) {
                id = R.id.tv2;
                if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.tvAttempt;
                    TextView tvAttemptIncorrect = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAttemptIncorrect != null) {
                        return new PracticeIncorrectBinding((ConstraintLayout) rootView, ivTarget, tvAttemptIncorrect, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the id up below rootView and, instead of returning null, throws a NullPointerException
     * that carries the id's resource name.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
