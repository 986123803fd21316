/*
 * Runs the app's launch screen: it reads the cached user, sets up analytics and session recording,
 * resets per-session preference flags, shows a rotating quote and plays a splash GIF once, then
 * moves on to the next screen. Control passes from onCreate to navigateNext in one of two ways:
 * directly, when the GIF fails to load or the activity is already finishing, or through a callback
 * registered on the GIF. navigateNext branches on authToken: an empty value schedules login
 * reminders and opens SliderActivity, and any other value opens a deep link, HomeActivity or
 * JoinNewCourseActivity and then starts TokenLoginTask. The default preferences are shared state:
 * the advertising ID stored by AdvertisingIdTask feeds initClarity and saveFirstUserData, and
 * clicked_link is written on the logged-out path and removed on a handled deep link.
 * saveFirstUserData needs onCreate to have run first, because it reads the lateinit
 * telephonyManager and prefs.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmerix.R
import com.valmerix.DrawableRes2
import com.valmerix.asynctask.AppUpdateTask
import com.valmerix.asynctask.TokenLoginTask
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.SplashBinding
import com.valmerix.datamodels.LoginNotification
import com.valmerix.datamodels.UserProfile
import com.valmerix.home.HomeActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.LoginReminder
import com.valmerix.signin_signup.ui.SliderActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import java.lang.ref.WeakReference
import java.util.Calendar

class SplashScreenActivity : Hilt_SplashScreenActivity() {

    /**
     * The lateinit fields are all assigned in onCreate, and reading any of them before that
     * throws.
     */
    lateinit var tracker: Tracker
    lateinit var analytics: GoogleAnalytics

    /**
     * Profile read from UserCacheManager in onCreate; its token decides whether Clarity gets the
     * user id on the app-name match path.
     */
    var userData: UserProfile? = null
    /**
     * Taken from the logout extra of the launching intent and forwarded unchanged to
     * SliderActivity on the logged-out path.
     */
    var logoutFlag = false
    /**
     * Sent as the referrer parameter by saveFirstUserData, and may still be null when that runs.
     */
    var referrer: String? = null
    var userCacheManager: UserCacheManager?= null
    /**
     * Filled from userCacheManager.getUserId(). An empty value sends navigateNext down the
     * logged-out path and hides the title text once the GIF is ready.
     */
    var authToken: String = ""
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var telephonyManager: TelephonyManager
    lateinit var prefs: SharedPreferences
    lateinit var binding: SplashBinding
    /**
     * The intent that started this activity, kept for navigateNext's deep-link and clicked_link
     * checks.
     */
    lateinit var launchIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SplashBinding.inflate(layoutInflater)
        val contentView: View = binding.root
        setContentView(contentView)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        launchIntent = getIntent()

        userCacheManager = UserCacheManager(this)
        userData = userCacheManager!!.getUserData()


        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (userCacheManager != null) {
            authToken = userCacheManager!!.getUserId()
        }

        logoutFlag = intent.getBooleanExtra("logout", false)

        // Obtain the shared Tracker instance.
        firebaseAnalytics.logEvent("Splash_Screen_View", null)
        analytics = GoogleAnalytics.getInstance(this)
        // Queued hits are dispatched every 1800 seconds, exception reporting is off and screen
        // views are tracked automatically.
        analytics.setLocalDispatchPeriod(1800)
        tracker = analytics.newTracker("UA-00000000-0")
        tracker.enableExceptionReporting(false)
        tracker.enableAutoActivityTracking(true)

        val adId = prefs.getString("AndroidAdvertiserId", "")

        // With no advertising ID stored, the code either fetches one or, on the app-name match,
        // starts Clarity without it; a stored ID goes straight to initClarity.
        if (TextUtils.isEmpty(prefs?.getString("AndroidAdvertiserId", ""))) {
            // Compares the fixed app name against the listed names. On a match the ID is never
            // fetched and an empty string is stored, so this branch is taken again on every
            // launch.
            if("rpsc".equals("class1", ignoreCase = true)

                || "rpsc".equals("class2", ignoreCase = true)
                || "rpsc".equals("class3", ignoreCase = true)
                || "rpsc".equals("class4", ignoreCase = true)
                || "rpsc".equals("class5", ignoreCase = true)
                || "rpsc".equals("class6", ignoreCase = true)
                || "rpsc".equals("class7", ignoreCase = true)
                || "rpsc".equals("fullCircle", ignoreCase = true)) {

                // Clarity gets the user id only when a cached profile with a non-empty token
                // exists; otherwise it gets an empty string.
                if (userData != null && !TextUtils.isEmpty(userData!!.token)) {
                    initClarity("" + userData!!.userId)
                } else {
                    initClarity("")
                }
                prefs?.edit()?.putString("AndroidAdvertiserId", "")?.apply()
            } else {
                // Ad ID collection is turned on for the tracker and the ID is fetched off the main
                // thread. AdvertisingIdTask stores it and starts Clarity when it arrives, so on
                // this path Clarity starts after onCreate returns.
                tracker.enableAdvertisingIdCollection(true)
                AdvertisingIdTask(this).execute()
            }
        } else {
            initClarity(prefs?.getString("AndroidAdvertiserId", ""))
        }

        // The referrer lookup runs only while install_referrer is empty. The client and this
        // activity go to InstallReferrerResponseHandler, and any exception from building or
        // connecting is printed and ignored.
        if (TextUtils.isEmpty(
                prefs?.getString(
                    "install_referrer",
                    ""
                )
            )
        ) {
            try {
                val installReferrerClient = InstallReferrerClient.newBuilder(this).build()
                installReferrerClient.startConnection(
                    InstallReferrerResponseHandler(
                        installReferrerClient,
                        this
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // These flags and the counter are reset on every pass through this screen, so they
        // describe the session that starts here.
        prefs?.edit()?.putBoolean("first_time_discuss_open", true)?.apply()

        //intialize fullAdShown session flag
        prefs?.edit()?.putBoolean("fullBAnnerOneViewed_in_a_session", false)?.apply()
        prefs?.edit()?.putInt("homeOnResumeCalledCount", 0)?.apply()
        prefs?.edit()?.putBoolean("isOldPlayerAutoPlayed", false)?.apply()

        // SIM operator and network country are copied to AppConstants; saveFirstUserData later
        // sends countryCode as ER_CountryCode.
        if (telephonyManager != null) {
            AppConstants.simOperatorName = telephonyManager.simOperatorName
            AppConstants.countryCode = telephonyManager.networkCountryIso
        }

        // Shows one quote per launch and advances the stored index, wrapping to 0 after the last
        // one: with 3 quotes, a stored index of 2 shows quotes[2] and stores 0. Any exception,
        // such as a stored index past the array's end, shows the fixed fallback text and leaves
        // the index unchanged.
        var quote: String
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val index = prefs.getInt("splash_quote_index", 0)
            val quotes = resources.getStringArray(R.array.splash_quotes)
            quote = quotes[index]

            if (index == quotes.size - 1) {
                prefs.edit().putInt("splash_quote_index", 0).apply()
            } else {
                prefs.edit().putInt("splash_quote_index", index + 1).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            quote = "Better Learning & Teaching"
        }
        (binding.subtitleText as TextView).text = quote

        // An activity that is already finishing or destroyed skips the GIF and navigates at once,
        // since Glide.with throws for a destroyed activity.
        if (isFinishing || isDestroyed) {
            navigateNext()
        } else {
            // Loads the splash GIF with a 5000 ms timeout; a failure, a timeout included, goes
            // straight to navigateNext.
            Glide.with(this)
                .asGif()
                .load(DrawableRes2.valmerix_gif)
                .timeout(5000)
                .listener(object : RequestListener<GifDrawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        navigateNext()
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Logged-out users never see the title text.
                        if (TextUtils.isEmpty(authToken)) {
                            (binding.titleText as View).visibility = View.GONE
                        }
                        // The animation plays once, and the drawable and this activity are handed
                        // to GifReadyCallback, which decides what happens after a successful load.
                        resource.setLoopCount(1)
                        resource.start()
                        resource.registerAnimationCallback(GifReadyCallback(resource, this@SplashScreenActivity))
                        // Returning false lets Glide still set the drawable into the ImageView.
                        return false
                    }
                })
                .into(binding.imageView as ImageView)
        }
    }

    /**
     * Starts Clarity with a fixed project config and Info log level, then sets sessionId as the
     * custom user id and adds fixed appName and appVersion tags. It is called from onCreate with a
     * user id, an empty string or the stored advertising ID, and from AdvertisingIdTask with a
     * freshly fetched ID.
     */
    fun initClarity(sessionId: String?) {
        // Initialize Clarity
        val newConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        newConfig.setUserId("usr_5.3.4_rpsc")
        newConfig.setLogLevel(LogLevel.Info)
        Clarity.initialize(
            applicationContext,
            newConfig
        )
        Clarity.setCustomUserId(sessionId)
        Clarity.setCustomTag("appName", "rpsc")
        Clarity.setCustomTag(
            "appVersion",
            "534"
        )
    }

    /**
     * Runs once the splash is done. It starts an optional update check and the Facebook deferred
     * app-link fetch, then opens the next screen by login state and ends this activity.
     */
    fun navigateNext() {
        // The update check runs only when INTERNET is granted and at least 86400000 ms (24 hours)
        // have passed since update_app_check_hit. With no stored time, the default 0 makes the
        // difference the whole current time, so the check runs.
        val hasInternetPermission: Boolean = checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED
        if(hasInternetPermission) {
            val time = prefs?.getLong("update_app_check_hit", 0) ?: 0
            val timeDifference = System.currentTimeMillis() - time
            // Check for an app update at most once a day
            if (86400000L <= timeDifference) {
                try {
                    AppUpdateTask(this).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        try {
            // onStart may already have set up Facebook; this covers a navigateNext that runs
            // before onStart. Only an initialised SDK fetches deferred app-link data for
            // CallbackHandler.
            if (!FacebookSdk.isInitialized()) { //Make sure that sdk has been already initialized
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.sdkInitialize(applicationContext) //Initialize
                FacebookSdk.fullyInitialize()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (FacebookSdk.isInitialized()) {
            AppLinkData.fetchDeferredAppLinkData(this, CallbackHandler(this))
        }

        // An empty authToken is the logged-out path.
        if (TextUtils.isEmpty(authToken)) {

            val alarmPrefs = getSharedPreferences("login_alarm_prefs", MODE_PRIVATE)

            // The reminder schedule is built only once: login_alarm_set stays true afterwards, so
            // later logged-out launches go straight to navigation. The title and description
            // arrays need at least 18 entries, or an index here throws.
            if (!alarmPrefs.getBoolean("login_alarm_set", false)) {
                val notificationsTitles = resources.getStringArray(R.array.login_reminder_title)
                val notificationsDescriptions = resources.getStringArray(R.array.login_reminder_description)
                val notificationsList = ArrayList<LoginNotification>()
                // Reminder 0 fires 600000 ms (10 minutes) from now, and reminder 1 fires two hours
                // from now.
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[0], notificationsDescriptions[0],
                        System.currentTimeMillis() + 600000
                    )
                )
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[1], notificationsDescriptions[1],
                        System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 2
                    )
                )

                // The rest are pinned to 11:00 or 18:00 local time on a day N days ahead, e.g.
                // launching at 09:30 puts reminder 2 at 11:00:00 tomorrow. Minute and second are
                // zeroed once in hourStart; every entry starts from it, so minute and second stay
                // at 0 because only the day and hour are rewritten.
                val calendar = Calendar.getInstance()
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val hourStart = calendar.timeInMillis
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY
                calendar[Calendar.HOUR_OF_DAY] = 11
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[2], notificationsDescriptions[2],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[3], notificationsDescriptions[3],
                        calendar.timeInMillis
                    )
                )

                // Each later entry repeats this pattern with a day offset from 2 to 14 after
                // hourStart. The hour alternates between 18 and 11, and day 8 gets both; for
                // example, launching on a Monday puts reminder 4 at 18:00 on Wednesday.
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 2
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[4], notificationsDescriptions[4],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 3
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[5], notificationsDescriptions[5],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 4
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[6], notificationsDescriptions[6],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 5
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[7], notificationsDescriptions[7],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 6
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[8], notificationsDescriptions[8],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 7
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[9], notificationsDescriptions[9],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 8
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[10], notificationsDescriptions[10],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 8
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[11], notificationsDescriptions[11],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 9
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[12], notificationsDescriptions[12],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 10
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[13], notificationsDescriptions[13],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 11
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[14], notificationsDescriptions[14],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 12
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[15], notificationsDescriptions[15],
                        calendar.timeInMillis
                    )
                )

                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 13
                calendar[Calendar.HOUR_OF_DAY] = 18
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[16], notificationsDescriptions[16],
                        calendar.timeInMillis
                    )
                )
                calendar.timeInMillis = hourStart + AlarmManager.INTERVAL_DAY * 14
                calendar[Calendar.HOUR_OF_DAY] = 11
                notificationsList.add(
                    LoginNotification(
                        notificationsTitles[17], notificationsDescriptions[17],
                        calendar.timeInMillis
                    )
                )

                // The whole list is saved as JSON together with index 0 under login_alarm_prefs,
                // but only entry 0 is scheduled here.
                alarmPrefs.edit()
                    .putString("login_alarm_notifications", Gson().toJson(notificationsList)).apply()
                alarmPrefs.edit().putInt("login_alarm_index", 0).apply()
                alarmPrefs.edit().putBoolean("login_alarm_set", true).apply()

                val notification = notificationsList[0]

                // The broadcast to LoginReminder carries the first reminder's title and
                // description.
                val alarmIntent = Intent(this, LoginReminder::class.java)
                alarmIntent.putExtra("title", notification.title)
                alarmIntent.putExtra("description", notification.description)

                // FLAG_IMMUTABLE is added from API 23, where it exists. The fixed request code
                // with FLAG_UPDATE_CURRENT makes each call match the same PendingIntent and
                // replace its extras.
                val alarmPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.getBroadcast(
                        this,
                        334435,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                else
                    PendingIntent.getBroadcast(
                        this,
                        334435,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                val alarmManager =
                    getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // From API 31, exact alarms need permission. With it, setExact is used; without
                // it, the indexed set maps to AlarmManager.set, which the system may deliver late.
                // Each branch cancels the matching alarm first, so only one is pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(alarmPendingIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, notification.triggerTime, alarmPendingIntent)
                    } else {
                        alarmManager.cancel(alarmPendingIntent)
                        alarmManager[AlarmManager.RTC_WAKEUP, notification.triggerTime] =
                            alarmPendingIntent
                    }
                } else {
                    alarmManager.cancel(alarmPendingIntent)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, notification.triggerTime, alarmPendingIntent)
                }
            }

            // The launch link is kept under clicked_link in the default preferences; the logged-in
            // deep-link path removes this key.
            if (launchIntent!!.data != null) {
                prefs!!.edit().putString("clicked_link", launchIntent!!.data.toString())
                    .apply()
            }

            // With no data, this gives the text "null" rather than throwing.
            val clickLinkAction = "" + launchIntent!!.data

            // Logged-out users go to SliderActivity with the logout flag, and this activity
            // finishes.
            val intent = Intent(this, SliderActivity::class.java)
            intent.putExtra("logout", logoutFlag)
            startActivity(intent)
            finish()

        } else {
            // getUserData must return a profile here, since its userId becomes the Firebase
            // Analytics user id through the non-null assertion.
            var userData: UserProfile? = UserProfile()
            if (userCacheManager != null) userData = userCacheManager!!.getUserData()

            firebaseAnalytics.setUserId("" + userData!!.userId)


            // Only a VIEW intent with data counts as a deep link; the screen opened under it
            // depends on isCourseAdded.
            if (Intent.ACTION_VIEW == launchIntent!!.action && launchIntent!!.data != null) {

                try {
                    val intent: Intent
                    if (!userData.isCourseAdded) {
                        intent = Intent(this, JoinNewCourseActivity::class.java)
                    } else
                        intent = Intent(this, HomeActivity::class.java)

                    // NEW_TASK with CLEAR_TASK clears the existing task, this activity included,
                    // before the new screen starts, so finish is not called on this path.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)

                    // The link is handled here, so any clicked_link left from a logged-out launch
                    // is dropped.
                    prefs.edit().remove("clicked_link").apply()

                    val deepLinkUrl = launchIntent!!.data.toString();
                    val authToken = authToken;
                    CommonUtil.trackDeepLink(this, deepLinkUrl, authToken)

                    // handleDeepLink receives the launch URI, this activity and an empty string.
                    CommonUtil.handleDeepLink(
                        launchIntent!!.data!!, this, "");

                } catch (e: Exception) {
                    // Any exception in the deep-link block shows a short toast and falls back to
                    // launchHomeOrJoin.
                    Toast.makeText(
                        this,
                        getResources().getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    )
                        .show();
                    launchHomeOrJoin(userData.isCourseAdded);
                }
            } else {
                launchHomeOrJoin(userData.isCourseAdded);
            }
            // TokenLoginTask runs after the next screen is started, on every logged-in launch.
            TokenLoginTask(this).execute()
        }
    }

    /**
     * Firebase and the Facebook SDK are initialised on every start, and any exception is dropped
     * silently.
     */
    override fun onStart() {
        super.onStart()
        try {
            FirebaseApp.initializeApp(this)

            //Initialize Facebook SDK
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.sdkInitialize(applicationContext)
            FacebookSdk.fullyInitialize()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Users without a course get JoinNewCourseActivity with back_press_disable set, and all others
     * get HomeActivity. The flags clear the task, and finish then ends this activity.
     */
    fun launchHomeOrJoin(isCourseAdded: Boolean) {
        var intent: Intent
        if (!isCourseAdded) {
            intent = Intent(this, JoinNewCourseActivity::class.java)
            intent.putExtra("back_press_disable", true)
        } else intent = Intent(this, HomeActivity::class.java)

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Fetches the advertising ID in the background and then, on the main thread, stores it and
     * starts Clarity with it. Only a weak reference to the context is kept, and once that
     * reference is cleared nothing is fetched or stored.
     */
    @SuppressLint("StaticFieldLeak")
    inner class AdvertisingIdTask
    constructor(context: Context) : AsyncTask<Void, Void, String>() {
        private val contextRef: WeakReference<Context> = WeakReference(context)

        // Any exception from the Play services lookup leaves the result as an empty string, which
        // onPostExecute ignores.
        override fun doInBackground(vararg voids: Void): String {
            var advertisingId = ""
            contextRef.toString()

            if (contextRef.get() != null) {
                var adInfo: AdvertisingIdClient.Info? = null
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get()!!)
                } catch (e: Exception) {
                }

                if (adInfo != null) {
                    advertisingId = adInfo.id!!
                }
            }
            return advertisingId
        }


        override fun onPostExecute(advertisingId: String) {
            if (!TextUtils.isEmpty(advertisingId)) {
                if (contextRef.get() != null) {
                    val context = contextRef.get()
                    val prefs = PreferenceManager.getDefaultSharedPreferences(context!!)
                    // On the same app-name match as onCreate, an empty string is stored. Otherwise
                    // the ID is stored, which makes later launches skip the fetch, and Clarity is
                    // started through the outer activity's initClarity.
                    if ("rpsc".equals("class1", ignoreCase = true)
                        || "rpsc".equals("class2", ignoreCase = true)
                        || "rpsc".equals("class3", ignoreCase = true)
                        || "rpsc".equals("class4", ignoreCase = true)
                        || "rpsc".equals("class5", ignoreCase = true)
                        || "rpsc".equals("class6", ignoreCase = true)
                        || "rpsc".equals("class7", ignoreCase = true)
                        || "rpsc".equals("fullCircle", ignoreCase = true)) {
                        prefs?.edit()?.putString("AndroidAdvertiserId", "")?.apply()
                    } else {
                        prefs?.edit()?.putString("AndroidAdvertiserId", advertisingId)?.apply()

                        initClarity(advertisingId)
                    }
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Sends device and install data built from activity fields, Build values,
         * AppConstants.countryCode and the stored advertising ID. putParam takes the value first
         * and the key second. The built map is queued with a SaveUserDataCallback that receives
         * the activity, an event label and the map's text. Nothing is sent when userCacheManager
         * is null, and onCreate must have run first.
         */
        @JvmStatic
        fun saveFirstUserData(activity: SplashScreenActivity) {
            val telephonyManager = activity.telephonyManager
            val carrierName = telephonyManager.networkOperatorName
            val connectionMode: String = CommonUtil.getConnectionMode(activity)
            if (activity.userCacheManager != null) {
                val builder = CommonParams.Builder()
            with(builder) {
                    putParam(activity.authToken, "token")
                    putParam("YOUR_API_KEY", "apiKey")
                    putParam(
                        activity.prefs?.getString("AndroidAdvertiserId", ""),
                        "androidId"
                    )
                    putParam(android.os.Build.VERSION.RELEASE, "androidVersion")
                    putParam("5.3.4_rpsc", "appVersion")
                    putParam(carrierName, "carrierName")
                    putParam("" + AppConstants.countryCode, "ER_CountryCode")
                    putParam(connectionMode, "connectionMode")
                    putParam(android.os.Build.BRAND, "brand")
                    putParam(android.os.Build.MODEL, "model")
                    putParam(android.os.Build.MANUFACTURER, "manufacturer")
                    putParam(activity.referrer, "referrer")
                }
            val map = builder.build()
            RestClient.getApiService().saveUserDataFirstCall(map.map,
            ).enqueue(
                    SaveUserDataCallback(
                        activity,
                        "SaveUserData_FirstAppCall",
                        map.toString()
                    )
                )
            }
        }
    }

}
