package com.valmerix.payment.ui

import android.content.Intent
import android.widget.Toast
import com.payu.payuui.Activity.PaymentsActivity
import com.valmerix.callback.PaymentCallback

/**
 * The UPI id entered in the UPI sheet of the other-options screen: the order is paid from that id
 * with PayU, with the payer's phone and email on the payment.
 */
class UpiPaymentCallback(
    private val activity: PaymentOtherOptionActivity,
    private val phone: String?,
    private val email: String?,
    private val orderId: String?
) : PaymentCallback {

    override fun onUpiIdEntered(upiId: String?) {
        val params = activity.paymentParams ?: return
        params.vpa = upiId
        if (!phone.isNullOrEmpty()) params.phone = phone
        if (!email.isNullOrEmpty()) params.email = email
        activity.payuHashes?.let { params.hash = it.paymentHash }
        try {
            val postData = com.payu.india.PostParams.PaymentPostParams(params, "upi").paymentPostParams
            if (postData.code == 0) {
                activity.payuConfig!!.data = postData.result
                val intent = Intent(activity, PaymentsActivity::class.java)
                intent.putExtra("payuConfig", activity.payuConfig)
                activity.startActivityForResult(intent, 101)
            } else {
                Toast.makeText(activity, postData.result, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
