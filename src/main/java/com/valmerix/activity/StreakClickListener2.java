/*
 * Handles the streak tap on the home screen. Offline, it shows the no-internet dialog and stops.
 * Online, it logs one of two analytics events, chosen by the banner pager's current page, then
 * opens StreakDetailActivityNew.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.databinding.BannerHolderBinding;
import com.valmerix.util.CommonUtil;

public final class StreakClickListener2 implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public StreakClickListener2(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.Companion.getClass();
        HomeActivity_Depriicated homeActivity = this.activity;
        if (!CommonUtil.Companion.isOnline(homeActivity)) {
            CommonUtil.showNoInternetDialog(homeActivity);
            return;
        }
        // Page 1 of the banner pager logs Discuss_titlebar_streaks, and any other page logs
        // More_streaks_click; both events are sent with no parameters.
        if (((NonSwipeableViewPager) ((BannerHolderBinding) homeActivity.binding.bannerHolder).viewPager).getCurrentItem() == 1) {
            homeActivity.firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
        } else {
            homeActivity.firebaseAnalytics.logEvent("More_streaks_click", null);
        }
        homeActivity.startActivity(new Intent(homeActivity, StreakDetailActivityNew.class));
    }
}
