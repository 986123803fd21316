package com.valmerix.activity;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;

import com.payu.payuui.Widget.MonthYearPickerDialog;

/** Shows a card form's month/year expiry picker once (a second show while it is added is skipped). */
final class ExpiryPickers {
    private ExpiryPickers() {}

    static void show(FragmentActivity activity, MonthYearPickerDialog picker, DatePickerDialog.OnDateSetListener listener) {
        if (picker == null || picker.isAdded() || activity.isFinishing()) return;
        picker.setListener(listener);
        picker.show(activity.getSupportFragmentManager(), "DatePicker");
    }
}
