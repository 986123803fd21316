/*
 * Handles the backend's reply to a payment-problem report sent through ResponseResolver. On a
 * non-null reply to a still-attached fragment, it shows a toast and logs Sub_feedback_submitted.
 */
package com.valmerix.payment.ui

import android.app.Activity
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** Reply to a payment problem sent to support; the user is told it arrived. */
class ProblemReportCallback(
    activity: Activity,
    private val fragment: PlansPurchaseFragment,
    params: String,
    private val isCallBack: Boolean
) : ResponseResolver<ApiResponse>(activity, true, true, "SubmitProblemDuringPayment", params) {

    override fun success(response: ApiResponse?) {
        if (!fragment.isAdded || response == null) return
        // isCallBack chooses the call-back wording over the generic one.
        val text = if (isCallBack) "Request received. We will call you back shortly"
        else "Successfully submitted. We will get back to you shortly"
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
        fragment.firebaseAnalytics2?.logEvent("Sub_feedback_submitted", null)
    }

    /**
     * Errors are ignored, so the user sees no message when the report fails.
     */
    override fun onError(error: APIError) {}
}
