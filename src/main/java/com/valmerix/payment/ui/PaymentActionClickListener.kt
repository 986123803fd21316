package com.valmerix.payment.ui

import android.text.TextUtils
import android.view.View
import android.widget.Toast

/**
 * kind 1: "Pay" under the bank list pays the order through the chosen bank with Razorpay. kind 0:
 * "Show in INR" converts the total back to rupees.
 */
class PaymentActionClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                if (TextUtils.isEmpty(activity.selectedBankCode)) {
                    Toast.makeText(activity, "Please select a bank", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val data = activity.razorpayPayload("netbanking", activity.contact, activity.email, activity.orderId)
                    data.put("bank", activity.selectedBankCode)
                    activity.startPayment(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                activity.currencyCode = "INR"
                activity.refreshAmount(activity.finalAmount)
            }
        }
    }
}
