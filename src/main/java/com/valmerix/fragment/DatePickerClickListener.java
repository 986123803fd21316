/*
 * On a click, sets the date picker dialog's x1 to the fragment's date-set listener and shows the
 * dialog with the tag "DatePicker".
 */
package com.valmerix.fragment;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CourseSubFragment fragment;

    public DatePickerClickListener(final CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The isAdded check stops the same dialog from being shown a second time while it is
        // already attached.
        if (!this.fragment.datePickerDialog.isAdded()) {
            this.fragment.datePickerDialog.x1 = this.fragment.onDateSetListener;
            this.fragment.datePickerDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "DatePicker");
        }
    }
}
