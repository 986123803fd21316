package com.valmerix.payment.ui

import android.view.View
import com.valmerix.activity.ClickDispatchListener

/**
 * kind 1: "Net banking" opens Razorpay's bank list for the order. kind 0: the currency picker row
 * opens the currency sheet.
 */
class OptionsPanelClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> activity.startAlternatePayment(1)
            else -> if (v != null) ClickDispatchListener(activity, 10).onClick(v)
        }
    }
}
