/*
 * Wraps a LinearLayout root that holds the applied-coupon views and keeps two of its descendants
 * as fields. The static bind looks up llAppliedCoupon. The constructor then looks up
 * llCouponApplied itself through requireView, so both the bind path and a direct constructor call
 * fail with the absent ID's name.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the applied coupon block layoutAppliedCoupon.
 */
public final class PlansAppliedCouponBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llAppliedCoupon;
    public final LinearLayout llCouponApplied;

    public PlansAppliedCouponBinding(LinearLayout rootView, LinearLayout llAppliedCoupon) {
        this.rootView = rootView;
        this.llAppliedCoupon = llAppliedCoupon;
        // Runs after rootView is assigned because getRoot() reads that field. A constructor call
        // whose root lacks llCouponApplied therefore throws here rather than storing null.
        this.llCouponApplied = requireView(getRoot(), R.id.llCouponApplied);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansAppliedCouponBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llAppliedCoupon;
            LinearLayout llAppliedCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAppliedCoupon == null) {
                break missingId;
            }
            return new PlansAppliedCouponBinding((LinearLayout) rootView, llAppliedCoupon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shares bind's lookup and message with the constructor. V is inferred from the field being
     * assigned, so a view of another class fails with ClassCastException at the caller.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
