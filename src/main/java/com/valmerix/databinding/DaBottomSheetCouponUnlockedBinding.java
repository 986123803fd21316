/*
 * Binds a LinearLayout root with one required TextView, tvCouponCode. The view is either found in
 * bind or passed straight to the public constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DaBottomSheetCouponUnlockedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCouponCode;

  /**
   * No checks: a caller using this directly must supply a non-null tvCouponCode itself.
   */
  public DaBottomSheetCouponUnlockedBinding(LinearLayout rootView, TextView tvCouponCode) {
    this.rootView = rootView;
    this.tvCouponCode = tvCouponCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DaBottomSheetCouponUnlockedBinding bind(View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched. A null result breaks to the error path.
      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      return new DaBottomSheetCouponUnlockedBinding((LinearLayout) rootView, tvCouponCode);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
