/*
 * When run, switches the chronometer view in the held RemoteViews to count down and then cancels
 * the notification with id 6432.
 */
package com.valmerix.service;

import android.app.NotificationManager;
import android.os.Build;
import android.widget.RemoteViews;

import com.valmerix.R;

public final class ChronometerUpdateTask implements Runnable {
    final public RemoteViews remoteViews;
    final public NotificationManager notificationManager;
    public ChronometerUpdateTask(RemoteViews remoteViews, NotificationManager notificationManager){
        this.remoteViews = remoteViews;
        this.notificationManager = notificationManager;
    }
    @Override
    public void run() {
        // setChronometerCountDown exists only from API 24, so older devices go straight to the
        // cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews.setChronometerCountDown(R.id.timerTV, true);
        }
        notificationManager.cancel(6432);
    }
}
