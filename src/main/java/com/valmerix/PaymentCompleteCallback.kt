package com.valmerix

import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PaymentUtil

/**
 * The reply to the card screen's Razorpay completion. A 200 status goes on to the transaction
 * details of the payment; any other reply, or an error, only closes the progress UI.
 */
class PaymentCompleteCallback(private val activity: PaymentCardsActivity, params: String) :
    ResponseResolver<PaymentResponse>(activity, true, true, "Subscription_RazorPay_Complete", params) {

    override fun success(body: PaymentResponse?) {
        activity.dismissProgress()
        if (body != null && body.getStatusCode() == 200) {
            activity.fetchTransactionDetails(activity.transactionId)
            PaymentUtil(activity).cancelPendingNotifications()
            return
        }
        if (ProgressDialogHelper.isShowing() && !activity.isFinishing && !activity.isDestroyed) {
            ProgressDialogHelper.dismiss()
        }
    }

    override fun onError(error: APIError?) {
        activity.dismissProgress()
    }
}
