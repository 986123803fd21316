package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CouponItem;

import java.util.ArrayList;

/**
 * A tap on one of a payment screen's listed coupons: the coupon is applied, as the coupon dialog
 * does it (DispatchingListener of the given kind, 0 for coupons).
 */
public final class CouponClickListener implements ItemClickListener {
    public final ItemClickListener delegate;

    public CouponClickListener(CouponsResolver resolver, ArrayList<CouponItem> coupons, int kind) {
        this.delegate = new DispatchingListener(kind, new CouponDialogCallback(resolver.activity), coupons);
    }

    @Override
    public void onItemClick(int position, View view) {
        delegate.onItemClick(position, view);
    }
}
