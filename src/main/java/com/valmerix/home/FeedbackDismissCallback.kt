/*
 * Handles the reply to an "AddFeedback" request passed, with the feedback text, to
 * ResponseResolver: the feedback sheet closes on error and on success, and only success opens the
 * call-scheduled dialog, with a null message.
 */
package com.valmerix.home

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackDismissCallback(
    val activity: HomeActivity,
    val feedbackDialog: BottomSheetDialog,
    feedback: String
) : ResponseResolver<ApiResponse?>(activity, true, true, "AddFeedback", feedback) {
    override fun onError(error: APIError) {
        feedbackDialog.dismiss()
    }

    override fun success(response: ApiResponse?) {
        feedbackDialog.dismiss()
        activity.showCallScheduledDialog(null)
    }
}
