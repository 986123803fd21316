/*
 * Receives the transaction status after a payment and decides whether to retry, re-check later or
 * hand the result to SubscriptionPaymentBaseClass. The retryCount it reads lives on that activity
 * and is also raised by the delayed runnables that re-run getTransactionDetailsAfterPayment, so
 * the count carried across calls sets the limits. Each failure is logged to analytics with the
 * exception message.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetails;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionPaymentObserver implements Observer<TransactionDetails> {
    public final SubscriptionPaymentBaseClass activity;
    public final String orderId;
    public final String paymentId;
    public final boolean applyEmoney;
    /**
     * Order, payment and course ids and the money flag are kept so that a retry repeats the same
     * request.
     */
    public final String courseId;

    public SubscriptionPaymentObserver(SubscriptionPaymentBaseClass activity, String orderId, String paymentId, boolean applyEmoney, String courseId) {
        this.activity = activity;
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.applyEmoney = applyEmoney;
        this.courseId = courseId;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        Bundle bundle = new Bundle();
        bundle.putString("exc", "_" + th.getMessage());
        activity.analytics.logEvent("apical_etTransactionDetailsAfterPayment", bundle);

        // One retry on failure: at retryCount 0 the request runs again with the count at 1, and a
        // second failure dismisses the dialog and reports the error.
        if (activity.retryCount < 1) {
            activity.retryCount++;
            activity.getTransactionDetailsAfterPayment(orderId, paymentId, courseId, applyEmoney);
        } else {
            // A failure to dismiss is printed and ignored, so onTransactionDetailsError still
            // runs.
            try {
                ProgressDialogHelper.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.onTransactionDetailsError(applyEmoney);
        }

        th.getMessage();
    }

    @Override
    public final void onNext(TransactionDetails transactionDetails) {
        // The progress indicator is turned off first, for every status, including pending
        // re-checks.
        activity.viewModel.showProgress.setValue(Boolean.FALSE);
        // A pending payment is checked again after a delay, up to the retry limit
        if (transactionDetails.getStatus().equalsIgnoreCase("pending")) {
            // Pending re-polls every 13000 ms until retryCount reaches 2; PendingPaymentRecheck
            // increments it.
            if (activity.retryCount < 2) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new PendingPaymentRecheck(this), 13000);
            } else {
                // The count is set to 1 rather than 0, so a later transport error in this flow
                // gets no retry, since onError retries only below 1.
                activity.retryCount = 1;
                activity.onTransactionDetails(paymentId, applyEmoney, transactionDetails);
            }
        } else {
            activity.onTransactionDetails(paymentId, applyEmoney, transactionDetails);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
