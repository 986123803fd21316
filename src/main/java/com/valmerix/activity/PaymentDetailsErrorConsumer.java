package com.valmerix.activity;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs a failed update of the payment details on the backend (the stream then goes on empty). */
public final class PaymentDetailsErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Log.e("PaymentOptionActivity", "updateBackendForPaymentDetails: " + throwable.getMessage());
    }
}
