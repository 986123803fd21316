package com.valmerix.payment.ui

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Card-expiry picker result for the card form of PaymentOtherOptionActivity, written like the
 * plans screen's ResultCallback: the expiry field shows "month/yy".
 */
class PayuWidgetCallback(private val activity: PaymentOtherOptionActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, day: Int) {
        activity.binding.cardRazorPay.expiryInput.setText(monthOfYear.toString() + "/" + day % 100)
    }
}
