package com.valmerix.service;

import android.app.NotificationManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.appcompat.app.t;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Runs only from API 24.
            t.h(remoteViews, R.id.timerTV);
        }
        // Id 6432 is shared with the countdown notification.
        notificationManager.cancel(6432);
    }
}
