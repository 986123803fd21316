package com.valmerix.activity;

/**
 * Hilt entry point of the activity component.
 */
public interface SubscriptionPaymentActivity_Depricated_GeneratedInjector {
    void injectSubscriptionPaymentActivity_Depricated(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated);
}
