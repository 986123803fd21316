/*
 * Logs an analytics event when the subscription screen's FAQ dialog is cancelled; nothing else
 * changes.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

/** The subscription screen's question (FAQ) dialog was closed without asking. */
public final class PaymentCancelListener implements DialogInterface.OnCancelListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public PaymentCancelListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // No event parameters are sent; the event name alone marks the cancel.
        activity.firebaseAnalytics.logEvent("Sub_Exitpopup_faq_cancel", null);
    }
}
