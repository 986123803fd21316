/*
 * Handles the other pair of notification-permission sheet buttons by mode. Mode 0 saves a count of
 * 2 under NOTIF_PERMISSION_COUNT, logs the yes click, opens the system notification settings for
 * this app on Android O and later, closes the sheet while the activity is alive, and reports to
 * the backend with false; any exception is printed. Any other mode logs an event, closes the sheet
 * and asks the activity for the schedule-call sheet.
 */
package com.valmerix.home

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotificationDismissListener(val activity: HomeActivity, val dialog: BottomSheetDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val dialog = dialog
        val activity = activity
        when (mode) {
            0 -> {
                try {
                    activity.homeViewModel.defaultPreferences!!.edit()
                        .putInt("NOTIF_PERMISSION_COUNT", 2).apply()
                    activity.homeViewModel.firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_yes_click", null)

                    // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26, so on older
                    // versions the sheet is closed without opening settings.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val intent = Intent(
                            Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())

                        activity.startActivity(intent)
                        if (!activity.activityContext!!.isFinishing && !activity.activityContext!!.isDestroyed) {
                            dialog.dismiss()
                        }
                    } else if (!activity.activityContext!!.isFinishing && !activity.activityContext!!.isDestroyed) {
                        dialog.dismiss()
                    }
                    activity.updateBanckendWithNotificationPermission(false)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("Popup_support_click", null)
                dialog.dismiss()
                activity.showScheduleCallSheet()

            }
        }

    }
}
