/*
 * Wraps a view the caller already has and finds one descendant by id; bind only forwards to the
 * constructor, and getRoot returns the wrapped view.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds analysis_upgrade.xml, the upgrade prompt of the profile analysis screen.
 */
public final class AnalysisUpgradeBinding implements ViewBinding {
  public final View rootView;
  public final View upgradeContainer;

  public AnalysisUpgradeBinding(View rootView) {
    this.rootView = rootView;
    // A missing id leaves this field null instead of throwing, unlike the bind methods of the
    // other bindings here.
    this.upgradeContainer = rootView.findViewById(R.id.upgradeContainer);
  }

  public static AnalysisUpgradeBinding bind(View rootView) {
    return new AnalysisUpgradeBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
