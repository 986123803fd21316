/*
 * Wraps a layout that exposes only its LinearLayout root. bind looks up no children, so it never
 * throws the missing-view exception, only a ClassCastException when the root is not a
 * LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentWebContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentWebContentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWebContentBinding bind(View rootView) {
    return new FragmentWebContentBinding((LinearLayout) rootView);
  }
}
