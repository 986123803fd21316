/*
 * Opens the fragment's date picker when a view gains focus, setting the dialog's x1 to the
 * fragment's date-set listener before showing it.
 */
package com.valmerix.fragment;

import android.view.View;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final CourseSubFragment fragment;

    public DatePickerFocusListener(final CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, and a dialog that is already added is not shown again.
        if (hasFocus && !this.fragment.datePickerDialog.isAdded()) {
            this.fragment.datePickerDialog.x1 = this.fragment.onDateSetListener;
            this.fragment.datePickerDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "DatePicker");
        }
    }
}
