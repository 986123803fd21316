/*
 * Handles a tap on the card option of the international payment layout: it stores the card label,
 * logs an analytics event and starts Razorpay checkout.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's card button: card payment through Razorpay (mode 0).
 */
public final class InternationalCardClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public InternationalCardClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disableButtonClick(view);
        // The label is stored before checkout starts, so the activity already holds the chosen
        // option while payment runs.
        activity.selectedPaymentOption = "Debit/Credit Card";
        activity.firebaseAnalytics.logEvent("PayScr_DebitCredit", null);
        PaymentOptionActivity_Depricated_.payWithRazorpay(activity, 0);
    }
}
