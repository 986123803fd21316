package com.valmerix;

/**
 * Hilt entry point of the activity component.
 */
public interface PaymentCardsActivityInjector {
    void injectPaymentCardsActivity(PaymentCardsActivity paymentCardsActivity);
}
