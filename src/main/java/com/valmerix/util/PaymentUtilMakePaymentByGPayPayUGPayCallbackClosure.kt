/*
 * Handles PayU's GPay initialisation result for one PaymentUtil. A failure builds an error dialog
 * showing the code and description, stores it in alertDialog and wires OKAY to
 * PaymentDialogClickListener with 2. Success sets gpayAvailable, which the GPay launch forwards.
 */
package com.valmerix.util

import androidx.appcompat.app.AlertDialog
import com.valmerix.activity.PaymentDialogClickListener
import com.payu.gpay.callbacks.PayUGPayCallback

class PaymentUtilMakePaymentByGPayPayUGPayCallbackClosure(val paymentUtil: PaymentUtil) :
    PayUGPayCallback() {


    override fun onPaymentInitialisationFailure(i: Int, description: String) {
        val cancelDialog = AlertDialog.Builder(
            paymentUtil.activity
        )
        cancelDialog.setTitle("Error Code: $i")
        cancelDialog.setMessage(description)
        cancelDialog.setPositiveButton(
            "OKAY",
            PaymentDialogClickListener(paymentUtil, 2)
        )
        paymentUtil.alertDialog = cancelDialog.create()
        // The dialog is stored even when it is not shown; it is skipped for a finishing or
        // destroyed activity, which can no longer host a window.
        if (!paymentUtil.activity.isFinishing && !paymentUtil.activity.isDestroyed) paymentUtil.alertDialog!!.show()
    }

    override fun onPaymentInitialisationSuccess() {
        paymentUtil.gpayAvailable=true
    }

}
