/*
 * Binds a layout with a LinearLayout root and two text views, tvViewAllPlans and tvCouponText.
 * bind checks them in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentSelectPlanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvViewAllPlans;

  public final TextView tvCouponText;

  public FragmentSelectPlanBinding(LinearLayout rootView, TextView tvViewAllPlans, TextView tvCouponText) {
    this.rootView = rootView;
    this.tvViewAllPlans = tvViewAllPlans;
    this.tvCouponText = tvCouponText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvViewAllPlans;
      TextView tvViewAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllPlans == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentSelectPlanBinding((LinearLayout) rootView, tvViewAllPlans, tvCouponText);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
