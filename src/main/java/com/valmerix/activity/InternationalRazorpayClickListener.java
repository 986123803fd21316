/*
 * Handles a tap on the Razorpay option of the international payment layout: it stores the
 * "Razorpay" label, logs an analytics event and starts checkout.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's Razorpay button: Razorpay checkout with the card mode (0).
 */
public final class InternationalRazorpayClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public InternationalRazorpayClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs the same sequence as the card button; only the label and the event name
        // differ.
        activity.disableButtonClick(view);
        activity.selectedPaymentOption = "Razorpay";
        activity.firebaseAnalytics.logEvent("PayScr_razorpay_click", null);
        PaymentOptionActivity_Depricated_.payWithRazorpay(activity, 0);
    }
}
