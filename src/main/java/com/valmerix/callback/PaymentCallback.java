package com.valmerix.callback;

import android.content.Intent;

import com.razorpay.Razorpay;
import com.valmerix.datamodels.RazorpayOrderData;

/**
 * Steps of a payment reported back to its screen. The UPI dialog reports the entered VPA as
 * onVpaSubmitted; screens that name it onUpiIdEntered get it there.
 */
public interface PaymentCallback {
    default void onVpaSubmitted(String vpa) {
        onUpiIdEntered(vpa);
    }

    default void onUpiIdEntered(String upiId) {
    }

    default void onPaymentError(int code, String response) {
    }

    default void onPaymentSuccess(String razorpayPaymentId) {
    }

    default void onRazorpayInit(Razorpay razorpay, String amount, String key, String email, String phone,
                                String transactionId, String orderId, RazorpayOrderData orderData) {
    }

    default void onRazorpayReady(Razorpay razorpay, String phone, String email, String transactionId, String orderId) {
    }

    default void onTransactionIdUpdate(String transactionId) {
    }

    default void onOrderCreated(String transactionId, String orderId, boolean flag) {
    }

    default void onUpiIntent(String transactionId, Intent intent) {
    }

    // The UPI id dialog (ViewClickDispatcher) hands the verified id back here.
    default void onResult(String value) {
        onVpaSubmitted(value);
    }
}
