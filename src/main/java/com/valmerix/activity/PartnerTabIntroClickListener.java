/*
 * Closes the partner tab's intro dialog when its button is tapped.
 */
package com.valmerix.activity;

import android.view.View;

/** The partner tab's one-time intro dialog: its button closes it. */
public final class PartnerTabIntroClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public PartnerTabIntroClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null and isShowing checks make a tap do nothing when no dialog exists or it is
        // already closed.
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
