/*
 * Holds only a LinearLayout root. It has no bind or inflate, so callers construct it from a view
 * they already hold.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludedContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public IncludedContentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
