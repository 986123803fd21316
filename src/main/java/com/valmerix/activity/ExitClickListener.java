/*
 * Records the exit-click analytics event and then finishes the practice revision screen, so the
 * event is logged before the activity closes.
 */
package com.valmerix.activity;

import android.view.View;

/** "Exit" on the practice-revision exit sheet leaves the revision. */
public final class ExitClickListener implements View.OnClickListener {
    public final TestRevisionActivity activity;

    public ExitClickListener(TestRevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.logEvent("PrctRev_atmpt_exit_click", null);
        activity.finish();
    }
}
