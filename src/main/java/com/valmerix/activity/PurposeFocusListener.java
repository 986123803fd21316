package com.valmerix.activity;

import android.view.View;

/** Focus on the call purpose row opens (or closes) its choices, as a tap does. */
public final class PurposeFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.performClick();
        }
    }
}
