/*
 * Shows the learning time from a GetOtherProfileBasicCounts reply on the streak detail screen.
 * success writes into the screen's binding and default preferences. onError only reads the
 * message, so the screen keeps its current text.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.OtherProfileBasicCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class StreakStatsResolver extends ResponseResolver<OtherProfileBasicCounts> {
    public final StreakDetailActivityNew streakActivity;

    public StreakStatsResolver(StreakDetailActivityNew streakDetailActivityNew, Activity activity,
                                 String authorization) {
        super(activity, false, "GetOtherProfileBasicCounts", authorization);
        streakActivity= streakDetailActivityNew;
    }

    @Override
    public final void onError(APIError aPIError) {
        aPIError.getMessage();
    }

    @Override
    public void success( final OtherProfileBasicCounts otherProfileBasicCounts) {
        otherProfileBasicCounts.getLearningTime();
        // The string is parsed after the null check below, and a non-numeric time is ignored.
        // The variable named seconds holds the time divided by 60; for example "150" gives
        // 2.
        if (otherProfileBasicCounts.getLearningTime()!=null){
            // "0" shows "0m" and writes nothing to preferences.
            if (otherProfileBasicCounts.getLearningTime().equalsIgnoreCase("0")){
                final StreakDetailActivityNew activityNew= streakActivity;
                activityNew.binding.tvLearningTime.setText("0m");
            }
            else {
                final long seconds;
                try {
                    seconds = Long.parseLong(otherProfileBasicCounts.getLearningTime()) / 60;
                } catch (NumberFormatException e) {
                    // A non-numeric value returns before the preference or the text is touched.
                    return;
                }
                final StreakDetailActivityNew activityNew= streakActivity;
                // The preference stores the minutes, while the text shows the raw value: "150"
                // saves "2m" but displays "150m".
                activityNew.defaultPrefs.edit().putString("learningTime",seconds+"m").apply();
                activityNew.binding.tvLearningTime.setText(otherProfileBasicCounts.getLearningTime()+"m");
            }
        }
    }
}
