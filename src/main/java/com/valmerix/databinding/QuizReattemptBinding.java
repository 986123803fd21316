/*
 * Wraps the reattempt view and finds its reattempt button once, when constructed.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_reattempt.xml, the reattempt block of the quiz result.
 */
public final class QuizReattemptBinding implements ViewBinding {
  public final View rootView;
  public final TextView btnReattempt;

  public QuizReattemptBinding(View rootView) {
    this.rootView = rootView;
    // findViewById yields null if btnReattempt is absent, so callers must check it before setting
    // listeners.
    this.btnReattempt = rootView.findViewById(R.id.btnReattempt);
  }

  public static QuizReattemptBinding bind(View rootView) {
    return new QuizReattemptBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
