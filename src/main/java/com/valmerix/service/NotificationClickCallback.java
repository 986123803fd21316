/*
 * Retrofit callback for the request that records a notification click. It logs the notif_off_click
 * analytics event on every HTTP response. It reports unsuccessful responses and transport failures
 * through logApiError, tagged SaveNotificationClick with the request parameters.
 */
package com.valmerix.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationClickCallback implements Callback<ApiResponse>
{
    public final Context context;
    public final CommonParams params;

    public NotificationClickCallback(Context context, CommonParams params)
    {
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response)
    {
        FirebaseAnalytics.getInstance(context).logEvent("notif_off_click", null);
        // isSuccessful is false for codes outside 200 to 299; the error body is then parsed into
        // an APIError for logging.
        if(!response.isSuccessful())
        {
            CommonUtil.Companion.getClass();
            APIError error = com.valmerix.retrofit2.ErrorUtils.parseError(response);
            CommonUtil.Companion.logApiError(context, error, "SaveNotificationClick", params.toString());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t)
    {
        CommonUtil.Companion.getClass();
        // With no HTTP response, the throwable's message is wrapped in an APIError with code 900.
        APIError error =  new APIError(900, ResponseResolver.getErrorMessage2(t));
        CommonUtil.Companion.logApiError(context, error, "SaveNotificationClick", params.toString());
    }
}
