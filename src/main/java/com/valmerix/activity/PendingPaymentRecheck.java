package com.valmerix.activity;

/**
 * A pending subscription payment asked about again: raises the screen's retry count (so the
 * observer's pending-retry limit is reached) and requests the transaction details once more.
 */
public final class PendingPaymentRecheck implements Runnable {
    public final SubscriptionPaymentObserver observer;

    public PendingPaymentRecheck(SubscriptionPaymentObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.retryCount++;
        observer.activity.getTransactionDetailsAfterPayment(observer.orderId, observer.paymentId, observer.courseId, observer.applyEmoney);
    }
}
