/*
 * Wraps the coupon_box_layout view tree, whose root is a LinearLayout and which exposes no child
 * views. The inflate overloads build the tree and hand it to bind, and bind only casts the root
 * and wraps it.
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

public final class CouponBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CouponBoxLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // the parent, while the parent still supplies layout params. Attaching happens separately just
    // below.
    View root = inflater.inflate(R.layout.coupon_box_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBoxLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view is not a LinearLayout. No child lookups happen here.
    return new CouponBoxLayoutBinding((LinearLayout) rootView);
  }
}
