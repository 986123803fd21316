/*
 * Runs one of several deferred actions chosen by type on a target object. Type 0 repeats the
 * post-payment transaction lookup using the order, payment and course ids held by a
 * SubscriptionPaymentObserver. Type 1 fades a TestActivity error message to transparent over 200
 * ms, then runs a DelayedRunnable on it.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

public final class DelayedActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DelayedActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                SubscriptionPaymentObserver observer = (SubscriptionPaymentObserver) target;
                // retryCount is raised before the call, so this attempt counts toward the limits
                // the observer checks in onError and onNext.
                observer.activity.retryCount++;
                observer.activity.getTransactionDetailsAfterPayment(observer.orderId, observer.paymentId, observer.courseId, observer.applyEmoney);
                break;

            case 1:
                View errorMsg = ((TestActivity) target).binding.errorMessage;
                // withEndAction runs only after the fade ends, so the follow-up acts on a view
                // that is already at alpha 0.
                errorMsg.animate().alpha(0f).setDuration(200)
                        .withEndAction(new DelayedRunnable(errorMsg, 0)).start();
                break;

            default:
                // Other types were the Paytm assist browser's own OTP fill-in, which that library
                // runs itself; the app hands none here.
                break;

        }
    }
}
