package com.valmerix.activity;

import android.content.DialogInterface;

/** The country sheet of the join screen closed: the countries may be asked for again. */
public final class CountryDialogDismissListener implements DialogInterface.OnDismissListener {
    public final JoinNewCourseActivity activity;

    public CountryDialogDismissListener(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.canFetchCountries = true;
    }
}
