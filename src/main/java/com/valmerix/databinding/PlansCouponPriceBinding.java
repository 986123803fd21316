/*
 * Wraps the coupon-price block and its remove-coupon text view. bind requires that one child and
 * reports its resource name in a NullPointerException if it is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the coupon price block llCouonPrice.
 */
public final class PlansCouponPriceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvRemoveCoupon;

    public PlansCouponPriceBinding(LinearLayout rootView, TextView tvRemoveCoupon) {
        this.rootView = rootView;
        this.tvRemoveCoupon = tvRemoveCoupon;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansCouponPriceBinding bind(View rootView) {
        // Declared outside the labeled block so the throw after it can still read the ID that
        // failed. Here that can only be tvRemoveCoupon.
        int id;
        missingId:
        {
            id = R.id.tvRemoveCoupon;
            TextView tvRemoveCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveCoupon == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException. The root's
            // class is not checked beforehand.
            return new PlansCouponPriceBinding((LinearLayout) rootView, tvRemoveCoupon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
