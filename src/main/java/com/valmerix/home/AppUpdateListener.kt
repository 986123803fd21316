/*
 * Watches in-app update install progress and, when the reported status equals 11, shows an
 * indefinite snackbar on the home screen's drawer layout whose action is handled by
 * ExitLevelQuitListener in mode 3; other statuses change nothing.
 */
package com.valmerix.home

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.valmerix.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateListener(val activity: HomeActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(o: InstallState) {
        val updateState = o as InstallState
        val activity = activity
        if (updateState.installStatus() == 11) {
            // Show a snackbar with an action once the update has been downloaded.
            val snackbar = Snackbar.make(activity.binding!!.rootView as DrawerLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("RESTART", ExitLevelQuitListener(activity, 3))
            val color = ContextCompat.getColor(activity, R.color.white_white)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            snackbar.show()

        }
    }

}
