package com.valmerix.activity;

import android.view.View;

/** The streak screen's docs badge: the congratulations sheet for the docs viewed. */
public final class StreakDocsClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakDocsClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.analytics.logEvent("StreakScr_docs_badge_click", null);
        StreakDetailActivityNew.showCongratsSheet(activity, String.valueOf(activity.totalDocs), activity.totalDocs + " Docs");
    }
}
