package com.valmerix.payment.ui;

/**
 * Hilt entry point of the activity component.
 */
public interface PaymentActivityComponent {
    void inject(PaymentBaseActivity paymentBaseActivity);
}
