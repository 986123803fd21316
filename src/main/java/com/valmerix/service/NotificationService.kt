/*
 * Runs a foreground countdown service whose timer and notification button follow an end time
 * delivered in intent extras. onStartCommand reads the extras and acts on the intent action: start
 * or resume calls startCountdown, pause cancels the timer, and stop cancels it and ends the
 * service. startCountdown posts the remaining time to LiveData once per second. onCreate observes
 * isRunning and rebuilds notification 1 with a Cancel or Resume button whenever that flag changes.
 * The firstStart flag limits one-time setup to the first start, stopped blocks notification
 * updates after a stop, and both builder fields refer to one injected builder.
 */
package com.valmerix.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.valmerix.activity.NotificationRecieverActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    /**
     * These LiveData values live in the companion, so code outside the service can read them
     * without a service reference, and they keep their last value across service instances.
     */
    companion object {
        private const val TAG = "NotificationService"
        val remainingMillis = MutableLiveData<Long>() // Time remaining in milliseconds
        val isRunning = MutableLiveData<Boolean>() // Timer running status
    }

    /**
     * Holds at most one timer, and startCountdown and both stop paths cancel it before it is
     * replaced or dropped.
     */
    private var countDownTimer: CountDownTimer? = null
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder
    /**
     * It is set from baseNotificationBuilder in onCreate and reassigned in the isRunning observer,
     * so it must not be read before onCreate runs.
     */
    lateinit var curNotificationBuilder: NotificationCompat.Builder
    private var timeStamp: String? = null
    private var subText: String? = null
    private var url: String? = null
    private var hashMapData: String? = null
    private var title: String? = null
    /**
     * Milliseconds until the parsed end time. It keeps its last value when startCountdown receives
     * a null end time.
     */
    private var timeDiffMillis: Long? = null
    /**
     * Set by onFinish and by ACTION_STOP_SERVICE. Once it is true the isRunning observer stops
     * posting notifications, and nothing in this class sets it back to false.
     */
    @JvmField
    var stopped: Boolean = false
    /**
     * Belongs to the instance, unlike the companion values, and onStartCommand observes it with
     * NotificationTimeObserver on the first start.
     */
    private val remainingSeconds =
        MutableLiveData<Long>() // Time remaining in seconds for notification

    init {
        Log.d(TAG, ":---start...service ")
    }

    /**
     * Parses endTime as local "yyyy-MM-dd HH:mm:ss", stores the gap to now in timeDiffMillis, and
     * starts a timer that ticks every second for that many whole seconds. An unparseable string
     * makes SimpleDateFormat.parse throw ParseException. A null endTime on the first call leaves
     * timeDiffMillis null when it reaches the !! below.
     */
    private fun startCountdown(endTime: String?) {

        countDownTimer?.cancel()
        isRunning.postValue(true)
        val currentTimeMillis = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // An end time in the past or equal to now does not finish at once, because the else branch
        // falls back to a fixed 1800000 ms countdown.
        endTime?.let {
            val endTimeDate = sdf.parse(it)
            val currentTimeDate = Date() // Get current time dynamically

            val endTimeMillis = endTimeDate.time

            // Check if the end time is in the future
            timeDiffMillis = if (endTimeMillis > currentTimeDate.time) {
                val timeDiff = endTimeMillis - currentTimeDate.time
                timeDiff
            } else {
                1800000
            }
        }

        // Integer division drops the remainder: an end time 10500 ms ahead gives 10 seconds, so
        // the timer below runs for 10000 ms and ticks in 1000 ms steps.
        val seconds = timeDiffMillis?.div(1000)?.toInt()
        Log.d(TAG, "showNotification: --diff:-$timeDiffMillis----seconds--$seconds")

        // onTick posts both the companion millis value and the instance seconds value, and
        // postValue delivers each one to observers on the main thread.
        countDownTimer = object : CountDownTimer(seconds?.let { it * 1000L }!!, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Update notification text with remaining time
                remainingMillis.postValue(millisUntilFinished)
                remainingSeconds.postValue(millisUntilFinished / 1000)
            }

            // Runs the same teardown as ACTION_STOP_SERVICE. Because stopped is set first, the
            // isRunning observer does not post the notification again after stopForeground removes
            // it.
            override fun onFinish() {
                // Countdown finished, handle completion logic here
                countDownTimer?.cancel()
                stopped = true
                isRunning.postValue(false)
                isRunning.postValue(false)
                remainingSeconds.postValue(0)
                remainingMillis.postValue(0)
                stopForeground(true)
                stopSelf()

            }
        }.start()
    }

    /**
     * Resets the shared LiveData to idle and registers the isRunning observer, with this service
     * as its lifecycle owner.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate: -------")
        // Both fields now point to the injected builder, so actions and texts set later all pile
        // up on that one instance.
        curNotificationBuilder = baseNotificationBuilder
        isRunning.postValue(false)
        remainingSeconds.postValue(0L)
        remainingMillis.postValue(0L)

        // Runs on the main thread for each posted isRunning value and rebuilds notification 1 with
        // a delete intent, a tap intent carrying the URL, and one Cancel or Resume button.
        isRunning.observe(this) {
            val textLabel: String
            val btnTxt = it
            val generator = Random()
            // Request codes are random in 1..10000 and drawn again for each PendingIntent, so the
            // delete and tap intents usually get different codes. If codes repeat,
            // FLAG_UPDATE_CURRENT replaces the extras.
            var random = generator.nextInt(10000) + 1
            val bundle = Bundle()
            Log.d(TAG, "updateNotificationTrackingState: ----$url")
            val dataOfButton = Bundle()
            dataOfButton.putString("notification_button_link_1", url)
            dataOfButton.putInt("notification_id", random)
            dataOfButton.putString("ACTION_STOP_SERVICE", "ACTION_STOP_SERVICE")
            // The HASH_MAP extra is already a String, and Gson writes it as a JSON string value
            // under notification_string.
            bundle.putString("notification_string", Gson().toJson(hashMapData))
            bundle.putInt("notification_id", random)
            val myIntent1 = Intent(this@NotificationService, NotificationRecieverActivity::class.java)
            myIntent1.action = "notification_action_delete"
            myIntent1.putExtras(bundle)
            random = generator.nextInt(10000) + 1
            // FLAG_IMMUTABLE exists only from API 23, so older versions build the same
            // PendingIntent without it.
            val pendingIntent1: PendingIntent? = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(
                    this@NotificationService,
                    random,
                    myIntent1,
                    PendingIntent.FLAG_ONE_SHOT
                        .or(PendingIntent.FLAG_UPDATE_CURRENT)
                        .or(PendingIntent.FLAG_IMMUTABLE)
                )
            } else {
                PendingIntent.getActivity(
                    this@NotificationService,
                    random,
                    myIntent1,
                    PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            }
            random = generator.nextInt(10000) + 1
            val myIntent2 = Intent(this@NotificationService, NotificationRecieverActivity::class.java)
            myIntent2.action = "notification_action_button"
            myIntent2.putExtras(dataOfButton)
            val pendingIntent2: PendingIntent? = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(
                    this@NotificationService,
                    random,
                    myIntent2,
                    PendingIntent.FLAG_ONE_SHOT
                        .or(PendingIntent.FLAG_UPDATE_CURRENT)
                        .or(PendingIntent.FLAG_IMMUTABLE)
                )
            } else {
                PendingIntent.getActivity(
                    this@NotificationService,
                    random,
                    myIntent2,
                    PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            }


            // A running timer labels the button "Cancel" and sends ACTION_STOP_SERVICE, and
            // otherwise the button reads "Resume" and sends ACTION_START_OR_RESUME_SERVICE.
            val pendingIntent: PendingIntent
            if (btnTxt) {
                textLabel = "Cancel"
                val resumeIntent = Intent(this, NotificationService::class.java).apply {
                    action = "ACTION_STOP_SERVICE"
                }
                pendingIntent = PendingIntent.getService(
                    this,
                    1,
                    resumeIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                // The resume intent reaches the ACTION_START_OR_RESUME_SERVICE branch, which
                // recomputes the countdown from the stored end time instead of continuing from the
                // time left when paused.
                textLabel = "Resume"
                val resumeIntent = Intent(this, NotificationService::class.java).apply {
                    action = "ACTION_START_OR_RESUME_SERVICE"
                }
                pendingIntent = PendingIntent.getService(
                    this,
                    2,
                    resumeIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Clear previously added actions before adding the current one
            curNotificationBuilder.clearActions()

            // After a stop the observer still runs for the posted false values but skips notify,
            // so the removed foreground notification is not shown again.
            if (!stopped) {
                // addAction returns the same builder, so curNotificationBuilder and
                // baseNotificationBuilder stay one object.
                curNotificationBuilder = baseNotificationBuilder
                    .addAction(0, textLabel, pendingIntent)
                timeDiffMillis as Long

                title?.let { curNotificationBuilder.setContentTitle(it) }
                subText?.let { curNotificationBuilder.setSubText(it) }
                curNotificationBuilder.setContentIntent(pendingIntent2)
                curNotificationBuilder.setDeleteIntent(pendingIntent1)
                // Id 1 matches the id passed to startForeground, so this replaces the foreground
                // notification instead of adding a second one.
                notificationManager.notify(1, curNotificationBuilder.build())
            }
        }

    }

    /**
     * Every call first overwrites the stored extras, even for pause and stop intents. A later
     * resume therefore uses the TIME_STAMP from the most recent intent, or null if that intent
     * carried none.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY lets the system restart the service with a null intent, and this let skips
        // that case.
        intent?.let {
            timeStamp = it.extras?.getString("TIME_STAMP")
            subText = it.extras?.getString("SUB_TEXT")
            title = it.extras?.getString("NOTIFICATION_TITLE")
            it.extras?.getString("NOTIFICATION_BTN_TXT")
            url = it.extras?.getString("URL_NOT")
            hashMapData = it.extras?.getString("HASH_MAP")

            Log.d(TAG, "onStartCommand: ---timeStamp---$timeStamp..subText....$subText....url...$url")
            when (it.action) {
                "ACTION_START_OR_RESUME_SERVICE" -> {
                    Log.d(TAG, "onStartCommand: ---ACTION_START_OR_RESUME_SERVICE--")
                    // firstStart is an instance field, so a newly created service instance runs
                    // this setup again.
                    if (firstStart) {  // First start of the service
                        Log.d(TAG, "startForegroundService: ----")
                        startCountdown(timeStamp) // Start the countdown timer
                        isRunning.postValue(true) // Update the timer state to running
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Notification channels exist only from API 26, and the channel is created
                        // before startForeground below posts the first notification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val channel = NotificationChannel(
                                AppConstants.CHANNEL_ID,
                                "Course Notes",
                                IMPORTANCE_DEFAULT
                            )
                            notificationManager.createNotificationChannel(channel)
                        }

                        // From API 29 startForeground takes a foreground service type, and this
                        // call declares data sync.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // Android 10 (Q) and above
                            startForeground(
                                1,
                                baseNotificationBuilder.build(),
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                            )
                        } else {  // Below Android 10
                            startForeground(1, baseNotificationBuilder.build())
                        }
                        // Observe remaining time and update notification accordingly
                        remainingSeconds.observe(
                            this, NotificationTimeObserver(
                                this,
                                notificationManager
                            )
                        )


                        // Set after the observer is registered, so remainingSeconds gets only one
                        // NotificationTimeObserver per instance.
                        firstStart = false  // Mark the service as started for the first time
                    } else {
                        // startCountdown cancels any earlier timer before assigning a new one.
                        startCountdown(timeStamp) // Restart the countdown timer
                    }
                }

                "ACTION_PAUSE_SERVICE" -> {
                    // Pause leaves timeDiffMillis and the posted remaining values unchanged. It
                    // only stops the ticks and switches the button to Resume through the isRunning
                    // observer.
                    Log.d(TAG, "onStartCommand: --ACTION_PAUSE_SERVICE--")
                    countDownTimer?.cancel()
                    isRunning.postValue(false)
                }

                "ACTION_STOP_SERVICE" -> {
                    Log.d(TAG, "onStartCommand: ------ACTION_STOP_SERVICE---")

                    // stopped is set before isRunning is posted, so when the observer runs on the
                    // main thread it already sees true and skips notify.
                    countDownTimer?.cancel()
                    stopped = true
                    isRunning.postValue(false)
                    isRunning.postValue(false)
                    remainingSeconds.postValue(0)
                    remainingMillis.postValue(0)

                    stopForeground(true)  // Remove notification and stop service
                    stopSelf()  // Stop the service
                }

                else -> {}
            }
        }
        return START_STICKY
    }

    /**
     * Cancelling here stops any further ticks or onFinish callbacks after the service is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Although it is declared last, it is initialized when the instance is constructed, so it is
     * true when the first onStartCommand arrives.
     */
    private var firstStart = true
}
