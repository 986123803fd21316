/*
 * Wraps the rate-this-test view without resolving any children; bind accepts any view and never
 * throws for missing ids.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_rate_test.xml, the rate-this-test block of the quiz result.
 */
public final class QuizRateTestBinding implements ViewBinding {
  public final View rootView;

  public QuizRateTestBinding(View rootView) {
    this.rootView = rootView;
  }

  public static QuizRateTestBinding bind(View rootView) {
    return new QuizRateTestBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
