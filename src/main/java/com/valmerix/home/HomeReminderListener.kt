/*
 * Handles two home actions selected by `actionType`. Action 0 sends a logged-in user to the
 * payment screen with `apply_emoney` set to true. It does this regardless of the stored balance,
 * unlike action 2 in the menu and sidebar listeners. Any other action manages the study reminder,
 * but only when notification permission is granted. If the `study_reminder_alarm_set` preference
 * is true, a manage dialog is stored in `activity.alertDialog` and shown. Otherwise the activity's
 * practice reminder sheet is opened.
 */
package com.valmerix.home

import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.StudyReminderDialogBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class HomeReminderListener(
    val activity: HomeActivity,
    val actionType: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // When the login check fails, only the dialog from `showNoInternetDialog` is
                // shown.
                if (!CommonUtil.isUserLoggedIn(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    CommonUtil.trackSidebarEmoney(activity, "Sidebar Total EMoney")
                    val bundle = Bundle()
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Learnly Money SideBar")
                    bundle.putString("ad_text", activity.binding!!.subtitleText.adText.text.toString())
                    bundle.putBoolean("apply_emoney", true)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Without the notification permission the user gets a toast, and no event is
                // logged.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.lastEventName = "sb_Study_Reminder"
                    activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                    val binding = StudyReminderDialogBinding.inflate(activity.layoutInflater)
                    // This flag is set to false by `HomeSidebarListener`'s disable path, which
                    // sends the next tap to the reminder sheet instead.
                    val settingOn = activity.homeViewModel.defaultPreferences!!.getBoolean("study_reminder_alarm_set", false)
                    val cancelButton = binding.disableText
                    val changeButton = binding.setText
                    if (settingOn) {
                        // With a reminder already set, the time picker and set-time label are
                        // hidden, so the dialog only offers changing or disabling the existing
                        // reminder.
                        binding.timeLayout.visibility = View.GONE
                        changeButton.text = activity.getString(R.string.change_reminder)
                        binding.setTimeText.visibility = View.GONE
                        changeButton.visibility = View.VISIBLE
                        cancelButton.visibility = View.VISIBLE
                        val builder = AlertDialog.Builder(activity)
                        builder.setView(binding.root as LinearLayout)
                        // A cancelable dialog can be dismissed with back or an outside tap,
                        // leaving the reminder untouched.
                        builder.setCancelable(true)
                        activity.alertDialog = builder.create()
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.alertDialog?.show()
                                if (activity.alertDialog?.window != null) {
                                    val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                                    activity.alertDialog?.window!!.setBackgroundDrawable(inset)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        // No dialog is created on this path, so `activity.alertDialog` keeps its
                        // earlier value.
                        activity.showPracticeReminderSheet(false)
                    }
                    // The buttons are wired after `show()`; this is harmless because the user
                    // cannot click them before the dialog appears on screen.
                    changeButton.setOnClickListener(HomeSearchClickListener(activity, 3))
                    // Disable uses `HomeSidebarListener` action 3. That action cancels the alarm,
                    // clears both reminder preferences and dismisses `activity.alertDialog`, which
                    // is the dialog stored above.
                    cancelButton.setOnClickListener(HomeSidebarListener(activity, 3))
                } else {
                    CommonUtil.showToast(activity, "Please turn on Learnly notifications to get your Practice reminder.")
                }
            }
        }
    }
}
