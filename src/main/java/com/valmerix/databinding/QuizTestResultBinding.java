/*
 * Caches the result block's container, progress wheel, animation view, message text and retry
 * button with one unchecked findViewById each; bind just calls the constructor, and a missing id
 * leaves its field null instead of throwing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_test_result.xml, the result loading/message block of the quiz result.
 */
public final class QuizTestResultBinding implements ViewBinding {
  public final View rootView;
  public final View resultContainer;
  /**
   * progressWheel and lottieAnimation are kept as plain View, so any widget-specific call needs a
   * cast by the caller.
   */
  public final View progressWheel;
  public final View lottieAnimation;
  public final TextView mainMessage;
  public final TextView btnRetry;

  public QuizTestResultBinding(View rootView) {
    this.rootView = rootView;
    this.resultContainer = rootView.findViewById(R.id.resultContainer);
    this.progressWheel = rootView.findViewById(R.id.progressWheel);
    this.lottieAnimation = rootView.findViewById(R.id.lottieAnimation);
    this.mainMessage = rootView.findViewById(R.id.mainMessage);
    this.btnRetry = rootView.findViewById(R.id.btnRetry);
  }

  public static QuizTestResultBinding bind(View rootView) {
    return new QuizTestResultBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
