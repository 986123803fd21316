/*
 * Handles a click in a course-screen bottom sheet, chosen by type. Type 0 logs a share-cancel
 * event with no parameters. Any other type records a Play Store rate-no event and logs a
 * rating-dismiss event tagged with the screen name. Both paths then dismiss the dialog.
 */
package com.valmerix.Course

import android.os.Bundle
import android.view.View
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseActivityClickListener(private val activity: CourseActivity, private val dialog: BottomSheetDialog, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.viewModel.firebaseAnalytics.logEvent("Share_popup1_cancel", null)
                dialog.dismiss()
            }
            else -> {
                // userCacheManager must be non-null here, or the !! throws before anything is
                // logged or dismissed.
                CommonUtil.trackUserEvent(activity.hostActivity, activity.userCacheManager!!.userId, "PlayStore_Rate_No", 1)
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Course Screen")
                activity.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Dismiss", bundle)
                dialog.dismiss()
            }
        }
    }
}
