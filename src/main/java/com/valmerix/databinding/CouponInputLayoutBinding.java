/*
 * Binds the coupon_input_layout tree: a LinearLayout root with one required child,
 * couponApplyView, typed as a plain View. inflate builds the tree, attaches it only if asked, then
 * calls bind. bind looks up the child and either returns the binding or throws a
 * NullPointerException that names the missing ID. The private constructor means instances come
 * only from these factories, so couponApplyView is never null in a built binding.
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

public final class CouponInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponApplyView;

  private CouponInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull View couponApplyView) {
    this.rootView = rootView;
    this.couponApplyView = couponApplyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.couponApplyView;
      // Only descendants of rootView are searched, so the root itself never matches this ID.
      View couponApplyView = ViewBindings.findChildViewById(rootView, id);
      if (couponApplyView == null) {
        break missingId;
      }

      return new CouponInputLayoutBinding((LinearLayout) rootView, couponApplyView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
