/*
 * Collects the views of the price details block for the plans screen. bind checks ten child ids
 * beneath the block's root one after another and stops at the first that comes back null, throwing
 * a NullPointerException that names it. When all are found, it hands them to a constructor that
 * only stores them, with the root cast to LinearLayout. The fields cover the price rows and the
 * coupon and emoney discount rows.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the price details block layoutPriceDetails.
 */
public final class PlansPriceDetailsBinding implements ViewBinding {
    /**
     * The root passed to bind; llPriceDetails below is a separate view found beneath it, because
     * findChildViewById does not match the root itself.
     */
    public final LinearLayout rootView;
    public final LinearLayout llPriceDetails;
    public final TextView tvPriceLabel;
    public final TextView tvOriginalPrice;
    public final TextView tvStrikePrice;
    public final LinearLayout llDiscount;
    public final LinearLayout llCouponDiscount;
    public final TextView tvCouponDiscount;
    public final LinearLayout llEmoneyDiscount;
    public final TextView tvEmoneyDiscount;
    public final TextView tvFinalPrice;

    /**
     * Stores the given views as they are, with no lookup or null check of its own.
     */
    public PlansPriceDetailsBinding(LinearLayout rootView, LinearLayout llPriceDetails, TextView tvPriceLabel, TextView tvOriginalPrice, TextView tvStrikePrice, LinearLayout llDiscount, LinearLayout llCouponDiscount, TextView tvCouponDiscount, LinearLayout llEmoneyDiscount, TextView tvEmoneyDiscount, TextView tvFinalPrice) {
        this.rootView = rootView;
        this.llPriceDetails = llPriceDetails;
        this.tvPriceLabel = tvPriceLabel;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvStrikePrice = tvStrikePrice;
        this.llDiscount = llDiscount;
        this.llCouponDiscount = llCouponDiscount;
        this.tvCouponDiscount = tvCouponDiscount;
        this.llEmoneyDiscount = llEmoneyDiscount;
        this.tvEmoneyDiscount = tvEmoneyDiscount;
        this.tvFinalPrice = tvFinalPrice;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPriceDetailsBinding bind(View rootView) {
        // Holds the id being looked up, so that after a break it names the view that was not
        // found.
        int id;
        missingId:
        {
            // Checked first; ids are tried in the order written, and only the first absent one is
            // reported per call.
            id = R.id.llPriceDetails;
            LinearLayout llPriceDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPriceDetails == null) {
                break missingId;
            }
            id = R.id.tvPriceLabel;
            TextView tvPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLabel == null) {
                break missingId;
            }
            id = R.id.tvOriginalPrice;
            TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tvStrikePrice;
            TextView tvStrikePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStrikePrice == null) {
                break missingId;
            }
            id = R.id.llDiscount;
            LinearLayout llDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }
            // The coupon row and its text are looked up separately, so an absent tvCouponDiscount
            // is reported even when llCouponDiscount exists.
            id = R.id.llCouponDiscount;
            LinearLayout llCouponDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCouponDiscount == null) {
                break missingId;
            }
            id = R.id.tvCouponDiscount;
            TextView tvCouponDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }
            id = R.id.llEmoneyDiscount;
            LinearLayout llEmoneyDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmoneyDiscount == null) {
                break missingId;
            }
            id = R.id.tvEmoneyDiscount;
            TextView tvEmoneyDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmoneyDiscount == null) {
                break missingId;
            }
            id = R.id.tvFinalPrice;
            TextView tvFinalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFinalPrice == null) {
                break missingId;
            }
            // Reached only after all ten lookups succeed; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new PlansPriceDetailsBinding((LinearLayout) rootView, llPriceDetails, tvPriceLabel, tvOriginalPrice, tvStrikePrice, llDiscount, llCouponDiscount, tvCouponDiscount, llEmoneyDiscount, tvEmoneyDiscount, tvFinalPrice);
        }
        // Example: with every view before tvFinalPrice present and tvFinalPrice absent, id is
        // R.id.tvFinalPrice at the break and the message ends with package:id/tvFinalPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
