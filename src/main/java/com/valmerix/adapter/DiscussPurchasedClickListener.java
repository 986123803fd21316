/*
 * Opens the payment screen for the bundle tapped in a feed's "also purchased" row. It checks
 * connectivity first and then logs an analytics event. The category comes from the adapter's
 * shared preferences, and the bundle id comes from bundleItems at the clicked position.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DiscussPurchasedClickListener implements ItemClickListener {
    public final FeedAdapter adapter;

    public DiscussPurchasedClickListener(FeedAdapter feedAdapter) {
        this.adapter = feedAdapter;
    }

    @Override
    public final void onItemClick(int i, View view) {
        FeedAdapter feedAdapter = this.adapter;
        Activity contextActivity = feedAdapter.activity;
        // When there is no network, a dialog is shown and the method returns before the event is
        // logged or anything is opened.
        if (!CommonUtil.Companion.isNetworkAvailable(contextActivity)) {
            CommonUtil.showNoInternetDialog(feedAdapter.activity);
            return;
        }
        feedAdapter.analytics.logEvent("Discuss_also_purchased_click", null); Bundle bundle2 = new Bundle();
        SharedPreferences prefs = feedAdapter.prefs;
        // "0" is stored for both category fields when preferences hold no value.
        bundle2.putString("catId", prefs.getString("catId", "0"));
        bundle2.putString("catName", prefs.getString("catName", "0"));
        // The bundle id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException. The position i must also be a valid index into bundleItems.
        bundle2.putInt("bundleId", Integer.parseInt(((BundleItem) feedAdapter.bundleItems.get(i)).getId()));
        // The course id is always "0" on this path.
        bundle2.putString("courseId", "0");
        Intent intent = new Intent(contextActivity, PaymentBaseActivity.class);
        intent.putExtras(bundle2);
        contextActivity.startActivity(intent);
    }
}
