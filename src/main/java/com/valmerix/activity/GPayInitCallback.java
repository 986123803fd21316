/*
 * Reacts to the outcome of starting a PayU Google Pay payment for a SubscriptionPaymentBaseClass
 * screen. On an initialisation failure it builds an alert on that screen, titled with the error
 * code and showing the error message, with a single OKAY button that dismisses it.
 */
package com.valmerix.activity;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.payu.gpay.callbacks.PayUGPayCallback;

class GPayInitCallback extends PayUGPayCallback {
    /** The payment screen the alert is shown on. */
    final SubscriptionPaymentBaseClass activity;

    GPayInitCallback(SubscriptionPaymentBaseClass activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentInitialisationFailure(int gPayErrorCode, String gPayErrorMessage) {
        // The alert is built on the payment screen.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // For example, error code 5 gives the title "Error Code: 5", and the message text is shown
        // unchanged beneath it.
        String title = "Error Code: " + gPayErrorCode;
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(gPayErrorMessage);
        dialogBuilder.setPositiveButton("OKAY", (dialog, which) -> {
            dialog.dismiss();
            new Intent();
            throw null;
        });
        dialogBuilder.show();
    }

    @Override
    public void onPaymentInitialisationSuccess() {
        throw null;
    }
}
