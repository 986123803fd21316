package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Callback of the first-launch saveUserDataFirstCall: the reply carries nothing the app reads, and
 * failures go through ResponseResolver's shared handling under the given API name and params.
 */
public final class SaveUserDataCallback extends ResponseResolver<ApiResponse> {

    public SaveUserDataCallback(Activity activity, String apiName, String apiParams) {
        super(activity, apiName, apiParams);
    }

    @Override
    public final void success(ApiResponse body) {
    }

    @Override
    public final void onError(APIError error) {
    }
}
