/*
 * Runs a deferred home task chosen by an action code. Code 0 marks a referral as pending and
 * clears the banner. Any other code builds the seven-day challenge bottom sheet, but only when
 * HomeActivity.permissionState shows that no other prompt is active. The sheet opens expanded and
 * cannot be cancelled, with the five-minute goal preselected. Each option and the set-goal button
 * get their own listener with a numeric action code. Showing the sheet records SEVEN_DAY_CHALLENGE
 * as the active prompt. That blocks a second run here, and it sends NightToastRunnable to its
 * vibration path.
 */
package com.valmerix.home

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmerix.R
import com.valmerix.Course.CourseActionClickListener
import com.valmerix.Course.ClickActionListener
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.Course.MultiClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.ViewClickDispatcher
import com.valmerix.fragment.ChallengeTriggerClickListener
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.util.PromptType
import com.google.android.material.bottomsheet.BottomSheetDialog

class SevenDayChallengeRunnable(
    val activity: HomeActivity,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.isReferralPending = true
                activity.clearBanner()
            }
            else -> {
                // Only when no other home prompt is active
                if (HomeActivity.permissionState == null) {
                    // Clears the view model's issignup flag and logs the view event before
                    // anything is built, whether or not the sheet ends up shown.
                    activity.getHomeViewModel().issignup = false
                    activity.getHomeViewModel().firebaseAnalytics.logEvent("Popup_7D_Chllnge_view", null)
                    val binding = SevenDayChallengeBinding.inflate(activity.layoutInflater)
                    val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3)
                    dialog.setContentView(binding.rootView)
                    // Back presses and outside taps cannot close the sheet; only the set-goal
                    // listener is given the dialog, so closing has to come from that listener.
                    dialog.setCancelable(false)
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The countdown starts at 5 and the five-minute option starts selected, so
                    // state and view agree from the start.
                    activity.sevenDayCountdown = 5
                    binding.fiveMinuteLayout.isSelected = true
                    binding.tenMinuteLayout.isSelected = false
                    binding.fifteenMinuteLayout.isSelected = false
                    binding.fiveMinuteRadio.isChecked = true
                    binding.tenMinuteRadio.isChecked = false
                    binding.fifteenMinuteRadio.isChecked = false
                    // Each layout and radio button gets a different listener class with its own
                    // action code; only the set-goal button receives the dialog.
                    binding.setGoalButton.setOnClickListener(
                        MultiActionClickListener2(10, activity, dialog)
                    )
                    binding.fiveMinuteLayout.setOnClickListener(
                        ClickActionListener(6, activity, binding)
                    )
                    binding.fiveMinuteRadio.setOnClickListener(
                        MultiClickListener(binding, 7)
                    )
                    binding.tenMinuteLayout.setOnClickListener(
                        SwitchClickListener(8, activity, binding)
                    )
                    binding.tenMinuteRadio.setOnClickListener(
                        ViewClickDispatcher(binding, 12)
                    )
                    binding.fifteenMinuteLayout.setOnClickListener(
                        CourseActionClickListener(7, activity, binding)
                    )
                    binding.fifteenMinuteRadio.setOnClickListener(
                        ChallengeTriggerClickListener(binding)
                    )
                    // Both the prompt state and show are skipped if the activity is finishing or
                    // destroyed, so permissionState stays null and a later run may try again.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        HomeActivity.permissionState = PromptType.SEVEN_DAY_CHALLENGE
                        dialog.show()
                    }
                    // The sign-up flag is cleared even when the sheet was not shown; a null
                    // preferences object skips the write.
                    val editor = activity.getHomeViewModel().defaultPreferences?.edit()
                    editor?.putBoolean("is_signup_seven_daychallenge", false)?.apply()
                }
            }
        }
    }
}
