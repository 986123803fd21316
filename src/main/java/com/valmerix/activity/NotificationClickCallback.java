/*
 * Reports the outcome of sending a notification-click record for
 * OfflineNotificationReceiverActivity. Failures, whether transport errors or unsuccessful HTTP
 * replies, go to CommonUtil's shared API error handler under the name SaveNotificationClick, along
 * with the request parameters as text. The body of a successful reply is not read.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationClickCallback implements Callback<ApiResponse> {
    public final OfflineNotificationReceiverActivity activity;
    public final CommonParams params;

    public NotificationClickCallback(OfflineNotificationReceiverActivity offlineNotificationReceiverActivity, CommonParams commonParams) {
        this.activity = offlineNotificationReceiverActivity;
        this.params = commonParams;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable th) {
        CommonUtil.Companion companion = CommonUtil.Companion;
        OfflineNotificationReceiverActivity context = this.activity;
        // A transport failure has no HTTP status, so it is wrapped with the fixed code 900 and a
        // message taken from the throwable.
        APIError aPIError = new APIError(900, ResponseResolver.getErrorMessage2(th));
        String commonParams2 = this.params.toString();
        companion.getClass();
        CommonUtil.Companion.handleApiError(context, aPIError, "SaveNotificationClick", commonParams2);
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        OfflineNotificationReceiverActivity offlineNotificationReceiverActivity = this.activity;
        // Logged for every HTTP reply, before the success check, so failed replies are counted
        // too.
        offlineNotificationReceiverActivity.firebaseAnalytics.logEvent("notif_off_click", null);
        // isSuccessful covers status codes 200 to 299; any other reply is parsed into an APIError
        // from the response.
        if (!response.isSuccessful()) {
            CommonUtil.Companion companion = CommonUtil.Companion;
            OfflineNotificationReceiverActivity context = this.activity;
            APIError aPIError = com.valmerix.retrofit2.ErrorUtils.parseError(response);
            String commonParams2 = this.params.toString();
            companion.getClass();
            CommonUtil.Companion.handleApiError(context, aPIError, "SaveNotificationClick", commonParams2);
        }
    }
}
