/*
 * Bridges an RxJava order request to the Paytm SDK for the payment option screen. onNext saves the
 * order id on the screen's subscriptionViewModel and builds a PaytmOrder from the reply. It hands
 * that order to a TransactionManager together with a PaymentCallbackListener wrapping this
 * observer, then starts the transaction on the same screen. A failure to start is logged to
 * Firebase Analytics.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaytmOrderResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the Paytm order created for the payment screen and launches the Paytm transaction with
 * it. Subscribe and complete events are ignored; a failed order request closes the progress
 * dialog and shows a message.
 */
public final class PaytmOrderObserver implements Observer {
    public final PaymentOptionActivity_Depricated_ activity;

    public PaytmOrderObserver(PaymentOptionActivity_Depricated_ paymentOptionActivity_Depricated_) {
        this.activity = paymentOptionActivity_Depricated_;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(this.activity, "Could not create the order. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNext(Object obj) {
        // The observer is raw, so each item arrives as Object and is cast. An item of any other
        // type throws ClassCastException here.
        PaytmOrderResponse paytmOrderResponse = (PaytmOrderResponse) obj;
        PaymentOptionActivity_Depricated_ paymentOptionActivity_Depricated_ = this.activity;
        // The order id is saved before the SDK is involved, so it remains set even when starting
        // the transaction fails.
        paymentOptionActivity_Depricated_.subscriptionViewModel.orderId = paytmOrderResponse.getOrderId();
        ProgressDialogHelper.dismiss();
        // All five order values come from the same reply. The transaction token is read from the
        // nested PaytmResponse body.
        com.paytm.pgsdk.PaytmOrder paytmOrder = new com.paytm.pgsdk.PaytmOrder(paytmOrderResponse.getOrderId(), paytmOrderResponse.getMid(), paytmOrderResponse.PaytmResponse.body.getTxnToken(), paytmOrderResponse.getAmount(), paytmOrderResponse.getCallbackUrl());
        try {
            com.paytm.pgsdk.TransactionManager transactionManager = new com.paytm.pgsdk.TransactionManager(paytmOrder, new PaymentCallbackListener(this));
            // Assist is switched on before startTransaction is called.
            transactionManager.setEnableAssist(true);
            transactionManager.startTransaction(paymentOptionActivity_Depricated_);
        } catch (Exception e) {
            // Two events are logged: paymentfail_ptm with the exception message under err, and one
            // whose name ends with the user id, so user 42 gives "paymentfail_ptm42" with no
            // parameters. The progress dialog was already dismissed above.
            Bundle bundle = new Bundle();
            bundle.putString("err", e.getMessage());
            paymentOptionActivity_Depricated_.firebaseAnalytics.logEvent("paymentfail_ptm", bundle);
            paymentOptionActivity_Depricated_.firebaseAnalytics.logEvent("paymentfail_ptm" + paymentOptionActivity_Depricated_.payUtilUseCases.getUserId(), null);
            Toast.makeText(paymentOptionActivity_Depricated_, "Could not start the payment. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onComplete() {
    }
}
