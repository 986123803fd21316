/*
 * Handles Firebase Cloud Messaging data pushes. onMessageReceived reads the data map and routes on
 * its PushNotificationType value: it either forwards chat fields to a broadcast receiver or turns
 * a numeric notification type into a header, a message and a name. Those three values travel in
 * AtomicReference holders, are also written back into the shared notificationData map, and are
 * handed to ShowNotificationCoroutine on a background dispatcher. Pushes that carry an end time go
 * through showTimerNotification instead, which posts a countdown notification under the fixed id
 * 6432. NotificationImageTask downloads up to two images and builds a styled notification with up
 * to three buttons, skipping text equal to the last text stored in preferences.
 */
package com.valmerix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.MyApplication
import com.valmerix.activity.NotificationHandlerActivity
import com.valmerix.util.CommonUtil
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValmerixFirebaseService : FirebaseMessagingService() {
    val logTag: String = "ValmerixFirebaseService"
    /**
     * Snapshot of MyApplication.isForeground, taken once per message in onMessageReceived. Within
     * this class it is only reported to analytics in NotificationImageTask.onPostExecute.
     */
    var isAppForeground = false
    var notificationManager: NotificationManager? = null
    /**
     * Holds the data map of the latest message. showTimerNotification and NotificationImageTask
     * read this field when they run rather than keeping their own copy, so every onMessageReceived
     * call changes what they see.
     */
    var notificationData: MutableMap<String, String>? = null
    var notificationString = ""
    /**
     * Resolved once per service instance. It is used as the sound by the timer notification and by
     * the two-image branch of NotificationImageTask.
     */
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * These lateinit fields are assigned on every onMessageReceived call. showTimerNotification,
     * sendPurchasedBroadcast and NotificationImageTask (including its init block) read them, so
     * they must run after that assignment or they throw UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var defaultPreferences: SharedPreferences
    lateinit var mContext: Context
    var countDownTimer: CountDownTimer? = null

    /**
     * onCreate, onDeletedMessages and onDestroy only delegate to FirebaseMessagingService and add
     * no behavior of their own.
     */
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only delegates to the superclass. The new token is neither stored nor sent anywhere in this
     * class.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Filled asynchronously by the coroutine in onMessageReceived. It stays null until the
     * Facebook SDK reports itself initialized, and it also stays null if initialization does not
     * succeed.
     */
    var facebookLogger: AppEventsLogger? = null
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Set first because the name formatting and sendPurchasedBroadcast below pass mContext on.
        mContext = this@ValmerixFirebaseService

        // Runs concurrently with the rest of onMessageReceived on the Default dispatcher. Nothing
        // below waits for it, so facebookLogger may still be null while the notification is being
        // built. fullyInitialize is only attempted when sdkInitialize left the SDK initialized.
        CoroutineScope(Dispatchers.Default).launch {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.sdkInitialize(applicationContext)
                if (FacebookSdk.isInitialized()) {
                    FacebookSdk.fullyInitialize()
                }
            }
            if (FacebookSdk.isInitialized()) {
                facebookLogger = AppEventsLogger.newLogger(mContext)
            }
        }

        // These values are fetched again for each message, which is what makes the lateinit fields
        // usable by the methods and task that follow.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        isAppForeground = MyApplication.isForeground

        // A message whose data map is empty does nothing beyond the setup above. Only actions "3"
        // and "2" are handled below, so any other value, including the default "0", also ends
        // here.
        if (remoteMessage.data.size > 0) {
            remoteMessage.data.toString()
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            notificationData = remoteMessage.data
            // Map.getOrDefault exists only from API 24 (N), hence the version split. Both branches
            // yield "0" when PushNotificationType is missing.
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationData?.getOrDefault("PushNotificationType", DEFAULT_ZERO.toString())
            } else {
                notificationData?.get("PushNotificationType") ?: (DEFAULT_ZERO.toString())
            }
            // Action "3" relays chat fields to ChatMessageReceiver through an explicit ordered
            // broadcast. chat_block_setting is always "0", and the placeholder key is only added
            // when ActionString contains "accepted", for example "request accepted".
            if (action != null && action.equals("3", ignoreCase = true)) {
                val userId = notificationData?.get("UserId")
                val userName = notificationData?.get("UserName")
                val userImage = notificationData?.get("UserImage")
                val userMessage = notificationData?.get("SaveMessage")
                val chatAction = notificationData?.get("ActionString")
                val chatData = Bundle()
                chatData.putString("chat_user_id", userId)
                chatData.putString("chat_user_name", userName)
                chatData.putString("chat_user_image", userImage)
                chatData.putString("chat_user_message", userMessage)
                chatData.putString("chat_user_action", chatAction)
                chatData.putString("chat_block_setting", "0")
                if (chatAction != null && chatAction.contains("accepted")) {
                    chatData.putString("placeholder", chatAction)
                }
                try {
                    val intent = Intent(this, ChatMessageReceiver::class.java)
                    intent.putExtras(chatData)
                    // Any exception while building or sending the broadcast is printed and
                    // swallowed, so the call still returns normally.
                    sendOrderedBroadcast(intent, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Action "2" builds the notification texts. The channel helper is only called on API
            // 26 (O) and above, where posting needs a channel.
            if (action != null && action.equals("2", ignoreCase = true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Notification channel setup
                    CommonUtil.createNotificationChannel(this)
                }

                // heading defaults to "0" rather than to an empty string. A missing ContentHeading
                // therefore still counts as non-empty below, and a type 7 push without a heading
                // yields "<name> enrolled in your course: "0"".
                val heading = notificationData?.get("ContentHeading") ?: "0"
                val notificationTypeValue = notificationData?.get("NotificationTypeValue") ?: "0"
                val contentLink = notificationData?.get("ContentLink") ?: ""
                var notificationUserName = notificationData?.get("UserName") ?: ""

                // The user name is wrapped in <b> tags after CommonUtil.formatUserName. The markup
                // is turned into text later, when CommonUtil.fromHtml is applied to the header or
                // the message.
                if (!TextUtils.isEmpty(notificationUserName)) {
                    if (notificationUserName.contains(",")) {
                        // dropLastWhile removes trailing empty pieces, so "ann,bob," gives two
                        // names. "ann," gives a single piece, which matches neither size branch
                        // below and leaves the raw text "ann," unchanged.
                        val nameArray =
                            notificationUserName.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Two names, "ann,bob", become "<b>A</b> & <b>B</b>", where A and B are
                        // the formatUserName results.
                        if (nameArray.size == 2) {
                            notificationUserName =
                                "<b>" + CommonUtil.formatUserName(mContext, nameArray[0]) + "</b>" + " & " + "<b>" + CommonUtil.formatUserName(
                                    mContext,
                                    nameArray[1]
                                ) + "</b>"
                        } else if (nameArray.size > 2) {
                            // With three names only the first two are shown, followed by " &  1
                            // other". With five names, 5 - 2 = 3 gives "... &  3 others".
                            if (nameArray.size - 2 == 1) {
                                notificationUserName =
                                    "<b>" + CommonUtil.formatUserName(mContext, nameArray[0]) + "</b>" + ", " + "<b>" + CommonUtil.formatUserName(
                                        mContext,
                                        nameArray[1]
                                    ) + "</b>" + " & " + " 1 other"
                            } else {
                                notificationUserName =
                                    "<b>" + CommonUtil.formatUserName(mContext, nameArray[0]) + "</b>" +
                                            ", " + "<b>" + CommonUtil.formatUserName(
                                        mContext,
                                        nameArray[1]
                                    ) + "</b>" + " & " + (nameArray.size - 2) + " others"
                            }
                        }
                    } else {
                        // A name without a comma is only formatted and bolded.
                        notificationUserName =
                            "<b>" + CommonUtil.formatUserName(mContext, notificationUserName) + "</b>"
                    }
                }
                // Takes the final character of ContentLink, e.g. "k" for a link ending in "k". An
                // empty link is treated as "t", which selects the document wording for type 1.
                val lastLetter =
                    if (!TextUtils.isEmpty(contentLink)) contentLink.substring(contentLink.length - 1) else "t"
                // Mutable holders that the when block fills and ShowNotificationCoroutine
                // receives. Any holder a type does not set stays null.
                val header = AtomicReference<String?>()
                val message = AtomicReference<String?>()
                val deliveryType = AtomicReference<String?>()
                // "0" and a missing value both give 0, which falls into the else branch. A
                // non-numeric value makes toInt throw NumberFormatException.
                val notificationType =
                    if (notificationTypeValue != "0") notificationTypeValue.toInt() else 0
                // Only type 48 puts entries here: "showTimerNotification" or "NowInfinityMember",
                // each set to "true".
                val timerData = Bundle()
                when (notificationType) {
                    // For type 1 the wording depends on lastLetter: "c" or "v" mean video, "t" or
                    // "p" mean document. For any other letter the message stays null, and the next
                    // step sets it to just the quoted heading, e.g. "\"Intro\"".
                    1 -> {
                        deliveryType.set("Content Rating")
                        when (lastLetter) {
                            "c", "v" -> message.set("$notificationUserName rated this video")
                            "t", "p" -> message.set("$notificationUserName rated this document")
                        }
                        if (!TextUtils.isEmpty(heading)) {
                            message.set(message.get()?.let { "$it: \"$heading\"" } ?: "\"$heading\"")
                        }
                    }

                    // Types 2, 3, 5, 6, 8, 14, 16 and 17 set nothing, so NotificationTitle and
                    // NotificationName are stored as null and NotificationDesc as "".
                    2 -> Unit
                    3 -> Unit
                    // Type 4 fills only the header, converted from its bold markup to plain text.
                    // Its message stays null.
                    4 -> {
                        deliveryType.set("Following")
                        header.set(
                            CommonUtil.fromHtml("$notificationUserName started following you").toString()
                        )
                    }

                    5 -> Unit
                    6 -> Unit
                    // Types 7, 9, 10 and 11 build the same "enrolled in your course" text. Like
                    // the other fixed-text types through 23, they append ": "heading"" when a
                    // heading is present.
                    7 -> {
                        deliveryType.set("Enrolled Course")
                        message.set("$notificationUserName enrolled in your course")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    8 -> Unit
                    9 -> {
                        deliveryType.set("Enrolled Course")
                        message.set("$notificationUserName enrolled in your course")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    10 -> {
                        deliveryType.set("Enrolled Course")
                        message.set("$notificationUserName enrolled in your course")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    11 -> {
                        deliveryType.set("Enrolled Course")
                        message.set("$notificationUserName enrolled in your course")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    12 -> {
                        deliveryType.set("Attempted Test")
                        message.set("$notificationUserName attempted this test")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    // Type 13 yields e.g. "<name> uploaded: "Chapter 1"", and just "<name>
                    // uploaded" when ContentHeading is present but empty.
                    13 -> {
                        deliveryType.set("Content Uploaded")
                        message.set("$notificationUserName uploaded")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    14 -> Unit
                    15 -> {
                        deliveryType.set("Course Published")
                        message.set("$notificationUserName published new course")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    16 -> Unit
                    17 -> Unit
                    18 -> {
                        deliveryType.set("Forum Question Asked")
                        message.set("$notificationUserName asked a question")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    19 -> {
                        deliveryType.set("Raised a Demand")
                        message.set("$notificationUserName raised a request for content")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    20 -> {
                        deliveryType.set("Forum Answer")
                        message.set("$notificationUserName answered your question")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    21 -> {
                        deliveryType.set("Forum Reply")
                        message.set("$notificationUserName replied to your answer")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    22 -> {
                        deliveryType.set("Answer Upvoted")
                        message.set("$notificationUserName upvoted your answer")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    23 -> {
                        deliveryType.set("Answer Downvote")
                        message.set("$notificationUserName downvoted your answer")
                        if (!TextUtils.isEmpty(heading)) message.set("${message.get()}: \"$heading\"")
                    }

                    // Types 43 to 46 use the heading as the header and build the message from
                    // extra keys. In 44 and 45 a missing key has no default, so it shows up as
                    // "null" in the text, e.g. "Can you beat null/100(average score)?".
                    43 -> {
                        deliveryType.set("Trending Question")
                        val categoryName = notificationData?.get("categoryName") ?: ""
                        header.set(heading)
                        message.set("Trending question in $categoryName study group")
                    }

                    44 -> {
                        deliveryType.set("Recommended Test")
                        val avgscore = notificationData?.get("avgscore")
                        val totalScore = notificationData?.get("maxScore")
                        header.set(heading)
                        message.set("Can you beat $avgscore/$totalScore(average score)?")
                    }

                    45 -> {
                        deliveryType.set("Recommended Content")
                        header.set(heading)
                        val views = notificationData?.get("Views")
                        message.set("Trending with $views views")
                    }

                    46 -> {
                        deliveryType.set("New Course")
                        header.set(heading)
                        val courseName = notificationData?.get("categoryName") ?: ""
                        message.set("Check out $courseName course recommended for you")
                    }

                    // Type 48 takes the timer route only when timer_EndDateTime holds a non-empty
                    // value. That route leaves the header, message and name null, and
                    // showTimerNotification reads notificationData before the title is removed
                    // further down.
                    48 -> {
                        if (notificationData?.containsKey("timer_EndDateTime") == true && notificationData?.get(
                                "timer_EndDateTime"
                            ) != null && !TextUtils.isEmpty(notificationData?.get("timer_EndDateTime"))
                        ) {
                            Log.d("EduFirebase", "showNotification: ......1")
                            timerData.putString("showTimerNotification", "true")
                            showTimerNotification()
                        } else {
                            val typeName =
                                if (notificationData?.containsKey("NotificationTypeName") == true) {
                                    notificationData?.get("NotificationTypeName")
                                } else ""
                            // The NotificationTypeName comparison ignores case. A missing key
                            // gives "", which never matches.
                            if (typeName != null && typeName.equals("NowInfinityMember", ignoreCase = true)) {
                                // Records in default preferences that this subscription push
                                // arrived. apply() writes the flag asynchronously.
                                defaultPreferences.edit()
                                    .putBoolean("offline_subscription__recieved", true).apply()
                                notificationData?.get("TransactionId")
                                timerData.putString("NowInfinityMember", "true")
                                sendPurchasedBroadcast(mContext)
                                val transactionId = notificationData?.get("TransactionId") ?: ""
                                // The purchase closure runs on the IO dispatcher with this service
                                // and the TransactionId, or "" when that key is absent. Nothing
                                // here waits for it to finish.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = ValmerixFirebaseServiceTriggerPurchaseEventClosure(this, transactionId)
                                )
                            }
                            // The name, title and desc come straight from the push. Absent keys
                            // leave null in the holders.
                            if (notificationData?.containsKey("NotificationTypeName") == true) {
                                deliveryType.set(notificationData?.get("NotificationTypeName"))
                            }
                            header.set(notificationData?.get("title"))
                            message.set(notificationData?.get("desc"))
                        }
                    }

                    // Type 60 sets a header and a name but leaves the message null.
                    60 -> {
                        deliveryType.set("Purchased Notification")
                        header.set(heading)
                    }

                    else -> {
                        // Covers 0 and every type not listed above, with the same logic as type 48
                        // except that no timerData flags are set and no purchase closure is
                        // launched.
                        if (notificationData?.containsKey("timer_EndDateTime") == true && notificationData?.get(
                                "timer_EndDateTime"
                            ) != null && !TextUtils.isEmpty(notificationData?.get("timer_EndDateTime"))
                        ) {
                            Log.d("EduFirebase", "showNotification: ......1")
                            showTimerNotification()
                        } else {
                            Log.d("EduFirebase", "showNotification: ......2")
                            val typeName =
                                if (notificationData?.containsKey("NotificationTypeName") == true) {
                                    notificationData?.get("NotificationTypeName")
                                } else ""
                            if (typeName != null && typeName.equals("NowInfinityMember", ignoreCase = true)) {
                                defaultPreferences.edit()
                                    .putBoolean("offline_subscription__recieved", true).apply()
                                notificationData?.get("TransactionId")
                                sendPurchasedBroadcast(mContext)
                            }
                            if (notificationData?.containsKey("NotificationTypeName") == true) {
                                deliveryType.set(notificationData?.get("NotificationTypeName"))
                            }
                            header.set(notificationData?.get("title"))
                            message.set(notificationData?.get("desc"))
                        }
                    }
                }

                // Runs after the when block, so the timer path has already read "title". The
                // display text is moved into the NotificationTitle and NotificationDesc keys
                // instead.
                notificationData?.remove("title")
                notificationData?.remove("desc")
                notificationData?.remove("CreatedDateTime")
                (notificationData as MutableMap<String, String?>?)?.put("NotificationTitle", header.get())
                // The description is passed through CommonUtil.fromHtml so that the bold markup
                // around user names does not remain as literal tags. An empty or null message is
                // stored as "".
                notificationData?.put(
                    "NotificationDesc",
                    if (!TextUtils.isEmpty(message.get())) CommonUtil.fromHtml(message.get()).toString() else ""
                )
                (notificationData as MutableMap<String, String?>?)?.put("NotificationName", deliveryType.get())
                // The US locale keeps the digits and the AM/PM marker fixed whatever the device
                // language. hh is the 12-hour clock, so the marker is needed to tell morning from
                // afternoon.
                val df: DateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                notificationData?.put("ReceivedDateTime", df.format(calendar.time))
                // BannerImage goes into imageUrl and UserImage into imageLink. They are passed to
                // ShowNotificationCoroutine in the order imageLink, then imageUrl.
                val imageUrl = notificationData?.get("BannerImage") ?: ""
                val imageLink = notificationData?.get("UserImage") ?: ""

                val showNotification = ShowNotificationCoroutine(
                            this,
                            imageLink,
                            imageUrl,
                            header,
                            message,
                            deliveryType,
                            timerData,
                            notificationTypeValue
                        )
                // Fire-and-forget: onMessageReceived returns before the notification is built or
                // shown.
                CoroutineScope(Dispatchers.Default).launch { showNotification.run() }
            }
        }

    }

    /**
     * Shows a countdown notification from the current notificationData. The remaining time comes
     * from timer_EndDateTime, falling back to 1800000 ms. A colored custom layout is posted
     * immediately under id 6432; without a color, the first update is left to CountdownTask.
     */
    fun showTimerNotification() {
        firebaseAnalytics.logEvent("showTimerNotification", null)
        Log.e(logTag, "showTimerNotification: ----3")
        val bgColorCode = notificationData?.get("bg_ColorCode")
        // An absent btn1_link gives "". A present key whose value is null passes null on.
        val buttonUrl =
            if (notificationData?.containsKey("btn1_link") == true) notificationData?.get("btn1_link") else ""
        val tvSubText = notificationData?.get("subHeadingTitle")
        var timerInLong: Long? = 1800000L //30min
        // The pattern expects 24-hour text such as "2030-01-31 18:45:00" and is read in the
        // device's default time zone.
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        if (notificationData?.get("timer_EndDateTime") != null) {
            try {
                val strDatE = notificationData?.get("timer_EndDateTime")
                val endDate: Date? = formatter.parse(strDatE)
                val date = Date()
                val currentDate = date.time
                // The result is the remaining milliseconds. An end time 90 seconds ahead gives
                // 90000, and an end time already past gives the 30-minute fallback.
                timerInLong = if (endDate != null && endDate.time > currentDate) {
                    endDate.time - currentDate
                } else {
                    //Agar date current date se pahle ki hai to 30 min ke liye notification hi dikhayenge.
                    1800000L
                }
            } catch (e: ParseException) {
                // Text that does not match the pattern falls back to 30 minutes instead of
                // failing.
                timerInLong = 1800000L
                e.printStackTrace()
            }
        } else {
            timerInLong = 1800000L
        }
        // The custom layout shows the title from notificationData, so this method must run before
        // onMessageReceived removes "title".
        val contentView = RemoteViews(packageName, R.layout.timer_notification_layout)
        contentView.setTextViewText(R.id.tvContentName, notificationData?.get("title"))
        // setChronometerCountDown exists only from API 24 (N). On older versions the timer view is
        // hidden, because it would count up instead of down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setChronometerCountDown(R.id.timerTV, true)
        } else {
            contentView.setViewVisibility(R.id.timerTV, View.GONE)
        }
        contentView.setTextViewText(R.id.tvSubText, tvSubText)
        // The chronometer base is set timerInLong past elapsedRealtime, so with count-down on it
        // shows the remaining time and reaches zero when the timer ends.
        contentView.setChronometer(R.id.timerTV, SystemClock.elapsedRealtime() + timerInLong!!, null, true)

        // Resets the IS_RUNNING preference to DEFAULT_ZERO each time a timer notification starts.
        defaultPreferences.edit().putInt("IS_RUNNING", DEFAULT_ZERO).apply()
        val random = Random()
        // A random id from 1 to 10000, carried in the click extras only. The notification itself
        // is posted and cancelled under the fixed id 6432, so a newer timer notification replaces
        // an older one.
        val notificationId = random.nextInt(10000) + 1
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channel setup
            CommonUtil.createNotificationChannel(this)
        }
        Log.d(logTag, "showTimerNotification: ------")
        //On click intent for big notification
        val bigNotificationClick = Bundle()
        bigNotificationClick.putString("notification_string", notificationString)
        bigNotificationClick.putString("TIMER_NOT", "TIMER_NOT")
        bigNotificationClick.putInt("notification_id", notificationId)
        val intent = Intent(this, NotificationHandlerActivity::class.java)
        intent.action = "notification_action_content"
        intent.putExtras(bigNotificationClick)
        val pendingIntent: PendingIntent
        // The flags are separate bits, so adding them equals or-ing them. FLAG_IMMUTABLE exists
        // from API 23 (M), hence the split. The random request code keeps this PendingIntent apart
        // from the others, because extras are not part of PendingIntent matching.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext,
                random.nextInt(10000) + 1,
                intent,
                PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                random.nextInt(10000) + 1,
                intent,
                PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Tapping the colored background or the timer opens NotificationHandlerActivity with the
        // content action.
        contentView.setOnClickPendingIntent(R.id.parentColorNot, pendingIntent)
        contentView.setOnClickPendingIntent(R.id.timerTV, pendingIntent)


        //On click intent for button
        val bigNotificationButtonClick = Bundle()
        // The button intent carries btn1_link under notification_button_link_1 and uses a separate
        // action, so the handler can tell a button tap from a body tap.
        bigNotificationButtonClick.putString("notification_button_link_1", buttonUrl)
        bigNotificationButtonClick.putString("TIMER_NOT", "TIMER_NOT")
        bigNotificationButtonClick.putString("notification_string", notificationString)
        bigNotificationButtonClick.putInt("notification_id", notificationId)
        val intent_1 = Intent(this.applicationContext, NotificationHandlerActivity::class.java)
        intent_1.action = "notification_action_button"
        intent_1.putExtras(bigNotificationButtonClick)

        val pendingIntent_1: PendingIntent
        pendingIntent_1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this.applicationContext,
                random.nextInt(10000) + 1,
                intent_1,
                PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this.applicationContext,
                random.nextInt(10000) + 1,
                intent_1,
                PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Built on channel "6432", the same string used as the notification id. The custom view
        // and the background color are only applied in the colored branch below.
        val notificationBuilder = NotificationCompat.Builder(this, "6432")
        notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification)
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setSubText(tvSubText)
        // Later updates to the same notification, such as countdown refreshes, do not sound again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        // The button is added on both branches, even when btn1_text is absent.
        notificationBuilder.addAction(0, notificationData?.get("btn1_text"), pendingIntent_1)
        notificationBuilder.setContentIntent(pendingIntent)

        // Only a value starting with "#" is tried as a background color. Anything else gets the
        // standard title-and-text layout below.
        if (bgColorCode != null && !TextUtils.isEmpty(bgColorCode) && bgColorCode.startsWith("#")) {
            firebaseAnalytics.logEvent("push_bgColorNelse", null)
            try {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
                // Color.parseColor throws IllegalArgumentException for text like "#12". The catch
                // then logs an analytics event and nothing is posted, but the removal below is
                // still scheduled.
                contentView.setInt(R.id.parentColorNot, "setBackgroundColor", Color.parseColor(bgColorCode))
                notificationBuilder.setCustomContentView(contentView)
                manager.notify(6432, notificationBuilder.build())
            } catch (e: Exception) {
                firebaseAnalytics.logEvent("push_bgColorNexc", null)
            }
            // After timerInLong milliseconds on the main thread, e.g. 90000 ms, the chronometer is
            // stopped and notification 6432 is cancelled.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    contentView.setChronometer(R.id.timerTV, 0L, null, false)
                    manager.cancel(6432)
                }, timerInLong
            )
        } else {
            firebaseAnalytics.logEvent("push_bgColorNotification", null)
            // Falls back to the app name when the push has no title or an empty one.
            val appName = if (TextUtils.isEmpty(notificationData?.get("title"))) {
                getString(R.string.app_name)
            } else {
                notificationData?.get("title")
            }
            notificationBuilder.setContentTitle(appName)
            // Placeholder text for the first display. This branch does not call notify itself.
            notificationBuilder.setContentText("00:00:00")
            notificationBuilder.setOngoing(true)
            // CountdownTask receives the remaining milliseconds, the manager, the builder and this
            // service. It is first posted one second later on the main looper.
            Handler(Looper.getMainLooper()).postDelayed(
                CountdownTask(timerInLong, manager, notificationBuilder, this),
                1_000L
            )
        }
    }

    /**
     * Chooses the delivery by foreground state. In the foreground it sends an implicit
     * "purchased_broadcast" action. Otherwise it sends an explicit intent to
     * PurchasedThroughCRMLinkReceiver.
     */
    fun sendPurchasedBroadcast(c: Context) {
        firebaseAnalytics.logEvent("Notification_sentbradcast", null)
        if (CommonUtil.isAppInForeground(c)) {
            val intent = Intent("purchased_broadcast")
            c.sendBroadcast(intent)
        } else {
            val intent = Intent(c, PurchasedThroughCRMLinkReceiver::class.java)
            c.sendBroadcast(intent)
        }
    }

    /**
     * An inner class, so it reads the service's notificationData, preferences and analytics fields
     * directly. Its init block logs through firebaseAnalytics, so it must be created after
     * onMessageReceived has set that field.
     */
    inner class NotificationImageTask(
        val context: Context?,
        val appName: String?,
        val contentText: String?,
        val title: String?,
        val imageLink: String?,
        val imageUrl: String?
    ) : AsyncTask<Void?, Void?, Array<Bitmap?>>() {
        /**
         * Returns two slots. When both links are set, slot 0 holds the imageLink picture and slot
         * 1 the imageUrl picture. Otherwise only slot 0 is filled. It returns null when the single
         * download fails.
         */
        override fun doInBackground(vararg params: Void?): Array<Bitmap?>? {
            var bitmaps: Array<Bitmap?>? = null
            // When both links are present, each is downloaded in turn. A failure on one leaves
            // only that slot null, and the loop still tries the other.
            if (!TextUtils.isEmpty(imageLink) && !TextUtils.isEmpty(imageUrl)) {
                bitmaps = arrayOfNulls(2)
                for (i in bitmaps.indices) {
                    try {
                        val imageUri = if (i == 0) imageLink else imageUrl
                        val url = URL(imageUri)
                        val connection = url.openConnection() as HttpURLConnection
                        try {
                            connection.doInput = true
                            connection.connect()
                            val input = connection.inputStream
                            // BitmapFactory.decodeStream returns null for data it cannot decode,
                            // so a slot can be null even without an exception. use closes the
                            // stream before disconnect runs.
                            bitmaps[i] = input.use { BitmapFactory.decodeStream(it) }
                        } finally {
                            connection.disconnect()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val bundle = Bundle()
                        bundle.putString("img_url", imageUrl)
                        bundle.putString("img_link", imageLink)
                        bundle.putString("title", title)
                        firebaseAnalytics.logEvent("notif_bckgrnd_firba", bundle)
                    }
                }
            } else {
                bitmaps = arrayOfNulls(2)
                try {
                    // imageLink wins when both are not set, so imageUrl is used only when
                    // imageLink is empty. If both are empty, URL throws MalformedURLException, an
                    // IOException, and the task returns null.
                    val imageUri = if (TextUtils.isEmpty(imageLink)) imageUrl else imageLink
                    val url = URL(imageUri)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        bitmaps[0] = input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            }
            return bitmaps
        }

        /**
         * Runs on the main thread with the doInBackground result. It decides the notification
         * style from which links were given and which bitmaps exist.
         */
        override fun onPostExecute(bitmaps: Array<Bitmap?>?) {
            super.onPostExecute(bitmaps)
            val bnd = Bundle()
            bnd.putString("isAppForeground", "" + isAppForeground)
            bnd.putString("showimg", "___")
            bnd.putString("Notification_Name", title)
            firebaseAnalytics.logEvent("Push_Notification_Received", bnd)

            val notificationSound = defaultSoundUri
            // Missing button texts and links become "", and the empty texts cause their buttons to
            // be left out below.
            val buttonText1 = notificationData?.get("btn1_text") ?: ""
            val buttonText2 = notificationData?.get("btn2_text") ?: ""
            val buttonText3 = notificationData?.get("btn3_text") ?: ""
            val random = Random()
            // The same random id, from 1 to 10000, is sent in every click extra and used as the
            // notification id, so the handler activity can refer to this notification.
            val notificationId = random.nextInt(10000) + 1
            val bigImageNotificationClick = Bundle()
            val buttonLink1 = notificationData?.get("btn1_link") ?: ""
            bigImageNotificationClick.putString("notification_button_link_1", buttonLink1)
            bigImageNotificationClick.putInt("notification_id", notificationId)

            val bigImageNotificationClick_2 = Bundle()
            val buttonLink2 = notificationData?.get("btn2_link") ?: ""
            bigImageNotificationClick_2.putString("notification_button_link_2", buttonLink2)
            bigImageNotificationClick_2.putInt("notification_id", notificationId)

            val bigImageNotificationClick_3 = Bundle()
            val buttonLink3 = notificationData?.get("btn3_link") ?: ""
            bigImageNotificationClick_3.putString("notification_button_link_3", buttonLink3)
            bigImageNotificationClick_3.putInt("notification_id", notificationId)

            // The three button intents share one action and differ only in their extras and link
            // key. Separate random request codes keep their PendingIntents distinct. With a
            // repeated code, FLAG_UPDATE_CURRENT would overwrite the earlier intent's extras.
            val intent_1 = Intent(context, NotificationHandlerActivity::class.java)
            intent_1.action = "notification_action_button"
            intent_1.putExtras(bigImageNotificationClick)

            val intent_2 = Intent(context, NotificationHandlerActivity::class.java)
            intent_2.action = "notification_action_button"
            intent_2.putExtras(bigImageNotificationClick_2)

            val intent_3 = Intent(context, NotificationHandlerActivity::class.java)
            intent_3.action = "notification_action_button"
            intent_3.putExtras(bigImageNotificationClick_3)

            val pendingIntent_1: PendingIntent
            val pendingIntent_2: PendingIntent
            val pendingIntent_3: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent_1 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_1,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                )
                pendingIntent_2 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_2,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE

                )
                pendingIntent_3 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_3,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent_1 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_1,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
                )
                pendingIntent_2 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_2,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
                )
                pendingIntent_3 = PendingIntent.getActivity(
                    context,
                    random.nextInt(10000) + 1,
                    intent_3,
                    PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // A notification is built only when there is a body text or a title. Otherwise only a
            // blank-notification event is logged.
            if (!TextUtils.isEmpty(contentText) || !TextUtils.isEmpty(appName)) {
                val data = Bundle()
                data.putString("notification_string", notificationString)
                data.putInt("notification_id", notificationId)
                val intent = Intent(context, NotificationHandlerActivity::class.java)
                intent.action = "notification_action_content"
                intent.putExtras(data)
                val pendingIntent: PendingIntent
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        context,
                        random.nextInt(10000) + 1,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context,
                        random.nextInt(10000) + 1,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                val notificationBuilder: NotificationCompat.Builder

                // Style choice: both links give a big picture with the user image as icon; only
                // imageLink gives big text with that image as icon; only imageUrl gives a big
                // picture without an icon; a null result gives big text with the default icon.
                if (bitmaps != null) {
                    if (!TextUtils.isEmpty(imageLink) && !TextUtils.isEmpty(imageUrl)) {
                        //using big picture style (both images)
                        notificationBuilder = NotificationCompat.Builder(context!!, "6432")
                        notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification)
                        notificationBuilder.setContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        notificationBuilder.setContentText(CommonUtil.fromHtml(contentText))
                        notificationBuilder.setAutoCancel(false)
                        notificationBuilder.setSound(notificationSound)
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                        // A failed user-image download falls back to the bundled large icon.
                        notificationBuilder.setLargeIcon(
                            bitmaps[0] ?: BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.notification_large_new
                            )
                        )
                        notificationBuilder.setContentIntent(pendingIntent)
                        if (!TextUtils.isEmpty(buttonText1)) notificationBuilder.addAction(0, buttonText1, pendingIntent_1)
                        if (!TextUtils.isEmpty(buttonText2)) notificationBuilder.addAction(0, buttonText2, pendingIntent_2)
                        if (!TextUtils.isEmpty(buttonText3)) notificationBuilder.addAction(0, buttonText3, pendingIntent_3)
                        val s = NotificationCompat.BigPictureStyle()
                        s.setBigContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        // Slot 1 is the banner. It may be null when its download or decoding
                        // failed.
                        s.bigPicture(bitmaps[1])
                        notificationBuilder.setStyle(s)
                    } else if (!TextUtils.isEmpty(imageLink)) {
                        //using big text style with the image as large icon
                        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        notificationBuilder = NotificationCompat.Builder(context!!, "6432")
                        notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification)
                        notificationBuilder.setContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        notificationBuilder.setContentText(CommonUtil.fromHtml(contentText))
                        notificationBuilder.setAutoCancel(false)
                        notificationBuilder.setSound(soundUri)
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                        notificationBuilder.setLargeIcon(
                            bitmaps[0] ?: BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.notification_large_new
                            )
                        )
                        notificationBuilder.setContentIntent(pendingIntent)
                        if (!TextUtils.isEmpty(buttonText1)) notificationBuilder.addAction(0, buttonText1, pendingIntent_1)
                        if (!TextUtils.isEmpty(buttonText2)) notificationBuilder.addAction(0, buttonText2, pendingIntent_2)
                        if (!TextUtils.isEmpty(buttonText3)) notificationBuilder.addAction(0, buttonText3, pendingIntent_3)
                        val s = NotificationCompat.BigTextStyle()
                        s.setBigContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        s.bigText(CommonUtil.fromHtml(contentText))
                        notificationBuilder.setStyle(s)
                    } else {
                        //using big picture style (single image)
                        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        // Reached only when imageLink is empty, so slot 0 holds the imageUrl
                        // picture, or null if decoding failed.
                        notificationBuilder = NotificationCompat.Builder(context!!, "6432")
                        notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification)
                        notificationBuilder.setContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        notificationBuilder.setContentText(CommonUtil.fromHtml(contentText))
                        notificationBuilder.setAutoCancel(false)
                        notificationBuilder.setSound(soundUri)
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                        notificationBuilder.setContentIntent(pendingIntent)
                        if (!TextUtils.isEmpty(buttonText1)) notificationBuilder.addAction(0, buttonText1, pendingIntent_1)
                        if (!TextUtils.isEmpty(buttonText2)) notificationBuilder.addAction(0, buttonText2, pendingIntent_2)
                        if (!TextUtils.isEmpty(buttonText3)) notificationBuilder.addAction(0, buttonText3, pendingIntent_3)
                        val s = NotificationCompat.BigPictureStyle()
                        s.setBigContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                        s.bigPicture(bitmaps[0])
                        bitmaps[0].toString()
                        notificationBuilder.setStyle(s)
                    }
                } else {
                    //using big text style with the default large icon
                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // Reached when the single download failed or when both links were empty. The
                    // bundled large icon is always used here.
                    notificationBuilder = NotificationCompat.Builder(context!!, "6432")
                    notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification)
                    notificationBuilder.setContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                    notificationBuilder.setContentText(CommonUtil.fromHtml(contentText))
                    notificationBuilder.setAutoCancel(false)
                    notificationBuilder.setSound(soundUri)
                    notificationBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.notification_large_new
                        )
                    )
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                    notificationBuilder.setContentIntent(pendingIntent)
                    if (!TextUtils.isEmpty(buttonText1)) notificationBuilder.addAction(0, buttonText1, pendingIntent_1)
                    if (!TextUtils.isEmpty(buttonText2)) notificationBuilder.addAction(0, buttonText2, pendingIntent_2)
                    if (!TextUtils.isEmpty(buttonText3)) notificationBuilder.addAction(0, buttonText3, pendingIntent_3)
                    val s = NotificationCompat.BigTextStyle()
                    s.setBigContentTitle(if (TextUtils.isEmpty(appName)) getString(R.string.app_name) else appName)
                    s.bigText(CommonUtil.fromHtml(contentText))
                    notificationBuilder.setStyle(s)
                }
                try {
                    if (notificationManager != null) {
                        // When timer_EndDateTime is present and non-empty, nothing is posted from
                        // here. When the key exists but is empty, or is absent, the duplicate
                        // check below decides.
                        if (notificationData != null && notificationData!!.containsKey("timer_EndDateTime")) {
                            Log.d("EduFirebase", "onPostExecute:containsKey ")
                            if (TextUtils.isEmpty(notificationData?.get("timer_EndDateTime"))) {
                                Log.d("EduFirebase", "onPostExecute: isEmpty")
                                // Skips text equal to the last text shown, ignoring case: "Hello"
                                // followed by "hello" posts only once. A null contentText never
                                // equals the stored value, so it is always posted.
                                if (!defaultPreferences.getString(
                                        "notification_string",
                                        ""
                                    )
                                        .equals(contentText, ignoreCase = true)
                                ) {
                                    // The text is saved only after a successful notify, so a
                                    // failure caught below does not block the same text next time.
                                    notificationManager?.cancel(notificationId)
                                    notificationManager?.notify(notificationId, notificationBuilder.build())
                                    defaultPreferences.edit().putString("notification_string", contentText)
                                        .apply()
                                    firebaseAnalytics.logEvent("Push_Notification_Displayed", bnd)
                                }
                            }
                        } else {
                            Log.d("EduFirebase", "onPostExecute: ")
                            if (!defaultPreferences.getString(
                                    "notification_string",
                                    ""
                                )
                                    .equals(contentText, ignoreCase = true)
                            ) {
                                notificationManager?.cancel(notificationId)
                                notificationManager?.notify(notificationId, notificationBuilder.build())
                                defaultPreferences.edit().putString("notification_string", contentText).apply()
                                firebaseAnalytics.logEvent("Push_Notification_Displayed823", null)
                                firebaseAnalytics.logEvent("Push_Notification_Displayed", bnd)

                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Records that a push arrived with neither title nor body text.
                val blankData = Bundle()
                blankData.putString("Notification_Name", title)
                firebaseAnalytics.logEvent("Blank_Notification_Received", blankData)
            }
            // Logged at the end of every onPostExecute call, whether or not a notification was
            // posted.
            firebaseAnalytics.logEvent("ShowImageNotification_e", null)
        }

        init {
            firebaseAnalytics.logEvent("ShowImageNotification_s", null)
        }
    }

    companion object {
        /**
         * Used as the default PushNotificationType value and as the value IS_RUNNING is reset to.
         */
        const val DEFAULT_ZERO = 0
    }
}
