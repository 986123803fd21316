/*
 * Wraps the no-stats notice's root view and looks up its emptyView child once, when constructed,
 * so callers reach both through fields.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds analysis_empty.xml, the no-stats notice of the profile analysis screen.
 */
public final class AnalysisEmptyBinding implements ViewBinding {
  public final View rootView;
  public final View emptyView;

  public AnalysisEmptyBinding(View rootView) {
    this.rootView = rootView;
    // findViewById returns null when no descendant has this id, and nothing here checks for that,
    // so emptyView can be null.
    this.emptyView = rootView.findViewById(R.id.emptyView);
  }

  public static AnalysisEmptyBinding bind(View rootView) {
    return new AnalysisEmptyBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
