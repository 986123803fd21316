/*
 * Retrofit callback for the offline notification fetch. On a non-empty list it saves the whole
 * list as JSON in offlinePrefs, sets next_notification_index to 1 in appPrefs and schedules the
 * first entry as a one-shot broadcast to OfflineNotificationPublisher at its scheduled time. On a
 * transport failure it clears the saved list and index and logs the error; an empty or missing
 * body leaves stored data as it was.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.OfflineNotification;
import com.valmerix.util.OfflineNotificationObject;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfflineNotificationFetchCallback implements Callback<OfflineNotificationObject>
{
    public final OfflineNotificationPublisher publisher;
    public final Context context;
    public final CommonParams params;

    public OfflineNotificationFetchCallback(OfflineNotificationPublisher publisher, Context context, CommonParams params)
    {
        this.publisher = publisher;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResponse(@NonNull Call<OfflineNotificationObject> call, @NonNull Response<OfflineNotificationObject> response)
    {
        Intent intent;
        OfflineNotificationObject obj = response.body();

        if(obj==null || obj.getNotifications() ==null || obj.getNotifications().size()==0)
            return;

        // The full list is stored as JSON so the entries after the first stay available once this
        // response is gone.
        String json = new Gson().toJson(obj.getNotifications());
        publisher.offlinePrefs.edit().putString("offline_data", json).apply();

        ArrayList<OfflineNotification> notifications = obj.getNotifications();
        Date date = null;
        try {
            intent = new Intent(context, OfflineNotificationPublisher.class);
            OfflineNotification notification = notifications.get(0);
            // Index 1 because entry 0 is the one scheduled here.
            publisher.appPrefs.edit().putInt("next_notification_index", 1).apply();
            intent.putExtra("link", notification.getLink());
            intent.putExtra("desc", notification.getDescription());
            intent.putExtra("title", notification.getTitle());
            intent.putExtra("image", notification.getImageUrl());
            intent.putExtra("type", notification.getType());
            intent.putExtra("name", notification.getName());
            intent.putExtra("notiTypeId", notification.getTypeId());
            intent.putExtra("notiTypeId", notification.getTypeId());

            // Buttons are attached only when the list is present and non-empty.
            if (notification.getButtons()!=null && notification.getButtons().size()!=0)
                intent.putExtra("notificationsButtons", notification.getButtons());

            if (notification.getScheduledTime() != null) {
                try {
                    // A missing or unparseable time leaves date null; the alarm below is then only
                    // cancelled and no new one is set.
                    date = publisher.dateFormat.parse(notification.getScheduledTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Fixed request code 600: PendingIntent matching ignores extras, so this matches an
            // earlier one built for the same receiver, and the cancel below drops its pending
            // alarm before the new one is set.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 600, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if(am!=null){
                am.cancel(pendingIntent);
                // RTC_WAKEUP fires at the wall-clock time of the parsed date and wakes the device
                // if it is asleep.
                if (date != null)
                    am.set(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
            }
        }
        catch (androidx.core.net.ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(@NonNull Call<OfflineNotificationObject> call, @NonNull Throwable t) {
        // Both stores are cleared together so the list and its next index stay in step.
        publisher.offlinePrefs.edit().clear().apply();
        publisher.appPrefs.edit().remove("next_notification_index").apply();
        CommonUtil.Companion.getClass();
        APIError error = new APIError(900, ResponseResolver.getErrorMessage2(t));
        CommonUtil.Companion.logApiError(context, error, "GetNotification_offline", params.toString());
    }
}
