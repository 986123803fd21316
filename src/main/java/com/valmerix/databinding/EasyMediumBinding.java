/*
 * Holds the views of a difficulty breakdown laid out as three ConstraintLayout rows, easy, medium
 * and hard, each with a label, a marks TextView and a LinearProgressIndicator. It has only a
 * constructor and getRoot, with no inflate or bind, so whoever creates it must find every view and
 * pass them in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class EasyMediumBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout clEasy;

  public final ConstraintLayout clHard;

  public final ConstraintLayout clMedium;

  public final LinearProgressIndicator lpiEasyHard;

  public final LinearProgressIndicator lpiEasyMedium;

  public final LinearProgressIndicator lpiEasyProgress;

  public final TextView tvEasy;

  public final TextView tvHard;

  public final TextView tvMarksEasy;

  public final TextView tvMarksHard;

  public final TextView tvMarksMedium;

  public final TextView tvMedium;

  /**
   * The constructor stores each argument as given and checks none, so a null passed here stays
   * null in the field and surfaces only when a caller uses it.
   */
  public EasyMediumBinding(LinearLayout rootView, ConstraintLayout clEasy, ConstraintLayout clHard, ConstraintLayout clMedium, LinearProgressIndicator lpiEasyHard, LinearProgressIndicator lpiEasyMedium, LinearProgressIndicator lpiEasyProgress, TextView tvEasy, TextView tvHard, TextView tvMarksEasy, TextView tvMarksHard, TextView tvMarksMedium, TextView tvMedium) {
    this.rootView = rootView;
    this.clEasy = clEasy;
    this.clHard = clHard;
    this.clMedium = clMedium;
    this.lpiEasyHard = lpiEasyHard;
    this.lpiEasyMedium = lpiEasyMedium;
    this.lpiEasyProgress = lpiEasyProgress;
    this.tvEasy = tvEasy;
    this.tvHard = tvHard;
    this.tvMarksEasy = tvMarksEasy;
    this.tvMarksHard = tvMarksHard;
    this.tvMarksMedium = tvMarksMedium;
    this.tvMedium = tvMedium;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
