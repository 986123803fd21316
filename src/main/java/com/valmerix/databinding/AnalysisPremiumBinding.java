/*
 * Wraps a view the caller already has and finds one descendant by id, keeping both as fields;
 * getRoot hands the wrapped view back.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds analysis_premium.xml, the premium notice of the profile analysis screen.
 */
public final class AnalysisPremiumBinding implements ViewBinding {
  public final View rootView;
  public final View premiumContainer;

  public AnalysisPremiumBinding(View rootView) {
    this.rootView = rootView;
    // findViewById gives null when no view has this id, so premiumContainer can be null and
    // nothing here fails on a missing id.
    this.premiumContainer = rootView.findViewById(R.id.premiumContainer);
  }

  public static AnalysisPremiumBinding bind(View rootView) {
    return new AnalysisPremiumBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
