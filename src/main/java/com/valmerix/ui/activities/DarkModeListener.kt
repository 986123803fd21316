/*
 * Handles a choice in the dark-mode radio group of the edit profile screen. For the dark and light
 * choices it logs an analytics event, stores the preference string and applies the theme, and in
 * every case it then closes the dark-mode dialog.
 */
package com.valmerix.ui.activities

import android.app.UiModeManager
import android.os.Build
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.valmerix.R
import com.valmerix.util.CommonUtil

class DarkModeListener(
    private val activity: EditProfileActivityKot,
    private val uiManager: UiModeManager,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * The three id checks are separate ifs, so an id matching none of them still reaches the
     * dismiss. A null firebaseAnalytics or darkModeDialog throws here.
     */
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        if (i == R.id.rbYes) {
            activity.firebaseAnalytics!!.logEvent("App_dark_mode_on", null)
            CommonUtil.saveDarkModePreference(activity, "dark_mode_yes")
            activity.changeTheme("dark_mode_yes")
        }
        if (i == R.id.rbNo) {
            activity.firebaseAnalytics!!.logEvent("App_dark_mode_off", null)
            CommonUtil.saveDarkModePreference(activity, "dark_mode_no")
            activity.changeTheme("dark_mode_no")
        }
        // Follow-system does not call changeTheme. The API 31 check guards
        // setApplicationNightMode, which is not available on older platforms.
        if (i == R.id.rbFollowSystem) {
            activity.firebaseAnalytics!!.logEvent("App_dark_mode_system", null)
            CommonUtil.saveDarkModePreference(activity, "dark_mode_system")
            if (Build.VERSION.SDK_INT >= 31) {
                uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
            }
            AppCompatDelegate.setDefaultNightMode(-1)
        }
        activity.darkModeDialog!!.dismiss()
    }
}
