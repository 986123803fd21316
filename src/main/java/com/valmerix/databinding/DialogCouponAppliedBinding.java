/*
 * Binds a LinearLayout root to five required TextViews. bind finds them one by one, throws on the
 * first absent one, and then passes all five to the constructor in field order.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogCouponAppliedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCouponDiscount;

  public final TextView tvCouponName;

  public final TextView tvMessage;

  public final TextView tvSavings;

  public final TextView tvThanks;

  /**
   * Five TextView parameters of the same type follow the root. Their order must match the call in
   * bind, or the fields would hold the wrong views with no error.
   */
  public DialogCouponAppliedBinding(LinearLayout rootView, TextView tvCouponDiscount, TextView tvCouponName, TextView tvMessage, TextView tvSavings, TextView tvThanks) {
    this.rootView = rootView;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponName = tvCouponName;
    this.tvMessage = tvMessage;
    this.tvSavings = tvSavings;
    this.tvThanks = tvThanks;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCouponAppliedBinding bind(View rootView) {
    int id;
    missingId: {
      // id holds the ID being searched at each step. If tvCouponName were missing, the block would
      // exit there with id equal to R.id.tvCouponName, and the three later lookups would be
      // skipped.
      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogCouponAppliedBinding((LinearLayout) rootView, tvCouponDiscount, tvCouponName, tvMessage, tvSavings, tvThanks);
    }
    // Runs only after a break, and turns the failing id into the package-qualified name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
