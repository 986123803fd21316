package com.valmerix.payment.ui

import android.view.View

/** Focus on the card's expiry entry opens the month/year picker, as a tap on it does. */
class CardFieldFocusListener(private val activity: PaymentOtherOptionActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val picker = activity.datePickerDialog ?: return
        if (hasFocus && !picker.isAdded) {
            picker.setListener(activity.dateListener)
            picker.show(activity.supportFragmentManager, "DatePicker")
        }
    }
}
