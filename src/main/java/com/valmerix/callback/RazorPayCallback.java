/*
 * Two forwarding chains lead to an empty end point: card payments go through startPayment,
 * onRazorpayCardPayment, onCardFormReady and onCardPaymentReady, and UPI goes through
 * startUpiPayment, onRazorpayOrderCreated, onRazorpayReady and onWalletPaymentReady. A screen that
 * overrides any link takes the call there, and the rest of that chain is not reached. The
 * remaining hooks are empty.
 */
package com.valmerix.callback;

import com.razorpay.Razorpay;
import com.valmerix.datamodels.PaymentData2;

/**
 * Steps of a Razorpay payment that PaymentApiUtility reports to its screen. PaymentApiUtility
 * calls startPayment (card) and startUpiPayment (UPI); the screens name these hooks differently,
 * so each default passes the call on to the next name, with the arguments in that name's order.
 */
public interface RazorPayCallback {
    default void startPayment(Razorpay razorpay, String amount, String currency, String email, String phone,
                              String transactionId, String orderId, PaymentData2 paymentData) {
        onRazorpayCardPayment(razorpay, amount, currency, email, phone, transactionId, orderId, paymentData);
    }

    default void onRazorpayCardPayment(Razorpay razorpay, String amount, String currency, String email, String phone,
                                       String transactionId, String orderId, PaymentData2 paymentData) {
        onCardFormReady(razorpay, amount, currency, email, phone, transactionId, orderId, paymentData);
    }

    default void onCardFormReady(Razorpay razorpay, String amount, String currency, String email, String phone,
                                 String transactionId, String orderId, PaymentData2 paymentData) {
        // The order changes here: email moves before phone and the end point's names shift, so
        // transactionId arrives as orderId and orderId as paymentOrderId, while amount and
        // currency keep their values.
        onCardPaymentReady(razorpay, email, phone, amount, currency, transactionId, orderId, paymentData);
    }

    /**
     * contact holds the phone number that was passed to startPayment.
     */
    default void onCardPaymentReady(Razorpay razorpay, String email, String contact, String amount, String currency,
                                    String orderId, String paymentOrderId, PaymentData2 paymentData) {
    }

    default void startUpiPayment(Razorpay razorpay, String phone, String email, String transactionId, String orderId) {
        onRazorpayOrderCreated(razorpay, phone, email, transactionId, orderId);
    }

    default void onRazorpayOrderCreated(Razorpay razorpay, String phone, String email, String transactionId, String orderId) {
        onRazorpayReady(razorpay, phone, email, transactionId, orderId);
    }

    default void onRazorpayReady(Razorpay razorpay, String phone, String email, String transactionId, String orderId) {
        // Reordered again: phone and email swap places, so the end point gets email first and
        // phone as contact, with transactionId as orderId and orderId as paymentOrderId.
        onWalletPaymentReady(razorpay, email, phone, transactionId, orderId);
    }

    default void onWalletPaymentReady(Razorpay razorpay, String email, String contact, String orderId, String paymentOrderId) {
    }

    default void onPaymentInitiated(String transactionId, String orderId, boolean isWebViewVisible) {
    }

    default void showLoadingState(String orderId, String paymentOrderId, boolean isOrderPaymentLoading) {
    }

    default void onSuccessRazorPayValidation(String transactionId, String orderId, boolean isValid) {
    }

    default void onPaymentError(int code, String description) {
    }

    default void onPaymentSuccess(String razorpayPaymentId) {
    }
}
