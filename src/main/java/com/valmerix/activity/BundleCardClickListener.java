package com.valmerix.activity;

import android.view.View;
import android.widget.TextView;

import com.valmerix.callback.ItemClickListener;

/** A tapped bundle card of the subscription screen's bundle list opens that bundle's dialog. */
public final class BundleCardClickListener implements ItemClickListener {
    public final SubscriptionObserver observer;

    public BundleCardClickListener(SubscriptionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemClick(int position, View view) {
        SubscriptionPaymentActivity_Depricated activity = observer.activity;
        if (position < 0 || position >= activity.bundleList.size()) return;
        activity.bundle = activity.bundleList.get(position);
        activity.openDialog(activity.bundle, view instanceof TextView ? (TextView) view : null);
    }
}
