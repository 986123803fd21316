package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View contentView;

  public IncludedLayoutBinding(LinearLayout rootView, View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
