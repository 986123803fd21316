/*
 * Opens the payment screen for the study package in the tapped row. If the network is available,
 * it logs click events, finds the package at the holder's current position in the owner's items
 * and stores that package's display name in AppConstants.selectedPackageName. It then starts
 * PaymentBaseActivity with catId, isPackage true, the package's bundleId and courseId "0". Without
 * a network connection it shows the no-internet dialog instead.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.http.util.TextUtils;

public final class PackageClickListener implements View.OnClickListener {
    public final PackageAdapter owner;
    public final PackageAdapter.PackageViewHolder holder;
    public final String catId;

    public PackageClickListener(PackageAdapter adapter, PackageAdapter.PackageViewHolder myViewHolder, String catId) {
        this.owner = adapter;
        this.holder = myViewHolder;
        this.catId = catId;
    }

    @Override
    public final void onClick(View view) {
        PackageAdapter adapter = this.owner;
        PackageAdapter.PackageViewHolder myViewHolder = this.holder;
        String catId = this.catId;
        if (CommonUtil.Companion.isNetworkAvailable(this.owner.activity)) {
            FirebaseAnalytics mFirebaseAnalytics3 = FirebaseAnalytics.getInstance(this.owner.activity);
            // One event is logged when the owning screen is a PaymentBaseActivity, and two events
            // are logged from any other screen.
            if (this.owner.activity instanceof PaymentBaseActivity) {
                mFirebaseAnalytics3.logEvent("Sub_StudyPackage_click", null);
            } else {
                mFirebaseAnalytics3.logEvent("More_Packages_click", null);
                mFirebaseAnalytics3.logEvent("Store_Packages_click", null);
            }
            int f = myViewHolder.getBindingAdapterPosition();
            // NO_POSITION is -1, so a tap on a row with no current position ends the handler here.
            // By this point the click events have already been logged.
            if (f < 0) {
                return;
            }
            StudyPackage studyPackage = adapter.items.get(f);
            // The title is preferred. A null or empty title falls back to the package name. The
            // result goes into a static field, so it holds the last tapped package for any code
            // that reads it.
            if (TextUtils.isEmpty(studyPackage.getTitle())) {
                AppConstants.selectedPackageName = studyPackage.getName();
            } else {
                AppConstants.selectedPackageName = studyPackage.getTitle();
            }
            Bundle bundle = new Bundle();
            bundle.putString("catId", catId);
            bundle.putBoolean("isPackage", true);
            bundle.putInt("bundleId", studyPackage.getBundleId());
            bundle.putString("courseId", "0");
            Intent intent2 = new Intent(this.owner.activity, PaymentBaseActivity.class);
            intent2.putExtras(bundle);
            this.owner.activity.startActivity(intent2);
            return;
        }
        CommonUtil.showNoInternetDialog(this.owner.activity);
    }
}
