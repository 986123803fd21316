/*
 * With actionType 0, a click logs the exit event, resets the course schedule and closes the sheet.
 * Any other actionType logs the share event, closes the sheet and then shares a web link when
 * shareDescription is empty, or a screenshot with that description otherwise.
 */
package com.valmerix.Course

import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlannerSheetClickListener(
    val activity: CourseActivity,
    val bottomSheetDialog: BottomSheetDialog,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_plannerUpdateExit", null)
                activity.resetCourseSchedule()
                bottomSheetDialog.dismiss()
            }
            else -> {
                activity.viewModel.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                bottomSheetDialog.dismiss()
                // TextUtils.isEmpty treats null and "" alike, so both lead to the web link share.
                if (TextUtils.isEmpty(activity.shareDescription)) {
                    activity.createWebUrlAndShare(1, 50, true)
                } else {
                    activity.takeAndShareScreenshot(1, activity.shareDescription)
                }
            }
        }
    }
}
