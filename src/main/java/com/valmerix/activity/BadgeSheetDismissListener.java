package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The close control of the badge sheet hides the sheet. */
public final class BadgeSheetDismissListener implements View.OnClickListener {
    public final BottomSheetBehavior<?> behavior;

    public BadgeSheetDismissListener(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onClick(View v) {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
