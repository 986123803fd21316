package com.valmerix.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

/**
 * Starts the timer notification's countdown for ValmerixFirebaseService (as
 * NotificationCountdownTask does for MyFirebaseMessagingService); the service keeps the timer so
 * it can cancel it.
 */
class CountdownTask(
    private val millis: Long,
    private val notificationManager: NotificationManager?,
    private val builder: NotificationCompat.Builder?,
    private val service: ValmerixFirebaseService
) : Runnable {
    override fun run() {
        service.countDownTimer = NotificationCountdownTimer(millis, notificationManager, builder, service).start()
    }
}
