/*
 * On a tap, checks for a network connection. If one is available, it logs "pt_package_infinity"
 * and starts PaymentBaseActivity with bundleId 0, the category id given at construction and
 * courseId "0". Otherwise it shows the no-internet dialog. The owning PackageAdapter's activity
 * serves as the context for each of these calls.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InfinityPackageClickListener implements View.OnClickListener {
    public final PackageAdapter owner;
    public final String catId;

    public InfinityPackageClickListener(PackageAdapter adapter, String catId) {
        this.owner = adapter;
        this.catId = catId;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtil.Companion.isNetworkAvailable(this.owner.activity)) {
            FirebaseAnalytics.getInstance(this.owner.activity).logEvent("pt_package_infinity", null);
            Bundle bundle = new Bundle();
            // Unlike PackageClickListener, this sends no "isPackage" flag and a fixed bundleId of
            // 0 rather than a package's id.
            bundle.putInt("bundleId", 0);
            bundle.putString("catId", this.catId);
            bundle.putString("courseId", "0");
            Intent intent2 = new Intent(this.owner.activity, PaymentBaseActivity.class);
            intent2.putExtras(bundle);
            this.owner.activity.startActivity(intent2);
            return;
        }
        CommonUtil.showNoInternetDialog(this.owner.activity);
    }
}
