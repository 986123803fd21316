/*
 * Receives PayU GPay initialisation results for PaymentOtherOptionActivity: success sets
 * paymentInitialised, and failure builds an error dialog titled with the error code and shows it
 * only while the activity is alive.
 */
package com.valmerix.payment.ui

import android.app.AlertDialog
import com.valmerix.activity.PaymentDialogClickListener
import com.payu.gpay.callbacks.PayUGPayCallback

class PaymentOtherOptionActivityMakePaymentByGPayPayUGPayCallbackClosure(private val activity: PaymentOtherOptionActivity): PayUGPayCallback() {

    override fun onPaymentInitialisationFailure(
        errorCode: Int, description: String
    ) {
        // The dialog is stored on the activity as errorDialog, and its OKAY button gets
        // PaymentDialogClickListener with code 1.
        activity.errorDialog = AlertDialog.Builder(activity)
            .setTitle("Error Code: $errorCode")
            .setMessage(description)
            .setPositiveButton(
                "OKAY", PaymentDialogClickListener(
                    activity, 1
                )
            ).create()
        if (!activity.isFinishing && !activity.isDestroyed && activity.errorDialog != null)
            activity.errorDialog!!.show()
    }

    override fun onPaymentInitialisationSuccess() {
        activity.paymentInitialised = true
    }

}
