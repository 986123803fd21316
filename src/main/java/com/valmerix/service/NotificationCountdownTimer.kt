/*
 * Counts down a notification once per second. On each tick, while the IS_RUNNING preference is 0,
 * it rewrites the text of notification 6432 with the formatted time left. When the flag changes,
 * it cancels the timer held by the service. The notification is removed on the last tick or when
 * the timer finishes.
 */
package com.valmerix.service

import android.app.NotificationManager
import android.os.CountDownTimer
import androidx.core.app.NotificationCompat

class NotificationCountdownTimer(millisInFuture: Long,
                                 private val notificationManager: NotificationManager?,
                                 private val builder: NotificationCompat.Builder?, private val service:
                                 ValmerixFirebaseService) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        // A missing IS_RUNNING counts as 0, so the countdown keeps updating.
        if (service.defaultPreferences.getInt("IS_RUNNING", 0) == 0) {
            service.defaultPreferences.getInt("IS_RUNNING", 0)
            builder!!.setContentText(
                CountdownText.format(millisUntilFinished,false)
            )

            // 6432 is the id of the countdown notification
            if (notificationManager != null) {
                notificationManager.notify(
                    6432,
                    builder.build()
                )
            }
            // The final tick comes with under a second left and removes the notification instead
            // of leaving it at zero.
            if (millisUntilFinished < 1000) {
                if (notificationManager != null) {
                    notificationManager.cancel(6432)
                }
            }
        } else {
            // countDownTimer is dereferenced with !!, so a null field throws here.
            service.countDownTimer!!.cancel()
        }
    }

    override fun onFinish() {
        if(notificationManager != null)
            notificationManager.cancel(6432)

    }
}
