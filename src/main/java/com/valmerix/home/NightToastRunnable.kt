/*
 * Runs a deferred home task chosen by an action code: 0 clears the banner, and any other code
 * handles the late-night reminder. The reminder runs only inside the night window, and at most
 * once per 12 hours as tracked by a timestamp in preferences. When a home prompt is already
 * recorded, a vibration runnable is posted instead of showing the toast.
 */
package com.valmerix.home

import android.os.Handler
import android.os.Looper
import com.valmerix.R
import com.valmerix.util.CommonUtil
import java.util.Calendar

class NightToastRunnable(
    val activity: HomeActivity,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.clearBanner()
            }
            else -> {
                val sharedPreferences = activity.getHomeViewModel().defaultPreferences!!
                // With no stored time the default is 0, so the first run inside the window always
                // passes the 12-hour check.
                val lastToastTime = sharedPreferences.getLong("lastToastTime", 0L)
                val currentTime = System.currentTimeMillis()

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                // The window includes its ends, so 03:30 counts and 03:31 does not, and 22:29 does
                // not.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // Between 22:30 and 03:30
                val is10PMOr3AM = (hour == 22 && minute >= 30) ||
                        (hour in 23..23) ||
                        (hour in 0..2) ||
                        (hour == 3 && minute <= 30)

                // At most once every 12 hours
                if (is10PMOr3AM && currentTime - lastToastTime > 43_200_000L) {
                    // The time is saved before either outcome, so the 12-hour gap restarts even
                    // when the vibration path is taken instead of the toast.
                    sharedPreferences.edit().putLong("lastToastTime", currentTime).apply()
                    if (HomeActivity.permissionState != null) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            com.valmerix.home.VibrationRunnable(activity, 1),
                            3000
                        )
                    } else {
                        CommonUtil.showToast(activity, activity.getString(R.string.late_night_toast))
                    }
                }
            }
        }
    }
}
