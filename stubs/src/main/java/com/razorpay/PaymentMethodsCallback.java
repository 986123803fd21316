// Stand-in for Razorpay Custom UI's PaymentMethodsCallback (customui not served; checkout 1.6.33 lacks it).
package com.razorpay;

public interface PaymentMethodsCallback {
    void onPaymentMethodsReceived(String result);

    void onError(String error);
}
