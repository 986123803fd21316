/*
 * Opens the payment screen from the home sidebar's money entry, or shows the no-internet dialog
 * when offline. Before launching, it records the payment reference, logs the event and sets the
 * payment source. The stored total_emoney preference then decides whether the payment screen is
 * told to apply the balance.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.databinding.HomeBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class HomeEmoneyClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public HomeEmoneyClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtil.Companion.isNetworkConnected(activity)) {
            activity.paymentRef = "sb_upgrade_new";
            activity.firebaseAnalytics.logEvent("sb_upgrade_new", null);
            // A missing key defaults to an empty string, so a missing balance and a stored "0"
            // take the same branch.
            String str = activity.appPrefs.getString("total_emoney", "");
            // The test compares text, not numbers, so a stored "0.0" or "00" counts as a balance
            // and takes the apply branch.
            if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("0")) {
                CommonUtil.Companion.setPaymentSource(activity, "Sidebar Total EMoney");
                Bundle args = new Bundle();
                args.putString("source", "ValmeRix Money SideBar");
                args.putBoolean("apply_emoney", false);
                args.putString("courseId", "0");
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(args);
                activity.startActivity(intent);
            } else {
                // Both branches set the same source and send courseId "0". They differ only in the
                // apply_emoney flag and in ad_text.
                CommonUtil.Companion.setPaymentSource(activity, "Sidebar Total EMoney");
                Bundle args = new Bundle();
                args.putString("courseId", "0");
                args.putString("source", "ValmeRix Money SideBar");
                // ad_text is copied from the home layout's money ad text as it reads at the moment
                // of the click.
                args.putString("ad_text", ((HomeBinding) activity.binding.homeLayout).emoneyAdText.getText().toString());
                args.putBoolean("apply_emoney", true);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(args);
                activity.startActivity(intent);
            }
        } else {
            CommonUtil.showNoInternetDialog(activity);
        }
    }
}
