/*
 * Wraps a view the caller already has and finds two descendants by id; bind only forwards to the
 * constructor, and getRoot returns the wrapped view.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds analysis_progress.xml, the course stats loader of the profile analysis screen.
 */
public final class AnalysisProgressBinding implements ViewBinding {
  public final View rootView;
  public final View progressContainer;
  public final View progressWheel;

  public AnalysisProgressBinding(View rootView) {
    this.rootView = rootView;
    // Either lookup yields null when its id is absent; neither field is checked, so callers must
    // test them before use.
    this.progressContainer = rootView.findViewById(R.id.progressContainer);
    this.progressWheel = rootView.findViewById(R.id.progressWheel);
  }

  public static AnalysisProgressBinding bind(View rootView) {
    return new AnalysisProgressBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
