/*
 * Opens the study screen from the home activity when a network is available, otherwise shows the
 * no-internet dialog. Before launching, it sets the activity's paymentRef and logs an analytics
 * event, both with the same tag.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class StudyClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public StudyClickListener(HomeActivity_Depriicated homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated homeActivity = this.activity;
        if (!CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            CommonUtil.showNoInternetDialog(homeActivity);
            return;
        }
        // paymentRef is overwritten with this tag on every tap that gets past the network check.
        homeActivity.paymentRef = "sb_Study_Activity";
        homeActivity.firebaseAnalytics.logEvent("sb_Study_Activity", null);
        homeActivity.startActivity(new Intent(homeActivity, StudyActivity.class));
    }
}
