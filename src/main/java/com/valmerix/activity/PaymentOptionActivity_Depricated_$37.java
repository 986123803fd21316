package com.valmerix.activity;

import com.razorpay.PaymentMethodsCallback;

/**
 * The Razorpay payment methods asked for by the old payment options screen: the screen shows its
 * own option list, so the answer is not used (as on the sub-course screen).
 */
public final class PaymentOptionActivity_Depricated_$37 implements PaymentMethodsCallback {
    public final PaymentOptionActivity_Depricated_ activity;

    public PaymentOptionActivity_Depricated_$37(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentMethodsReceived(String result) {
    }

    @Override
    public void onError(String error) {
    }
}
