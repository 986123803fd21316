/*
 * Binds the fragment_layput_select_plan layout to typed fields. inflate creates the tree, and bind
 * looks up each required view in order and throws a NullPointerException with the resource name of
 * the first id it cannot find. The view under llPriceBreakups is wrapped in a
 * CouponDiscountBinding, whose own bind reads the views inside it. The root must be a LinearLayout
 * because bind casts it to one.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

public final class FragmentLayputSelectPlanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvPlansForGift;

  public final ShimmerFrameLayout shimmerFrameLayout;

  public final TextView tvCatname;

  /**
   * Kept as a plain View, so a view of any class satisfies it; text-specific calls need a cast.
   */
  public final View materialTextView3;

  public final TextView tvProceedToPayment;

  public final TextView tvApplyReferral;

  /**
   * Nested binding built from the view under llPriceBreakups; the price views inside are reached
   * through it, not through fields of this class.
   */
  public final CouponDiscountBinding llPriceBreakups;

  public final LinearLayout llApplyReferral;

  public FragmentLayputSelectPlanBinding(LinearLayout rootView, RecyclerView rvPlansForGift, ShimmerFrameLayout shimmerFrameLayout, TextView tvCatname, View materialTextView3, TextView tvProceedToPayment, TextView tvApplyReferral, CouponDiscountBinding llPriceBreakups, LinearLayout llApplyReferral) {
    this.rootView = rootView;
    this.rvPlansForGift = rvPlansForGift;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCatname = tvCatname;
    this.materialTextView3 = materialTextView3;
    this.tvProceedToPayment = tvProceedToPayment;
    this.tvApplyReferral = tvApplyReferral;
    this.llPriceBreakups = llPriceBreakups;
    this.llApplyReferral = llApplyReferral;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLayputSelectPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes layout params from parent while adding stays under
    // attachToParent's control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_layput_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break from the labeled block leaves id at the
   * missing view. Example: with tvCatname absent, id equals R.id.tvCatname, and that name goes
   * into the exception message.
   */
  public static FragmentLayputSelectPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvPlansForGift;
      RecyclerView rvPlansForGift = ViewBindings.findChildViewById(rootView, id);
      if (rvPlansForGift == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvCatname;
      TextView tvCatname = ViewBindings.findChildViewById(rootView, id);
      if (tvCatname == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      View materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.tvProceedToPayment;
      TextView tvProceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToPayment == null) {
        break missingId;
      }

      id = R.id.tvApplyReferral;
      TextView tvApplyReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReferral == null) {
        break missingId;
      }

      id = R.id.llPriceBreakups;
      View llPriceBreakupsView = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBreakupsView == null) {
        break missingId;
      }
      // Runs only with a non-null view, because the check above breaks out first.
      CouponDiscountBinding llPriceBreakups = CouponDiscountBinding.bind(llPriceBreakupsView);

      id = R.id.llApplyReferral;
      LinearLayout llApplyReferral = ViewBindings.findChildViewById(rootView, id);
      if (llApplyReferral == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentLayputSelectPlanBinding((LinearLayout) rootView, rvPlansForGift, shimmerFrameLayout, tvCatname, materialTextView3, tvProceedToPayment, tvApplyReferral, llPriceBreakups, llApplyReferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
