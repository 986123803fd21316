/*
 * Every method has an empty or forwarding default, so an implementer overrides only the steps it
 * handles. A screen that overrides onTxnIdCreated or onOpenPaymentApp itself takes the call there,
 * and its onTransactionId or onIntentPayment is then not reached through them.
 */
package com.valmerix.callback;

import android.content.Intent;

import com.razorpay.Razorpay;
import com.valmerix.datamodels.PaymentData2;

/**
 * Steps of a payment started from the payment options sheet. The sheet reports
 * onTxnIdCreated / onOpenPaymentApp; screens that name them onTransactionId / onIntentPayment
 * get them there.
 */
public interface PaymentResultListener2 {
    default void onTxnIdCreated(String transactionId) {
        onTransactionId(transactionId);
    }

    default void onTransactionId(String transactionId) {
    }

    default void onOpenPaymentApp(String transactionId, Intent intent) {
        onIntentPayment(transactionId, intent);
    }

    default void onIntentPayment(String transactionId, Intent intent) {
    }

    /**
     * Unlike the other steps, it carries the bundle id, title and price texts along with the
     * Razorpay instance and the ids.
     */
    default void onCardPaymentReady(Razorpay razorpay, String bundleId, String title, String price, String amount,
                                    String transactionId, String orderId, PaymentData2 paymentData) {
    }

    default void onRazorpayReady(Razorpay razorpay, String paymentId, String paymentKey, String transactionId, String orderId) {
    }

    default void onOrderCreated(String transactionId, String orderId, boolean isPaymentSuccess) {
    }

    default void onPaymentError(int code, String response) {
    }

    default void onPaymentSuccess(String razorpayPaymentId) {
    }

    default void showPaymentOptions(int paymentOptionFor, String priceText) {
    }
}
