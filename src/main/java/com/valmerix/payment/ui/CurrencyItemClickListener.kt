package com.valmerix.payment.ui

import android.view.View
import android.widget.AdapterView

/**
 * The second option list (Google Pay, PhonePe, NetBanking): Google Pay and PhonePe start their PayU
 * flows; NetBanking shows PayU's bank list; any other row returns to the payment options.
 */
class CurrencyItemClickListener(private val activity: PaymentOtherOptionActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val option = activity.netBankingMethods.getOrNull(position)
        when (option) {
            "Google Pay" -> activity.startPayment(3)
            "PhonePe" -> activity.startPhonePePayment()
            "NetBanking" -> {
                activity.payuFlow = 1
                activity.binding.lvPaymentOptions.visibility = View.GONE
                activity.binding.netBankingLayout.visibility = View.VISIBLE
                activity.binding.lvPaymentDetails.visibility = View.VISIBLE
                activity.startPayment(1)
            }
            else -> {
                activity.binding.lvPaymentDetails.visibility = View.GONE
                activity.binding.netBankingLayout.visibility = View.GONE
                activity.binding.lvPaymentOptions.visibility = View.VISIBLE
            }
        }
    }
}
