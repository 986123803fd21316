/*
 * Turns the payment server's reply into the host activity's result. On success it puts the view
 * model's transaction id into a result intent and uses RESULT_OK when statusCode is 200. Otherwise
 * it uses result code 3 and adds the coupon text. onError ignores failures.
 */
package com.valmerix.payment.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SubscriptionResponseResolver(
    private val fragment: PlansPurchaseFragment,
    fragmentActivity: FragmentActivity,
    TAG: String
): ResponseResolver<PaymentResponse>(fragmentActivity, true, true, "SubscriptionResponseFromPayTm", TAG) {

    override fun success(`object`: PaymentResponse?) {
        // If the fragment is detached or the body is null, nothing is set and the activity result
        // stays as it was.
        if(fragment.isAdded && `object` !=null) {
            val intent = Intent()
            intent.putExtra("txnId", fragment.subscriptionViewModel.transactionId)
            if(`object`.statusCode==200)
                fragment.requireActivity().setResult(RESULT_OK, intent)
            else {
                // Any other status, such as 500, takes this branch.
                intent.putExtra("paymentOptionInString", fragment.couponText)
                fragment.requireActivity().setResult(3, intent)
            }
        }
    }

    override fun onError(error: APIError) {}

}
