package com.valmerix.payment.ui;

/**
 * Hilt entry point of the activity component.
 */
public interface PaymentOtherOptionInjector {
    void injectPaymentOtherOptionActivity(PaymentOtherOptionActivity paymentOtherOptionActivity);
}
