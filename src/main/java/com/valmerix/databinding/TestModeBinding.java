/*
 * Holds views of a test mode sheet that were already found, with no inflate or bind of its own, so
 * whoever builds it supplies every view. The constructor stores each view once under its own name
 * and four of them again under alias fields.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The test mode sheet of layout_select_test_mode; AttemptedTestsAdapter looks its views up and
 * passes them in.
 */
public final class TestModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final RadioButton rbExam;
    public final RadioButton rbIncorrect;
    public final RadioButton rbPractice;
    public final TextView tvCancel;
    public final TextView tvInCorrect;
    public final TextView tvStart;
    // The same views under the names the one-time-attempt check uses.
    public final RadioButton oneTimeModeButton;
    public final RadioButton practiceModeButton;
    public final TextView closeButton;
    public final TextView proceedButton;

    /**
     * Makes no null checks. A null argument is stored as given, and for rbExam, rbPractice,
     * tvCancel and tvStart it also ends up in the matching alias.
     */
    public TestModeBinding(ConstraintLayout rootView, ImageView ivImage, RadioButton rbExam, RadioButton rbIncorrect,
            RadioButton rbPractice, TextView tvCancel, TextView tvInCorrect, TextView tvStart) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rbExam = rbExam;
        this.rbIncorrect = rbIncorrect;
        this.rbPractice = rbPractice;
        this.tvCancel = tvCancel;
        this.tvInCorrect = tvInCorrect;
        this.tvStart = tvStart;
        // Aliases are assigned from the same parameters, so a listener or text set through either
        // name affects one and the same view.
        this.oneTimeModeButton = rbExam;
        this.practiceModeButton = rbPractice;
        this.closeButton = tvCancel;
        this.proceedButton = tvStart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
