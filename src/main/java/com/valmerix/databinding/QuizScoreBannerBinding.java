package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a banner or chart block of the quiz score screen that the screen only shows, hides, clicks
 * or measures as a whole: the block's own view is its root.
 */
public final class QuizScoreBannerBinding implements ViewBinding {
  public final View root;

  public QuizScoreBannerBinding(View root) {
    this.root = root;
  }

  public static QuizScoreBannerBinding bind(View rootView) {
    return new QuizScoreBannerBinding(rootView);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
