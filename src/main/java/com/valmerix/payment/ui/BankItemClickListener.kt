package com.valmerix.payment.ui

import android.view.View
import android.widget.AdapterView

/** A bank picked in the net-banking list: pays the order through that bank with Razorpay. */
class BankItemClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val email: String?,
    private val contact: String?,
    private val orderId: String?
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position < 0 || position >= activity.bankNameList.size) return
        activity.selectedBankCode = activity.bankNameList[position]
        try {
            val data = activity.razorpayPayload("netbanking", contact, email, orderId)
            data.put("bank", activity.selectedBankCode)
            activity.startPayment(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
