/*
 * On click, dismisses the home screen's practiceReminderSheet when it exists.
 */
package com.valmerix.activity;

import android.view.View;

/** Closes the store's welcome sheet on the home screen. */
public final class StoreInfoDismissListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public StoreInfoDismissListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sheet field may still be null if it was never created; the click then does nothing.
        if (activity.practiceReminderSheet != null) {
            activity.practiceReminderSheet.dismiss();
        }
    }
}
