/*
 * Opens the saved-list screen from the home sidebar when the network is connected, logging
 * sb_mysaved_list first. When offline, it shows the no-internet dialog and starts nothing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class HomeSavedListClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public HomeSavedListClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtil.Companion.isNetworkConnected(activity)) {
            activity.firebaseAnalytics.logEvent("sb_mysaved_list", null);
            activity.startActivity(new Intent(activity, MySavedListActivity.class));
        } else {
            CommonUtil.showNoInternetDialog(activity);
        }
    }
}
