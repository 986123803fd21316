/*
 * Handles taps from the home screen for one of two actions, chosen by the `actionType` fixed when
 * the listener is built. Action 0 logs an analytics event and then branches on
 * `ListViewUtil.isMainApp()`. When that is true, it builds an invite dialog whose two clickable
 * texts go to `MultiActionClickListener2` and `HomeStudyClickListener`. When it is false, it shows
 * a two-button switch-app prompt instead. Any other action opens `StudyActivity` once the login
 * check passes. Both paths write the activity's shared `lastEventName`, and the dialog path also
 * replaces the activity's shared `alertDialog`.
 */
package com.valmerix.home

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.LinearLayout
import com.valmerix.activity.StudyActivity
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.util.CommonUtil
import com.valmerix.util.ListViewUtil
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.commondialog.DoubleButtonDialog

class HomeInviteListener(
    val activity: HomeActivity,
    val actionType: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // `lastEventName` is assigned just before the log call, so the `!!` on the next
                // line always sees a non-null value.
                activity.lastEventName = "sb_Apply_Invite_Coupon"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                if (ListViewUtil.isMainApp()) {
                    val binding = ReminderConfirmationBinding.inflateApplyInviteDialog(activity.layoutInflater)
                    val multiActionListener = MultiActionClickListener2(11, binding, activity)
                    binding.studyReminderText.setOnClickListener(multiActionListener)
                    val applyListener = HomeStudyClickListener(activity, 2)
                    binding.messageText.setOnClickListener(applyListener)
                    val builder = AlertDialog.Builder(activity)
                    builder.setView(binding.root as LinearLayout)
                    // Keeping the dialog in `activity.alertDialog` lets other listeners dismiss it
                    // later; it overwrites whatever dialog reference was stored before.
                    activity.alertDialog = builder.create()
                    try {
                        // `show()` is skipped for a finishing or destroyed activity, and any
                        // exception it throws is printed rather than crashing the tap.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.alertDialog?.show()
                            if (activity.alertDialog?.window != null) {
                                // The window background can only be replaced after `show()`; a
                                // transparent drawable inset by 20 pixels on each side lets the
                                // layout's own background show with a margin.
                                val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                                activity.alertDialog?.window!!.setBackgroundDrawable(inset)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val doubleButtonDialog = DoubleButtonDialog(activity)
                    // The prompt's button clicks are handled by `SwitchAppListener`.
                    doubleButtonDialog.showDoubleDialog(
                        null,
                        "This feature is only available on the main Learnly app. Please switch to access",
                        "Switch App",
                        "Cancel",
                        true,
                        SwitchAppListener(activity)
                    )
                }
            }
            else -> {
                // When the login check fails, the user gets the dialog from
                // `showNoInternetDialog`, and nothing is logged or started.
                if (!CommonUtil.isUserLoggedIn(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    activity.lastEventName = "sb_Study_Activity"
                    activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                    activity.startActivity(Intent(activity, StudyActivity::class.java))
                }
            }
        }
    }
}
