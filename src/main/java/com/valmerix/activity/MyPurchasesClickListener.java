/*
 * Opens the purchases screen when tapped, but only with a network connection; offline it shows the
 * no-internet dialog and stops. Before opening, it tags the home activity's payment reference and
 * logs an analytics event of the same name.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.util.CommonUtil;

public final class MyPurchasesClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public MyPurchasesClickListener(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.Companion.getClass();
        HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
        // Checked first, so offline taps change neither the payment reference nor the analytics
        // log.
        if (!CommonUtil.Companion.isNetworkConnected(homeActivity_Depriicated)) {
            CommonUtil.showNoInternetDialog(homeActivity_Depriicated);
            return;
        }
        homeActivity_Depriicated.paymentRef = "sb_My_Purchases";
        homeActivity_Depriicated.firebaseAnalytics.logEvent("sb_My_Purchases", null);
        homeActivity_Depriicated.startActivity(new Intent(homeActivity_Depriicated, MyPurchasesActivityK.class));
    }
}
