/*
 * Handles taps for several home screen actions, choosing one by the type given at construction.
 * Type 0 logs and leaves through the exit sheet, 1 logs and reports unattempted tests, 2 shares
 * the saved advertiser id, and any other value completes an app update. Each branch reads the
 * activity's fields or view model with !!, so the activity must have set them before the tap.
 */
package com.valmerix.home

import android.content.Intent
import android.view.View
import com.valmerix.util.CommonUtil

class ExitLevelQuitListener(
    private val activity: HomeActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            //Exit quit popup
            0 -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("Act_levelup_Exitpop_quit", null)
                activity.bottomSheetDialog!!.dismiss()
                activity.finish()
            }

            //My unattempted tests
            1 -> {
                // lastEventName is written before logging because the log call reads it back with
                // !!.
                activity.lastEventName = "sb_My_Unattempted_Tests"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                CommonUtil.logUnattemptedTests(activity, activity.homeViewModel.defaultPreferences!!)
            }

            //Share the advertiser id
            2 -> {
                val adId = activity.homeViewModel.defaultPreferences!!.getString("AndroidAdvertiserId", "")
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "Advertiser Id: $adId")
                    // Inside apply the intent is the nearest receiver, so this sets the intent's
                    // MIME type, not the listener's own type field.
                    type = "text/plain"
                }
                // If no app can take ACTION_SEND, the share is skipped quietly instead of
                // startActivity throwing.
                if (shareIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
                }
            }

            //Complete the app update
            else -> {
                activity.appUpdateManager!!.completeUpdate()
            }
        }
    }
}
