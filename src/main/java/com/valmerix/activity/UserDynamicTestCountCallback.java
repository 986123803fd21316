package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** The number of dynamic tests the user has taken (past four, the chapter choice offers the upgrade). */
public final class UserDynamicTestCountCallback extends ResponseResolver<PracticeStats2> {
    public final Activity activity;

    public UserDynamicTestCountCallback(Activity activity, Activity context, String params) {
        super(context, "GetUserDynamicTestCount", params);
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
