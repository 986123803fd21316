/*
 * Handles the GetOtherProfileBasicCounts response for NewProfileActivity, filling the
 * learning-time and views-count texts once the counts arrive.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.OtherProfileBasicCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Fills the profile counts panel; on error the progress bar is hidden and the panel is shown
 * with its current values.
 */
public final class ProfileCountsResolver extends ResponseResolver<OtherProfileBasicCounts> {
    public final NewProfileActivity activity;

    public ProfileCountsResolver(NewProfileActivity activity, Activity resolverActivity, String className) {
        super(resolverActivity, true, "GetOtherProfileBasicCounts", className);
        this.activity = activity;
    }

    @Override
    public final void onError(APIError apiError) {
        activity.binding.countsProgressBar.setVisibility(View.GONE);
        activity.binding.countsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(OtherProfileBasicCounts data) {
        // A null body leaves the progress bar showing and the panel hidden.
        if (data != null) {
            activity.binding.countsProgressBar.setVisibility(View.GONE);
            activity.binding.countsLayout.setVisibility(View.VISIBLE);

            // A null learning-minutes value keeps both the previous text and the activity's
            // previous learningMinutes.
            if (data.getLearningMinutes() != null) {
                activity.learningMinutes = data.getLearningMinutes();
                // Both branches produce the value followed by m: "0" shows as "0m" and "45" shows
                // as "45m".
                if (activity.learningMinutes.equalsIgnoreCase("0")) {
                    activity.binding.learningTimeText.setText("0m");
                } else {
                    activity.binding.learningTimeText.setText(activity.learningMinutes + "m");
                }
            }
            activity.binding.viewsCountText.setText(data.getViewsCount());
        }
    }
}
