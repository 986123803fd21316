/*
 * Handles a dialog button: kind 0 clicks the pay button of a payment callback's outer activity,
 * and any other kind dismisses the home activity's alert dialog if one exists.
 */
package com.valmerix.activity

import android.content.DialogInterface
import com.valmerix.home.HomeActivity

class SimpleDialogClickListener(val owner: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (owner as SubscriptionPaymentActivity_Depricated.PaymentCallback).outer.binding.payButton.performClick()
            else -> (owner as HomeActivity).alertDialog?.dismiss()
        }
    }
    
}
