/*
 * Holds the root ConstraintLayout of the applause_layout layout and finds no children. The two
 * inflate overloads lead to bind, which only casts the root, so the layout can have any children
 * without this class changing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ApplauseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The root view, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private ApplauseLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // root and rootView refer to the same object; root is the public alias, because rootView is
    // private.
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is created detached and its own layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplauseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.applause_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null despite its
      // @Nullable mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplauseLayoutBinding bind(@NonNull View rootView) {
    // No lookup happens, so the only failure is ClassCastException when the root is not a
    // ConstraintLayout.
    return new ApplauseLayoutBinding((ConstraintLayout) rootView);
  }
}
