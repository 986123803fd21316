package com.valmerix.payment.ui

import com.valmerix.PhonePeOrderListener
import com.valmerix.callback.MessageListener

/**
 * PhonePe order of the other-options screen: the transaction id is kept and the backend told of
 * it; the PhonePe intent then opens with request code 777, whose result closes the screen.
 */
class PhonePeMessageListener(private val activity: PaymentOtherOptionActivity) : MessageListener {

    override fun onMessage(message: String?) {
        activity.subscriptionViewModel.transactionId = message
        PaymentOtherOptionActivity.updateBackendTxn(activity)
    }

    override fun onNotice(message: String?) = PhonePeOrderListener.openPhonePeLink(activity, message, 777)
}
