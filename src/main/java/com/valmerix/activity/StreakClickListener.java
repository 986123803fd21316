/*
 * Opens the streak details screen, but only when the network is available. Without network it
 * shows the no-internet dialog and stops. Otherwise it logs an analytics event that depends on the
 * home view pager's current page, then starts StreakDetailActivityNew.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.util.CommonUtil;

public  final class StreakClickListener implements View.OnClickListener
{
    public final HomeActivity_Depriicated activity;

    public StreakClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity_Depriicated context = activity;

        if (!CommonUtil.Companion.isNetworkAvailable(context))
        {
            CommonUtil.showNoInternetDialog(context);
            return;
        }

        NonSwipeableViewPager viewPager1 = (NonSwipeableViewPager) activity.binding.mainContent.viewPager;

        // Page index 1 logs Discuss_titlebar_streaks; any other page logs More_streaks_click.
        if(viewPager1.getCurrentItem() == 1)
            activity.firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
        else
            activity.firebaseAnalytics.logEvent("More_streaks_click", null);

        Intent intent = new Intent(activity, StreakDetailActivityNew.class);
        activity.startActivity(intent);

    }
}
