package com.valmerix.util

import com.payu.gpay.callbacks.PayUGPayCallback

/** Records whether Google Pay can take the payment, as PayU's availability check reports it. */
class GPayAvailabilityListener(private val utility: PaymentApiUtility) : PayUGPayCallback() {
    override fun onPaymentInitialisationSuccess() {
        utility.standAloneGpayAvailable = true
    }

    override fun onPaymentInitialisationFailure(code: Int, message: String?) {
        utility.standAloneGpayAvailable = false
    }
}
