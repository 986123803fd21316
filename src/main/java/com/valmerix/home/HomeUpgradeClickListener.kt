/*
 * Handles three home toolbar clicks by mode. Modes 0 and 1 first check the network and show the
 * no-internet dialog when offline; when online, mode 0 opens the streak details and mode 1 opens
 * notifications, each logging an event chosen by the current pager page. Any other mode dismisses
 * the activity's dialog.
 */
package com.valmerix.home

import android.content.Intent
import android.view.View
import com.valmerix.activity.NotificationActivity
import com.valmerix.activity.StreakDetailActivityNew
import com.valmerix.databinding.HomeContentBinding2
import com.valmerix.util.CommonUtil

class HomeUpgradeClickListener(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when (mode) {
            0 -> {
                if (!CommonUtil.isNetworkConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // Page 1 logs Discuss_titlebar_streaks; every other page, for example 0 or 3,
                    // logs More_streaks_click.
                    val firebaseEvent = if ((activity.binding!!.titleText as HomeContentBinding2).viewPager.currentItem == 1) {
                        "Discuss_titlebar_streaks"
                    } else {
                        "More_streaks_click"
                    }
                    CommonUtil.logFirebaseEvent(activity, firebaseEvent, null)
                    activity.startActivity(Intent(activity, StreakDetailActivityNew::class.java))
                }
            }
            1 -> {
                if (!CommonUtil.isNetworkConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // The third tab logs no event
                    val firebaseEvent = when ((activity.binding!!.titleText as HomeContentBinding2).viewPager.currentItem) {
                        0 -> "LearnScr_notification_icon_click"
                        1 -> "MyProfileScr_notif_icon_click"
                        2 -> null
                        3 -> "More_Notif_click"
                        else -> "Discuss_Notification_Click"
                    }
                    if (firebaseEvent != null) {
                        CommonUtil.logFirebaseEvent(activity, firebaseEvent, null)
                    }
                    activity.startActivity(
                        Intent(activity, NotificationActivity::class.java)
                    )
                    (activity.binding!!.titleText as HomeContentBinding2).notificationBadge.visibility = View.GONE
                }
            }
            else -> {
                activity.dialog!!.dismiss()
            }
        }
    }

}
