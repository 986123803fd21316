/*
 * Takes the list of available coupons for SubscriptionPaymentActivity_Depricated and decides
 * whether the coupon section appears. Every outcome stops and hides the spinner. An error or an
 * empty list hides the title and the list. A non-empty list fills the RecyclerView with a
 * CouponAdapter, whose click listener receives this resolver and the same list.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.CouponAdapter;
import com.valmerix.datamodels.CouponItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class CouponsResolver extends ResponseResolver<ArrayList<CouponItem>> {
    public final ProgressWheel progressWheel;
    public final TextView couponsTitle;
    public final RecyclerView couponList;
    public final SubscriptionPaymentActivity_Depricated activity;

    public CouponsResolver(SubscriptionPaymentActivity_Depricated activity, Activity context, String msg, ProgressWheel progressWheel,
                           TextView couponsTitle, RecyclerView couponList) {
        super(context, true, "getAvailableCouponsDetails", msg);
        this.activity = activity;
        this.progressWheel = progressWheel;
        this.couponsTitle = couponsTitle;
        this.couponList = couponList;
    }

    @Override
    public final void onError(APIError error) {
        // On failure no coupon UI is left on screen, so the page looks the same as when the server
        // returns no coupons.
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        couponsTitle.setVisibility(View.GONE);
        couponList.setVisibility(View.GONE);
    }

    @Override
    public void success(ArrayList<CouponItem> response) {
        response.size();
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        // For example, three coupons show the title and list and bind all three items, while zero
        // coupons hide both views. The response must be non-null, because size() is called on it
        // before this check.
        if (response.size() != 0) {
            couponsTitle.setVisibility(View.VISIBLE);
            couponList.setVisibility(View.VISIBLE);
            couponList.setAdapter(new CouponAdapter(activity, response, new CouponClickListener(this, response, 0)));
        } else {
            couponsTitle.setVisibility(View.GONE);
            couponList.setVisibility(View.GONE);
        }
    }
}
