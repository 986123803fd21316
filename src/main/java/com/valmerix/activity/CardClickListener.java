package com.valmerix.activity;

import android.view.View;

/**
 * A tap on the card form's expiry field opens the month/year picker, unless it is already on
 * screen; the picked value is written back into the field by the activity's date listener.
 */
public final class CardClickListener implements View.OnClickListener {
    public final SubCourseActivity__ activity;

    public CardClickListener(SubCourseActivity__ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExpiryPickers.show(activity, activity.payuWidget, activity.dateSetListener);
    }
}
