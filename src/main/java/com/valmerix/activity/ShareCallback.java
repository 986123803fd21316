/*
 * Retrofit callback for the SaveNotificationClick request made from NotificationRecieverActivity,
 * and it acts only on failure. A transport failure becomes an APIError with code 900 and a message
 * derived from the throwable. An unsuccessful HTTP response is parsed into an APIError by
 * ErrorUtils. Both go to handleApiError with the request tag and the parameter string, while a
 * successful response is ignored.
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valmerix.datamodels.ApiResponse;

public final class ShareCallback implements Callback<ApiResponse> {
    public final NotificationRecieverActivity activity;
    /**
     * Kept only so the request parameters can be included in error reports.
     */
    public final CommonParams params;

    public ShareCallback(NotificationRecieverActivity activity, CommonParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        CommonUtil.Companion companion = CommonUtil.Companion;
        // Code 900 marks failures that never produced an HTTP response, keeping them apart from
        // the parsed server errors in onResponse.
        APIError error = new APIError(900, ResponseResolver.getErrorMessage2(t));
        String paramsString = this.params.toString();
        companion.getClass();
        CommonUtil.Companion.handleApiError(activity, error, "SaveNotificationClick", paramsString);
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Only responses outside the 2xx range are handled; a successful body is never read.
        if (!response.isSuccessful()) {
            CommonUtil.Companion companion = CommonUtil.Companion;
            APIError error = com.valmerix.retrofit2.ErrorUtils.parseError(response);
            String paramsString = this.params.toString();
            companion.getClass();
            CommonUtil.Companion.handleApiError(activity, error, "SaveNotificationClick", paramsString);
        }
    }
}
