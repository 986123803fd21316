/*
 * Turns an alarm broadcast that carries one stored offline notification into a visible system
 * notification, then queues the next stored one. onReceive copies the title, text, link, type,
 * image URL and up to three buttons from the extras into the fields. It may enqueue a
 * NotificationApiWorker, then either builds the notification at once with a bundled large icon or
 * hands off to NotificationImageTask, which downloads the image on a background thread first. Both
 * paths open OfflineNotificationReceiverActivity through one content intent and up to three action
 * intents, and each action intent keeps only its own button link. Finally the JSON list in the
 * "offline_notifications" prefs, indexed by "next_notification_index" in the default prefs,
 * decides whether to arm an alarm back to this receiver or request a fresh list over the network.
 */
package com.valmerix.service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

import com.valmerix.R
import com.valmerix.activity.OfflineNotificationReceiverActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.NotificationApiWorker
import com.valmerix.util.OfflineNotification
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

class OfflineNotificationPublisher : BroadcastReceiver() {

    /**
     * Used both to stamp ReceivedDateTime on the outgoing extras and to parse each stored entry's
     * scheduled time, so stored times must match this 12-hour pattern with an AM/PM marker under
     * Locale.US, or parsing throws.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmField
    val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
    /**
     * These fields hold the current broadcast's notification data; onReceive fills them before any
     * notification is built, and the inner NotificationImageTask reads the button fields from this
     * outer instance.
     */
    var title = ""
    var description = ""
    var link = ""
    var type = ""
    var imageUrl = ""
    var name = ""
    var notiTypeId = ""
    /**
     * Button texts and links stay null when the broadcast carries fewer buttons, and become ""
     * when a button is present but its text or link is empty; TextUtils.isEmpty treats both the
     * same way.
     */
    var buttonText1: String? = null
    var buttonText2: String? = null
    var buttonText3: String? = null
    var buttonLink1: String? = null
    var buttonLink2: String? = null
    var buttonLink3: String? = null
    /**
     * Both are assigned at the start of onReceive and must be set before the scheduling step at
     * the end reads them.
     */
    lateinit var offlinePrefs: SharedPreferences
    lateinit var appPrefs: SharedPreferences
    /**
     * Index of the stored notification to schedule next, read from the default prefs; -1 when the
     * key has never been written.
     */
    var nextIndex = 0

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("bbbb","OfflineNotificationPublisher ")

        offlinePrefs = context.getSharedPreferences("offline_notifications", Context.MODE_PRIVATE)
        appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key gives -1, which fails the nextIndex > 0 test below and so leads to the
        // network fetch rather than to scheduling.
        nextIndex = appPrefs.getInt("next_notification_index", -1)
        // A broadcast without extras returns here, before the channel check, the display and the
        // scheduling step, so no further alarm is armed from this call.
        val notificationBundle = intent.extras ?: return
        // The same channel id is passed to NotificationCompat.Builder later, so the channel has to
        // exist before notify is called on newer platform versions.
        if(!CommonUtil.isNotificationChannelCreated(context,"6432")){
            CommonUtil.createNotificationChannel(context)
        }
        try {
            // Bundle.getString with a default returns "" when the key is missing or holds null, so
            // these fields never become null.
            link = notificationBundle.getString("link", "")
            title = notificationBundle.getString("title", "")
            description = notificationBundle.getString("desc", "")
            type = notificationBundle.getString("type","")
            imageUrl = notificationBundle.getString("image","")
            name = notificationBundle.getString("name","")
            notiTypeId = notificationBundle.getString("notiTypeId","")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the first three buttons are read; any more in the list are ignored by both display
        // paths.
        val buttonArrayList = notificationBundle.getParcelableArrayList<OfflineNotiButtons>("notificationsButtons")
        if (buttonArrayList != null) {
            if (buttonArrayList.isNotEmpty()) {
                // Index 0 is read only when the list is non-empty, and indexes 1 and 2 only when
                // the size exceeds 1 and 2. For a two-button list, button 3's fields keep their
                // previous value, which starts as null.
                buttonText1 = if (!TextUtils.isEmpty(buttonArrayList[0].getText())) buttonArrayList[0].getText() else ""
                buttonLink1 = if (!TextUtils.isEmpty(buttonArrayList[0].getLink())) buttonArrayList[0].getLink() else ""
            }
            if (buttonArrayList.size > 1) {
                buttonText2 = if (!TextUtils.isEmpty(buttonArrayList[1].getText())) buttonArrayList[1].getText() else ""
                buttonLink2 = if (!TextUtils.isEmpty(buttonArrayList[1].getLink())) buttonArrayList[1].getLink() else ""
            }
            if (buttonArrayList.size > 2) {
                buttonText3 = if (!TextUtils.isEmpty(buttonArrayList[2].getText())) buttonArrayList[2].getText() else ""
                buttonLink3 = if (!TextUtils.isEmpty(buttonArrayList[2].getLink())) buttonArrayList[2].getLink() else ""
            }
        }
            val app_pref = context.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
            val gson_builder = GsonBuilder()
            gson_builder.setLenient()
            gson_builder.create()

            // The worker is enqueued only when the network is up at receive time, and it gets the
            // title, the description as "text" and notiTypeId as "notiType". The notification
            // itself is shown whether or not this happens.
            if (CommonUtil.isNetworkAvailable(context)) {
                val workerData = Data.Builder()
                val NotificationData = workerData
                    .putString("title", title)
                    .putString("text", description)
                    .putString("notiType",notiTypeId)
                    .build()
                val builder =
                    OneTimeWorkRequest.Builder(NotificationApiWorker::class.java)
                        .setInputData(NotificationData).build()
                WorkManagerImpl.getInstance(context).enqueue(builder)
            }

            var rd: Int

            // A non-empty imageUrl that contains "http" anywhere takes the download path, and
            // everything else uses a bundled icon. The download path builds its own extras and
            // request codes inside the task.
            if (!TextUtils.isEmpty(imageUrl) && (imageUrl.contains("https") || imageUrl.contains("http"))) {

                val notificationImageTask =
                    NotificationImageTask(context,buttonArrayList, title , description , link , type , imageUrl,name, notiTypeId)
                notificationImageTask.execute()
            } else {
                // rd serves as the notification id and as the request code of the content intent,
                // with rd + 1, rd + 2 and rd + 3 for the three buttons; Int addition wraps on
                // overflow and does not throw.
                rd = Random().nextInt()
                val calendarPush: Calendar = Calendar.getInstance()
                val tsLongPush = System.currentTimeMillis()
                calendarPush.timeInMillis = tsLongPush
                // The receive time is written into the incoming bundle, so every intent built from
                // it below carries ReceivedDateTime.
                notificationBundle.putString("ReceivedDateTime", dateFormat.format(calendarPush.time))
                val landingIntent = Intent(context, OfflineNotificationReceiverActivity::class.java)
                // Intent.putExtras copies the bundle's entries at this moment, so the landing
                // intent gets ReceivedDateTime but none of the button links or notification_id
                // added after this line.
                landingIntent.putExtras(notificationBundle)
                // Each link goes under its own key, and missing buttons store null.
                // notification_id gets the same rd each time, so the bundle ends up holding one
                // id.
                notificationBundle.putString("notification_button_link_1", buttonLink1)
                notificationBundle.putInt("notification_id", rd)
                notificationBundle.putString("notification_button_link_2", buttonLink2)
                notificationBundle.putInt("notification_id", rd)
                notificationBundle.putString("notification_button_link_3", buttonLink3)
                notificationBundle.putInt("notification_id", rd)
                var contentPendingIntent: PendingIntent? = null
                try {
                    // FLAG_IMMUTABLE is only added from API 23, where it exists; if getActivity
                    // throws, the notification is still built with a null content intent.
                    contentPendingIntent = if (Build.VERSION.SDK_INT >= 23)
                        PendingIntent.getActivity(context, rd, landingIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    else
                        PendingIntent.getActivity(context, rd, landingIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Each action intent copies the full bundle and then removes the other two links,
                // so the activity receives only the link of the tapped button. The action name and
                // notification_id travel with it.
                val receiverIntent = Intent(context, OfflineNotificationReceiverActivity::class.java)
                receiverIntent.action = "notification_action_button"
                receiverIntent.putExtras(notificationBundle)
                receiverIntent.removeExtra("notification_button_link_2")
                receiverIntent.removeExtra("notification_button_link_3")

                val receiverIntent2 = Intent(context, OfflineNotificationReceiverActivity::class.java)
                receiverIntent2.action = "notification_action_button"
                receiverIntent2.putExtras(notificationBundle)
                receiverIntent2.removeExtra("notification_button_link_1")
                receiverIntent2.removeExtra("notification_button_link_3")

                val receiverIntent3 = Intent(context, OfflineNotificationReceiverActivity::class.java)
                receiverIntent3.action = "notification_action_button"
                receiverIntent3.putExtras(notificationBundle)
                receiverIntent3.removeExtra("notification_button_link_1")
                receiverIntent3.removeExtra("notification_button_link_2")

                // Extras don't count toward Intent equality, and all three action intents share
                // component and action, so only their distinct request codes keep the three
                // PendingIntents from replacing one another.
                var pendingButton1: PendingIntent? = null
                var  pendingButton2: PendingIntent? = null
                var pendingButton3: PendingIntent? = null
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingButton1 = PendingIntent.getActivity(context, rd + 1, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    pendingButton2 = PendingIntent.getActivity(context, rd + 2, receiverIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    pendingButton3 = PendingIntent.getActivity(context, rd + 3, receiverIntent3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    // Below API 23 each button intent is also one-shot, so the system discards it
                    // after its first use.
                    pendingButton1 = PendingIntent.getActivity(context, rd + 1, receiverIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                    pendingButton2 = PendingIntent.getActivity(context, rd + 2, receiverIntent2, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                    pendingButton3 = PendingIntent.getActivity(context, rd + 3, receiverIntent3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val mBuilder = NotificationCompat.Builder(context, "6432")
                        .setSmallIcon(R.drawable.ic_valmerix_notification)
                        .setContentTitle(title).setContentText(description)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(contentPendingIntent)
                // All three PendingIntents are created regardless, but an action appears only for
                // a button whose text is non-empty, so a notification shows zero to three buttons.
                if (!TextUtils.isEmpty(buttonText1)) {
                    mBuilder.addAction(0, buttonText1, pendingButton1)
                }
                if (!TextUtils.isEmpty(buttonText2)) {
                    mBuilder.addAction(0, buttonText2, pendingButton2)
                }
                if (!TextUtils.isEmpty(buttonText3)) {
                    mBuilder.addAction(0, buttonText3, pendingButton3)
                }
                if (!TextUtils.isEmpty(type)) {
                    // The large icon depends on type: "1" gives a document icon when the link
                    // contains "_t" or "_p" and a video icon otherwise, and "2" to "6" each map to
                    // their own drawable. Any other value or an empty type gets the generic large
                    // icon.
                    when (type) {
                        "1" -> {
                            if(link.contains("_t") || link.contains("_p")) {
                                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.document_noti))
                            }
                            else{
                                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.video_noti))
                            }
                        }
                        "2" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.test_noti))

                        }
                        "3" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.search_noti))
                        }
                        "4" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.group_noti))
                        }
                        "5" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.course_noti))
                        }
                        "6" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.question_noti))
                        }
                        else ->{
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_new))
                        }
                    }
                }else{
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_new))
                }

                    // BigTextStyle lets the expanded notification show the full description under
                    // the title, rather than a single truncated line.
                    val bigPictureStyle = NotificationCompat.BigTextStyle()
                    bigPictureStyle.setBigContentTitle(title)
                    bigPictureStyle.bigText(description)
                    mBuilder.setStyle(bigPictureStyle)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (notificationManager != null) {
                    try {
                        // Cancelling the same id first clears any notification already posted
                        // under rd before the new one is posted.
                        notificationManager.cancel(rd)
                        notificationManager.notify(rd, mBuilder.build())

                        // The display analytics event is logged only after notify succeeds, and a
                        // failure in either step is caught and printed without stopping the
                        // scheduling that follows.
                        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                        val bundle = Bundle()
                        bundle.putString("Notification_Name", name)
                        mFirebaseAnalytics.logEvent("App_Notification_Displayed", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            val gson = Gson()
            // A missing key falls back to the JSON of an empty list, which leads to the fetch
            // branch. The TypeToken keeps the element type, so Gson builds OfflineNotification
            // objects and not generic maps.
            val notificationJson = offlinePrefs.getString("offline_data", gson.toJson(ArrayList<OfflineNotification>()))
            val notificationList = gson.fromJson<ArrayList<OfflineNotification>>(notificationJson, object : TypeToken<ArrayList<OfflineNotification>>() {}.type)
            // Schedule the next stored notification, or fetch a fresh list when none is left
            if (nextIndex > 0 && nextIndex < notificationList.size) {
                try {
                    val model = notificationList[nextIndex]
                    val notificationReceiverIntent = Intent(context, OfflineNotificationPublisher::class.java)
                    // The alarm intent uses the same extra keys that onReceive reads at its start,
                    // so the scheduled broadcast re-enters this receiver with the next
                    // notification's data.
                    notificationReceiverIntent.putExtra("link", model.getLink())
                            .putExtra("desc", model.getDescription())
                            .putExtra("title",model.getTitle())
                            .putExtra("image", model.getImage())
                            .putExtra("type", model.getType())
                            .putExtra("name", model.getName())
                            .putExtra("notiTypeId", model.getNotiTypeId())

                    // Buttons are attached only when the stored entry has a non-empty list, and in
                    // that case onReceive sees a null list and sets no button fields from it.
                    if (model.getNotificationButtons() != null && model.getNotificationButtons()!!.isNotEmpty()) {
                        notificationReceiverIntent.putExtra("notificationsButtons", model.getNotificationButtons())
                    }
                    val date = if (model.getScheduledTime() != null) dateFormat.parse(model.getScheduledTime()) else null

                    // A fixed request code gives every scheduled entry the same PendingIntent
                    // identity, so the cancel below removes any alarm still pending from this
                    // receiver before the new one is set.
                    val notificationPendingIntent = PendingIntent.getBroadcast(context, 600, notificationReceiverIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                    val notificationAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                    if (notificationAlarmManager != null) {
                        notificationAlarmManager.cancel(notificationPendingIntent)
                        // An entry without a scheduled time gets no alarm, and a time that fails
                        // to parse throws into the catch. In both cases the chain stops here until
                        // something else sends this broadcast again.
                        if(date != null)
                            notificationAlarmManager.set(AlarmManager.RTC_WAKEUP, date.time, notificationPendingIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The index advances even when scheduling failed or no alarm was set, so a bad
                // entry is skipped rather than retried.
                appPrefs.edit().putInt("next_notification_index", nextIndex + 1).apply()
            } else {
                // A fresh list is requested only when the network is up. The request carries the
                // cached user id as the token, an API key and catId "0", and its response goes to
                // OfflineNotificationFetchCallback together with this receiver, the context and
                // the params.
                if (CommonUtil.isNetworkAvailable(context)) {
                    val params = CommonParams.Builder()
                            .putParam(UserCacheManager.getInstance(context).getUserId(), "token")
                            .putParam("YOUR_API_KEY", "apiKey")
                    params.putParam("0", "catId")
                    val commonParams = CommonParams(params)
                    RestClient.getApiService().getOfflineNotifications(commonParams.map)
                        .enqueue(OfflineNotificationFetchCallback(this, context, commonParams))
                }
            }
    }

    /**
     * Downloads the notification image off the main thread and then posts the notification on the
     * main thread. Content values come from its constructor, but button texts and links are read
     * from the outer receiver's fields.
     */
    @Suppress("DEPRECATION")
    inner class NotificationImageTask(
        val context: Context,
        val buttons: ArrayList<OfflineNotiButtons>?,
        val title: String,
        val description: String,
        val link: String,
        val type: String,
        val imageUrl: String,
        val name: String,
        val notiTypeId: String):
        AsyncTask<Void, Void, Bitmap?>() {
        /**
         * Opens an HTTP connection to imageUrl and decodes the body. The result is null when the
         * body is not a decodable image or when an IOException occurs, and the connection is
         * closed either way.
         */
        override fun doInBackground(vararg params: Void): Bitmap? {
            var mIcon11: Bitmap? = null
            try {
                val `in` = URL(imageUrl).openConnection() as HttpURLConnection
                try {
                    `in`.doInput = true
                    `in`.connect()
                    mIcon11 = `in`.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                } finally {
                    `in`.disconnect()
                }
            } catch (e: IOException) {
                // An IOException is reported as an analytics event with the image URL, link and
                // title, and the task then continues to onPostExecute with a null bitmap.
                val bundle = Bundle()
                bundle.putString("img_url", imageUrl )
                bundle.putString("img_link", link )
                bundle.putString("title", title )
                val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                mFirebaseAnalytics.logEvent("notif_bckgrnd", bundle)
                e.printStackTrace()
            }

            return mIcon11
        }

        /**
         * Runs on the main thread with the downloaded bitmap or null, and builds a fresh bundle
         * from the constructor values rather than from the incoming extras.
         */
        override fun onPostExecute(bitmapRemoteImage: Bitmap?) {
            super.onPostExecute(bitmapRemoteImage)
            // A new random id is drawn here, separate from any rd in onReceive, and used as the
            // notification id and as the base of the four request codes.
            val rd = Random().nextInt()
            val notificationBundle = Bundle()
            notificationBundle.putString("link", link)
            notificationBundle.putString("type", type)
            notificationBundle.putString("title", title)
            notificationBundle.putString("desc", description)
            notificationBundle.putString("image", imageUrl)
            notificationBundle.putString("name", name)
            notificationBundle.putString("notiTypeId", notiTypeId)
            // The button list is put back into the extras only when it is non-null and non-empty.
            if (buttons != null && buttons.size != 0) {
                notificationBundle.putParcelableArrayList("notificationsButtons", buttons)
            }
            val calendarPush: Calendar = Calendar.getInstance()
            val tsLongPush = System.currentTimeMillis()
            calendarPush.timeInMillis = tsLongPush
            notificationBundle.putString("ReceivedDateTime", dateFormat.format(calendarPush.time))
            // Unlike the direct path, each link and notification_id is added only when that
            // button's text is non-empty. With no visible buttons, the bundle has neither.
            if (!TextUtils.isEmpty(buttonText1)) {
                notificationBundle.putString("notification_button_link_1", buttonLink1)
                notificationBundle.putInt("notification_id", rd)
            }
            if (!TextUtils.isEmpty(buttonText2)) {
                notificationBundle.putString("notification_button_link_2", buttonLink2)
                notificationBundle.putInt("notification_id", rd)
            }
            if (!TextUtils.isEmpty(buttonText3)) {
                notificationBundle.putString("notification_button_link_3", buttonLink3)
                notificationBundle.putInt("notification_id", rd)
            }
            // The landing intent copies the bundle after the links were added, so on this path it
            // also carries the button links and notification_id.
            val landingIntent = Intent(context, OfflineNotificationReceiverActivity::class.java)
            landingIntent.putExtras(notificationBundle)
            val contentPendingIntent: PendingIntent
            contentPendingIntent = if (Build.VERSION.SDK_INT >= 23)
                PendingIntent.getActivity(context, rd, landingIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            else
                PendingIntent.getActivity(context, rd, landingIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val receiverIntent = Intent(context, OfflineNotificationReceiverActivity::class.java)
            receiverIntent.action = "notification_action_button"
            receiverIntent.putExtras(notificationBundle)
            receiverIntent.removeExtra("notification_button_link_2")
            receiverIntent.removeExtra("notification_button_link_3")

            val receiverIntent2 = Intent(context, OfflineNotificationReceiverActivity::class.java)
            receiverIntent2.action = "notification_action_button"
            receiverIntent2.putExtras(notificationBundle)
            receiverIntent2.removeExtra("notification_button_link_1")
            receiverIntent2.removeExtra("notification_button_link_3")

            val receiverIntent3 = Intent(context, OfflineNotificationReceiverActivity::class.java)
            receiverIntent3.action = "notification_action_button"
            receiverIntent3.putExtras(notificationBundle)
            receiverIntent3.removeExtra("notification_button_link_1")
            receiverIntent3.removeExtra("notification_button_link_2")
            @SuppressLint("UnspecifiedImmutableFlag") var pendingButton1: PendingIntent? = null
            @SuppressLint("UnspecifiedImmutableFlag") var pendingButton2: PendingIntent? = null
            @SuppressLint("UnspecifiedImmutableFlag") var pendingButton3: PendingIntent? = null
            if (Build.VERSION.SDK_INT >= 23) {
                pendingButton1 = PendingIntent.getActivity(context, rd + 1, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                pendingButton2 = PendingIntent.getActivity(context, rd + 2, receiverIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // On API 23 and above, button 3 is also one-shot, while buttons 1 and 2 can be
                // used more than once.
                pendingButton3 = PendingIntent.getActivity(context, rd + 3, receiverIntent3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                pendingButton1 = PendingIntent.getActivity(context, rd + 1, receiverIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                pendingButton2 = PendingIntent.getActivity(context, rd + 2, receiverIntent2, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                pendingButton3 = PendingIntent.getActivity(context, rd + 3, receiverIntent3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val mBuilder = NotificationCompat.Builder(context, "6432")
                .setSmallIcon(R.drawable.ic_valmerix_notification)
                .setContentTitle(title).setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentPendingIntent)
            if (!TextUtils.isEmpty(buttonText1)) {
                mBuilder.addAction(0, buttonText1, pendingButton1)
            }
            if (!TextUtils.isEmpty(buttonText2)) {
                mBuilder.addAction(0, buttonText2, pendingButton2)
            }
            if (!TextUtils.isEmpty(buttonText3)) {
                mBuilder.addAction(0, buttonText3, pendingButton3)
            }
            // A downloaded bitmap takes priority as the large icon; only when the download
            // produced null does the type-based icon choice apply, with the same mapping as in
            // onReceive.
            if (bitmapRemoteImage != null) {
                mBuilder.setLargeIcon(bitmapRemoteImage)
            } else {
                if(!TextUtils.isEmpty(this.type)){
                    when (type) {
                        "1" -> {
                            if(link.contains("_t") ||link.contains("_p")) {
                                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.document_noti))
                            }
                            else{
                                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.video_noti))
                            }
                        }
                        "2" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.test_noti))
                        }
                        "3" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.search_noti))
                        }
                        "4" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.group_noti))
                        }
                        "5" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.course_noti))
                        }
                        "6" -> {
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.question_noti))
                        }
                        else ->{
                            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_new))
                        }
                    }
                }else{
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_new))
                }
            }
            val bigPictureStyle = NotificationCompat.BigTextStyle()
            bigPictureStyle.setBigContentTitle(title)
            bigPictureStyle.bigText(description)
            mBuilder.setStyle(bigPictureStyle)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                try {
                    // As in onReceive, the id is cleared before posting, and the display event is
                    // logged only after notify succeeds.
                    notificationManager.cancel(rd)
                    notificationManager.notify(rd, mBuilder.build())

                    val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val bundle = Bundle()
                    bundle.putString("Notification_Name", name)
                    mFirebaseAnalytics.logEvent("App_Notification_Displayed", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This second event is logged on every run of onPostExecute, including when the
            // notification manager is null or notify threw.
            val bundle = Bundle()
            bundle.putString("img_url", imageUrl )
            bundle.putString("img_link", link )
            bundle.putString("title", title )
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.logEvent("notif_bckgrnd_displayed", bundle)
        }
    }
}
