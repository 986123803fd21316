package com.valmerix.activity;

import android.view.View;

/**
 * Click listener that does nothing (set on the tests badge before its real listener replaces it).
 */
public final class StreakEmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
