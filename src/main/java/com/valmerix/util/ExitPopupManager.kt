/*
 * The login screen stores itself in currentActivity, and showExitPopup builds the dialog on that
 * activity. Each button calls the matching ExitPopupCallback method.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlertDialog
import com.valmerix.callback.ExitPopupCallback

/** The "leave now?" popup of the login screen ([currentActivity] is the screen showing it). */
object ExitPopupManager {
    @JvmField
    var currentActivity: Activity? = null

    @JvmStatic
    fun showExitPopup(callback: ExitPopupCallback) {
        val activity = currentActivity ?: return
        // The popup is skipped when no activity is stored or the screen is closing, because a
        // dialog cannot attach its window there.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage("Sign in with Google to start learning for free.")
            .setPositiveButton("Continue") { _, _ -> callback.onContinue() }
            .setNegativeButton("Exit") { _, _ -> callback.onExit() }
            .show()
    }
}
