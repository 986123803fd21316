package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.commondialog.DoubleButtonDialog

/**
 * Retry actions: the practise screen's error dialog loads the same course's chapters again; the
 * content screen's retry row plays the video again; the study screen's offline dialog opens the
 * downloads instead.
 */
class RetryClickListener private constructor(
    private val target: Any,
    private val courseId: String?,
    private val courseName: String?
) : DoubleButtonDialog.DoubleDialogCallback, View.OnClickListener {
    constructor(activity: PracticeReviseActivity, courseId: String, courseName: String) :
        this(activity as Any, courseId, courseName)

    constructor(activity: ContentDisplayActivity, kind: Int) : this(activity as Any, null, null)

    constructor(receiver: ConnectivityReceiver) : this(receiver as Any, null, null)

    override fun onNegative() {
        val activity = target as? PracticeReviseActivity ?: return
        activity.loadPracticeChapters(courseId ?: "", courseName ?: "")
    }

    override fun onPositive() {
    }

    override fun onClick(view: View) {
        when (target) {
            is ContentDisplayActivity -> ContentDisplayActivity.onRetryVideoPlayClick(target, view)
            is ConnectivityReceiver -> {
                val activity = target.studyActivity
                activity.offlineDialog?.dismiss()
                activity.startActivity(Intent(activity, OfflineContentActivity::class.java))
            }
        }
    }
}
