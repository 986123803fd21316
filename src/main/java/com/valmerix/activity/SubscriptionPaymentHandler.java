package com.valmerix.activity;

/**
 * The test screen's payment in progress, as UiTaskRunnable (kind 1) reads it: its screen, whose
 * transaction is verified after the payment.
 */
public final class SubscriptionPaymentHandler {
    public final RecommendedTestActivity activity;

    public SubscriptionPaymentHandler(RecommendedTestActivity activity) {
        this.activity = activity;
    }
}
