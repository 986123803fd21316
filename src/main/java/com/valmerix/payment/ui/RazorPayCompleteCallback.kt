package com.valmerix.payment.ui

import android.app.Activity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to the Razorpay completion report of the plans screen. Whatever the gateway said, the
 * backend's transaction details decide the outcome, so they are fetched once the report is in.
 */
class RazorPayCompleteCallback(
    activity: Activity,
    private val fragment: PlansPurchaseFragment,
    params: String,
    showLoader: Boolean
) : ResponseResolver<PaymentResponse>(activity, showLoader, true, "Subscription_RazorPay_Complete", params) {

    override fun success(response: PaymentResponse?) {
        ProgressDialogHelper.dismiss()
        if (!fragment.isAdded) return
        fragment.fetchTransactionDetails(
            fragment.subscriptionViewModel.transactionId,
            fragment.amount.toString(),
            "true",
            false
        )
    }

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
