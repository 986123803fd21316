/*
 * Routes payment SDK callbacks to the host's activity. Page, UI, network and proceed errors show
 * as long toasts, and an authentication failure shows a message dialog. A non-null transaction
 * response is passed to a static handler that does the actual processing.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;

public final class PaymentCallbackListener implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {

    public final PaytmOrderObserver host;

    public PaymentCallbackListener(PaytmOrderObserver host) {
        this.host = host;
    }

    @Override
    public void onErrorLoadingWebPage(String url, String descr) {
        // The failing URL goes into the toast, while the SDK's description is not shown.
        Toast.makeText(host.activity, "Unable to load webpage " + url, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred() {
        Toast.makeText(host.activity, "UI Error Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show();
    }

    @Override
    public void networkNotAvailable() {
        Toast.makeText(host.activity, "Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // A null response bundle is ignored and shows no message.
        if (bundle != null) {
            PaymentOptionActivity_Depricated_.handlePaytmCallback(host.activity, bundle);
        }
    }

    @Override
    public void clientAuthenticationFailed() {
        // The dialog's button action is empty, so dismissing it is the only effect.
        new MessageDialog(host.activity).showDialog(host.activity.getString(R.string.error),
                "Please retry with valid parameters", host.activity.getString(R.string.okay),
                false, () -> {
                });
    }

    @Override
    public void onErrorProceed(final String s) {
        // The SDK's text is shown exactly as received.
        Toast.makeText(host.activity, s, Toast.LENGTH_LONG).show();
    }
}
