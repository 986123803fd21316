/*
 * Binds the gift layout without looking up any children: bind only casts the given root, so it
 * succeeds for any LinearLayout root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityGiftMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityGiftMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGiftMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_gift_main, null, false));
  }

  public static ActivityGiftMainBinding bind(View rootView) {
    // There are no lookups here, so the only failure is a ClassCastException when the root is not
    // a LinearLayout.
    return new ActivityGiftMainBinding((LinearLayout) rootView);
  }
}
