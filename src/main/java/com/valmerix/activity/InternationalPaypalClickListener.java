/*
 * Handles a tap on the PayPal option of the international payment layout, choosing PayPal or a
 * Razorpay card checkout by the activity's isPaypalSupported flag.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's PayPal button: PayPal when supported for the price, else card through Razorpay.
 */
public final class InternationalPaypalClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public InternationalPaypalClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disableButtonClick(view);
        activity.selectedPaymentOption = "PayPal";
        // When PayPal is unsupported, the label stays "PayPal" although Razorpay card checkout
        // runs, and no analytics event is logged.
        if (activity.isPaypalSupported) {
            activity.firebaseAnalytics.logEvent("PayScr_Others_paypal", null);
            // The price display is refreshed with the selected currency before PayPal starts.
            PaymentOptionActivity_Depricated_.updatePriceDisplay(activity, activity.selectedCurrency, activity.currency);
            PaymentOptionActivity_Depricated_.payWithPayPal(activity);
        } else {
            PaymentOptionActivity_Depricated_.payWithRazorpay(activity, 0);
        }
    }
}
