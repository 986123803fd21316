package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The streak screen's copy of the day's study time to the server. The local store already holds
 * it, so the answer only tells the screen that the server copy is current.
 */
public final class StreakDetailActivityNew$SaveStreakResolver extends ResponseResolver<ApiResponse> {
    public final StreakDetailActivityNew activity;

    public StreakDetailActivityNew$SaveStreakResolver(StreakDetailActivityNew activity, Activity context, String params) {
        super(context, "SaveStreakData", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        activity.analytics.logEvent("StreakScr_streak_saved", null);
    }

    @Override
    public void onError(APIError error) {
    }
}
