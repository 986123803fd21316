package com.valmerix

import android.app.DatePickerDialog
import android.text.TextUtils
import android.widget.DatePicker

class DatePickerListener(val activity: PaymentCardsActivity) :
    DatePickerDialog.OnDateSetListener {
    /**
     * month comes from DatePicker as zero-based, and is written here one-based.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        activity.apply {
            val mon = (month + 1).toString()
            // Uses the last two digits of the year: 2025 gives "25".
            val yopt = year % 100
            binding.cardLayout.expiryDate.setText("$mon/$yopt")
            // This result is discarded.
            TextUtils.isEmpty(binding.cardLayout.expiryDate.text.toString())
        }
    }
}
