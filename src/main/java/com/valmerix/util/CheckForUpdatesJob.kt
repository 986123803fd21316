/*
 * Checks the in-app update service for this app and acts on the answer: it starts an update flow,
 * logs that none is available, or shows a snackbar offering a restart once an update is
 * downloaded. run waits three seconds and stores the check date in the given preferences. It then
 * registers success and failure listeners on the asynchronous info request, so the branch handling
 * runs later in a task callback, after run has returned. Both outcomes log an analytics event.
 */
package com.valmerix.util

import android.app.Activity
import android.content.IntentSender
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.Course.ActionClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay
import java.util.Calendar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * The activity hosts any update flow and supplies the analytics instance, view anchors the
 * snackbar, and lastCheckCalendar supplies the date stored as the last check.
 */
class CheckForUpdatesJob(
    private val activity: Activity,
    private val preferences: SharedPreferences,
    private val lastCheckCalendar: Calendar,
    private val view: View
) {

    suspend fun run() {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Because this is a suspend call, run must be called from a coroutine, and the info
        // request is made only after the wait.
        delay(3000)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.e("rrrrrrrrr","__"+Calendar.getInstance().get(Calendar.DAY_OF_YEAR)+"__"+Calendar.getInstance().get(Calendar.YEAR))
        // The stored year and day of year come from lastCheckCalendar, not the current clock. They
        // are written before the request resolves, so a check whose request later fails is still
        // recorded as done.
        preferences.edit()
            .putInt("updateCheckYY", lastCheckCalendar.get(Calendar.YEAR)).apply()
        preferences.edit()
            .putInt("updateCheckDD", lastCheckCalendar.get(Calendar.DAY_OF_YEAR))
            .apply()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = null
            firebaseAnalytics.logEvent("checkForUpdates_lstn", bundle)
            // installStatus 11 overrides the availability value, so an info with status 11 and
            // availability 2 takes the snackbar branch rather than starting a flow; values that
            // match no branch do nothing.
            when (if (appUpdateInfo.installStatus() == 11) 11 else appUpdateInfo.updateAvailability()) {
                // Value 3 starts the flow with options type 1 without calling isUpdateTypeAllowed,
                // unlike the branch for 2.
                3 -> {
                    try {
                        appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(1))
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }

                2 -> {
                    val updatePriority = appUpdateInfo.updatePriority()
                    Log.v("InAppUpdate", "Update available!" + updatePriority + '_' + updatePriority + "___" + appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)))
                    // When type 1 is not allowed, the flow is started with type 0 instead, without
                    // checking that type 0 is allowed.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                        try {
                            appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(1))
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(0))
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }

                1 -> {
                    Log.v("InAppUpdate", "Update not available")
                }

                11 -> {
                    val snackbar = Snackbar.make(
                        view,
                        "An update has just been downloaded.",
                        -2
                    )
                    snackbar.setAction("RESTART", ActionClickListener(appUpdateManager, 13))
                    val white = ContextCompat.getColor(activity, R.color.white_white)
                    // Reaching the action text depends on the snackbar's first child being a
                    // SnackbarContentLayout; any other layout throws ClassCastException here.
                    val snackbarActionTextView =
                        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                    snackbarActionTextView.setTextColor(white)
                    snackbar.show()
                }
            }
        }

        appUpdateInfoTask.addOnFailureListener { e: Exception ->
            FirebaseAnalytics.getInstance(activity).logEvent("checkForUpdates_fail", null)
            e.printStackTrace()
        }
    }
}
