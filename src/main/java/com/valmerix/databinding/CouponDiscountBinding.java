/*
 * Binds the views of a layout that has several RelativeLayout rows and their TextViews, so callers
 * can set texts and visibility directly. bind searches the given root for thirteen ids in a fixed
 * order and throws a NullPointerException naming the first one missing. It then passes the root
 * and ten of the found views to the constructor by position. The constructor only copies its
 * arguments into final fields, and getRoot returns the root it was given.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Every field is final and filled once by the constructor, so a new bind is needed for a different
 * view tree.
 */
public final class CouponDiscountBinding implements ViewBinding {

    /**
     * The top view of the bound layout. bind requires it to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout couponDiscountLayout;

    @NonNull
    public final RelativeLayout valmerixMoneyLayout;

    @NonNull
    public final RelativeLayout packageLayout;

    @NonNull
    public final TextView couponOffText;

    /**
     * Filled from the tvEmonyOff view, whose id differs from this field's name.
     */
    @NonNull
    public final TextView valmerixMoneyOffText;

    /**
     * Filled from tvPackagePrice. The neighbouring packagePriceBaseText and packagePriceTitleText
     * come from the ids with the same suffixes.
     */
    @NonNull
    public final TextView packagePriceText;

    @NonNull
    public final TextView packagePriceBaseText;

    @NonNull
    public final TextView packagePriceTitleText;

    @NonNull
    public final TextView removeCouponText;

    @NonNull
    public final TextView totalPriceText;

    /**
     * The parameter names keep their ids' spellings, such as rlCouonDiscount and rlValmerixMny,
     * while the fields use readable names. Match the arguments by position, not by name.
     */
    public CouponDiscountBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlCouonDiscount,
            @NonNull RelativeLayout rlValmerixMny,
            @NonNull RelativeLayout rlPackagePr,
            @NonNull TextView tvCouponOff,
            @NonNull TextView tvEmonyOff,
            @NonNull TextView tvPackagePrice,
            @NonNull TextView tvPackagePriceBase,
            @NonNull TextView tvPackagePriceTitle,
            @NonNull TextView tvRemoveCoupon,
            @NonNull TextView tvTotalPrice
    ) {
        // Each assignment follows the parameter position. Swapping two arguments of the same type,
        // such as tvPackagePrice and tvPackagePriceBase, still compiles but puts each view in the
        // other's field.
        this.rootView = rootView;
        this.couponDiscountLayout = rlCouonDiscount;
        this.valmerixMoneyLayout = rlValmerixMny;
        this.packageLayout = rlPackagePr;
        this.couponOffText = tvCouponOff;
        this.valmerixMoneyOffText = tvEmonyOff;
        this.packagePriceText = tvPackagePrice;
        this.packagePriceBaseText = tvPackagePriceBase;
        this.packagePriceTitleText = tvPackagePriceTitle;
        this.removeCouponText = tvRemoveCoupon;
        this.totalPriceText = tvTotalPrice;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout from the constructor unchanged, with no cast or lookup.
        return rootView;
    }

    @NonNull
    public static CouponDiscountBinding bind(@NonNull View root) {

        // The lookup order decides which id the exception names. For example, if rlValmerixMny and
        // tvTotalPrice are both absent, only rlValmerixMny is reported.
        int id = R.id.rlCouonDiscount;
        RelativeLayout rlCouonDiscount = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (rlCouonDiscount == null) {
            throw missingId(root, id);
        }

        id = R.id.rlValmerixMny;
        RelativeLayout rlValmerixMny = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (rlValmerixMny == null) {
            throw missingId(root, id);
        }

        // rlOfferDiscount must exist and be a RelativeLayout for bind to return, but it is not
        // handed to the constructor.
        id = R.id.rlOfferDiscount;
        RelativeLayout rlOfferDiscount = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (rlOfferDiscount == null) {
            throw missingId(root, id);
        }

        id = R.id.rlPackagePr;
        RelativeLayout rlPackagePr = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (rlPackagePr == null) {
            throw missingId(root, id);
        }

        // tvCouponApplied, and tvOfferDiscount below, are required in the same way and are
        // likewise left out of the binding.
        id = R.id.tvCouponApplied;
        TextView tvCouponApplied = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCouponApplied == null) {
            throw missingId(root, id);
        }

        id = R.id.tvCouponOff;
        TextView tvCouponOff = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCouponOff == null) {
            throw missingId(root, id);
        }

        id = R.id.tvEmonyOff;
        TextView tvEmonyOff = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvEmonyOff == null) {
            throw missingId(root, id);
        }

        id = R.id.tvOfferDiscount;
        TextView tvOfferDiscount = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvOfferDiscount == null) {
            throw missingId(root, id);
        }

        id = R.id.tvPackagePrice;
        TextView tvPackagePrice = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvPackagePrice == null) {
            throw missingId(root, id);
        }

        id = R.id.tvPackagePriceBase;
        TextView tvPackagePriceBase = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvPackagePriceBase == null) {
            throw missingId(root, id);
        }

        id = R.id.tvPackagePriceTitle;
        TextView tvPackagePriceTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvPackagePriceTitle == null) {
            throw missingId(root, id);
        }

        id = R.id.tvRemoveCoupon;
        TextView tvRemoveCoupon = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvRemoveCoupon == null) {
            throw missingId(root, id);
        }

        id = R.id.tvTotalPrice;
        TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTotalPrice == null) {
            throw missingId(root, id);
        }

        // The cast needs root itself to be a LinearLayout. Otherwise it throws ClassCastException
        // even though every lookup passed.
        return new CouponDiscountBinding(
                (LinearLayout) root,
                rlCouonDiscount,
                rlValmerixMny,
                rlPackagePr,
                tvCouponOff,
                tvEmonyOff,
                tvPackagePrice,
                tvPackagePriceBase,
                tvPackagePriceTitle,
                tvRemoveCoupon,
                tvTotalPrice
        );

    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
            // getResourceName gives the id's package:type/entry name, so the message shows that
            // name rather than the number.
            String resName = view.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: " + resName);
    }
}
