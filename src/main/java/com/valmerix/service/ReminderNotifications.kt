/*
 * Builds and shows one high-importance notification with the caller's id, title, text and optional
 * tap intent. The channel is created on the first post and reused afterwards. With no intent
 * given, a tap opens the app's launcher activity. If the app may not post notifications, notify
 * throws SecurityException and the post is dropped.
 */
package com.valmerix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Posts the reminder notifications of the receivers in this package. */
internal object ReminderNotifications {
    /**
     * The one channel shared by every reminder these receivers post.
     */
    private const val CHANNEL = "6432"

    fun post(context: Context, id: Int, title: String?, text: String?, open: Intent?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL) == null) {
            // Created only when missing, so later posts reuse the existing channel.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_HIGH))
        }
        // If the package has no launch intent, target stays null and the notification has no tap
        // action.
        val target = open ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        // NEW_TASK is needed because the activity is started from a receiver's context, not from
        // an activity.
        target?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pending = target?.let {
            // The id is also the request code, so FLAG_UPDATE_CURRENT gives a repeated id the
            // newest extras: a second -273 post opens the latest bundleId.
            PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        try {
            // A later post with the same id replaces the one still showing.
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (e: SecurityException) {
            // notifications are not allowed
        }
    }
}
