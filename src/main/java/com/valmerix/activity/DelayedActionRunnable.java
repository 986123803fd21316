package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Runs one of three delayed actions picked by type; target must be the matching class or the cast
 * throws.
 */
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
                // Payment status re-poll; retryCount is raised before the call so the
                // pending-retry limit in SubscriptionPaymentObserver is reached.
                SubscriptionPaymentObserver observer = (SubscriptionPaymentObserver) target;
                observer.activity.retryCount++;
                observer.activity.getTransactionDetailsAfterPayment(observer.orderId, observer.paymentId, observer.courseId, observer.applyEmoney);
                break;

            case 1:
                View errorMsg = ((TestActivity) target).binding.errorMessage;
                // Fades the error message out over 200 ms, then runs the follow-up action on it.
                errorMsg.animate().alpha(0f).setDuration(200)
                        .withEndAction(new DelayedRunnable(errorMsg, 0)).start();
                break;

            default:
                easypay.appinvoke.actions.n observer1 = (easypay.appinvoke.actions.n) target;
                // Any failure while filling in the OTP is logged and swallowed so the delayed task
                // cannot crash.
                try {
                    String otpDetected = observer1.b_4.getString(paytm.assist.easypay.easypay.appinvoke.d.otp_detected);
                    if (!TextUtils.isEmpty(otpDetected)) {
                        observer1.d_3.D2.setText(otpDetected);
                    }
                    observer1.h = true;
                    if (observer1.d_3.J2 != null) {
                        observer1.d_3.J2.setText(observer1.g);
                        if (observer1.f != null) {
                            observer1.f.e(true);
                        }
                    }
                    observer1.d_3.e0(observer1.n);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.google.android.play.core.appupdate.d.D(e, "EXCEPTION");
                }
                break;

        }
    }
}
