/*
 * Handles a tap on the Messages entry of the home sidebar. Every tap first records a payment
 * reference and an analytics event. Then one of four outcomes follows: a no-internet dialog when
 * offline, a switch-app dialog outside the main app, or, inside the main app, the discussion
 * screen when hasPendingSetup is set and the payment screen otherwise.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;

public final class MessagesClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MessagesClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These two lines run on every tap, including offline ones, before any branch is chosen.
        activity.paymentRef = "sb_My_Messages";
        activity.firebaseAnalytics.logEvent("sb_My_Messages", null);

        if (!CommonUtil.Companion.isInternetAvailable(activity)) {
            CommonUtil.showNoInternetDialog(activity);
        } else if (ListViewUtil.isMainApp()) {

            // hasPendingSetup is a field on HomeActivity, so its value at tap time decides between
            // the discussion screen and the payment screen.
            if (activity.hasPendingSetup) {
                Intent discussIntent = new Intent(activity, DiscussActivity.class);
                activity.startActivity(discussIntent);
            } else {
                CommonUtil.Companion.trackSource(activity, "Sidebar Messages");

                activity.appPrefs.getString("catId", String.valueOf(0));
                activity.appPrefs.getString("catName", String.valueOf(0));

                // Through this bundle the payment screen receives a fixed courseId of "0" and the
                // same "Sidebar Messages" source that was tracked above. It also gets two true
                // flags and the loader text.
                Bundle bundle = new Bundle();
                bundle.putString("courseId", String.valueOf(0));
                bundle.putString("source", "Sidebar Messages");
                bundle.putString("ad_text", "Messages");
                bundle.putBoolean("isInfinity", true);
                bundle.putBoolean("loader_icon_Invisible", true);
                bundle.putString("loader", "Messaging \nFeature of Learnly Infinity Package");

                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else {
            // Because the offline check comes first, this dialog appears only when the device is
            // online and this is not the main app. Its callback receives the activity.
            new DoubleButtonDialog(activity).showDoubleDialog(null, "This feature is only available on the main Learnly app. Please switch to access", "Switch App", "Cancel", true, new SwitchAppCallback(activity));
        }
    }
}
