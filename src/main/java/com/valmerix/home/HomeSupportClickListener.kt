/*
 * Handles two clicks by mode. Mode 0 logs an analytics event and tries to launch an installed app
 * by package name; if starting it throws, it falls back to a store web page when some activity can
 * handle that view intent, and otherwise shows a long toast. Any other mode cancels the activity's
 * bottomSheetDialog2, the sheet built by HomeCoursesClickListener.
 */
package com.valmerix.home

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
class HomeSupportClickListener(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when (mode) {
            0 -> {
                activity.analyticsEvent = "sb_Switch_to_ER"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.analyticsEvent!!, null)

                try {
                    activity.startActivity(
                        activity.packageManager.getLaunchIntentForPackage("com.valmerix")
                    )
                } catch (e: Exception) {
                    // App can't be launched, open its store listing instead
                    val intent = Intent(Intent.ACTION_VIEW)
                    val packageName: String? = null
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.data = Uri.parse(packageName)
                    } else {
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix")
                    }
                    val manager = activity.packageManager
                    // resolveActivity returns null when no installed activity can open the URL, so
                    // the toast replaces a start that would otherwise throw.
                    if (intent.resolveActivity(manager) != null) {
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.something_went_wrong,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            else -> {
                activity.bottomSheetDialog2!!.cancel()
            }
        }
    }

}
