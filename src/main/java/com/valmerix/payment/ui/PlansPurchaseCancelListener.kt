/*
 * When the dialog is cancelled and immediate is true, this replays a click on the exit popup's
 * cancel button; otherwise cancelling does nothing.
 */
package com.valmerix.payment.ui

import android.content.DialogInterface

class PlansPurchaseCancelListener(private val fragment: PlansPurchaseFragment, private val immediate: Boolean) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (immediate) fragment.binding.exitPopupLayout.cancelButton.performClick()
    }
}
