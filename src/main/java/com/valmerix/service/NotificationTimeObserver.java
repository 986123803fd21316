/*
 * LiveData observer that turns each value of seconds into countdown text on the service's current
 * notification builder and reposts it under id 1, doing nothing once service.stopped is set.
 */
package com.valmerix.service;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

public final class NotificationTimeObserver implements Observer<Long> {
    final public NotificationService service;
    final public NotificationManager notificationManager;
    public NotificationTimeObserver(NotificationService service, NotificationManager notificationManager){
        this.service = service;
        this.notificationManager = notificationManager;
    }
    @Override
    public void onChanged(Long aLong) {
        if (service.stopped)
            return;

        // Seconds to milliseconds for the formatter, e.g. 90 becomes 90000.
        Long millis = aLong * 1000;
        NotificationCompat.Builder builder = service.getCurNotificationBuilder();
        builder.setContentText(CountdownText.format(millis, false));
        Notification buildNotification = builder.build();
        notificationManager.notify(1, buildNotification);
    }
}
