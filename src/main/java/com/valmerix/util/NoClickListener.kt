/*
 * On click, saves the feedback for this content type and id, opens the feedback bottom sheet for
 * that type, then dismisses the dialog.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlertDialog
import android.view.View

class NoClickListener(private val contentType: Int, private val contentId: Long, private val activity: Activity, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        RatingUtils.saveMoreFeedback(
            contentType, contentId
        )
        RatingUtils.showFeedbackBottomSheet(activity, contentType)
        dialog.dismiss()
    }
}
