package com.valmerix.payment.ui

import android.app.Activity
import android.content.Intent
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to the Paytm SDK result sent to the backend: the screen closes with the transaction id,
 * RESULT_OK when the backend took it (status 200) and 3 (failed) otherwise.
 */
class PayTmSubscriptionCallback(
    private val activity: PaymentOtherOptionActivity,
    params: String
) : ResponseResolver<PaymentResponse>(activity, true, true, "SubscriptionResponseFromPayTm", params) {

    override fun success(response: PaymentResponse?) {
        ProgressDialogHelper.dismiss()
        val intent = Intent()
        intent.putExtra("txnId_Edu", activity.subscriptionViewModel.transactionId)
        if (response != null && response.statusCode == 200) {
            activity.setResult(Activity.RESULT_OK, intent)
        } else {
            intent.putExtra("paymentOptionInString", activity.paymentOptionName)
            activity.setResult(3, intent)
        }
        activity.finish()
    }

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
