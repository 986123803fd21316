/*
 * Collects the four child views of the saved-coupon row under one LinearLayout root: two coupon
 * texts, an apply action and a remove icon. bind looks them up in field order and builds the
 * binding only when all four resolve. Otherwise it reports the first absent one, and the IDs after
 * it are never looked up.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the saved coupon block llCachedCoupon.
 */
public final class PlansCachedCouponBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCouponCode;
    public final TextView tvCouponSaving;
    public final TextView tvApplyCoupon;
    public final ImageView ivRemoveCoupon;

    public PlansCachedCouponBinding(LinearLayout rootView, TextView tvCouponCode, TextView tvCouponSaving, TextView tvApplyCoupon, ImageView ivRemoveCoupon) {
        this.rootView = rootView;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponSaving = tvCouponSaving;
        this.tvApplyCoupon = tvApplyCoupon;
        this.ivRemoveCoupon = ivRemoveCoupon;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansCachedCouponBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvCouponCode;
            // findChildViewById searches only the root's children and their subtrees, not the root
            // itself, and returns the first match in child order. A root that is not a ViewGroup
            // yields null here.
            TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }
            id = R.id.tvCouponSaving;
            TextView tvCouponSaving = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponSaving == null) {
                break missingId;
            }
            id = R.id.tvApplyCoupon;
            TextView tvApplyCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyCoupon == null) {
                break missingId;
            }
            id = R.id.ivRemoveCoupon;
            ImageView ivRemoveCoupon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveCoupon == null) {
                break missingId;
            }
            // Reached only when all four views are non-null.
            return new PlansCachedCouponBinding((LinearLayout) rootView, tvCouponCode, tvCouponSaving, tvApplyCoupon, ivRemoveCoupon);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // For example, the name ends in id/tvApplyCoupon when that third lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
