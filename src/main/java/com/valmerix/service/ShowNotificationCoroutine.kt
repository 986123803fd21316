/*
 * Builds and posts a text push notification from data already parsed onto the service, or hands
 * the work to the service's image task when image URLs are present. run first serializes
 * service.notificationData into service.notificationString, which every intent built later
 * carries. If both URLs are non-empty, or either is a valid URL, control goes to
 * NotificationImageTask and nothing more happens here. Otherwise the received event is logged, a
 * push with blank title and message is logged separately, and a notification with up to three
 * action buttons is built. It is posted only when its message differs, ignoring case, from the
 * last message saved in defaultPreferences, which is then overwritten.
 */
package com.valmerix.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.valmerix.R
import com.valmerix.activity.NotificationHandlerActivity
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.util.Random
import java.util.concurrent.atomic.AtomicReference

/**
 * Title, message and notification name are read through get() at each use, so the values the
 * references hold while run executes are the ones shown and logged.
 */
class ShowNotificationCoroutine(
    private val service: ValmerixFirebaseService,
    private val primaryUrl: String,
    private val secondaryUrl: String,
    private val title: AtomicReference<String?>,
    private val message: AtomicReference<String?>,
    private val notificationName: AtomicReference<String?>,
    private val bundle: Bundle?,
    private val type: String
)  {
    fun run() {
        try {
            if (service.notificationData != null) {
                // A serialization failure is only printed, and the service keeps whatever
                // notificationString it held before.
                service.notificationString = Gson().toJson(service.notificationData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both non-empty is enough here, with no URLUtil check. For example, an empty primary and
        // a valid secondary take the second branch with primary passed as "". A non-empty but
        // invalid secondary with a valid primary falls to the third branch, which passes "" for
        // secondary.
        if (!TextUtils.isEmpty(primaryUrl) && !TextUtils.isEmpty(secondaryUrl)) {
            (service.NotificationImageTask(
                service.mContext,
                title.get(),
                message.get(),
                notificationName.get(),
                primaryUrl,
                secondaryUrl
            )).execute()
        } else if (!TextUtils.isEmpty(secondaryUrl) && URLUtil.isValidUrl(secondaryUrl)) {
            (service.NotificationImageTask(
                service.mContext,
                title.get(),
                message.get(),
                notificationName.get(),
                "",
                secondaryUrl
            )).execute()
        } else if (!TextUtils.isEmpty(primaryUrl) && URLUtil.isValidUrl(primaryUrl)) {
            (service.NotificationImageTask(
                service.mContext,
                title.get(),
                message.get(),
                notificationName.get(),
                primaryUrl,
                ""
            )).execute()
        } else {
            // Reached only when no usable URL exists. bundle must be non-null from here on or the
            // !! throws, and nothing in run catches it.
            bundle!!.putString(
                "type", StringBuilder().append(type).toString()
            )
            // The value is the foreground flag prefixed with an underscore, for example "_true".
            bundle!!.putString(
                "isAppForeground",
                StringBuilder().append("_").append(service.isAppForeground).toString()
            )
            bundle!!.putString("Notification_Name", notificationName.get())
            // Logged before the blank check, so every push that reaches this branch counts as
            // received, including blank ones.
            service.firebaseAnalytics.logEvent("Push_Notification_Received", bundle)
            // Only skipped when both are empty; a message with no title still shows, with the app
            // name as its title.
            if (TextUtils.isEmpty(message.get()) && TextUtils.isEmpty(title.get())) {
                val bundle9 = Bundle()
                bundle9.putString("Notification_Name", notificationName.get())
                service.firebaseAnalytics.logEvent("Blank_Notification_Received", bundle9)
            } else {

                val random: Random = Random()
                // Ranges from 1 to 10000. The same id is used to cancel and notify and goes into
                // every intent's extras, so the handler activity can refer to this notification.
                val notification_id = random.nextInt(10000) + 1
                val notificationData = Bundle()
                notificationData.putString("notification_string", service.notificationString)
                notificationData.putInt("notification_id", notification_id)
                // Each button gets its own bundle holding the JSON string, its own link key and
                // the id; a missing btnN_link is stored as "".
                val intentNotificationData: Bundle = Bundle()
                intentNotificationData.putString(
                    "notification_string",
                    service.notificationString
                )

                intentNotificationData.putString(
                    "notification_button_link_1",
                    service.notificationData?.get("btn1_link") ?: ""
                )
                intentNotificationData.putInt("notification_id", notification_id)
                val intentNotificationData2: Bundle = Bundle()
                intentNotificationData2.putString(
                    "notification_string",
                    service.notificationString
                )
                intentNotificationData2.putString(
                    "notification_button_link_2",
                    service.notificationData?.get("btn2_link") ?: ""
                )
                intentNotificationData2.putInt("notification_id", notification_id)
                val intentNotificationData3: Bundle = Bundle()
                intentNotificationData3.putString(
                    "notification_string",
                    service.notificationString
                )
                intentNotificationData3.putString(
                    "notification_button_link_3",
                    service.notificationData?.get("btn3_link") ?: ""
                )
                intentNotificationData3.putInt("notification_id", notification_id)
                val defaultIntent = Intent(
                    service.mContext, NotificationHandlerActivity::class.java
                )
                // The body tap uses its own action, while all three buttons share
                // "notification_action_button" and differ only by which link key their extras
                // hold.
                defaultIntent.action = "notification_action_content"
                defaultIntent.putExtras(notificationData)
                val defaultContentIntent: PendingIntent
                // FLAG_IMMUTABLE is added only on API 23 and later. Intents that share component
                // and action match regardless of extras, so the random request code is what keeps
                // each PendingIntent, and its extras, apart under FLAG_UPDATE_CURRENT.
                defaultContentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }


                //Button 1------------------------------------
                val defaultIntent2 = Intent(
                    service.mContext, NotificationHandlerActivity::class.java
                )
                defaultIntent2.action = "notification_action_button"
                defaultIntent2.putExtras(intentNotificationData)
                //Button 2------------------------------------

                val defaultIntent3 = Intent(
                    service.mContext, NotificationHandlerActivity::class.java
                )
                defaultIntent3.action = "notification_action_button"
                defaultIntent3.putExtras(intentNotificationData2)

                //Button 3------------------------------------
                val defaultIntent4 = Intent(
                    service.mContext, NotificationHandlerActivity::class.java
                )
                defaultIntent4.action = "notification_action_button"
                defaultIntent4.putExtras(intentNotificationData3)

                // All three button intents are built even when a button ends up not shown.
                val defaultPendingIntent1: PendingIntent
                val defaultPendingIntent2: PendingIntent
                val defaultPendingIntent3: PendingIntent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    defaultPendingIntent1 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent2,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    defaultPendingIntent2 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent3,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    defaultPendingIntent3 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent4,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    defaultPendingIntent1 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent2,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    defaultPendingIntent2 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent3,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    defaultPendingIntent3 = PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1,
                        defaultIntent4,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }


                val builder = NotificationCompat.Builder(service.mContext, "6432")
                builder.setSmallIcon(R.drawable.ic_valmerix_notification)
                // An empty or null title falls back to the app name; the expanded style below
                // repeats the same fallback.
                builder.setContentTitle(
                    if (TextUtils.isEmpty(
                            title.get()
                        )
                    ) service.getString(R.string.app_name) else title.get()
                )
                builder.setContentText(
                    (CommonUtil.formatText(
                        message.get()
                    ))
                )
                // With auto-cancel off, tapping the notification does not dismiss it.
                builder.setAutoCancel(false)
                builder.setSound(service.defaultSoundUri)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        service.mContext.resources,
                        R.drawable.notification_large_new
                    )
                )
                builder.setContentIntent(defaultContentIntent)
                // Buttons are added only when their btnN_text is non-empty, in order 1, 2, 3, with
                // no icon. If btn1_text is empty, button 2 takes the first slot but still opens
                // the link stored under btn2_link.
                if (!TextUtils.isEmpty(service.notificationData?.get("btn1_text") ?: "")) {
                    builder.addAction(
                        0,
                        service.notificationData?.get("btn1_text") ?: "",
                        defaultPendingIntent1
                    )
                }
                if (!TextUtils.isEmpty(service.notificationData?.get("btn2_text") ?: "")) {
                    builder.addAction(
                        0,
                        service.notificationData?.get("btn2_text") ?: "",
                        defaultPendingIntent2
                    )
                }
                if (!TextUtils.isEmpty(service.notificationData?.get("btn3_text") ?: "")) {
                    builder.addAction(
                        0,
                        service.notificationData?.get("btn3_text") ?: "",
                        defaultPendingIntent3
                    )
                }
                // The expanded view shows the full formatted message rather than the single
                // collapsed line.
                val bigPictureStyle = NotificationCompat.BigTextStyle()
                bigPictureStyle.setBigContentTitle(
                    if (TextUtils.isEmpty(title.get())
                    ) service.getString(
                        R.string.app_name
                    ) else title.get()
                )
                bigPictureStyle.bigText(
                    (CommonUtil.formatText(
                        message.get()
                    ))
                )
                builder.setStyle(bigPictureStyle)
                try {
                    // With a null notificationManager, nothing is posted and no displayed event is
                    // logged.
                    if (service.notificationManager != null) if (!TextUtils.isEmpty(
                            service.notificationData?.get("timer_EndDateTime")
                        )
                    ) {
                        if (TextUtils.isEmpty(
                                service.notificationData?.get("timer_EndDateTime")
                            )
                        ) {
                            Log.d("EduFirebase", "showNotification: ----4")
                            if (!service.defaultPreferences.getString("notification_string", "").equals(message.get(),ignoreCase = true)) {
                                service.notificationManager?.cancel(notification_id)
                                service.notificationManager?.notify(
                                    notification_id,
                                    builder.build()
                                )
                                service.defaultPreferences.edit()
                                    .putString("notification_string", message.get()).apply()
                                service.firebaseAnalytics.logEvent(
                                    "Push_Notification_Displayed",
                                    bundle
                                )
                            }
                        }
                    } else {
                        // This is the path a push without timer_EndDateTime takes.
                        Log.d("EduFirebase", "showNotification: -----5")
                        // Duplicate guard: if "Sale now" was saved last, an incoming "SALE NOW" is
                        // not posted and no displayed event is logged.
                        if (!service.defaultPreferences.getString("notification_string", "").equals(message.get(),ignoreCase = true)) {
                            // Cancelling first removes any notification already holding this id,
                            // so notify posts it afresh.
                            service.notificationManager?.cancel(notification_id)
                            service.notificationManager?.notify(notification_id, builder.build())
                            // apply writes asynchronously; the saved message is what the next run
                            // compares against.
                            service.defaultPreferences.edit()
                                .putString("notification_string", message.get()).apply()
                            // For a 42-character message this adds "descl" = "_42" to the same
                            // bundle used for the received event, so the displayed event also
                            // carries type, foreground flag and name.
                            if (message.get() != null) {
                                bundle!!.putString(
                                    "descl",
                                    StringBuilder().append("_").append(message.get()!!.length)
                                        .toString()
                                )
                            }
                            service.firebaseAnalytics.logEvent(
                                "Push_Notification_Displayed",
                                bundle
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure while posting is only printed, and the displayed event is
                    // skipped if it happens before the log call.
                    e.printStackTrace()
                }
            }
        }
    }
}
