/*
 * Handles two learn screen actions chosen by the action code. Code 0 opens JoinNewCourseActivity
 * with fixed extras when CommonUtil.checkIfUserLoggedIn passes, and shows the no-internet dialog
 * when it does not. Any other code logs an analytics event and toasts the remaining streak
 * minutes.
 */
package com.valmerix.fragment

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.util.CommonUtil

class LearnFragmentActionClickListener(private val f: LearnFragmentNew, private val action: Int):
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                if (!CommonUtil.checkIfUserLoggedIn(f.requireActivity())) {
                    CommonUtil.showNoInternetDialog(f.requireActivity())
                } else {
                    val intent = Intent(f.activity, JoinNewCourseActivity::class.java)
                    intent.putExtra("show_all_courses", false)
                    intent.putExtra("default_selection", false)
                    intent.putExtra("isFromLeaveActivity", true)
                    f.startActivity(intent)
                }
            }
            else -> {
                f.learnViewModel.firebaseAnalytics.logEvent("LearnScr_streak_toast_click", null)
                val clickTime = System.currentTimeMillis()
                // f.lastClickTime throttles the toast: a click within 1500 ms of the last shown
                // toast shows nothing, though the event is still logged.
                if (clickTime - f.lastClickTime > 1500) {
                    f.lastClickTime = clickTime
                    Toast.makeText(
                        f.activity, (10 - f.currentBannerIndex).toString() + " minutes remaining to complete today's streak.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
