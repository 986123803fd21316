/*
 * Click handler for the home screen's notification icon. After checking connectivity, it logs an
 * analytics event whose name depends on the currently selected pager page. It then opens the
 * notification list and hides the unread dot.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.databinding.HomeMainBinding;
import com.valmerix.util.CommonUtil;

public final class HomeNotificationClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public HomeNotificationClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity_Depriicated a = this.activity;
        if (!CommonUtil.Companion.isOnline(a)) {
            CommonUtil.showNoInternetDialog(a);
            return;
        }
        // Pages 0 to 3 each map to their own event name; for example, page 2 logs
        // "Store_notifBtn_click". Any other page index falls through to the discussion event.
        if (((NonSwipeableViewPager) ((HomeMainBinding) a.binding.bannerHolder).viewPager).getCurrentItem() == 0) {
            a.firebaseAnalytics.logEvent("LearnScr_notification_icon_click", null);
        } else if (((NonSwipeableViewPager) ((HomeMainBinding) a.binding.bannerHolder).viewPager).getCurrentItem() == 1) {
            a.firebaseAnalytics.logEvent("MyProfileScr_notif_icon_click", null);
        }else if (((NonSwipeableViewPager) ((HomeMainBinding) a.binding.bannerHolder).viewPager).getCurrentItem() == 2) {
            a.firebaseAnalytics.logEvent("Store_notifBtn_click", null);
        }else if (((NonSwipeableViewPager) ((HomeMainBinding) a.binding.bannerHolder).viewPager).getCurrentItem() == 3) {
            a.firebaseAnalytics.logEvent("More_Notif_click", null);
        } else {
            a.firebaseAnalytics.logEvent("Discuss_Notification_Click", null);
        }
        // The dot is hidden right after the notification screen is started, whether or not that
        // screen shows any items.
        a.startActivity(new Intent(a, NotificationActivity.class));
        ((HomeMainBinding) a.binding.bannerHolder).notificationDot.setVisibility(View.GONE);
    }
}
