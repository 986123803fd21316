package com.valmerix.activity;

import com.valmerix.callback.MessageListener;

/**
 * PhonePe order of the old payment-options screen: the transaction id is kept and the backend
 * told of it; the PhonePe intent then opens with request code 777, whose result closes the screen.
 */
public final class PhonePeOrderListener implements MessageListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public PhonePeOrderListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.subscriptionViewModel.transactionId = message;
        PaymentOptionActivity_Depricated_.updateBackendForPaymentDetails(activity);
    }

    @Override
    public void onNotice(String message) {
        com.valmerix.PhonePeOrderListener.openPhonePeLink(activity, message, 777);
    }
}
