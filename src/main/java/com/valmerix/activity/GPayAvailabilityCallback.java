package com.valmerix.activity;

import com.payu.gpay.callbacks.PayUGPayCallback;

/**
 * Records on the payment screen whether Google Pay can take the payment, as PayU reports it; the
 * screen hands the flag on when it opens the Google Pay flow.
 */
public final class GPayAvailabilityCallback extends PayUGPayCallback {
    public final PaymentOptionActivity_Depricated_ activity;

    public GPayAvailabilityCallback(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentInitialisationSuccess() {
        activity.isStandAloneGpay = true;
    }

    @Override
    public void onPaymentInitialisationFailure(int code, String message) {
        activity.isStandAloneGpay = false;
    }
}
