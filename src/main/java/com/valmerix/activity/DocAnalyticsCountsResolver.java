/*
 * Copies a user analytics counts reply into the learn-and-practice screen's counters, reading null
 * counts as zero and parsing the learning time text into whole minutes. It then asks the screen to
 * redraw the header for the page the view pager shows now. A null reply or an error changes
 * nothing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.AnalyticCount;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Analytics counts for the learn-and-practice screen (RecommendedDocActivity): the counts feed the
 * header line of the tab on show (docs/videos viewed, tests attempted, learning time).
 */
public final class DocAnalyticsCountsResolver extends ResponseResolver<AnalyticCount> {
    public final RecommendedDocActivity activity;

    public DocAnalyticsCountsResolver(RecommendedDocActivity activity, Activity context, String logTag) {
        super(context, "GetUserAnalyticsCounts", logTag);
        this.activity = activity;
    }

    @Override
    public void success(AnalyticCount count) {
        if (count == null) return;
        activity.docsViewedCount = count.getDocsViewed() == null ? 0 : count.getDocsViewed();
        activity.videosViewedCount = count.getVideosViewed() == null ? 0 : count.getVideosViewed();
        activity.testsAttemptedCount = count.getTestsAttempted() == null ? 0 : count.getTestsAttempted();
        int minutes = 0;
        String time = count.getLearningTime();
        if (!TextUtils.isEmpty(time)) {
            try {
                // The text may hold a fraction, and the cast truncates toward zero, so "12.9"
                // gives 12 minutes. Text that is not a number leaves 0.
                minutes = (int) Double.parseDouble(time.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        activity.learningTimeMinutes = minutes;
        // The current pager item is passed so the header is redrawn for the tab that is on screen.
        RecommendedDocActivity.updateHeaderStats(activity, activity.binding.viewPager.getCurrentItem());
    }

    @Override
    public void onError(APIError error) {
    }
}
