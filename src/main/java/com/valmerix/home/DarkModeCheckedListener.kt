/*
 * Reacts to the dark mode radio group. Each of the three buttons logs its own analytics event and
 * saves its choice through CommonUtil.saveDarkMode, and the activity's alert dialog is then
 * dismissed.
 */
package com.valmerix.home

import android.app.UiModeManager
import android.os.Build
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.valmerix.R
import com.valmerix.util.CommonUtil

class DarkModeCheckedListener(private val activity: HomeActivity, private val uiManager: UiModeManager) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // The yes and no choices leave applying the mode to activity.trackDarkMode.
        if (checkedId == R.id.rbYes) {
            activity.logAnalyticsEvents("App_dark_mode_on", null)
            CommonUtil.saveDarkMode(activity, "dark_mode_yes")
            activity.trackDarkMode("dark_mode_yes")
        }
        if (checkedId == R.id.rbNo) {
            activity.logAnalyticsEvents("App_dark_mode_off", null)
            CommonUtil.saveDarkMode(activity, "dark_mode_no")
            activity.trackDarkMode("dark_mode_no")
        }
        if (checkedId == R.id.rbFollowSystem) {
            activity.logAnalyticsEvents("App_dark_mode_system", null)
            CommonUtil.saveDarkMode(activity, "dark_mode_system")
            // setApplicationNightMode exists only from Android 12 (API 31), so older devices rely
            // on AppCompatDelegate alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // This runs for any checked id, even one outside the three buttons, and it requires
        // alertDialog to be non-null.
        activity.alertDialog!!.dismiss()
    }
}
