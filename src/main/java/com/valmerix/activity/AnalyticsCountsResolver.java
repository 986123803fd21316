/*
 * Handles the response of the "GetUserAnalyticsCounts" request for RecommendedCourseActivity.
 * Either outcome hides the loading spinner. A non-null result replaces the locally cached counts
 * on a background thread and is pushed to the screen, and a failure shows the error layout.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.AnalyticCount;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class AnalyticsCountsResolver extends ResponseResolver<AnalyticCount> {
    public final RecommendedCourseActivity activity;

    public AnalyticsCountsResolver(RecommendedCourseActivity activity, Activity context, String logTag) {
        super(context, "GetUserAnalyticsCounts", logTag);
        this.activity = activity;
    }

    @Override
    public void success(AnalyticCount analyticCount) {
        activity.binding.loadingLayout.progressContainer.setVisibility(View.GONE);
        if (analyticCount != null) {
            final AnalyticsCacheManager analyticsCacheManager = new AnalyticsCacheManager(activity);
            // The truncate-then-insert pair runs on its own thread in that order, so the screen
            // update below does not wait for the database write.
            new Thread(() -> {
                analyticsCacheManager.dbHelper.truncateTable(); // clear previously stored counts
                analyticsCacheManager.dbHelper.addOrUpdateAnalyticsCountData(analyticCount); // store the new counts
            }).start();
            activity.updateAnalyticsCounts(analyticCount);
        }
    }

    @Override
    public void onError(APIError error) {
        activity.binding.loadingLayout.progressContainer.setVisibility(View.GONE);
        activity.binding.errorLayout.setVisibility(View.VISIBLE);
    }
}
