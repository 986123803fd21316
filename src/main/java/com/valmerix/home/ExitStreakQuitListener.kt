/*
 * Handles taps for streak-related home actions, chosen by the constructor's type. Type 0 logs,
 * closes the exit sheet and finishes the activity; 1 opens profile editing, or the login screen
 * for a signed-out user; any other value hides the banner. The banner branch uses safe calls
 * throughout, so it leaves the views alone when the binding or its container is null.
 */
package com.valmerix.home

import android.content.Intent
import android.view.View
import com.valmerix.databinding.HomeContentBinding2
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil

class ExitStreakQuitListener(
    private val activity: HomeActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Exit popup quit
            0 -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("Act_streaks_Exitpop_quit", null)
                activity.bottomSheetDialog!!.dismiss()
                activity.finish()
            }

            // Open profile editing, or ask to log in first
            1 -> {
                if (!CommonUtil.isLoggedIn(activity)) {
                    CommonUtil.openLogin(activity)
                } else {
                    val i = Intent(activity, EditProfileActivityKot::class.java)
                    activity.startActivity(i)
                }
            }

            // Hide the banner
            else -> {
                // The flag is set independently of the view steps below, so it becomes true even
                // when the binding is null.
                activity.isBannerHidden = true
                activity.binding?.run {
                    (titleText as HomeContentBinding2?)?.run {
                        contentContainer?.removeAllViews()
                    }
                }
                activity.binding?.run {
                    (titleText as HomeContentBinding2?)?.run {
                        contentContainer?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
