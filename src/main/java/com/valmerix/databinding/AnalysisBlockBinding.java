package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds an include of the profile analysis screen that the screen only shows or hides as a whole
 * (its shimmer, its locked notice): the include's root is the block.
 */
public final class AnalysisBlockBinding implements ViewBinding {
  public final View rootView;

  public AnalysisBlockBinding(View rootView) {
    this.rootView = rootView;
  }

  public static AnalysisBlockBinding bind(View rootView) {
    return new AnalysisBlockBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
