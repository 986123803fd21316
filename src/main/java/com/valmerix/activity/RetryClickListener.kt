package com.valmerix.activity

import com.valmerix.commondialog.DoubleButtonDialog

/**
 * The retry choice of the practise screen's error dialog: loads the same course's chapters again.
 */
class RetryClickListener(
    val activity: PracticeReviseActivity,
    val courseId: String,
    val courseName: String
) : DoubleButtonDialog.DoubleDialogCallback {
    override fun onPositive() {
        activity.loadPracticeChapters(courseId, courseName)
    }

    override fun onNegative() {
    }
}
