/*
 * Holds the views of a layout inflated from bottom_sheet_coupon_unlocked, or whatever views a
 * caller passes to the general constructor. inflate builds the tree with no parent, checks seven
 * ids and throws on the first one missing, then calls the six-argument constructor, which fixes
 * variant at 1. The general constructor takes variant from the caller and places its views in
 * different fields. getRoot casts root to LinearLayout for variant 0 and to ConstraintLayout
 * otherwise.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;

/** Shared binding for several layouts; {@code variant} tells which constructor filled the fields. */
public final class CouponUnlockedBinding implements ViewBinding {

    @NonNull
    public final ViewGroup root;

    /**
     * Typed ImageView in both constructors, so it needs no cast whichever variant built it.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View couponTopImage;

    @NonNull
    public final View applyText;

    /**
     * Typed Object and nullable, since the general constructor accepts null or any object. After
     * inflate it holds the tvCouponCode TextView.
     */
    @Nullable
    public final Object couponCodeText;

    @NonNull
    public final View upgradeText;

    /**
     * Only 0 changes what getRoot does. Every other value, including 1 and 2, casts root to
     * ConstraintLayout.
     */
    public final int variant;

    public CouponUnlockedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBGCoupon,
            @NonNull ImageView ivCouponTop,
            @NonNull TextView tvApply,
            @NonNull TextView tvCouponCode,
            @NonNull TextView tvUpgradeNow
    ) {
        // Fixed at 1, which matches the ConstraintLayout root this constructor requires.
        this.variant = 1;
        this.root = rootView;
        this.backgroundImage = ivBGCoupon;
        this.couponTopImage = ivCouponTop;
        this.applyText = tvApply;
        this.couponCodeText = tvCouponCode;
        this.upgradeText = tvUpgradeNow;
    }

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
        // Here the tvApply argument goes to couponTopImage and tvDiscount to applyText, so field
        // names and view ids do not line up in this form.
        this.couponTopImage = tvApply;
        this.backgroundImage = ivBGCoupon;
        this.applyText = tvDiscount;
        this.couponCodeText = tvCouponCode;
        this.upgradeText = tvUpgradeNow;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Example: variant 0 with a LinearLayout root returns that root, while variant 0 with a
        // ConstraintLayout root throws ClassCastException.
        if (variant == 0) {
            return (LinearLayout) root;
        } else if (variant == 1) {
            return (ConstraintLayout) root;
        }

        return (ConstraintLayout) root;
    }

    @NonNull
    public static CouponUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own top view comes back detached
        // from any parent.
        View root = inflater.inflate(R.layout.bottom_sheet_coupon_unlocked, null, false);

        int id = R.id.ivBGCoupon;
        ImageView ivBGCoupon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivBGCoupon == null) {
            throw missingId(root, id);
        }

        id = R.id.ivCouponTop;
        ImageView ivCouponTop = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivCouponTop == null) {
            throw missingId(root, id);
        }

        id = R.id.tvApply;
        TextView tvApply = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvApply == null) {
            throw missingId(root, id);
        }

        id = R.id.tvCouponCode;
        TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCouponCode == null) {
            throw missingId(root, id);
        }

        // tvCouponUnlocked and tvDiscount must exist for inflate to return, though this path
        // stores neither of them.
        id = R.id.tvCouponUnlocked;
        TextView tvCouponUnlocked = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCouponUnlocked == null) {
            throw missingId(root, id);
        }

        id = R.id.tvDiscount;
        TextView tvDiscount = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvDiscount == null) {
            throw missingId(root, id);
        }

        id = R.id.tvUpgradeNow;
        TextView tvUpgradeNow = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvUpgradeNow == null) {
            throw missingId(root, id);
        }

        // Six arguments led by a ConstraintLayout select the variant 1 constructor.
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
