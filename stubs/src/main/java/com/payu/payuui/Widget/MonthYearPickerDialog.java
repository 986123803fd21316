// Stand-in for the card-expiry picker of PayU's sample UI module "payuui" (not a published artifact):
// a dialog with a month and a year wheel that hands the choice to the listener the app sets. The app's
// listeners read the month from the third argument and the year from the fourth; the second is unused.
package com.payu.payuui.Widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {
    private static final int YEARS_AHEAD = 50;

    /** The date listener (R8 name x1, as the app's code sets it). */
    public DatePickerDialog.OnDateSetListener x1;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.x1 = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        NumberPicker month = new NumberPicker(requireContext());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(now.get(Calendar.MONTH) + 1);
        NumberPicker year = new NumberPicker(requireContext());
        int thisYear = now.get(Calendar.YEAR);
        year.setMinValue(thisYear);
        year.setMaxValue(thisYear + YEARS_AHEAD);
        year.setValue(thisYear);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.addView(month);
        wheels.addView(year);
        return new AlertDialog.Builder(requireContext())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (x1 != null) {
                        x1.onDateSet(null, 0, month.getValue(), year.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }
}
