package com.valmerix.payment.ui

import android.widget.EditText
import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Card-expiry picker result for the Razorpay card form of the plans screen. The PayU picker hands
 * the month in the month slot and the year in the last slot; the expiry field shows "month/yy".
 */
class ResultCallback(private val fragment: PlansPurchaseFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, day: Int) {
        (fragment.paymentCardBinding?.nameLayout as EditText?)?.setText(monthOfYear.toString() + "/" + day % 100)
    }
}
