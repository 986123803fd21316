package com.valmerix.activity;

import android.view.View;

/**
 * The card form's expiry field gaining focus opens the month/year picker, unless it is already
 * on screen; the picked value is written back into the field by the activity's date listener.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {
    public final SubCourseActivity__ activity;

    public CardFocusListener(SubCourseActivity__ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) return;
        ExpiryPickers.show(activity, activity.payuWidget, activity.dateSetListener);
    }
}
