package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/** Shared binding for several layouts; {@code variant} tells which constructor filled the fields. */
public final class CouponUnlockedBinding implements ViewBinding {

    @NonNull
    public final ViewGroup root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View couponTopImage;

    @NonNull
    public final View applyText;

    @Nullable
    public final Object couponCodeText;

    @NonNull
    public final View upgradeText;

    public final int variant;

    /**
     * Layout form that always sets variant 1, and getRoot then casts root to ConstraintLayout.
     * couponCodeText holds a TextView here.
     */
    public CouponUnlockedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBGCoupon,
            @NonNull ImageView ivCouponTop,
            @NonNull TextView tvApply,
            @NonNull TextView tvCouponCode,
            @NonNull TextView tvUpgradeNow
    ) {
        this.variant = 1;
        this.root = rootView;
        this.backgroundImage = ivBGCoupon;
        this.couponTopImage = ivCouponTop;
        this.applyText = tvApply;
        this.couponCodeText = tvCouponCode;
        this.upgradeText = tvUpgradeNow;
    }

    /**
     * General form in which the caller picks variant. Variant 0 requires root to be a
     * LinearLayout, and any other value requires a ConstraintLayout. couponCodeText may be null or
     * a non-View here.
     */
    public CouponUnlockedBinding(
            @NonNull ViewGroup rootView,
            @NonNull TextView tvApply,
            @NonNull ImageView ivBGCoupon,
            @NonNull View tvDiscount,
            @Nullable Object tvCouponCode,
            @NonNull View tvUpgradeNow,
            int variant
    ) {
        this.variant = variant;
        this.root = rootView;
        this.couponTopImage = tvApply;
        this.backgroundImage = ivBGCoupon;
        this.applyText = tvDiscount;
        this.couponCodeText = tvCouponCode;
        this.upgradeText = tvUpgradeNow;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The cast has to match what the constructor stored. A mismatch throws ClassCastException
        // only when getRoot is called.
        if (variant == 0) {
            return (LinearLayout) root;
        } else if (variant == 1) {
            return (ConstraintLayout) root;
        }

        return (ConstraintLayout) root;
    }

    @NonNull
    public static CouponUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.bottom_sheet_coupon_unlocked, null, false);

        int id = IdRes.ivBGCoupon;
        ImageView ivBGCoupon = (ImageView) com.payu.gpay.utils.c.t(id, root);
        if (ivBGCoupon == null) {
            throw missingId(root, id);
        }

        id = IdRes.ivCouponTop;
        ImageView ivCouponTop = (ImageView) com.payu.gpay.utils.c.t(id, root);
        if (ivCouponTop == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvApply;
        TextView tvApply = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvApply == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvCouponCode;
        TextView tvCouponCode = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCouponCode == null) {
            throw missingId(root, id);
        }

        // tvCouponUnlocked and tvDiscount must exist in the layout, but this method does not pass
        // them on.
        id = IdRes.tvCouponUnlocked;
        TextView tvCouponUnlocked = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCouponUnlocked == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvDiscount;
        TextView tvDiscount = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvDiscount == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvUpgradeNow;
        TextView tvUpgradeNow = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvUpgradeNow == null) {
            throw missingId(root, id);
        }

        // This uses the fixed-variant constructor, so an inflated binding always has variant 1.
        return new CouponUnlockedBinding(
                (ConstraintLayout) root,
                ivBGCoupon,
                ivCouponTop,
                tvApply,
                tvCouponCode,
                tvUpgradeNow
        );

    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
