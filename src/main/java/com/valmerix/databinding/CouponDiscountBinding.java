package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;

/**
 * Binding for a price breakdown that is bound to an already inflated view. There is no inflate
 * method, so the caller owns the inflation.
 */
public final class CouponDiscountBinding implements ViewBinding {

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

    @NonNull
    public final TextView valmerixMoneyOffText;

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
        return rootView;
    }

    @NonNull
    public static CouponDiscountBinding bind(@NonNull View root) {

        // The ids are looked up by their exact resource names, so renaming an id in the layout
        // requires the same change here.
        int id = IdRes.rlCouonDiscount;
        RelativeLayout rlCouonDiscount = (RelativeLayout) com.payu.gpay.utils.c.t(id, root);
        if (rlCouonDiscount == null) {
            throw missingId(root, id);
        }

        id = IdRes.rlValmerixMny;
        RelativeLayout rlValmerixMny = (RelativeLayout) com.payu.gpay.utils.c.t(id, root);
        if (rlValmerixMny == null) {
            throw missingId(root, id);
        }

        // rlOfferDiscount, tvCouponApplied and tvOfferDiscount must be present, but they are not
        // passed to the binding.
        id = IdRes.rlOfferDiscount;
        RelativeLayout rlOfferDiscount = (RelativeLayout) com.payu.gpay.utils.c.t(id, root);
        if (rlOfferDiscount == null) {
            throw missingId(root, id);
        }

        id = IdRes.rlPackagePr;
        RelativeLayout rlPackagePr = (RelativeLayout) com.payu.gpay.utils.c.t(id, root);
        if (rlPackagePr == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvCouponApplied;
        TextView tvCouponApplied = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCouponApplied == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvCouponOff;
        TextView tvCouponOff = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCouponOff == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvEmonyOff;
        TextView tvEmonyOff = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvEmonyOff == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvOfferDiscount;
        TextView tvOfferDiscount = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvOfferDiscount == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvPackagePrice;
        TextView tvPackagePrice = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvPackagePrice == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvPackagePriceBase;
        TextView tvPackagePriceBase = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvPackagePriceBase == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvPackagePriceTitle;
        TextView tvPackagePriceTitle = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvPackagePriceTitle == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvRemoveCoupon;
        TextView tvRemoveCoupon = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvRemoveCoupon == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvTotalPrice;
        TextView tvTotalPrice = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvTotalPrice == null) {
            throw missingId(root, id);
        }

        // The eleven arguments follow the constructor's order. Several of them are TextViews, so a
        // swap here would still compile.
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
            String resName = view.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: " + resName);
    }
}
