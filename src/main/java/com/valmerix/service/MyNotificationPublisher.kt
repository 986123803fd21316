/*
 * Posts a local notification from a broadcast whose extras carry the title, text, icon and target
 * intent. It makes sure channel 6432 exists and, when CommonUtil allows it, queues
 * NotificationApiWorker to report the notification. It then builds the notification and merges the
 * leftover extras into the target intent. That intent is wrapped in a PendingIntent that depends
 * on whether the app is running. Finally the notification is posted and Firebase display events
 * are logged. With no extras or no target intent, nothing is shown.
 */
package com.valmerix.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valmerix.R
import com.valmerix.home.HomeActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.NotificationApiWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import java.util.Locale
import java.util.Random

class MyNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("bbbb", "MyNotificationPublisher")
        val bundle = intent.extras ?: return


        // Creates the channel before the builder below uses channel 6432.
        if (!CommonUtil.isNotificationChannelCreated(context, "6432"))
            CommonUtil.createNotificationChannel(context)


        val intentToLaunch = bundle.getParcelable<Intent>("intent")
        val iconRes = bundle.getInt("icon", 0)
        val clearStack = bundle.getBoolean("clearTask", false)
        // The random value is both the notification id and the PendingIntent request code, so
        // separate notifications seldom replace one another or share an intent.
        val notificationId = Random().nextInt()

        val title = bundle.getString("title")
        val description = bundle.getString("text")
        val contentType = bundle.getString("contentType")
        val notiName = bundle.getString("offlineNotificationName")
        val notiTypeId = bundle.getString("offlineNotificationTypeID")

        val preferences = context.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        val gson = GsonBuilder().setLenient().create()

        if (CommonUtil.shouldReportNotification(context)) {
            val inputData: MutableMap<String, String?> = HashMap()
            inputData["title"] = title
            inputData["text"] = description
            inputData["notiType"] = notiTypeId
            // Only title, text and type id go to the worker, as WorkManager input data.
            val data = Data.Builder().putAll(inputData as Map<String, Any?>).build()
            val workRequestBuilder = OneTimeWorkRequest.Builder(NotificationApiWorker::class.java)
            workRequestBuilder.setInputData(data)
            val workRequest = workRequestBuilder.build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
        val builder = NotificationCompat.Builder(context, "6432").apply {
            setContentTitle(title)
            setContentText(description)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_MAX
            setSmallIcon(R.drawable.ic_valmerix_notification)

        }
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                if (iconRes == 0) R.drawable.notification_large_new else iconRes
            )
        )
        builder.setSound(
            RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
        )
        val bestyle = NotificationCompat.BigTextStyle()
        bestyle.setBigContentTitle(title)
        bestyle.bigText(description)
        builder.setStyle(bestyle)

        // These keys are removed so putExtras below does not copy them; keys such as icon,
        // clearTask and contentType still reach the target intent.
        bundle.remove("notification_id")
        bundle.remove("title")
        bundle.remove("text")
        bundle.remove("intent")

        intentToLaunch?.apply {
            putExtra("source", "Infinity In-App Notifications")
            putExtra("ad_text", "${title}_notif")
            putExtra("notiTitle", title)
            putExtra("notiDes", description)
            putExtra("notificationType", notiTypeId)
            putExtra("notificationTypeName", notiName)

            putExtras(bundle)
            // When the app is not running, getActivities builds a task with HomeActivity cleared
            // at the bottom and the target on top, so pressing back lands on home.
            val pi = if (!CommonUtil.isAppRunning(context)) {
                val upIntent = Intent(context, HomeActivity::class.java)
                upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                PendingIntent.getActivities(
                    context, notificationId, arrayOf(
                        upIntent, this
                    ), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                // Only when the app is running can the clearTask extra clear the existing task.
                if (clearStack)
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    this,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            builder.setContentIntent(pi)
            val notification = builder.build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null) {
                notificationManager.cancel(notificationId)
                notificationManager.notify(notificationId, notification)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                // A null title means no events; a title matching neither case logs both events
                // with an empty bundle.
                val params=if(title!=null){
                    val params = Bundle()
                    // The fixed title is tagged as a payment reminder; otherwise any description
                    // containing "streak", in any case, is tagged as a streak reminder.
                    if (title.equals("Smarter Learning = Smarter You \uD83D\uDE0E", ignoreCase = true)) {
                        params.putString("Notification_Name", "Payment Reminder")
                    } else if (description != null && description.lowercase(Locale.getDefault()).contains("streak")) {
                        params.putString("Notification_Name", "Streak Complete Reminder")
                    }
                        params
                }
                else{

                    null
                }
                if(params!=null) {
                    firebaseAnalytics.logEvent("App_Notification_Displayed", params)
                    firebaseAnalytics.logEvent("Push_Notification_Displayed", params)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 0

        /** The last notification id handed out; the course list reads it (nothing here moves it off the default). */
        @JvmField
        var lastNotificationId: Int = DEFAULT_NOTIFICATION_ID


    }
}
