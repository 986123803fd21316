/*
 * When run, starts a one-second CountDownTimer over millis that rewrites notification 6432 with
 * the remaining time on each tick, and stores the timer in service.timer. Each tick checks the
 * service's IS_RUNNING preference: at 0 it keeps updating, otherwise it cancels the timer through
 * that field.
 */
package com.valmerix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;

public final class NotificationCountdownTask implements Runnable {
    public final MyFirebaseMessagingService service;
    public final Long millis;
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;

    public NotificationCountdownTask(MyFirebaseMessagingService service, Long millis,
                                     NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.service = service;
        this.millis = millis;
        this.builder = builder;
        this.notificationManager = notificationManager;
    }

    @Override
    public void run() {
        // CountDownTimer delivers its callbacks through a Handler on the thread that creates it,
        // so run() needs a thread with a Looper.
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (service.preferences.getInt("IS_RUNNING", 0) == 0) {
                    service.preferences.getInt("IS_RUNNING", 0);
                    String total = CountdownText.format(millisUntilFinished, false);
                    builder.setContentText(total);
                    Notification buildNotification = builder.build();

                    notificationManager.notify(6432, buildNotification);

                    // With under a second left, the notification just posted is removed at once,
                    // and onFinish cancels it again.
                    if(millisUntilFinished < 1000)
                        notificationManager.cancel(6432);
                } else {
                    service.timer.cancel();
                }
            }

            @Override
            public void onFinish() {
                notificationManager.cancel(6432);
            }
        }.start();
        service.timer = timer;
    }
}
