/*
 * Holds typed references to the views of one coupon row and builds them from a view tree that is
 * already inflated. bind looks up a fixed sequence of child IDs and stops at the first one that is
 * absent. It then either returns a binding over the found views or throws an exception naming that
 * ID. getRoot returns the ConstraintLayout the tree was bound from.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding always describes the one tree
 * it was built from, and a new tree needs a new bind call.
 */
public final class CouponItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by bind from R.id.clSaveUpto.
     */
    @NonNull
    public final ConstraintLayout couponLayout;
    /**
     * Filled by bind from R.id.ivOff.
     */
    @NonNull
    public final ImageView offIcon;
    /**
     * Filled by bind from R.id.tvApply.
     */
    @NonNull
    public final TextView applyButton;
    /**
     * Filled by bind from R.id.tvCouponName.
     */
    @NonNull
    public final TextView couponNameView;
    /**
     * Filled by bind from R.id.tvSaveUpto.
     */
    @NonNull
    public final TextView saveUptoView;
    /**
     * Filled by bind from R.id.vvvv and kept as a plain View, because bind does not cast that
     * lookup.
     */
    @NonNull
    public final View divider;
    /**
     * Filled by bind from R.id.llViewMoreCoupon.
     */
    @NonNull
    public final LinearLayout viewMoreLayout;

    /**
     * Stores the views exactly as given, with no lookup or check. The parameter order differs from
     * the field order, with viewMoreLayout fourth, so positional callers must follow this
     * signature.
     */
    public CouponItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout couponLayout,
                              @NonNull ImageView offIcon,
                              @NonNull LinearLayout viewMoreLayout,
                              @NonNull TextView applyButton,
                              @NonNull TextView couponNameView,
                              @NonNull TextView saveUptoView,
                              @NonNull View divider) {
        this.rootView = rootView;
        this.couponLayout = couponLayout;
        this.offIcon = offIcon;
        this.viewMoreLayout = viewMoreLayout;
        this.applyButton = applyButton;
        this.couponNameView = couponNameView;
        this.saveUptoView = saveUptoView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, because it is cast at the end, and it must contain
     * every ID checked below. Otherwise bind throws instead of returning a partial binding.
     */
    @NonNull
    public static CouponItemBinding bind(@NonNull View rootView) {
        // id is set just before each lookup. When a check fails, it still holds the ID that
        // failed, and the message after the block uses it.
        int id;
        // No break targets this label. Control reaches the code after the block only by falling
        // out when a null check fails, and the return inside skips it.
        missingId:
        {
            id = R.id.clSaveUpto;
            ConstraintLayout clSaveUpto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSaveUpto != null) {
                // This ID is required in the same way as the others, so a row without it fails to
                // bind even though no field is filled from it.
                id = R.id.cpnExipredTv;
                TextView cpnExipredTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cpnExipredTv != null) {
                    id = R.id.ivOff;
                    ImageView ivOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivOff != null) {
                        id = R.id.llViewMoreCoupon;
                        LinearLayout llViewMoreCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llViewMoreCoupon != null) {
                            id = R.id.tvApply;
                            TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvApply != null) {
                                id = R.id.tvCouponName;
                                TextView tvCouponName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCouponName != null) {
                                    id = R.id.tvSaveUpto;
                                    TextView saveUpto = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (saveUpto != null) {
                                        id = R.id.vvvv;
                                        View vvvv = ViewBindings.findChildViewById(rootView, id);
                                        if (vvvv != null) {
                                            // The cast happens only after all eight lookups
                                            // succeed. A root that is not a ConstraintLayout
                                            // therefore throws ClassCastException here rather than
                                            // the missing-view exception.
                                            return new CouponItemBinding((ConstraintLayout) rootView,
                                                    clSaveUpto, ivOff, llViewMoreCoupon,
                                                    tvApply, tvCouponName, saveUpto, vvvv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.ivOff is absent, id still holds that ID, and the message ends with the
        // resource name whose entry part is ivOff.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
