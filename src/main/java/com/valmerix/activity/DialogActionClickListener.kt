package com.valmerix.activity

import android.content.DialogInterface

/**
 * A button of a home screen alert (kind 1: "Okay" of the coupon message dialog): the dialog
 * closes. The learn tab's remove-category sheet uses com.valmerix.fragment.DialogActionClickListener.
 */
class DialogActionClickListener(private val activity: Any?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
