/*
 * Starts a Razorpay wallet payment from a tapped wallet row. The row's code is stored on the
 * activity, put into the activity's base payload under "wallet", and handed to startPayment.
 */
package com.valmerix.payment.ui

import android.view.View
import android.widget.AdapterView

/** A wallet picked in the wallet list: pays the order from that wallet with Razorpay. */
class WalletItemClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val email: String?,
    private val phone: String?,
    private val orderId: String?
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // walletNameList holds the codes in the same order as the shown names, so the position
        // indexes it directly.
        if (position < 0 || position >= activity.walletNameList.size) return
        activity.selectedWalletCode = activity.walletNameList[position]
        try {
            val data = activity.razorpayPayload("wallet", phone, email, orderId)
            data.put("wallet", activity.selectedWalletCode)
            activity.startPayment(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
