/*
 * Receives the Paytm SDK's payment callbacks for the other-options payment activity. Load, UI and
 * network failures show a long toast. A transaction response is passed to the activity. An
 * authentication failure opens an error dialog. A proceed error shows its message and is passed on
 * as an empty response.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.paytm.pgsdk.PaytmPaymentTransactionCallback

class PaymentGatewayCallback(val activity: PaymentOtherOptionActivity) : PaytmPaymentTransactionCallback {
    override fun onErrorLoadingWebPage(error: String, details: String) {
        Toast.makeText(activity, "Unable to load webpage $error", Toast.LENGTH_LONG).show()
    }

    override fun someUIErrorOccurred() {
        Toast.makeText(activity, "UI Error " + "Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show()
    }

    override fun networkNotAvailable() {
        Toast.makeText(activity, "Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show()
    }

    /**
     * A null response bundle is ignored, so the activity gets no call for it.
     */
    override fun onTransactionResponse(bundle: Bundle?) {
        if (bundle != null) {
            activity.subscriptionResponseFromPayTm(bundle)
        }
    }

    override fun clientAuthenticationFailed() {
        // The dialog shows a fixed retry message and cannot be cancelled, since the flag passed is
        // false.
        MessageDialog(activity).showDialog(activity.getString(R.string.error), "Please retry with valid parameters", activity.getString(R.string.okay), false) {
            // The dialog dismisses itself after its button callback.
        }
    }

    override fun onErrorProceed(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        // An empty Bundle is passed on, so the activity handles the error as a response with no
        // fields.
        activity.subscriptionResponseFromPayTm(Bundle())
    }
}
