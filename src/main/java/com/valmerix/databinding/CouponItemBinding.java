package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.payu.gpay.utils.c;

/**
 * Binding for a single coupon row whose root is a ConstraintLayout.
 */
public final class CouponItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final ImageView offIcon;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView couponNameView;
    @NonNull
    public final TextView saveUptoView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout viewMoreLayout;

    /**
     * Parameter order differs from field order: viewMoreLayout comes before the TextViews. Callers
     * must follow the parameter list.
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

    @NonNull
    public static CouponItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = IdRes.clSaveUpto;
            ConstraintLayout clSaveUpto = (ConstraintLayout) c.t(id, rootView);
            if (clSaveUpto != null) {
                // cpnExipredTv must be present for binding to succeed but is not kept in the
                // binding.
                id = IdRes.cpnExipredTv;
                TextView cpnExipredTv = (TextView) c.t(id, rootView);
                if (cpnExipredTv != null) {
                    id = IdRes.ivOff;
                    ImageView ivOff = (ImageView) c.t(id, rootView);
                    if (ivOff != null) {
                        id = IdRes.llViewMoreCoupon;
                        LinearLayout llViewMoreCoupon = (LinearLayout) c.t(id, rootView);
                        if (llViewMoreCoupon != null) {
                            id = IdRes.tvApply;
                            TextView tvApply = (TextView) c.t(id, rootView);
                            if (tvApply != null) {
                                id = IdRes.tvCouponName;
                                TextView tvCouponName = (TextView) c.t(id, rootView);
                                if (tvCouponName != null) {
                                    id = IdRes.tvSaveUpto;
                                    TextView saveUpto = (TextView) c.t(id, rootView);
                                    if (saveUpto != null) {
                                        id = IdRes.vvvv;
                                        // Kept as a plain View with no cast, so any view type with
                                        // this id is accepted as the divider.
                                        View vvvv = c.t(id, rootView);
                                        if (vvvv != null) {
                                            // The root cast requires the layout's root to be a
                                            // ConstraintLayout; otherwise it throws
                                            // ClassCastException.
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
        // id still holds the first lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
