/*
 * Routes home-menu taps by an action code: 0 may show the rating dialog, 1 shares the app, 2 opens
 * purchases when online, and any other code opens offline content.
 */
package com.valmerix.home

import android.content.Intent
import android.view.View
import com.valmerix.activity.OfflineContentActivity
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil

class HomeMenuClickListener(
    val activity: HomeActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val c = activity.getHomeViewModel().defaultPreferences!!.getInt("RATINGDIALOG_COUNT", 0)
                // The rating dialog appears only when the stored count is exactly 3; a missing key
                // reads as 0, and this listener never changes the count.
                if (c == 3) CommonUtil.showRatingDialog(activity)
            }
            1 -> {
                activity.getHomeViewModel().firebaseAnalytics
                    .logEvent("sb_ftr_ShareApp_bnr_click", null)
                CommonUtil.shareApp(activity)
            }
            2 -> {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // Stored on the activity before logging, so analyticsEventName keeps this
                    // value after the tap.
                    activity.analyticsEventName = "sb_My_Purchases"
                    activity.getHomeViewModel().firebaseAnalytics
                        .logEvent(activity.analyticsEventName!!, null)
                    activity.startActivity(Intent(activity, MyPurchasesActivityK::class.java))
                }
            }
            else -> {
                activity.startActivity(Intent(activity, OfflineContentActivity::class.java))
            }
        }
    }
}
