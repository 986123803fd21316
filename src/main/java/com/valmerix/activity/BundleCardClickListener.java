package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

/**
 * A tapped bundle card of the subscription screen's bundle list asks that bundle's details (GetBundleDetails, shown
 * by BundleDetailsResolver) and opens its dialog, whose Okay goes on to the payment options as Proceed does.
 */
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
        CommonParams params = activity.userParams().add(activity.bundle.getBundleId(), "bundleId").build();
        RestClient.getApiService().getPackageDetails(params.getMap()).enqueue(new BundleDetailsResolver(activity, activity, params.toString()));
        activity.openDialog(activity.bundle, activity.binding.proceedButton);
    }
}
