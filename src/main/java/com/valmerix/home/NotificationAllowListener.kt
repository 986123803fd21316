/*
 * Handles the two buttons of a notification-permission bottom sheet supplied by the caller. Mode 0
 * logs a no click, saves NOTIF_PERMISSION_DECLINED and closes the sheet while the activity is
 * alive, then reports to the backend with true. Any other mode closes the sheet and opens a
 * feedback sheet whose views are wired to MultiActionClickListener3, EditTextClickListener and
 * DialogClickListener.
 */
package com.valmerix.home

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.DialogClickListener
import com.valmerix.Course.MultiActionClickListener3
import com.valmerix.databinding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotificationAllowListener(val activity: HomeActivity, val dialog: BottomSheetDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val dialog = dialog
        val activity = activity
        when (mode) {
            0 -> {
                if (!activity.activityContext!!.isFinishing && !activity.activityContext!!.isDestroyed) {
                    activity.homeViewModel.firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_no_click", null)
                    activity.homeViewModel.defaultPreferences!!.edit()
                        .putBoolean("NOTIF_PERMISSION_DECLINED", true).apply()
                    dialog.dismiss()

                }
                // This call sits outside the guard, so the backend is reported to even when the
                // activity is finishing or destroyed.
                activity.updateBanckendWithNotificationPermission(true)
            }
            else -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("Popup_NeedHelp_Report_click", null)
                dialog.dismiss()
                // The feedback sheet is a new dialog, and its own instance is passed to the
                // listeners so they act on it rather than on the permission sheet just dismissed.
                val binding = BottomSheetBinding.inflateFeedbackDialog(activity.activityContext!!.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(activity.activityContext!!)
                bottomSheetDialog.setContentView(binding.root as ConstraintLayout)
                binding.firstTextView.setOnClickListener(
                    MultiActionClickListener3(
                        7,
                        activity,
                        bottomSheetDialog
                    )
                )
                (binding.firstView as EditText).setOnClickListener(EditTextClickListener())
                (binding.thirdView as TextView).setOnClickListener(
                    DialogClickListener(
                        binding,
                        activity,
                        bottomSheetDialog
                    )
                )
                // The state is set to expanded before show, so the sheet opens at full height
                // instead of its peek height.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetDialog.show()

            }
        }
    }

}
