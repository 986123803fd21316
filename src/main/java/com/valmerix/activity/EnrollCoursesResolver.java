/*
 * Response handler for the multiple-course enrolment request made from the search screen. Both
 * outcomes first remove the activity's pending loading, long-wait, retry and timeout callbacks. On
 * error, it counts retries and then moves to the error screen. On success, it cancels a scheduled
 * notification broadcast, starts a token login, and after a one-second delay finishes the search
 * screen and opens home.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.valmerix.adapter.CategorySelection;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;

import org.json.JSONObject;

public final class EnrollCoursesResolver extends ResponseResolver<ApiResponse> {
    public final SearchActivity activity;
    public final CommonParams params;

    public EnrollCoursesResolver(SearchActivity searchActivity, Activity activity, String requestParam, CommonParams commonParams) {
        super(activity, "EnrollMultipleCourses", requestParam);
        this.activity = searchActivity;
        params = commonParams;
    }

    @Override
    public final void onError(APIError errorCode) {
        SearchActivity a = activity;

        // Pending callbacks are removed first so a loading or timeout action already scheduled
        // cannot fire after the response has arrived.
        a.handler.removeCallbacks(a.loadingRunnable);
        a.handler.removeCallbacks(a.longWaitRunnable);
        a.handler.removeCallbacks(a.retryRunnable);
        a.timeoutHandler.removeCallbacks(a.timeoutRunnable);
        // For retryCount 0 or 1, the count is incremented on the UI thread and a wait message is
        // shown. At 2, the error screen opens with the request parameters serialized as JSON. A
        // count above 2 does nothing here.
        if (a.retryCount < 2) {
            a.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    SearchActivity a = activity;
                    a.retryCount++;
                    a.showMessage("This is taking a bit longer, please wait...");
                }
            });
        } else if (a.retryCount == 2) {
            ProgressDialogHelper.dismiss();
            a.startActivity(new Intent(a, ErrorActivity.class)
                    .putExtra("error_code", errorCode.getCode())
                    .putExtra("error_message", errorCode.getMessage())
                    .putExtra("screen_name", "SearchActivity")
                    .putExtra("api_name", "EnrollMultipleCourses")
                    .putExtra("PARAMS", new JSONObject(params.getMap()).toString())
                    .putExtra("destination_class", SearchActivity.class.getName()));
            a.finish();
        }
    }

    @Override
    public void success(ApiResponse apiResponse) {
        SearchActivity a = activity;
        Intent notificationIcon = new Intent(a, MyNotificationPublisher.class);
        AlarmManager alarmManager = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // The request code and intent must match the ones used when the alarm was scheduled, so
        // that the lookup refers to the same PendingIntent that cancel then removes.
        PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(a, 687, notificationIcon, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (null != alarmManager) {
            alarmManager.cancel(pendingNotificationIntent);
        }

        new TokenLoginTask(a).execute();

        a.handler.removeCallbacks(a.loadingRunnable);
        a.handler.removeCallbacks(a.longWaitRunnable);
        a.handler.removeCallbacks(a.retryRunnable);
        a.timeoutHandler.removeCallbacks(a.timeoutRunnable);
        // The one-second delay gives the token login, started just before, time to begin before
        // the search screen finishes and home is started with the given flags.
        a.handler.postDelayed(new Runnable() {
            public void run() {
                if (ProgressDialogHelper.isShowing()) {

                    ProgressDialogHelper.dismiss();

                }
                CategorySelection.resetSelection(0);
                activity.finish();
                activity.startActivity(new Intent(activity, HomeActivity.class).setFlags(335577088));

                // A stored redirect URL is opened after home is launched, and the "clicked_link"
                // preference is then removed so the link is not opened again.
                if (!TextUtils.isEmpty(activity.redirectUrl)) {
                    Uri openUrl = Uri.parse(activity.redirectUrl);
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    SearchActivity a = activity;
                    companion.openUri(openUrl, a, "Explore Course");
                    a.sharedPreferences.edit().remove("clicked_link").apply();
                }

            }
        }, 1000L);
    }
}
