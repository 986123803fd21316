/*
 * Resolves the RazorPay completion call by passing the caller's dialog flag and action, plus fixed
 * arguments, to ResponseResolver. On error it finishes the activity with result code 0. On any
 * non-null response it hides the progress dialog, and on status 200 it finishes with RESULT_OK and
 * the transaction id in the result intent.
 */
package com.valmerix.payment.ui

import android.app.Activity
import android.content.Intent
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class RazorPayCompleteResolver(
    private val activity: PaymentOtherOptionActivity,
    showDialog: Boolean,
    action: String
) : ResponseResolver<PaymentResponse>(
    activity,
    showDialog,
    true,
    "Subscription_RazorPay_Complete",
    action
) {

    override fun onError(error: APIError) {
        // Result code 0 is the value of Activity.RESULT_CANCELED.
        activity.setResult(0)
        activity.finish()
    }

    override fun success(response: PaymentResponse?) {
        response?.let {
            val intent = Intent()
            intent.putExtra("txnId_Edu", activity.subscriptionViewModel.transactionId)
            ProgressDialogHelper.hide()
            // Any other status leaves the activity open after hiding the dialog, and a null
            // response does nothing at all.
            if (it.status == 200) {
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
