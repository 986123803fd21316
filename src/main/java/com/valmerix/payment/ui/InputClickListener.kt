package com.valmerix.payment.ui

import android.text.TextUtils
import android.view.View
import android.widget.Toast

/** "Pay" next to the UPI id field: pays the order from the typed UPI id through Razorpay. */
class InputClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val contact: String?,
    private val email: String?,
    private val orderId: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vpa = activity.binding.upiRazorPayOptions.upiEditText.text.toString().trim()
        if (TextUtils.isEmpty(vpa)) {
            Toast.makeText(activity, "Please enter your UPI id", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val data = activity.razorpayPayload("upi", contact, email, orderId)
            data.put("vpa", vpa)
            activity.startPayment(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
