/*
 * Handles the reply to an "AddFeedback" request the same way as FeedbackDismissCallback, except
 * that success passes the localized "our team will reach out" string to the call-scheduled dialog
 * instead of null; errors only close the sheet.
 */
package com.valmerix.home

import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackToastCallback(
    val activity: HomeActivity,
    val feedbackDialog: BottomSheetDialog,
    feedback: String
) : ResponseResolver<ApiResponse?>(activity, true, true, "AddFeedback", feedback) {
    override fun onError(error: APIError) {
        feedbackDialog.dismiss()
    }

    override fun success(response: ApiResponse?) {
        feedbackDialog.dismiss()
        activity.showCallScheduledDialog(activity.getString(R.string.our_team_will_reach_out))
    }
}
