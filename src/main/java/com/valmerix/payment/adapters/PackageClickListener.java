/*
 * Handles a tap on a study package card. With no network it shows the no-internet dialog and
 * stops. Otherwise it logs analytics events chosen by the hosting activity, stores the package's
 * image URL in a shared static and opens PaymentBaseActivity with the package's details. The
 * package is read from the adapter's list at the holder's position when the tap happens, not when
 * the card was bound.
 */
package com.valmerix.payment.adapters;

import android.app.Activity;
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
    public final PackagesAdapter adapter;
    public final PackagesAdapter.PackageViewHolder holder;
    public final String catId;

    public PackageClickListener(PackagesAdapter adapter, PackagesAdapter.PackageViewHolder holder, String catId) {
        this.adapter = adapter;
        this.holder = holder;
        this.catId = catId;
    }

    @Override
    public final void onClick(View view) {
        PackagesAdapter adapter = this.adapter;
        Activity context = adapter.context;
        CommonUtil.Companion.getClass();
        if (!CommonUtil.Companion.isNetworkAvailable(context)) {
            CommonUtil.showNoInternetDialog(context);
            return;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // Inside PaymentBaseActivity the tap logs one sub-package event; from any other activity
        // two events are logged.
        if (context instanceof PaymentBaseActivity) {
            instance.logEvent("Sub_StudyPackage_click", null);
        } else {
            instance.logEvent("More_Packages_click", null);
            instance.logEvent("Store_Packages_click", null);
        }
        // getAdapterPosition is read at click time, so it reflects where the holder sits in the
        // list now.
        StudyPackage studyPackage = adapter.packages.get(holder.getAdapterPosition());
        // A non-empty cover URL takes priority; otherwise the plain image URL goes into
        // AppConstants.selectedPackageImageUrl.
        if (TextUtils.isEmpty(studyPackage.getCoverUrl())) {
            AppConstants.selectedPackageImageUrl = studyPackage.getImageUrl();
        } else {
            AppConstants.selectedPackageImageUrl = studyPackage.getCoverUrl();
        }
        // The extras carry the category id captured at bind time, isPackage true, the package's
        // bundleId and a fixed courseId of "0".
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putBoolean("isPackage", true);
        bundle.putInt("bundleId", studyPackage.getBundleId());
        bundle.putString("courseId", "0");
        Intent intent = new Intent(context, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
