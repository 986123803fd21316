package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The reply to feedback sent from an exit survey (sendFeedback). The screen has already thanked
 * the user and closed without waiting, so the reply only goes to the request log kept by
 * ResponseResolver.
 */
public final class FeedbackCallback extends ResponseResolver<ApiResponse> {
    public FeedbackCallback(Activity activity, String apiName, String params) {
        super(activity, apiName, params);
    }

    @Override
    public void success(ApiResponse response) {
    }

    @Override
    public void onError(APIError error) {
    }
}
