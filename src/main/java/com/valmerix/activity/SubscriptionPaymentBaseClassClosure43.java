/*
 * Receives the result of starting a PayU Google Pay payment for the subscription payment screen.
 * When initialisation fails, it shows an alert on that screen with the numeric error code in the
 * title, the library's message in the body, and an OKAY button that dismisses the dialog.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.payu.gpay.callbacks.PayUGPayCallback;

class SubscriptionPaymentBaseClassClosure43 extends PayUGPayCallback {
    /** The payment screen the alert is shown on. */
    final SubscriptionPaymentBaseClass activity;

    SubscriptionPaymentBaseClassClosure43(SubscriptionPaymentBaseClass activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentInitialisationFailure(int errorCode, String message) {
        // The activity is the dialog's context, so it must still be showing when this callback
        // runs, or the dialog cannot be displayed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // For example, error code 5 gives the title "Error Code: 5".
        builder.setTitle("Error Code: " + errorCode);
        builder.setMessage(message);
        builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                Intent intent = new Intent();
                throw null;
            }
        });
        builder.show();
    }

    @Override
    public void onPaymentInitialisationSuccess() {
        throw null;
    }
}
