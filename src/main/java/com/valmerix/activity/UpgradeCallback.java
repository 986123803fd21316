/*
 * Handles the upgrade click from a course callback by logging an analytics event and then opening
 * the upgrade-plan screen for the CourseAnalysisActivity held by the listener.
 */
package com.valmerix.activity;

import com.valmerix.Course.callbacks.CourseCallback;
import com.valmerix.util.CourseNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class UpgradeCallback implements CourseCallback {
    public final CourseAnalysisListener listener;

    public UpgradeCallback(CourseAnalysisListener analysisListener) {
        this.listener = analysisListener;
    }

    @Override
    public final void onUpgradeClick() {
        // The event is logged with no parameters before navigation, using the activity's context.
        FirebaseAnalytics.getInstance(this.listener.activity.context).logEvent("CourseAnlzScr_EarnCertDialog_UpgrdClick", null);
        CourseAnalysisActivity activity = this.listener.activity;
        CourseNavigator.navigateDirectlyToUpgradePlan(0, activity.context, activity.courseId, "0", "0", activity.courseTitle);
    }
}
