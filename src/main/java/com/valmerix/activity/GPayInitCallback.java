package com.valmerix.activity;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import com.payu.gpay.callbacks.PayUGPayCallback;

class GPayInitCallback extends PayUGPayCallback {

    GPayInitCallback(){
    }

    @Override
    public void onPaymentInitialisationFailure(int gPayErrorCode, String gPayErrorMessage) {
        // The builder gets a null context.
        final androidx.appcompat.app.g.a dialogBuilder = new androidx.appcompat.app.g.a(null);
        // The title is the error code prefixed with "Error Code: ".
        String title = android.support.v4.media.a.i(gPayErrorCode, "Error Code: ");
        AlertController.b alertParams = dialogBuilder.a;
        alertParams.e = title;
        alertParams.g = gPayErrorMessage;
        dialogBuilder.d("OKAY", (dialog, which) -> {
            dialog.dismiss();
            new Intent();
            // Pressing OKAY ends by throwing NullPointerException.
            throw null;
        });
        dialogBuilder.a();
        // Every call ends by throwing NullPointerException after building the dialog.
        throw null;
    }

    @Override
    public void onPaymentInitialisationSuccess() {
        throw null;
    }
}
