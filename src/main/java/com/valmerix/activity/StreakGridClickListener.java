package com.valmerix.activity;

import android.view.View;

/** The streak screen's tests badge: the congratulations sheet for the tests attempted. */
public final class StreakGridClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakGridClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.analytics.logEvent("StreakScr_tests_badge_click", null);
        StreakDetailActivityNew.showCongratsSheet(activity, String.valueOf(activity.totalTests), activity.totalTests + " Tests");
    }
}
