package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

/**
 * Listener for the money tile inside the home navigation drawer. Opens
 * PaymentBaseActivity applying the user's stored total money, or a plain
 * payment flow when none is stored, and logs the analytics events. Shows the
 * no-internet handling when the device is offline.
 */
public final class SidebarEmoneyClickListener2 implements View.OnClickListener {

    public final HomeActivity_Depriicated activity;

    /** @param activity the home activity hosting the navigation drawer */
    public SidebarEmoneyClickListener2(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated host = activity;
        // When offline, nothing is logged and no screen opens; paymentRef is only set on the
        // connected path.
        if (!CommonUtil.Companion.isConnected(host)) {
            CommonUtil.showNoInternetDialog(host);
        } else {
            host.paymentRef = "sb_upgrade_new";
            host.firebaseAnalytics.logEvent("sb_upgrade_new", null);
            String totalEm = host.appPrefs.getString("total_emoney", "");
            // These reads discard their results and have no effect on the intent.
            host.appPrefs.getString("catId", "0");
            host.appPrefs.getString("catName", "0");
            Intent intent;
            // An empty value or "0" in any letter case counts as no stored money, so that case
            // takes the plain flow with apply_emoney false.
            if (!TextUtils.isEmpty(totalEm) && !totalEm.equalsIgnoreCase("0")) {
                CommonUtil.Companion.trackEvent(host, "Sidebar Total EMoney");
                Bundle extras = new Bundle();
                extras.putString("courseId", "0");
                extras.putString("source", "Learnly Money SideBar");
                // The ad text is copied from the home layout at click time, so it must already be
                // bound here.
                extras.putString("ad_text", host.binding.homeLayout.adText.getText().toString());
                extras.putBoolean("apply_emoney", true);
                intent = new Intent(host, PaymentBaseActivity.class);
                intent.putExtras(extras);
                host.startActivity(intent);
            } else {
                CommonUtil.Companion.trackEvent(host, "Sidebar Total EMoney");
                Bundle extras = new Bundle();
                extras.putString("source", "Learnly Money SideBar");
                extras.putBoolean("apply_emoney", false);
                extras.putString("courseId", "0");
                intent = new Intent(host, PaymentBaseActivity.class);
                intent.putExtras(extras);
                host.startActivity(intent);
            }
        }
    }
}
