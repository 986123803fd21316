/*
 * Takes an API response whose outcome is not used. success and onError are both empty, so all
 * handling is left to the ResponseResolver base, built from the activity and two strings.
 */
package com.valmerix.fragment;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class NoOpResponseResolver extends ResponseResolver<ApiResponse> {
    public NoOpResponseResolver(Activity activity, String str, String str2) {
        super(activity, str, str2);
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(com.valmerix.datamodels.ApiResponse apiResponse) {
    }
}
