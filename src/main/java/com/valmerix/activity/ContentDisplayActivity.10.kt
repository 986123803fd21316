package com.valmerix.activity

import com.valmerix.util.RatingUtils
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.util.RatingUtils.OnBackPressListener
import com.valmerix.util.CommonUtil
import com.valmerix.utilsk.NetworkMonitor
import com.valmerix.util.PhoneNumberPopup
import com.valmerix.util.ScreenshotDetectionDelegate
import com.google.android.youtube.player.YouTubePlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Keep
class ContentDisplayActivity : AppCompatActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    OnBackPressListener {

    lateinit var binding: ActivityContentDisplayBinding

    lateinit var alertDialog: AlertDialog

    lateinit var playerFragment: YouTubePlayerFragment

    private val screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)

    var tag: String = "ContentDisplayActivity"

    var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null

    var timeCallCount = 0

    var isFullScreen = false

    var catIdViewing: String = ""

    var durationSecond = 0L
    var isUpdate: Boolean = false
    var isReadUpdateBrodcastSent: Boolean = false
    var isRetry = false
    var sourceType: Int = 0
    var apiRetryCount = 0
    var isActive = false
    var isAdShown = false
    var feedbackShownCount = 0
    var playerStarted = false
    var videoScreenOpenCount = 0
    var networkMonitor: NetworkMonitor? = null
    var recent3VideoIds: HashSet<String>? = null

    var chapterId: String? = null
    var chapterName: String? = null
    var chapterTestSize: Int? = null

    private lateinit var midnightReceiver: BroadcastReceiver
    var lastNetworkState = false

    override fun onDestroy() {
        try {
            binding.webView.clearHistory()
            binding.webView.clearCache(true)
            // unregisterReceiver throws if midnightReceiver was never registered. The catch drops
            // that exception, and any WebView cleanup failure, so super.onDestroy always runs.
            unregisterReceiver(midnightReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one. onResume must call resumeTimers to undo it.
        binding.webView.pauseTimers()
        val class_web_view = Class.forName("android.webkit.WebView")
        try {
            // WebView.onPause is looked up and invoked by reflection. A lookup or invocation
            // failure is only printed and does not stop the activity from pausing.
            val onPause = class_web_view.getMethod("onPause")
            onPause.invoke(binding.webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("eeee", "resumed__")
        binding.webView.resumeTimers()
        val class_web_view = Class.forName("android.webkit.WebView")
        try {
            // This is the reflective counterpart of onPause above. It resumes this WebView after
            // resumeTimers has restarted the global timers.
            val onPause = class_web_view.getMethod("onResume")
            onPause.invoke(binding.webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onScreenCaptured(path: String) {
        TODO("Not yet implemented")
    }

    public override fun onStart() {
        super.onStart()
        CommonUtil.trackScreenStart(this, "ContentDisplayActivity")
        screenshotDetectionDelegate.startScreenshotDetection()
        // The reading-time start is reset on every start, so saveStreakData in onStop measures
        // only the time since the most recent onStart.
        mContVModel.startReadingTime = java.lang.System.currentTimeMillis()
    }

    public override fun onStop() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mContVModel.isContentLocked.not()) {
                // A missing player time is saved as position 0, and the value is truncated to Int
                // before it is compared with the last index.
                var currentItem = mContVModel.playerCurrentTime?.value?.toInt() ?: 0
                // Reaching the last position restarts from the beginning next time
                if (currentItem == (mContVModel.contentDetails.value?.contentCount ?: 0) - 1) {
                    currentItem = 0
                }
                // This runs on the IO dispatcher, so the save can finish after the activity has
                // stopped. The content-limit check below does not wait for it.
                mContVModel.saveContentToDatabase(contentResolver, currentItem, "", "")
            }
        }
        if (mContVModel.isContentLimitReached.not()) {
            mContVModel.saveRecentView(contentResolver)
        }
        super.onStop()
        screenshotDetectionDelegate.job?.cancel(null)
        // Passing false records the session time but skips the streak sync.
        saveStreakData(false)
        CommonUtil.trackScreenStop(this)
    }


    fun openContentDisplayPage(myIntent: Intent?, v: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair<View, String>(v, "detail_video")
        )
        // A null intent throws here. The shared element is v, under the transition name
        // "detail_video".
        ContextCompat.startActivity(this, myIntent!!, options.toBundle())
    }

    fun openNextContentIfAvailable() {
        if ((mContVModel.upNextListResponse.value?.size ?: 0) > 0) {
            // The first up-next entry is opened. With an empty list the current video restarts and
            // the player status is set to 0.
            onNextContentClick(0, null)
        } else {
            binding.videoView.start()
            mContVModel.setPlayerStatus(0)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    /** Play video in web */
    public fun playVideoInWeb() {
        binding.thumbnail.visibility = View.GONE
        playerStarted = true
        Log.e(
            tag,
            "__webstarted_url__" + 1 + mContVModel.youtubeURL + "____" + mContVModel.contentDetails.value?.contentType
        )
        var contentUrl = mContVModel.youtubeURL
        // Any value that does not start with "https" is treated as a bare video id and wrapped in
        // the player page URL.
        if (!contentUrl.startsWith("https")) {
            contentUrl = "https://video-player.example/YTPlayer_New.html?ytid=${mContVModel.youtubeURL}"
        }
        binding.webView.settings.javaScriptEnabled = true
        if (mContVModel.contentDetails.value?.contentType.equals(
                "c",
                ignoreCase = true
            )
        ) {
            if (mContVModel.contentDetails.value?.isWebEnabled == true) {
                modifyConstraintSetForNormalVimeo()
                binding.videoView.visibility = View.GONE
                binding.webView.loadUrl(mContVModel.contentDetails.value?.videoUrl.toString())
            } else {
                binding.videoView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.videoView.setZOrderOnTop(true)
                BackgroundTask().execute("")
            }
        } else {     //Youtube
            binding.webView.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            binding.webView.loadUrl(contentUrl)
        }


        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.useWideViewPort = true
        binding.webView.isScrollContainer = false
        binding.webView.isFocusable = false
        binding.webView.isFocusableInTouchMode = false

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mContVModel.userCacheManager?.getUserProfile()?.let {
                    if (!it.isPremium() && !it.isPhoneVerified()) {
                        PhoneNumberPopup.countViewAndShowPopup(this@ContentDisplayActivity)
                    }
                }
                showFeedbackCountDown(mContVModel.contentDetails.value)
                hideThumbnail()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                view?.zoomOut()
                Log.e(tag, "url=$url")
            }
        }
        binding.webView.webChromeClient = CustomWebChromeClient()
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.builtInZoomControls = false
        binding.webView.isScrollbarFadingEnabled = true
        // Page JavaScript can call the methods of AndroidBridge through the global "Android"
        // object.
        binding.webView.addJavascriptInterface(AndroidBridge(this), "Android")
        binding.webView.settings.loadsImagesAutomatically = true
        // This lets the loaded player start media without a tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false


    }


    /** Save the reading time into the streak cache */
    fun saveStreakData(isStreakSync: Boolean) {
        // Check if user is logged in
        if (CommonUtil.isLoggedIn(this).not()) return

        // Calculate time spent in milliseconds since the user started reading
        val timeSpentInMillis = System.currentTimeMillis() - mContVModel.startReadingTime
        // The raw millisecond value is sent before the 24-hour cap below is applied.
        apiCallToSaveTimeSpent(timeSpentInMillis)

        val prefsStreak =
            getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
        val streakVideoTime = prefsStreak.getLong("streak_video_time", 0L)

        // Convert time spent to seconds
        var timeSpent = timeSpentInMillis / 1000

        // Limit time spent to a maximum of 24 hours (86400 seconds)
        if (timeSpent > 86400L) {
            timeSpent = 86400L
        }

        // Get the current date
        val todayDate = Date(System.currentTimeMillis())
        val currentDate = AppConstants.STREAK_DATE_FORMAT.format(todayDate)

        // Retrieve the last recorded streak date, defaulting to current date if not found
        val lastStoredDate = prefsStreak.getString("streak_date", currentDate) ?: currentDate
        val editor = prefsStreak.edit()

        // Streak duration stored for the last recorded date
        var accumulatedStreakDuration = prefsStreak.getLong("streak_duration", 0L)

        try {
            // Parse the stored date and get the corresponding calendar object
            val storedDateParsed =
                AppConstants.STREAK_DATE_FORMAT.parse(lastStoredDate)
            val lastStoredDateCalendar = Calendar.getInstance()
            lastStoredDateCalendar.timeInMillis = storedDateParsed.time

            // Get the current date and calendar object
            val todayDateCalendar = Calendar.getInstance()
            todayDateCalendar.timeInMillis = todayDate.time

            // Compare day, month, and year to determine if it's the same or a new day
            val isSameDay = todayDateCalendar.get(Calendar.DAY_OF_MONTH) ==
                    lastStoredDateCalendar.get(Calendar.DAY_OF_MONTH) &&
                    todayDateCalendar.get(Calendar.MONTH) == lastStoredDateCalendar.get(Calendar.MONTH) &&
                    todayDateCalendar.get(Calendar.YEAR) == lastStoredDateCalendar.get(Calendar.YEAR)

            if (isSameDay) {
                // If it's the same day, update the streak and video time
                editor.putString("streak_date", lastStoredDate)
                // Example: 400 s already stored plus a 250 s session gives 650 s, which passes the
                // 600 s target.
                accumulatedStreakDuration += timeSpent
                editor.putLong("streak_duration", accumulatedStreakDuration)
                mContVModel.contentDetails.value?.let {
                    editor.putLong("streak_video_time", streakVideoTime + timeSpent)
                }
                editor.apply()

                // Format the updated streak date for logging
                val formattedStreakDate =
                    AppConstants.SAVE_DATE_FORMAT.format(
                        AppConstants.STREAK_DATE_FORMAT.parse(lastStoredDate)
                            ?: throw IllegalArgumentException("Invalid date")
                    )

                // Log and save the updated streak data
                Log.e("#streak", "___savingdd$formattedStreakDate")
                CommonUtil.saveStreakDuration(
                    this,
                    formattedStreakDate,
                    accumulatedStreakDuration
                )

                // Remind about the remaining minutes while below the target (600 seconds)
                if (accumulatedStreakDuration < 600L) {
                    // Integer division rounds down. 300 s left gives 5 minutes, and 599 s
                    // accumulated gives (600 - 599) / 60 = 0.
                    val remainingMinutes =
                        (600 - accumulatedStreakDuration) / 60
                    CommonUtil.scheduleStreakReminder(this, remainingMinutes.toInt())
                } else {
                    // Calculate the streak quotient and notify if a new quotient has been achieved
                    val streakQuotient =
                        TimeUnit.SECONDS.toMinutes(accumulatedStreakDuration) / 10
                    if (streakQuotient != prefsStreak.getLong(
                            "streak_quotient",
                            0L
                        )
                    ) {
                        if (timeSpent >= 600L) {
                            val prevValue = TimeUnit.SECONDS.toMinutes(timeSpent) / 10
                            CommonUtil.notifyStreakProgress(this)
                        } else {
                            CommonUtil.notifyStreakProgress(this)
                        }
                        prefsStreak.edit()
                            .putLong("streak_quotient", streakQuotient).apply()
                    }
                    // This is called on every same-day save at or past 600 s, even when the
                    // quotient is unchanged.
                    CommonUtil.onStreakTargetReached(this)
                }
            } else {
                // If it's a new day, reset the streak for today
                editor.putString("streak_date", currentDate)
                // A new day discards the previous day's duration and starts from this session
                // alone.
                accumulatedStreakDuration = timeSpent
                editor.putLong("streak_duration", accumulatedStreakDuration)
                mContVModel.contentDetails.value?.let {
                    editor.putLong("streak_video_time", timeSpent)
                }
                editor.apply()

                // Format the current date for logging
                val formattedCurrentDate =
                    AppConstants.SAVE_DATE_FORMAT.format(
                        AppConstants.STREAK_DATE_FORMAT.parse(currentDate)
                            ?: throw IllegalArgumentException("Invalid date")
                    )
                Log.e("#streak", "___savingdd$formattedCurrentDate")
                CommonUtil.saveStreakDuration(
                    this,
                    formattedCurrentDate,
                    timeSpent
                )

                // Remind about the remaining minutes while below the target (600 seconds)
                if (timeSpent < 600L) {
                    val remainingMinutes =
                        (600 - timeSpent) / 60
                    CommonUtil.scheduleStreakReminder(this, remainingMinutes.toInt())
                } else {
                    // On a new day the quotient is stored without comparison, so the next same-day
                    // save notifies only after another 10-minute block.
                    val streakQuotient = TimeUnit.SECONDS.toMinutes(timeSpent) / 10
                    CommonUtil.notifyStreakProgress(this)
                    prefsStreak.edit().putLong("streak_quotient", streakQuotient)
                        .apply()
                    CommonUtil.onStreakTargetReached(this)
                }
            }

            // Dispatch streak data synchronization if triggered
            if (isStreakSync) {
                // This sync uses the current date even when the session started on an earlier day.
                CommonUtil.syncStreak(this, todayDate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMidnightAlarm(context: Context) {
        // Use Calendar to set the midnight time for 11:59 PM
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val currentTimeMillis = System.currentTimeMillis()

        // If current time is past 11:59 PM, schedule for the next day
        if (calendar.timeInMillis <= currentTimeMillis) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Calculate the delay in milliseconds
        val delay = calendar.timeInMillis - currentTimeMillis

        // Create a WorkRequest to run the task at the calculated delay
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<NoonTaskWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()

        // Enqueue the WorkRequest
        WorkManager.getInstance(this).enqueueUniqueWork("Task", ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * This worker runs once per enqueue. The next alarm has to be scheduled again by
     * setMidnightAlarm.
     */
    class NoonTaskWorker(@JvmField val context: Context, params: WorkerParameters) :
        Worker(context, params) {

        override fun doWork(): Result {
            // Notify receivers that the midnight alarm fired
            val intent = Intent("MIDNIGHT_ALARM")
            Log.d("calender time", "mid night")
            // The "MIDNIGHT_ALARM" action is what receivers such as midnightReceiver listen for.
            // The worker reports success whether or not anything receives it.
            context.sendBroadcast(intent)
            return Result.success()
        }
    }

}
