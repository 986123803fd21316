package com.valmerix.payment.ui

import android.view.View
import com.valmerix.activity.ClickDispatchListener

/**
 * kind 1: "Wallets" opens Razorpay's wallet list for the order. kind 0: the foreign-currency row
 * opens the currency sheet, as the total's currency label does.
 */
class PaymentPanelClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> activity.startAlternatePayment(-4)
            else -> if (v != null) ClickDispatchListener(activity, 10).onClick(v)
        }
    }
}
