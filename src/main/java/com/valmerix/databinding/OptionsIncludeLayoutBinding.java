/*
 * Inflates or wraps the options include layout, which has no required children; the binding holds
 * only its LinearLayout root, published both through getRoot and the public root field.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class OptionsIncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root view, under the name the callers read. */
  @NonNull
  public final LinearLayout root;

  private OptionsIncludeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // root and rootView are the same final reference, so getRoot() and root always agree.
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.options_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsIncludeLayoutBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so bind fails only through this cast, with ClassCastException when the
    // root is not a LinearLayout.
    return new OptionsIncludeLayoutBinding((LinearLayout) rootView);
  }
}
