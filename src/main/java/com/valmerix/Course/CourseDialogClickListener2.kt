/*
 * Handles clicks in a bottom sheet shown over CourseActivity and picks one of two actions from the
 * mode fixed at construction. Mode 0 logs an event, dismisses the sheet and opens the study
 * planner. Any other mode records a Play Store rating and then closes the sheet.
 */
package com.valmerix.Course

import android.os.Bundle
import android.view.View
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseDialogClickListener2(
    private val activity: CourseActivity,
    private val bottomSheetDialog: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Dismissing this sheet first means the study planner dialog is requested only after
            // this sheet has closed.
            0 -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_plannerResetCreate", null)
                bottomSheetDialog.dismiss()
                activity.showStudyPlannerDialog()
            }
            else -> {
                // Every mode other than 0 lands here. The logged event is tagged with the screen
                // name, the store page opens, and a rating of 5 is sent for the current user's id
                // before the sheet is dismissed.
                activity.viewModel.firebaseAnalytics.logEvent(
                    "PlayStore_Rating_Given",
                    Bundle().apply {
                        putString("Screen_Name", "Course Screen")
                    }
                )
                CommonUtil.openPlayStoreForRating(activity.hostActivity, activity.viewModel.defaultPreferences)

                CommonUtil.submitAppRating(
                    activity.hostActivity,
                    activity.userCacheManager!!.userId,
                    "PlayStore_Rate_Yes",
                    5
                )
                bottomSheetDialog.dismiss()
            }
        }
    }
}
