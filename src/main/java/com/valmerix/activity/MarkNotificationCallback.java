/*
 * Response handler for the MarkNotification request. On success it stores read_all_notifications
 * as true in NotificationActivity's shared preferences; errors get no handling beyond what
 * ResponseResolver itself does.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class MarkNotificationCallback extends ResponseResolver<ApiResponse> {
    public final NotificationActivity notificationActivity;

    /**
     * Two activities are taken: notificationActivity supplies the preferences, while activity is
     * the one handed to ResponseResolver.
     */
    public MarkNotificationCallback(NotificationActivity notificationActivity, Activity activity, String commonParams) {
        super(activity, "MarkNotification", commonParams);
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void success(ApiResponse body) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        notificationActivity.sharedPreferences.edit().putBoolean("read_all_notifications", true).apply();
    }

    @Override
    public void onError(APIError error) {
    }
}
