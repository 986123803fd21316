/*
 * Explains daily practice streaks when the info button is tapped. It logs an analytics event
 * first, then shows a one-button message dialog titled "Daily Practice Streaks" with the streak
 * definition text.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;

public final class StreakInfoClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakInfoClickListener(StreakDetailActivityNew streakDetailActivityNew) {
        this.activity = streakDetailActivityNew;
    }

    @Override
    public final void onClick(View view) {
        StreakDetailActivityNew streakDetailActivityNew = this.activity;
        streakDetailActivityNew.analytics.logEvent("StreaksScr_info_btn_click", null);
        new MessageDialog(streakDetailActivityNew).showDialog("Daily Practice Streaks", streakDetailActivityNew.getString(R.string.streak_definition), streakDetailActivityNew.getString(R.string.okay_got_it), false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
    }
}
