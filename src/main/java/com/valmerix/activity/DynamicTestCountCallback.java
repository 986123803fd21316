package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * How many dynamic tests the user has attempted (getUserDynamicTestCount): kept in
 * AppConstants.dynamicTestCount, which the test screens check against the free limit.
 */
public final class DynamicTestCountCallback extends ResponseResolver<PracticeStats2> {
    public final Activity activity;

    public DynamicTestCountCallback(Activity activity, Activity host, String params) {
        super(host, "GetUserDynamicTestCount", params);
        this.activity = activity;
    }

    @Override
    public void success(PracticeStats2 stats) {
        if (stats != null) {
            AppConstants.dynamicTestCount = stats.getAttemptCount();
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
