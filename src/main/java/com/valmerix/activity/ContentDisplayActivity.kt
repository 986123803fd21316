package com.valmerix.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.transition.Transition
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.valmerix.R
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ConnectivityLiveData
import com.valmerix.util.PopupUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate
import com.valmerix.viewmodels.ContentViewModel
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.youtube.player.YouTubePlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.HashSet
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CourseNavigator
import com.valmerix.util.FormValidator
import com.valmerix.util.PhoneNumberPopup
import java.util.Calendar
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseActivity
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.contentLearn.model.VideoParts
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.service.MyNotificationPublisher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.Collections
import java.util.Random
import android.os.Handler
import android.os.Looper
import android.widget.RadioGroup
import android.widget.TextView
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.util.QuesSheet
import android.text.Html
import android.widget.RelativeLayout
import com.valmerix.databinding.ReferralInfoBinding
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.TimeSlot
import com.valmerix.service.DailyStudyReminder
import com.valmerix.util.ListViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.provider.Settings
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.preference.PreferenceManager
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.databinding.SingleButtonDialogBinding
import com.valmerix.databinding.YouFoundProblemBinding
import com.valmerix.util.RatingUtils.OnBackPressListener
import com.valmerix.util.ScreenshotDetectionDelegate.ScreenshotListener
import java.io.File
import java.io.FileOutputStream
import android.content.res.Configuration
import androidx.constraintlayout.motion.widget.MotionLayout
import android.content.IntentFilter
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import com.valmerix.contentLearn.model.Content
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.datamodels.RecentlyViewContentCourseWise
import com.valmerix.util.AnalyticsUtil
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.collectLatest
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.stream.Collectors
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valmerix.utilsk.NetworkMonitor
import java.util.concurrent.TimeUnit
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.FileProvider
import com.valmerix.DrawableRes2
import com.valmerix.adapter.RecommendationAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.CircleTransform
import com.valmerix.util.ImageTempFiles.UriPathResolver
import android.os.AsyncTask
import android.webkit.JavascriptInterface
import android.widget.MediaController
import com.valmerix.retrofit2.CommonResponse
import retrofit2.Callback
import retrofit2.Response


@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER",
    "NAME_SHADOWING"
)
/**
 * Hilt entry point, so the activity can receive injected dependencies and Hilt-backed view models.
 * Besides being the screen, it is the listener of its own ScreenshotDetectionDelegate and the
 * back-press listener that onCreate hands to RatingUtils; onBackPressHandled runs the same
 * backpressPerform as the back key.
 */
@AndroidEntryPoint
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {
    /**
     * Holds the screen's shared state: ids, flags, counters and the LiveData that onCreate
     * observes. It is scoped to the activity and survives a configuration change, but
     * defaultPreferences, gson, firebaseAnalytics, appEventsLogger and userCacheManager are
     * assigned in onCreate, so methods that read them must run after those assignments.
     */
    val mContVModel by viewModels<ContentViewModel>()
    /**
     * Built directly with the application in onCreate instead of through a view-model provider, so
     * it is not retained across configuration changes; here it supplies the recently viewed list
     * that onCreate copies into the view model.
     */
    private var discussTabViewModel: DiscussTabViewModel? = null
    /**
     * Bound in onCreate; being lateinit, touching it from a callback that runs before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContentDisplayBinding
    /**
     * Time of the last accepted save click, shared by onSaveButtonClickAction and
     * onSaveToListClick. Both ignore clicks within 1500 ms of it, so a tap on either save control
     * also blocks the other one for that window.
     */
    private var lastClickTime : Long = 0
    /**
     * The share dialog built in showShareDialog. Its button listeners are attached before this
     * field is assigned, which works because they read it only when tapped, after creation;
     * dialogLimitiexceeed uses a local of the same name instead of this field.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * The player fragment whose view tree disableYouTubeButton and hideYouTubeButton walk. Being
     * lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var playerFragment: YouTubePlayerFragment





    /**
     * Wall-clock time in ms, set in onCreate when the intent has extras. backpressPerform divides
     * now minus this by 1000 and compares the seconds with 120 to decide whether the back key
     * shows the feedback dialog.
     */
    private var screenOnTime = 0L


    /**
     * Handle of the polling loop started by startCheckingInternet. That loop runs in a scope of
     * its own rather than the activity's lifecycle scope, so this handle is the way to cancel it.
     */
    private var job: Job? = null

    /**
     * Screen-capture detector with this activity as both context and listener. onStart starts it
     * and onStop cancels its detection job; apiCallForDeepLink with action 3 hands it the fetched
     * link through onScreenshotCaptured.
     */
    private val screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)




    /**
     * Cleared after backpressPerform shows the feedback dialog. Users without isInfinity need this
     * flag for the dialog, so for them it appears at most once per activity instance and the next
     * back press finishes; isInfinity users skip the flag and can see it again while the rating
     * count allows.
     */
    private var isOpen: Boolean = true

    /**
     * Registered in onCreate for the MIDNIGHT_ALARM action on API 26 and above, the broadcast
     * NoonTaskWorker sends at 23:59; on receipt it saves the streak with syncing on. onDestroy
     * unregisters it inside a try, so the IllegalArgumentException thrown where it was never
     * registered is swallowed.
     */
    private val midnightReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("saveddd streak vid", "time")
            saveStreakData(true)
        }
    }



    /**
     * Asks the backend for a shareable web URL of the current content, then acts on it. contId is
     * in fact the share target handed to the share helpers (0 chooser, 1 WhatsApp, 2 Facebook),
     * linkType goes to the backend unchanged, and action picks the use of the URL: 1 share, 2 add
     * a calendar event, 3 report it to the screenshot delegate. The URL is kept in deepLinkCal,
     * which showShareDialog reuses to skip this request on later shares.
     */
    private fun apiCallForDeepLink(contId: Int, linkType: Int, action: Int) {
        Log.e("apicall-", "deeplink")
        // Action 3 runs without a progress dialog; action 2 shows the calendar message and any
        // other action the sharing message.
        if (action != 3) {
            if(action == 2){
                ProgressDialogHelper.show(
                    this@ContentDisplayActivity,
                    "Adding to Calendar..."
                )
            }else{
                ProgressDialogHelper.show(
                    this@ContentDisplayActivity,
                    "Sharing this document..."
                )
            }
        }
        // Request body: the cached user id is sent as token, Id is the content id, type is fixed
        // at 12, and catId and catName come from default preferences, empty when missing.
        val builder = CommonParams.Builder()
        builder.add(mContVModel.userCacheManager?.getUserId(), "token")
        builder.add("<API_KEY>", "apiKey")
        builder.add(mContVModel.conId, "Id")
        builder.add(12, "type")
        builder.add(mContVModel.userCacheManager?.getUserLongId(), "userId")
        builder.add(mContVModel.defaultPreferences.getString("catId", ""), "catId")
        builder.add(mContVModel.defaultPreferences.getString("catName", ""), "catName")
        builder.add(linkType, "linkType")
        val params = CommonParams(builder)
        RestClient.getApiService().createWebUrl(params.map)
            .enqueue(object : ResponseResolver<ApiResponse?>(
                this@ContentDisplayActivity, false, true,
                "CreateWebUrl", params.toString()
            ) {
                // The progress dialog shown for actions other than 3 is dismissed on success and
                // on error alike.
                override fun onError(error: APIError) {
                    Log.e("apicall-", "deeplink-success" + error)
                    ProgressDialogHelper.dismiss()
                }

                override fun success(response: ApiResponse?) {
                    Log.e("apicall-", "deeplink-success" + response)
                    ProgressDialogHelper.dismiss()
                    val url = response?.getUrl()
                    // Only a non-empty URL is acted on; an empty or missing one falls through to
                    // the generic error dialog below.
                    if(!TextUtils.isEmpty(response?.getUrl())) {
                        Log.e("deepLink33", "" + response?.getUrl())
                        // Cached so later shares and the calendar intent read it without another
                        // request; openCalUsingIntent puts it in the event description.
                        mContVModel.deepLinkCal = response?.getUrl()
                        when(action){
                            // The callers in this class pass linkType 12, 49 or 50, so they reach
                            // takeAndShareScreenshot, which itself falls back to createShareIntent
                            // when capturing the screen throws.
                            1 -> {
                            // Link type 14 is shared as text, any other as a screenshot
                            if (linkType == 14) {
                               createShareIntent(contId, url!!)
                            }
                            else {
                                takeAndShareScreenshot(contId, url!!)
                            }
                    }

                    2->{
                            // The link is already stored in deepLinkCal, which openCalUsingIntent
                            // reads for the event description.
                            openCalUsingIntent()
                    }

                    3->{
                        // deepLinkCal!! cannot be null here, as it was just set from the non-empty
                        // URL.
                        screenshotDetectionDelegate.onScreenshotCaptured(3, mContVModel.deepLinkCal!!)
                    }
                        }
                    }
                    else{
                        val messageDialog = MessageDialog(this@ContentDisplayActivity)
                        messageDialog.showOkDialog(
                            getString(R.string.something_went_wrong),
                            false
                        ) {}

                    }
                }
            })
    }

    /**
     * Last connectivity state seen by onCreate's observer, true when connected. The
     * networkCheckDone property reads and writes this same field.
     */
    internal var lastNetworkState = true
    private var isActive = true // Assume active by default

    /**
     * Runnable that showFeedbackCountDown posts to the main looper after 90 seconds or 3 minutes
     * of playback. It shares its name with the companion's showRatingDialog function but is a
     * separate member.
     */
    private val showRatingDialog = RatingDialogRunnable(this, 0)

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED; checkNotificationPermission launches it on API 33 and
     * above.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Granting the permission replays the click on the notification button and reports
                // false (not disabled) to the backend.
                binding.llRate.notificationButton.performClick()
                // The backend flag is the inverse of the grant: a granted permission reports
                // disabled = false.
                updateBanckendWithNotificationPermission(false)
            } else {
                // Denied: on API 26 and above the app's notification settings open in a new task,
                // and on every version the backend is told notifications are disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The literal action and extra key are the values of
                    // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    startActivity(intent)
                }
                updateBanckendWithNotificationPermission(true)
            }
        }

    /**
     * Adds the content to the user's saved list on the server. Both save handlers switch their
     * icons and isSaved before calling it, and an empty fileGuid returns here without a request.
     * On success the content id is stored in default preferences under its own string as key, and
     * the saved toast appears only once SAVED_TO_MY_LIST is above 2, that is after the save popups
     * counted by savedSharefPrefForPop have run and the counter sits at 3.
     */
    private fun addToUserSavedList(view: View) {
        if (TextUtils.isEmpty(mContVModel.getContentDetails().getValue()?.fileGuid)) {
            return
        }

        // Request body: token is the cached user id, ContentId the content's id and Type fixed at
        // 1, the same Type that removeFromSavedList sends.
        val builder = CommonParams.Builder()
        builder.add(mContVModel.getUserCacheManager()?.getUserId(), "token")
        builder.add("<API_KEY>", "apiKey")
        builder.add(mContVModel.getContentDetails().getValue()?.contentId, "ContentId")
        builder.add(1, "Type")
        val params = CommonParams(builder)

        RestClient.getApiService()
            .addToSavedList(params.map)
            .enqueue(object : ResponseResolver<ApiResponse?>(
                this, false, true, "AddToUsersSavedList", params.toString()
            ) {
                override fun onError(error: APIError) {
                }

                override fun success(apiResponse: ApiResponse?) {
                    // Key and value both come from contentId, for example key "5123" with value
                    // 5123; a null contentId gives the key "null", since concatenating null yields
                    // that text, and the value 0.
                    mContVModel.defaultPreferences.edit().putLong(
                        "" + mContVModel.getContentDetails().getValue()?.contentId,
                        mContVModel.getContentDetails().getValue()?.contentId?.toLong() ?: 0L
                    ).apply()

                    // Both branches show the toast on the same condition, counter above 2 and the
                    // activity neither finishing nor destroyed; the API 23 branch also catches
                    // exceptions thrown while showing it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            if (mContVModel.defaultPreferences.getInt(
                                    "SAVED_TO_MY_LIST",
                                    0
                                ) > 2 && !isFinishing && !isDestroyed
                            ) PopupUtil.Popups.showSavedToast(view)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (mContVModel.defaultPreferences.getInt(
                                "SAVED_TO_MY_LIST",
                                0
                            ) > 2 && !isFinishing && !isDestroyed
                        ) PopupUtil.Popups.showSavedToast(view)
                    }
                }
            })
    }



    private var isVideoLoaded = false

    var playerStarted = false
    /**
     * Ties the start of playback to the end of the shared-element enter transition and reports
     * whether such a transition exists. onCreate starts the video right away only when this
     * returns false, so a video opened with a transition waits for the animation before the
     * WebView loads.
     */
    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // Load the video in the web view after the transition ends
                    if(!TextUtils.isEmpty(mContVModel.youtubeURL) && !playerStarted) {
                        // Content type "1" jumps the root MotionLayout to its end state in 1 ms,
                        // skipping the animation; any other type gets the regular 35% player
                        // height.
                        if(mContVModel.getContentDetails().value?.contentType == "1"){
                            binding.rootContainer.setTransitionDuration(1)
                            binding.rootContainer.transitionToEnd()
                        }else{
                            modifyConstraintSetForNormalVideo()
                        }
                        playVideoInWeb()
                    }
                    // The listener removes itself after ending or cancelling, so it acts at most
                    // once; a cancelled transition does not start the video at all.
                    transition.removeListener(this)
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                    transition.removeListener(this)
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })
            return true
        }
        return false
    }

    /**
     * Sends the user's rating for the content, with optional feedback text, and marks the content
     * as rated on the device. Nothing happens, not even the analytics event, when fileGuid is
     * empty. The rating sent is the value last stored with setContentRating. cacheRatingForContent
     * runs before the request, so a failed request still hides the rating card on later visits
     * through showRatingLayout.
     */
    private fun apiCallForRating(
        editTextFeedback: EditText,
        feedback: String?,
        isSharingEnable: Boolean
    ) {
        if (TextUtils.isEmpty(mContVModel.getContentDetails().getValue()?.fileGuid)) {
            return
        }
        val params1 = bundleOf(
            "Screen_Name" to "Document Screen"
        )
        mContVModel.firebaseAnalytics.logEvent("Rating_Given",params1)

        val builder = CommonParams.Builder()
        builder.add("<API_KEY>", "apiKey")
        builder.add(mContVModel.userCacheManager?.getUserId(), "token")
        builder.add(mContVModel.getContentDetails().getValue()?.fileGuid, "fileGuid")
        builder.add(mContVModel.getContentRating(), "rating")
        builder.add(feedback, "feedback")
        val params = CommonParams(builder)

        // Only non-empty feedback gets the feedback_submit_toast layout as a long toast; a rating
        // alone is sent without one.
        if (!TextUtils.isEmpty(feedback) && !isFinishing && !isDestroyed) {
            val v = LayoutInflater.from(this@ContentDisplayActivity)
                .inflate(R.layout.feedback_submit_toast, null)
            val t = Toast(this@ContentDisplayActivity)
            t.duration = Toast.LENGTH_LONG
            t.view = v
            t.show()
        }

        cacheRatingForContent()

        RestClient.getApiService().updateContentRating(params.map).enqueue(
            object : ResponseResolver<Int?>(
                this, isSharingEnable, "UpdateContentRating",
                params.toString()
            ) {
                // On success the feedback field is cleared and the review label switches to the
                // filled rating icon; errors leave the UI unchanged.
                override fun success(aBoolean: Int?) {
                    Log.e("successRating", "success__$aBoolean")
                    editTextFeedback.setText("")

                    binding.llRate.tvReview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.ic_rating_filled_20dp,
                        0,
                        0
                    )
                }

                override fun onError(error: APIError) {
                }
            })
    }








    /**
     * Reports the milliseconds spent on this content, skipped when offline. saveStreakData calls
     * it with the time since the last onStart. On failure TimeSpentTask runs on the UI thread
     * while timeCallCount is below 2; at exactly 2 the counter is set back to 1 with no retry.
     */
    internal fun apiCallToSaveTimeSpent(timeSpent: Long) {
        if (!CommonUtil.isNetworkConnected(this)) return
        val loginToken = UserCacheManager.getInstance(this).getUserId()
        val builder = CommonParams.Builder()
        builder.putParam(loginToken, "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(mContVModel.conId, "conId")
        builder.putParam(timeSpent, "milliSeconds")
        builder.putParam("clickSrc", "click_src")

        val params = CommonParams(builder)
        Log.e("#streak", "contetpage_ tosaveTImespent_request" + params.map)

        val call: Call<ResponseBody> = RestClient.getApiService().saveTimeSpentContent(params.map)
        call.enqueue(object :
            ResponseResolver<ResponseBody?>(this, "Content_SaveTimeSpent", params.toString()) {
            override fun success(t: ResponseBody?) {

                try {
                    // string() reads and consumes the body, which can be read only once; an
                    // IOException while reading is printed, not rethrown.
                    Log.e("#streak", "contetpage_ tosaveTImespent_response" + t?.string())
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            override fun onError(error: APIError) {
                Log.e("#streak", "contetpage_ tosaveTImespent_response" + error.message)
                if (timeCallCount < 2) {
                    runOnUiThread(TimeSpentTask(this@ContentDisplayActivity, timeSpent))
                } else if (timeCallCount == 2) {
                    timeCallCount = 1
                }

            }
        })

    }

    /**
     * Shares the link as plain text. A content type starting with c or v, in any case, says Video
     * and any other type Document, so type "v" with link L sends "Check out this Video: L". Target
     * 0 opens a chooser, 1 and 2 pin the WhatsApp and Facebook packages, and other values do
     * nothing; the resolveActivity check turns a missing app into a toast instead of
     * ActivityNotFoundException.
     */
    private fun createShareIntent(type: Int, shareLink: String) {
        var shareMessage = if (mContVModel.getContentType().startsWith("c", true) ||
            mContVModel.getContentType().startsWith("v", true)
        ) "Check out this Video" else "Check out this Document"

        shareMessage = "$shareMessage: $shareLink"

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        val packageManager = packageManager
        when (type) {
            0 -> { // General sharing
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share using"))
                } else {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG)
                        .show()
                }
            }

            1 -> { // WhatsApp
                shareIntent.setPackage("com.whatsapp")
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                } else {
                    Toast.makeText(this, "WhatsApp application not installed.", Toast.LENGTH_LONG)
                        .show()
                }
            }

            2 -> { // Facebook
                shareIntent.setPackage("com.facebook.katana")
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                } else {
                    Toast.makeText(this, "Facebook application not installed.", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }


    // Follows the child indices through the player's view tree and disables the last view
    private fun disableYouTubeButton(indices: IntArray) {
        // Disables, rather than removes, a view inside the player fragment's view tree. indices is
        // a path of child positions: [0, 0, 5, 0, 7] takes child 0, then its child 0, child 5,
        // child 0, and disables child 7 of that last group. Exceptions are swallowed inside the
        // loop, so a failing step keeps the walk at the last group it reached and the remaining
        // indices are applied there.
        val youtubePlayerView = playerFragment.view
        var youtubeChild2: ViewGroup? = youtubePlayerView as ViewGroup
        for (j in indices.indices) {
            try {
                if (j == indices.size - 1) {
                    if (youtubeChild2?.getChildAt(indices[j]) != null) {
                        // Clears enabled, clickable, both focus flags and both listeners, so the
                        // view stays in the layout but reacts to neither taps nor keys.
                        youtubeChild2.getChildAt(indices[j]).isEnabled = false
                        youtubeChild2.getChildAt(indices[j]).isClickable = false
                        youtubeChild2.getChildAt(indices[j]).isFocusable = false
                        youtubeChild2.getChildAt(indices[j]).setOnKeyListener(null)
                        youtubeChild2.getChildAt(indices[j]).setOnClickListener(null)
                        youtubeChild2.getChildAt(indices[j]).isFocusableInTouchMode = false
                        Log.e("disable", "disable")
                    }
                } else {
                    if (youtubeChild2 != null) {
                        youtubeChild2 = youtubeChild2.getChildAt(indices[j]) as ViewGroup
                    }
                }
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Builds a page that puts videoId straight into an iframe src and loads the Vimeo player API
     * script, so the argument has to be a full embeddable URL rather than a bare id.
     */
    private fun getHTMLForVimeo(context: Context, videoId: String): String {
        val density = resources.displayMetrics.density
        val screenHeight = context.resources.displayMetrics.heightPixels

        return "<body style=\"margin: 0; padding: 0\">\n" +
                "<div class=\"videoContainer_iframe\" id=\"videoContainer_iframe\">\n" +
                " <iframe style=\"clear: both;overflow-y: auto;width:100%\" allowfullscreen=\"allowfullscreen\" class=\"iFrameContentViewer\" src=\"" + videoId + "\"></iframe>\n" +
                "</div>\n" +
                "<script src=\"https://player.vimeo.com/api/player.js\"></script>\n\n\n" +
                "</body>"
    }


    /**
     * Opens the payment screen for the current content with a source label, after setting
     * contentLocked. courseId is sent as null, id as "did=" followed by the content's did, ad_text
     * copies the adText view's current text, and bundleId comes from the view model. The
     * two-argument overload near the end of the class sends a different set of extras.
     */
    private fun goToPaymentScreen(source: String) {
        mContVModel.contentLocked = true
        val bundle = Bundle()
        val extraDetails = mContVModel.contentDetails.value?.extraDetails
        bundle.putString("courseId", null)
        bundle.putString("id", "did=${mContVModel.contentDetails.value?.did}")
        bundle.putString("source", source)
        bundle.putString("ad_text", binding.adText.text.toString())
        bundle.putInt("bundleId", mContVModel.currentBundleId)
        val intent = Intent(this, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // Follows the child indices through the player's view tree and removes the last view
    private fun hideYouTubeButton(indices: IntArray) {
        // Like disableYouTubeButton, but removes the view at the end of the path from its parent.
        // A removal moves the later siblings of that parent down by one position, so a later path
        // through the same parent is resolved against the tree as already changed.
        val youtubePlayerView = playerFragment.view
        var youtubeChild2: ViewGroup? = youtubePlayerView as ViewGroup
        for (j in indices.indices) {
            try {
                if (j == indices.size - 1) {
                    if (youtubeChild2?.getChildAt(indices[j]) != null) {
                        youtubeChild2.getChildAt(indices[j]).isEnabled = false
                        youtubeChild2.removeView(youtubeChild2.getChildAt(indices[j]))
                    }
                } else {
                    if (youtubeChild2 != null) {
                        youtubeChild2 = youtubeChild2.getChildAt(indices[j]) as ViewGroup
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Strips chosen controls from the player's view tree: eight paths are removed and [0, 0, 5, 0,
     * 7] is only disabled. Seven of the nine paths end in the group [0, 0, 5, 0], and since each
     * removal renumbers the later children there, the order of the calls below decides which views
     * go; changing the order changes the result.
     */
    private fun hideYouTubeSelectedButtons1() {

        val youtubeButtonPath1 = intArrayOf(0, 0, 5, 0, 6)
        val youtubeButtonPath2 = intArrayOf(0, 0, 5, 0, 3)
        val youtubeButtonPath3 = intArrayOf(0, 0, 6)
        val youtubeButtonPath4 = intArrayOf(0, 0, 5, 0, 11)
        val youtubeButtonPath5 = intArrayOf(0, 0, 5, 0, 13)
        val youtubeButtonPath6 = intArrayOf(0, 0, 5, 0, 7)
        val youtubeButtonPath7 = intArrayOf(0, 0, 5, 0, 14)
        val youtubeButtonPath11 = intArrayOf(0, 0, 5, 0, 5)
        val youtubeButtonPath12 = intArrayOf(0, 0, 5, 0, 4, 0, 1)

        hideYouTubeButton(youtubeButtonPath4)
        hideYouTubeButton(youtubeButtonPath7)
        disableYouTubeButton(youtubeButtonPath6)
        hideYouTubeButton(youtubeButtonPath5)
        hideYouTubeButton(youtubeButtonPath12)
        hideYouTubeButton(youtubeButtonPath11)
        hideYouTubeButton(youtubeButtonPath1)
        hideYouTubeButton(youtubeButtonPath2)
        hideYouTubeButton(youtubeButtonPath3)
    }

    /**
     * Snapshot of the layout's current constraints, leaving the layout itself untouched.
     */
    private fun initEndSet(layout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        return constraintSet
    }

    /**
     * Snapshots the layout's constraints and applies that snapshot back, resetting the children's
     * layout params to the cloned values, then returns it.
     */
    private fun initStartSet(layout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.applyTo(layout)
        return constraintSet
    }


    /**
     * Inserts or updates one list row through the course content provider, with list_name as key
     * and list_data as value. It queries the URI with the key appended: a non-empty result means
     * the row exists and is updated at that URI, otherwise a new row is inserted at the base URI.
     * Failures, including a provider that throws, are printed and ignored.
     */
    private fun insertIntoDB(key: String, value: String) {
        try {
            val values = ContentValues()
            values.put("list_name", key)
            values.put("list_data", value)
            val cursor =
                contentResolver.query(
                    Uri.withAppendedPath(
                        CourseDbContract.ContentContract.CONTENT_URI,
                        key
                    ),
                    arrayOf("list_name"),
                    null,
                    null,
                    null
                )
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(
                    Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, key),
                    values,
                    null,
                    null
                )
            } else {
                contentResolver.insert(CourseDbContract.ContentContract.CONTENT_URI, values)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Counts the distinct contents whose end screen was reached today and, on reaching three,
     * schedules an immediate notification. The ids live as a JSON set under unique3Videos. Ending
     * contents 10, 11, 10, 12 gives sets of size 1, 2, 2 and 3, so the notification comes at the
     * fourth end screen; dayStoredForVideo then blocks it for the rest of the day, and as the test
     * is size == 3, a fourth distinct id does not trigger it.
     */
    private fun notificationCheck() {
        val currentDate = getCurrentDate()
        val type = object : TypeToken<HashSet<String?>?>() {
        }.type
        var currentVideosIds = mContVModel.defaultPreferences.getString("unique3Videos", null)

        // A new day clears the stored set before it is read, so yesterday's ids do not count.
        if (mContVModel.defaultPreferences.getString("currentDayStoredForVideo", "") != (currentDate)) {
            mContVModel.defaultPreferences.edit().putString("currentDayStoredForVideo", currentDate)
                .apply()
            currentVideosIds = null
        }
        // Gson returns null for null input, which the next check replaces with an empty set.
        recent3VideoIds = mContVModel.gson.fromJson<HashSet<String>>(currentVideosIds, type)
        if (recent3VideoIds == null) {
            recent3VideoIds = HashSet<String>()
        }
        recent3VideoIds!!.add(mContVModel.conId.toString())
        Log.d(
            "scheduedsize",
            recent3VideoIds!!.size.toString() + " " + mContVModel.defaultPreferences.getString(
                "dayStoredForVideo",
                ""
            )
        )
        if (recent3VideoIds!!.size == 3) {
            if (mContVModel.defaultPreferences.getString(
                    "dayStoredForVideo",
                    ""
                ) != currentDate
            ) {
                // Zero delay, so the alarm fires at once; 489 is the notification id handed to
                // MyNotificationPublisher.
                scheduleVideoNotification(
                    this, "Kudos "
                            + CommonUtil.getFirstName(CommonUtil.getCurrentUser(this))
                            + ", learning never stops. Watch your next video lecture now!", 0, 489
                )
                mContVModel.defaultPreferences.edit().putString("dayStoredForVideo", currentDate)
                    .apply()
            }
        }
        // The set is written back on every call, including the call that reset it for a new day.
        val jsonUnique3URLs = mContVModel.gson.toJson(recent3VideoIds)
        mContVModel.defaultPreferences.edit().putString("unique3Videos", jsonUnique3URLs).apply()
    }


    companion object {
        /**
         * Called with a Ref to the sheet that is open, which is dismissed before the PDF feedback
         * sheet opens.
         */
        @JvmStatic
        fun openFeedbackSheet(reviewBSDRef: Ref.ObjectRef<BottomSheetDialog?>, view: View) {
            showFeedbackBottomSheetDialogAction(reviewBSDRef, view)
        }

        @JvmStatic
        fun onCreateClickC(activity: ContentDisplayActivity, view: View) {
            onCreateClickCAction(activity, view)
        }

        @JvmStatic
        fun showRatingDialog(activity: ContentDisplayActivity){
            showRatingDialogInternal(activity)
        }

        /**
         * Leads to onContentLimitDialogClick, which opens the payment screen and finishes this
         * activity.
         */
        @JvmStatic
        fun onContentLimitClick(activity: ContentDisplayActivity, view: View?) {
            onContentLimitDialogClick(activity, view)
        }

        /**
         * Opens the first up-next item or, with no list, restarts the native video view.
         */
        @JvmStatic
        fun onUpNextClick(activity: ContentDisplayActivity, view: View) {
            setupUpNextAction(activity, view)
        }

        /**
         * Dismisses the given sheet, if any, before the refer-and-earn flow.
         */
        @JvmStatic
        fun onReferralDemoClick(
            activity: ContentDisplayActivity,
            reviewBSD: BottomSheetDialog?,
            view: View,
        ) {
            showReferralDemoDialogAction(activity, reviewBSD, view)
        }

        @JvmStatic
        fun onShareDialogClick(activity: ContentDisplayActivity, view: View) {
            showShareDialogAction(activity, view)
        }

        @JvmStatic
        fun onRetryVideoPlayClick(activity: ContentDisplayActivity, view: View) {
            showRetryVideoPlayAction(activity, view)
        }

        @JvmStatic
        fun onCreateButtonClick(activity: ContentDisplayActivity, view: View) {
            onCreateButtonClickAction(activity, view)
        }

        /**
         * onCreate's lambda 3 (after the connection observer, the scroll listener and the banner's
         * close button): the content-limit banner's action. The remove-ads message is not shown
         * again and the banner hides.
         */
        @JvmStatic
        fun onCreateAction3(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.defaultPreferences.edit().putBoolean("remove_ads_message_show", false).apply()
            activity.binding.llimit.root.visibility = View.GONE
        }

        @JvmStatic
        fun onQuestionLoaded(activity: ContentDisplayActivity, quizItem: QuizItem) {
            showQuestionAction(activity, quizItem)
        }

        @JvmStatic
        fun onSaveButtonClick(activity: ContentDisplayActivity, view: View?) {
            onSaveButtonClickAction(activity, view)
        }

        @JvmStatic
        fun onReportSubmitClick(
            reportProblemBSD: BottomSheetDialog?,
            activity: ContentDisplayActivity,
            dialogReportProblemBinding: ReportProblemDialogBinding,
            view: View,
        ) {
            showReportDialogAction(
                reportProblemBSD,
                activity,
                dialogReportProblemBinding,
                view
            )
        }

        /**
         * Toggles the content between saved and not saved from the action row. The save path
         * switches labels and icons first and then calls addToUserSavedList, which needs a
         * non-null view, since view!! throws otherwise. The unsave path removes two SAVED_CONT_ID
         * preference keys before telling the server.
         */
        private fun onSaveButtonClickAction(activity: ContentDisplayActivity, view: View?) {
            val now = System.currentTimeMillis()
            // Ignore clicks that come within 1500 ms of the previous one
            if (now - activity.lastClickTime > 1500) {
                activity.lastClickTime = now

                if (!activity.mContVModel.isSaved) {

                    activity.mContVModel.isSaved = true

                    activity.binding.actions.saveLabel.setText(R.string.saved)
                    activity.binding.actions.saveIcon.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.binding.actions.saveIconAlt.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.binding.actions.saveIconExtra.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.mContVModel.firebaseAnalytics.logEvent("VidScr_save_button_click", null)
                    activity.binding.actions.saveSubtitle.setText(R.string.saved_to_my_list)
                    activity.addToUserSavedList(view!!)

                } else {

                    // One key is built from conId and one from contentId; removing a key that is
                    // not stored does nothing.
                    activity.mContVModel.defaultPreferences.edit()
                        .remove("SAVED_CONT_ID" + activity.mContVModel.conId)
                        .apply()
                    activity.mContVModel.defaultPreferences.edit()
                        .remove("SAVED_CONT_ID" + activity.mContVModel.contentDetails.value?.contentId)
                        .apply()

                    activity.mContVModel.isSaved = false

                    activity.binding.actions.saveLabel.setText(R.string.save)
                    activity.binding.actions.saveSubtitle.text = "Revise Later"
                    activity.binding.actions.saveIcon.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.binding.actions.saveIconAlt.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.removeFromSavedList()
                }
            }
        }


        /**
         * Payment screen from the content-limit popup, with "0" for catId, catName and courseId.
         * finish() only schedules the end of the activity, so the analytics event after it is
         * still logged.
         */
        private fun onContentLimitDialogClick(activity: ContentDisplayActivity, view: View?) {
            CommonUtil.logEvent(activity, "Video reading Limit")
            val bundle = Bundle()
            bundle.putString("catId", "0")
            bundle.putString("catName", "0")
            bundle.putString("courseId", "0")
            bundle.putString("source", "Content limit popup")
            bundle.putString("ad_text", "Maximum Content limit reached")
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)

            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
            val bundle2 = Bundle()
            bundle2.putString("Activity", "VidViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle2)
        }

        /**
         * Used through onLimitDialogDismiss as the limit dialog's dismiss listener, so closing
         * that dialog in any way, back key included, ends the activity.
         */
        private fun onContentLimitDialogDismiss(
            activity: ContentDisplayActivity,
            dialog: DialogInterface,
        ) {
            activity.finish()
        }


        /**
         * Hides the system bars, expands the player and locks landscape for regular videos only;
         * short videos, isShortVideo 1, keep the current orientation. API 30 and above use the
         * WindowInsetsController; older versions use the sticky immersive flags, with which a
         * swipe reveals the bars for a while.
         */
        private fun enterFullScreenModeAction(activity: ContentDisplayActivity) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // On Android 11+, hide system UI elements
                activity.window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())

            } else {
                // For older Android versions, use the deprecated flags
                // Entering full-screen mode
                activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }

            activity.modifyConstraintSetForFullScreenVideo()
            if (activity.mContVModel.isShortVideo == 0) activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )
        }

        /**
         * Clears isFullScreen, restores the player height for the kind of video, the regular 35%
         * layout or the short-video layout, and forces portrait.
         */
        private fun exitFullScreenModeAction(activity: ContentDisplayActivity) {
            // Exiting full-screen mode
            activity.isFullScreen = false

            if (activity.mContVModel.isShortVideo == 0) {
                activity.modifyConstraintSetForNormalVideo()
            } else {
                activity.modifyConstraintSetForPortraitShortVideo()
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        private fun hideThumbnailAction(activity: ContentDisplayActivity) {
            activity.binding.thumbnail.visibility = View.GONE
            activity.binding.playButton.visibility = View.GONE

        }

        /**
         * Logs VidScr_Options_view at most once per view model, when the action row is at least
         * partly on screen. getLocalVisibleRect overwrites optionsRect with the row's visible
         * area, so the result depends only on whether any of the row is visible.
         */
        private fun onCreateOptionsViewCheck(activity: ContentDisplayActivity) {
            val optionsRect = Rect()
            activity.binding.optionsLayout.getHitRect(optionsRect)
            val isOptionsVisible = activity.binding.actions.root.getLocalVisibleRect(
                optionsRect
            )

            if (isOptionsVisible && !activity.mContVModel.optionsView) {
                activity.mContVModel.optionsView = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view", null)
            }
        }
        /**
         * Decides whether to open the PDF feedback sheet; content whose type does not start with p
         * only logs Rating_Shown. Dates use MM/dd/yyyy and the stored date defaults to today. A
         * stored date a day or more old resets the count and shows the sheet; otherwise the sheet
         * shows while the count is below 3. Example: count 2 stored today shows it and
         * showFeedbackBottomSheetDialog raises the count to 3; the next try that day shows
         * nothing; the next day resets it.
         */
        private fun showRatingDialogInternal(con: ContentDisplayActivity) {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(con.mContVModel.getContentType()) && con.mContVModel.getContentType().startsWith("p", ignoreCase = true)) {
                con.feedbackShownCount = con.mContVModel.getDefaultPreferences()!!.getInt("feedback_pdf_show_count", 0) //We have to maintain no. of times shown count as well

                val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val currentDate = Calendar.getInstance()
                currentDate.timeInMillis = System.currentTimeMillis()
                val currentDateString = sdf.format(currentDate.time)
                val feedbackStoredDate: String? = con.mContVModel.getDefaultPreferences()!!.getString("feedback_pdf_show_date", currentDateString)

                try {
                    val date = sdf.parse(feedbackStoredDate ?: currentDateString)
                    val todayDate = sdf.parse(currentDateString)

                    val diff = todayDate.time - date.time

                    // Both dates are parsed at midnight, so diff is 0 for today and about one day
                    // (24 * 60 * 60 * 1000 ms) per day since; a daylight-saving change can make it
                    // an hour short of that.
                    if (diff >= (24 * 60 * 60 * 1000)) {
                        con.mContVModel.getDefaultPreferences()!!.edit().putInt("feedback_pdf_show_count", 0).apply()
                        con.mContVModel.getDefaultPreferences()!!.edit().putString("feedback_pdf_show_date", currentDateString).apply()
                        con.showFeedbackBottomSheetDialog()
                    }
                    else if (con.feedbackShownCount < 3) {
                        con.showFeedbackBottomSheetDialog()
                        if (diff == 0L) {
                            con.mContVModel.getDefaultPreferences()!!.edit().putString("feedback_pdf_show_date", currentDateString).apply()
                        }
                    }
                } catch (e: Exception) {
                    // A stored date that does not parse throws ParseException, which is printed;
                    // the sheet then stays closed, while Rating_Shown is still logged below.
                    e.printStackTrace()
                }
                bundle.putString("Screen_Name", "Document Screen")
            } else {
                bundle.putString("Screen_Name", "Document Screen")
            }
            con.mContVModel.getFirebaseAnalytics().logEvent("Rating_Shown", bundle)
        }

        /**
         * Share option of the referral sheet: requests a link with linkType 49 and action 1, so
         * the chooser share with a screenshot follows once the URL arrives.
         */
        private fun onShareClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(con)
            firebaseAnalytics.logEvent("Share_popup1_share", null)
            bottomSheetDialog.dismiss()
            con.apiCallForDeepLink(0, 49, 1)
        }

        private fun onWhatsAppClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            con.mContVModel.getFirebaseAnalytics().logEvent("Share_popup1_whatsapp", null)
            bottomSheetDialog.dismiss()
            con.apiCallForDeepLink(1, 50, 1)
        }

        private fun onCancelClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            con.mContVModel.getFirebaseAnalytics().logEvent("Share_popup1_cancel", null)
            bottomSheetDialog.dismiss()
        }

        private fun onTimeSlotClick(
            btmSheetBinding: TimePickerBinding,
            con: ContentDisplayActivity,
            modelHour: Ref.ObjectRef<AtomicInteger>,
            modelMinute: Ref.ObjectRef<AtomicInteger>,
            modelType: Ref.ObjectRef<Array<String?>>,
            it: View
        ) {
            val parent = it.parent as ViewGroup
            val index = parent.indexOfChild(it)

            btmSheetBinding.reminderSlots.apply {
                for (i in 0 until (subtitle3Text as RelativeLayout).childCount) {
                    if (i == index && (subtitle3Text as RelativeLayout).getChildAt(index).background.constantState === con.getDrawable(
                            R.drawable.grey_outline_rounded
                        )!!.constantState
                    ) {
                        (subtitle3Text as RelativeLayout).getChildAt(index).background =
                            ContextCompat.getDrawable(con, R.drawable.blue_fill_selected_corner)
                        val remTime = (ListViewUtil.getTimeSlots().get(index) as TimeSlot).time
                        try {
                            val dateObj =
                                SimpleDateFormat("h:mm a", Locale.getDefault()).parse(remTime)
                            val hours = SimpleDateFormat("h", Locale.getDefault()).format(dateObj)
                            val minutes = SimpleDateFormat("mm", Locale.getDefault()).format(dateObj)
                            val type = SimpleDateFormat("a", Locale.getDefault()).format(dateObj)
                            modelHour.element.set(hours.toInt())
                            modelMinute.element.set(minutes.toInt())
                            modelType.element[0] = type
                            btmSheetBinding.hoursWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.hours_array),
                                    hours
                                )
                            )
                            btmSheetBinding.minuteWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.minute_array),
                                    minutes
                                )
                            )
                            btmSheetBinding.ampmWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.hours_type),
                                    type
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else (subtitle3Text as RelativeLayout).getChildAt(i).background =
                        ContextCompat.getDrawable(con, R.drawable.grey_outline_rounded)
                }
            }
        }

        private fun onReminderCancelClick(
            bottomSheetDialog: BottomSheetDialog,
            v: View
        ) {
            bottomSheetDialog.cancel()
        }

        private fun dismissIfShowing(bottomSheetConfirmDialog: BottomSheetDialog) {
            if (bottomSheetConfirmDialog.isShowing) {
                bottomSheetConfirmDialog.dismiss()
            }
        }

        private fun showRetryVideoPlayAction(activity: ContentDisplayActivity, view: View) {
            with(activity) {
                binding.loadingView.visibility = View.GONE
                Log.e("player", "showLoading-2085")
                showVideoLoading()
                playVideoInWeb()
            }
        }

        private fun onVideoEndViewClick(activity: ContentDisplayActivity, view: View) {
            with(activity) {
                val llEndScreen: LinearLayout = binding.llEndScreen
                llEndScreen.visibility = View.GONE
                Log.e("player sh", "clicked on endscr hide")
                openNextContentIfAvailable()
            }
        }

        private fun saveScreenshotFile(imageFile: File, screenshotBitmap: Bitmap) {
            try {
                // Save the screenshot to a file
                // JPEG at quality 80. An error is only printed, so the file may be left empty or
                // partial; the stream is closed either way.
                FileOutputStream(imageFile).use { fileOutputStream ->
                    screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                    fileOutputStream.flush()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // The handlers that the companion's click entry points above hand on to.
        private fun showFeedbackBottomSheetDialogAction(
            reviewBSDRef: Ref.ObjectRef<BottomSheetDialog?>,
            view: View,
        ) {
            reviewBSDRef.element?.dismiss()
            var context = view.context
            while (context !is ContentDisplayActivity && context is android.content.ContextWrapper) {
                context = context.baseContext
            }
            (context as? ContentDisplayActivity)?.showFeedbackBottomSheetDialog()
        }

        private fun onCreateClickCAction(activity: ContentDisplayActivity, view: View) {
            activity.onCalendarClick(activity, view)
        }

        private fun setupUpNextAction(activity: ContentDisplayActivity, view: View) {
            activity.openNextContentIfAvailable()
        }

        private fun showReferralDemoDialogAction(
            activity: ContentDisplayActivity,
            reviewBSD: BottomSheetDialog?,
            view: View,
        ) {
            reviewBSD?.dismiss()
            activity.onReferEarnClick(activity, view)
        }

        private fun showShareDialogAction(activity: ContentDisplayActivity, view: View) {
            activity.openShareOrReferralDialog(activity, view)
        }

        private fun onCreateButtonClickAction(activity: ContentDisplayActivity, view: View) {
            activity.onAskQuestionClick(activity, view)
        }

        private fun showQuestionAction(activity: ContentDisplayActivity, quizItem: QuizItem) {
            activity.showQuestion(quizItem)
        }

        // The report sheet's two options: the app option reports an app problem, the other one a
        // correction of the content, as the sheet's own option listeners do.
        private fun showReportDialogAction(
            reportProblemBSD: BottomSheetDialog?,
            activity: ContentDisplayActivity,
            dialogReportProblemBinding: ReportProblemDialogBinding,
            view: View,
        ) {
            reportProblemBSD?.dismiss()
            val appOption = view === dialogReportProblemBinding.appText
            activity.showReportDetailsBottomSheet(
                reportCorrection = appOption,
                (view as? TextView)?.text.toString()
            )
        }

        private fun enterFullScreenAction(activity: ContentDisplayActivity) {
            enterFullScreenModeAction(activity)
        }

        private fun onLimitDialogDismiss(activity: ContentDisplayActivity, dialog: DialogInterface) {
            onContentLimitDialogDismiss(activity, dialog)
        }

        // Entry points that the lambda-group listeners (ContextClickListener, AdClickListener,
        // ClickDispatcher, SwitchClickListener, MultiActionClickListener3 and the list and
        // runnable dispatchers) call; each hands on to the handler of the same view.
        @JvmStatic
        fun onReportProblemSubmit(
            reportProblemBSD: BottomSheetDialog?,
            activity: ContentDisplayActivity,
            dialogReportProblemBinding: ReportProblemDialogBinding,
            view: View,
        ) {
            onReportSubmitClick(reportProblemBSD, activity, dialogReportProblemBinding, view)
        }

        @JvmStatic
        fun onRelatedQuestionClick(
            dialogBinding: RelatedQuestionBinding,
            activity: ContentDisplayActivity,
            sheetRef: Ref.ObjectRef<*>,
            view: View,
        ) {
            val sheet = sheetRef.element as? BottomSheetDialog ?: return
            activity.submitRelatedQuestion(dialogBinding, activity, sheet, view)
        }

        @JvmStatic
        fun onRelatedQuestionClick(sheetRef: Ref.ObjectRef<*>, dialogBinding: RelatedQuestionBinding, view: View) {
            val sheet = sheetRef.element as? BottomSheetDialog ?: return
            val activity = view.context as? ContentDisplayActivity
            if (activity != null) {
                activity.closeRelatedQuestionSheet(sheet, dialogBinding, view)
            } else {
                sheet.cancel()
            }
        }

        @JvmStatic
        fun onRefDialogClick(reviewBSDRef: Ref.ObjectRef<*>, view: View) {
            @Suppress("UNCHECKED_CAST")
            openFeedbackSheet(reviewBSDRef as Ref.ObjectRef<BottomSheetDialog?>, view)
        }

        @JvmStatic
        fun onAnimatedViewClick(activity: ContentDisplayActivity, slideUpAnimation: Animation, view: View) {
            activity.onTimelineClick(activity, slideUpAnimation, view)
        }

        @JvmStatic
        fun handleListItemClick(activity: ContentDisplayActivity, view: View?, position: Int) {
            activity.onNextContentClick(position, view)
        }

        @JvmStatic
        fun saveBitmapToFile(imageFile: File, screenshotBitmap: Bitmap) {
            saveScreenshotFile(imageFile, screenshotBitmap)
        }

        // Entry points of the listener classes of other screens' dispatchers; each
        // hands on to the handler of the same view.
        @JvmStatic
        fun onVideoEndClick(activity: ContentDisplayActivity, view: View) {
            onVideoEndViewClick(activity, view)
        }

        @JvmStatic
        fun onRatingSubmitClick(activity: ContentDisplayActivity, view: View) {
            activity.onFeedbackSubmitClick(activity, view)
        }

        /** The uploader row set up in setupUI: opens the author's profile. */
        @JvmStatic
        fun forwardSetupUiClick(activity: ContentDisplayActivity, view: View?) {
            activity.onAuthorClick(activity, view ?: activity.binding.root)
        }

        /** The action row's view: opens the options menu of the content. */
        @JvmStatic
        fun onActionViewClick(activity: ContentDisplayActivity, view: View?) {
            activity.triggerOptionsClick(activity, view ?: activity.binding.root)
        }

        /** The content's save action: adds it to (or removes it from) the saved list. */
        @JvmStatic
        fun onContentActionClick(activity: ContentDisplayActivity, view: View) {
            activity.onSaveToListClick(activity, view)
        }

        /** The reminder sheet's quit button cancels the sheet. */
        @JvmStatic
        fun onBottomSheetClick(bottomSheetDialog: BottomSheetDialog, view: View?) {
            bottomSheetDialog.cancel()
        }

        /**
         * The report-details sheet's report button: blank text is refused; a correction is sent
         * as feedback, otherwise the problem goes with the content's rating request.
         */
        @JvmStatic
        fun onProblemOptionClick(
            problemBinding: YouFoundProblemBinding,
            reportCorrection: Boolean,
            activity: ContentDisplayActivity,
            reportDialog: BottomSheetDialog,
            view: View
        ) {
            val messageEditText = problemBinding.etProblemMessage
            val message = messageEditText.text.toString().trim()
            if (message.isEmpty()) {
                Toast.makeText(activity, "Please share your feedback", Toast.LENGTH_SHORT).show()
            } else if (reportCorrection) {
                val builder = CommonParams.Builder().apply {
                    add("YOUR_API_KEY", "apiKey")
                    add(activity.mContVModel.userCacheManager?.userId, "token")
                    add("Problem Reported: $message", "message")
                    add(0, "rating")
                }
                val params = CommonParams(builder)
                RestClient.getApiService(45).sendFeedback(params.map).enqueue(
                    ContentDisplayCallback(
                        activity = activity,
                        reportDialog = reportDialog,
                        message = message,
                        params.toString()
                    )
                )
            } else {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    reportDialog.dismiss()
                }
                activity.apiCallForRating(messageEditText, "Problem Reported: $message", true)
            }
        }

        /** The related-question sheet's close view. */
        @JvmStatic
        fun forwardOnCreateDialogClick(sheetRef: Ref.ObjectRef<*>, dialogBinding: RelatedQuestionBinding, view: View) {
            val sheet = sheetRef.element as? BottomSheetDialog ?: return
            val activity = view.context as? ContentDisplayActivity
            if (activity != null) {
                activity.cancelRelatedQuestionSheet(sheet, dialogBinding, view)
            } else {
                sheet.cancel()
            }
        }

        /** The PDF feedback sheet's submit button: sends the typed comment with the rating. */
        @JvmStatic
        fun showFeedbackSheetAction(
            activity: ContentDisplayActivity,
            feedbackBinding: PdfFeedbackBinding,
            ratingRef: java.util.concurrent.atomic.AtomicReference<com.google.gson.JsonObject?>,
            view: View
        ) {
            activity.onFeedbackSubmitClick(null, feedbackBinding, activity, view)
        }

        /** The share action of the content screen: the share (or referral) dialog. */
        @JvmStatic
        fun onShareClick(activity: ContentDisplayActivity, view: View) {
            activity.openShareOrReferralDialog(activity, view)
        }

        /** The reminder confirmation sheet, dismissed when still showing. */
        @JvmStatic
        fun showReminderDismissAction29(bottomSheetDialog: BottomSheetDialog, view: View?) {
            dismissIfShowing(bottomSheetDialog)
        }

        /** The referral demo sheet's app-share option. */
        @JvmStatic
        fun showReferralDemoAction58(activity: ContentDisplayActivity, bottomSheetDialog: BottomSheetDialog, view: View) {
            onShareClick(activity, bottomSheetDialog, view)
        }

        /** The referral demo sheet's WhatsApp option. */
        @JvmStatic
        fun showReferralDemoAction59(activity: ContentDisplayActivity?, bottomSheetDialog: BottomSheetDialog?, view: View) {
            if (activity == null || bottomSheetDialog == null) return
            onWhatsAppClick(activity, bottomSheetDialog, view)
        }

        /** A tap on the video timeline's entry at [position]: the video seeks to its start. */
        @JvmStatic
        fun setVideoTimelineAction43(activity: ContentDisplayActivity, view: View?, position: Int) {
            if (position != -1) {
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_click", null)
                activity.mContVModel.seekTime = activity.mContVModel.videopartsTopicsLists[position].startTime
            }
        }

        /** The content-limit screen for the content the activity shows. */
        @JvmStatic
        fun showLimitReachedScreen(activity: ContentDisplayActivity) {
            activity.showLimitReachedScreen(activity.mContVModel.contentDetails.value)
        }
    }



    private fun openShareOrReferralDialog(activity: ContentDisplayActivity, view: View) {
        if (activity.getSharedPreferences("doc_video_view_pref", 0).getInt("doc_video_viewed", 0) % 2 == 0) {
            activity.showReferralDemoDialog()
        } else {
            activity.showShareDialog()
        }
    }

    private fun onCalendarClick(activity: ContentDisplayActivity, view: View) {
        val hasNotificationPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (hasNotificationPermission) {
            activity.mContVModel.firebaseAnalytics.logEvent("doc_other_calendar_click", null)
            activity.showReminderDialog()
        } else {
            val message = "Please turn on StudyNest notifications to get your Study reminder."
            CommonUtil.showMessage(activity, message)
        }
    }

    private fun onAskQuestionClick(activity: ContentDisplayActivity, view: View) {
        var bottomSheetDialog = BottomSheetDialog(activity)

        val userCacheManager = activity.mContVModel.userCacheManager
        val userData = userCacheManager?.getUserData()
        if (userData != null && !userData.isPhoneVerified && !userData.isEmailVerified) {
            val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
            if (!finishingOrDestroyed) {
                PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
            }
        } else {
            activity.mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            } else {
                bottomSheetDialog = BottomSheetDialog(activity)
            }
            val dialogBinding = RelatedQuestionBinding.inflate(activity.layoutInflater)
            bottomSheetDialog.setContentView(dialogBinding.rootView)

            // QuestionTextWatcher handles text changes
            val watcher = QuestionTextWatcher(dialogBinding)
            dialogBinding.etQuestion.addTextChangedListener(watcher)

            dialogBinding.buttonsBinding.contentTag.setOnClickListener {
                submitRelatedQuestion(dialogBinding, activity, bottomSheetDialog, it)
            }
            dialogBinding.ivClose.setOnClickListener {
                cancelRelatedQuestionSheet(bottomSheetDialog, dialogBinding, it)
            }
            dialogBinding.buttonsBinding.contentView.setOnClickListener {
                closeRelatedQuestionSheet(bottomSheetDialog, dialogBinding, it)
            }

            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            try {
                val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
                if (!finishingOrDestroyed) {
                    bottomSheetDialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun submitRelatedQuestion(
        dialogBinding: RelatedQuestionBinding,
        activity: ContentDisplayActivity,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        val etQuestion = dialogBinding.etQuestion
        val queryText = etQuestion.text.toString().trim()
        val validator = FormValidator(activity)
        val errorMessage = activity.getString(R.string.error_question_length)
        if (validator.validateLongField(etQuestion, errorMessage)) {
            if (!TextUtils.isEmpty(queryText)) {
                val args = Bundle()
                args.putString("query", queryText)
                args.putLong("conId", activity.mContVModel.conId)
                args.putString("guidWithType", activity.mContVModel.guid)
                args.putInt("caseAskQ", 4)
                args.putBoolean("isFromQuestion", true)

                val searchIntent = Intent(activity, SearchResultActivity::class.java)
                searchIntent.putExtras(args)

                bottomSheetDialog.cancel()
                activity.startActivity(searchIntent)
            }
        }
    }

    private fun cancelRelatedQuestionSheet(
        bottomSheetDialog: BottomSheetDialog,
        dialogBinding: RelatedQuestionBinding,
        view: View
    ) {
        bottomSheetDialog.cancel()
        dialogBinding.transOverlay.setVisibility(8)
    }

    private fun closeRelatedQuestionSheet(
        bottomSheetDialog: BottomSheetDialog,
        dialogBinding: RelatedQuestionBinding,
        view: View
    ) {
        bottomSheetDialog.cancel()
        dialogBinding.transOverlay.setVisibility(8)
    }

    private fun triggerOptionsClick(activity: ContentDisplayActivity, view: View) {
        activity.binding.optionsLayout.optionsButton.performClick()
    }

    private fun onReportProblemClick(activity: ContentDisplayActivity, view: View) {
        val sdk = TruecallerOAuthHelper.getSdk(activity)
        val userCacheManager = activity.mContVModel.userCacheManager
        val userData = userCacheManager?.getUserData()

        val shouldShowPopup = if (userData != null) {
            val isNotVerified = (!userData.isPhoneVerified && !userData.isEmailVerified)
            if (isNotVerified) {
                if (sdk?.isOAuthFlowUsable == true) {
                    sdk.getAuthorizationCode(activity)
                } else {
                    val finishingOrDestroyed = activity.isFinishing || activity.isDestroyed
                    if (!finishingOrDestroyed) {
                        PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
                    }
                }
                true
            } else {
                false
            }
        } else {
            false
        }

        if (shouldShowPopup) {
            return
        }

        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_report_problem_click", null)
        activity.showReportDialog()
    }

    private fun onReferEarnClick(activity: ContentDisplayActivity, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_referEarn", null)
        activity.showReferralDemoDialog()
    }

    private fun onMaxLimitCancelClick(activity: ContentDisplayActivity, view: View) {
        val bundle = Bundle()
        bundle.putString("Activity", "VidViewerActivity")
        activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
        activity.finish()
    }

    private fun onAuthorClick(activity: ContentDisplayActivity, view: View) {
        val details = activity.mContVModel.contentDetails.value
        if (!TextUtils.isEmpty(details?.authorId)) {
            activity.mContVModel.firebaseAnalytics.logEvent("vidscr_other_author", null)
            val contentDetails = activity.mContVModel.contentDetails.value
            val authorId = contentDetails?.authorId
            CourseNavigator.openProfile(activity, authorId)
        }
    }

    private fun onMoreOptionsClick(activity: ContentDisplayActivity, view: View) {
        val ytChanelName = activity.mContVModel.ytChanelName
        // The YouTube disclaimer stays hidden for channels named "valmerix" or "edu", compared
        // case-insensitively. Any other name, or a null name, shows it.
        val isValmeRix = ytChanelName?.equals("valmerix", ignoreCase = true) == true

        if (isValmeRix) {
            activity.binding.optionsLayout.ytDisclaimer.setVisibility(8)
        } else {
            val isEdu = ytChanelName?.equals("edu", ignoreCase = true) == true
            if (isEdu) {
                activity.binding.optionsLayout.ytDisclaimer.setVisibility(8)
            } else {
                activity.binding.optionsLayout.ytDisclaimer.setVisibility(0)
            }
        }

        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view_more", null)
        activity.binding.optionsLayout.viewMoreButton.setVisibility(8)
        activity.showRatingLayout()
        activity.binding.optionsLayout.moreOptionsRow.setVisibility(0)
        activity.binding.optionsLayout.moreOptionsSecondRow.setVisibility(0)
        activity.binding.optionsLayout.moreOptionsDivider.setVisibility(0)
    }

    private fun onYtDisclaimerClick(activity: ContentDisplayActivity, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_YT_disclaimer_click", null)
    }

    private fun onVideoCompleted(mMediaPlayer: MediaPlayer) {
        Log.d("video_completed", "true")
    }

    private fun onTimelineClick(activity: ContentDisplayActivity, slideUpAnimation: Animation, view: View) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_video_timeline_click", null)
        activity.binding.topBar.setVisibility(8)
        activity.binding.optionsLayout.root.setVisibility(8)
        activity.binding.bottomBar.setVisibility(8)
        activity.binding.contentFrame.setVisibility(8)
        activity.binding.scrollView.scrollTo(0, 0)
        val timelineBinding = activity.binding.timelineLayout.timelineContainer as ConstraintLayout
        timelineBinding.setVisibility(0)
        timelineBinding.startAnimation(slideUpAnimation)
    }

    private fun onTimelineClose(activity: ContentDisplayActivity, view: View) {
        activity.binding.scrollView.scrollTo(0, 0)
        activity.binding.topBar.setVisibility(0)
        activity.binding.optionsLayout.root.setVisibility(0)
        activity.binding.bottomBar.setVisibility(0)
        activity.binding.contentFrame.setVisibility(0)
        val timelineBinding = activity.binding.timelineLayout.timelineContainer as ConstraintLayout
        timelineBinding.setVisibility(8)
    }

    private fun onMaxLimitLearnMoreClick(activity: ContentDisplayActivity, view: View) {
        CommonUtil.logPaymentSource(activity, "Document reading Limit")
        activity.goToPaymentScreen("Content limit popup")
        activity.finish()

        val bundle = Bundle()
        bundle.putString("Activity", "DocViewerActivity")
        activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle)
    }

    private fun onUnlockAdClick(activity: ContentDisplayActivity, view: View) {
        activity.binding.unlockAdLayout.setVisibility(8)
        CommonUtil.logPaymentSource(activity, "Content Page Unlock Ad")
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_unlock_all_floating_ad_click", null)
        activity.goToPaymentScreen("Content Page Unlock Ad")
    }

    private fun onViewPlansClick(activity: ContentDisplayActivity, view: View) {
        activity.goToPaymentScreen("StudyNest Pricing Content Tab")
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_btm_infinity_viewplans_click", null)
    }

    private fun onUnlockOptionClick(activity: ContentDisplayActivity, view: View) {
        activity.lifecycleScope.launch {
            UnlockOptionLogger(activity)
        }
        activity.goToPaymentScreen("Content Page Unlock option")
    }

    private fun onAuthorMissingClick(activity: ContentDisplayActivity, view: View) {
        val details = activity.mContVModel.contentDetails.value
        if (TextUtils.isEmpty(details?.authorId)) {
            val contentDetails = activity.mContVModel.contentDetails.value
            val authorId = contentDetails?.authorId
            CourseNavigator.openProfile(activity, authorId)
        }
    }

    private fun onReferEarnMenuClick(activity: ContentDisplayActivity, view: View) {
        val sheet = ReferEarnBottomSheet()
        sheet.show(activity.supportFragmentManager, "ReferEarn")
    }

    private fun onSaveToListClick(activity: ContentDisplayActivity, view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        var lastTime = activity.lastClickTime
        if (currentTimeMillis - lastTime > 1500) {
            lastTime = currentTimeMillis
            activity.lastClickTime = lastTime
            if (!activity.mContVModel.isSaved) {
                activity.mContVModel.isSaved = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_saveToMyList", null)
                activity.binding.optionsLayout.ivSave.setImageResource(R.drawable.ic_bookmark_saved)
                activity.binding.optionsLayout.tvSave.setText(R.string.revise_later)
                activity.addToUserSavedList(view)

                if (Build.VERSION.SDK_INT >= 23) {
                    activity.savedSharefPrefForPop()
                } else {
                    activity.savedSharedfPrefForPopLess23()
                }
            } else {
                activity.mContVModel.isSaved = false
                activity.binding.optionsLayout.tvSave.setText("Revise Later")
                activity.binding.optionsLayout.ivSave.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                activity.removeFromSavedList()
            }
        }
    }

    private fun onNextContentClick(i: Int, view: View?) {
        lifecycleScope.launch {
            NextContentClickLogger(i, this@ContentDisplayActivity).invoke(this)
        }

        val value = mContVModel.upNextListResponse.value
        val data = value?.get(i)
        val bundle = Bundle()
        bundle.putString("courseId", data?.courseId)

        when (data?.type) {
            "q" -> {
                val isActive = mContVModel.isActiveSubscriptionOfCourseID().value
                if (isActive == false) {
                    goToPaymentScreen("Paid test", "Locked Test \nPart of StudyNest Infinity Package")
                } else {
                    val contentId = data.contentId.toString()
                    val courseId = data.quizId ?: ""
                    CourseNavigator.openTest(
                        this,
                        if (!TextUtils.isEmpty(courseId)) data.quizId.toString() else contentId,
                        data.subCourseId,
                        data.courseId,
                        "",
                        0,
                        1,
                        mContVModel.conId.toString()
                    )
                }
            }
            "f" -> {
                val isActive = mContVModel.isActiveSubscriptionOfCourseID().value
                if (isActive == false) {
                    goToPaymentScreen("Paid Flashcard", "Locked Flashcard\nPart of StudyNest Infinity Package")
                } else {
                    val intent = Intent(this, FlashCardActivityNew::class.java).apply {
                        val id = data.contentId.toString()
                        putExtra("content_ID", id)
                        putExtra("courseId", null as String?)
                        putExtra("baseCourseId", null as String?)
                        putExtra("TITLE", data.title)
                        putExtra("DURATION", data.duration)
                    }
                    startActivity(intent)
                }
            }
            else -> openUpNextContent(data, view)
        }
    }

    private fun openCalUsingIntent() {
        val beginTime = Calendar.getInstance()
        beginTime.setTimeInMillis(System.currentTimeMillis())
        val endTime = Calendar.getInstance()
        endTime.setTimeInMillis(System.currentTimeMillis() + 86400000L)
        val contentTitle = mContVModel.contentTitle

        val intent = Intent("android.intent.action.EDIT")
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra("title", String.format("Study Reminder: %s", contentTitle))
        intent.putExtra("beginTime", beginTime.timeInMillis)
        intent.putExtra("endTime", endTime.timeInMillis)
        intent.putExtra("allDay", false)
        intent.putExtra("description", mContVModel.deepLinkCal)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }


    private fun openUpNextContent(contentPageList: ContentPageList?, view: View?) {
        val bundle = Bundle()
        bundle.putString("courseId", contentPageList?.courseId)

        var intent1: Intent? = null

        // Check if the content type is "t" or "p"
        if (contentPageList?.contentType.equals("t", false) || contentPageList?.contentType.equals("p", false)) {
            intent1 = Intent(this, DocViewerActivity::class.java)
        } else {
            intent1 = Intent(this, ContentDisplayActivity::class.java)
        }

        bundle.putString("cntTitle", contentPageList?.title)
        bundle.putLong("conId", contentPageList?.conId!!)
        bundle.putString("guidWithType", mContVModel.guid)
        bundle.putString("contentType", contentPageList.contentType)

        if (AppConstants.isContentOpened) {
            intent1.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            AppConstants.isContentOpened = true
        }

        // Handle content icon links based on whether IconLink or Icon is available
        if (!TextUtils.isEmpty(contentPageList.iconLink)) {
            bundle.putString("content_icon_link", contentPageList.iconLink)
        } else {
            bundle.putString("content_icon_link", contentPageList.icon)
        }

        intent1.putExtras(bundle)

        // Open the activity, using view if provided
        if (view != null) {
            openContentDisplayPage(intent1, view)
        } else {
            startActivity(intent1!!)
        }

    }

    /**
     * Removes the current content from the user's saved list.
     */
    private fun removeFromSavedList() {
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.putParam(
            mContVModel.userCacheManager?.getToken(),
            "token"
        ).putParam(
            "YOUR_API_KEY",
            "apiKey"
        ).putParam(mContVModel.conId, "ContentId").putParam(
            1,
            "Type"
        )

        val addRemoveSavedListReq = CommonParams(paramsBuilder)
        val call: Call<ApiResponse> =
            RestClient.getApiService().removeFromSavedList(addRemoveSavedListReq.getMap())
        call.enqueue(object : ResponseResolver<ApiResponse>(
            this@ContentDisplayActivity,
            false,
            true,
            "RemoveFromUsersSavedList",
            addRemoveSavedListReq.toString()
        ) {
            override fun success(response: ApiResponse?) {


                mContVModel.defaultPreferences.edit()
                    .remove("" + mContVModel.conId).apply()

                if (!isFinishing && !isDestroyed) {
                    Toast.makeText(
                        this@ContentDisplayActivity,
                        getString(R.string.removed_my_saved_list),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: APIError) {
            }
        })
    }

    /**
     *  Counts saves to the list and shows the popup the first two times
     */
    private fun savedSharedfPrefForPopLess23() {
        if (mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
            // save to my list popup 1st time
            PopupUtil.showSaveToListDialog()
        } else if (mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 1) {
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
            PopupUtil.showSaveToListDialog()
        } else {
            // now its complete here
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
        }
    }

    /**
     *  Counts saves to the list and shows the popup the first two times
     */
    private fun savedSharefPrefForPop() {
        try {
            val count = mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0)
            if (mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
                mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
                PopupUtil.showSaveToListDialog()
            } else if (mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 1) {
                mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
                PopupUtil.showSaveToListDialog()
            } else {
                // now its complete here
                mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("WrongConstant")
    private fun scheduleVideoNotification(
        context: Context,
        title: String?,
        schedulingtime: Int,
        notificationId: Int
    ) {
        //Random number for request code
        val Randno = Random()
        val newNumber: Int = Randno.nextInt(10000) + 1
        val pendingRequestCode = newNumber
        val bundle = Bundle()
        val contentPageData = mContVModel.contentDetails.value!!

        bundle.putString("courseId", null)
        bundle.putString("subCourseId", mContVModel.directCourseId)

        val intent = Intent(context, CourseActivity::class.java)
        intent.putExtras(bundle)


        val notificationIntent = Intent(context, MyNotificationPublisher::class.java)
        notificationIntent.putExtra("intent", intent)
        notificationIntent.putExtra("title", "Hat-trick of learning! 3 videos mastered \uD83D\uDCBB")
        notificationIntent.putExtra("text", title)
        val defaultNotificationId = MyNotificationPublisher.DEFAULT_NOTIFICATION_ID
        notificationIntent.putExtra(
            "notification_id",
            notificationId
        )
        notificationIntent.putExtra("offlineNotificationTypeID", "10094")
        notificationIntent.putExtra("offlineNotificationName", "Notif_3VideoLecture_View")


        val pendingIntent = PendingIntent.getBroadcast(
            context,
            pendingRequestCode,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis() + schedulingtime
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        val timeInMillis = calendar.timeInMillis
        // Check for Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and above
            if (alarmManager.canScheduleExactAlarms()) {
                // Schedule the exact alarm if allowed
                alarmManager.setExactAndAllowWhileIdle(
                    0,
                    timeInMillis,
                    pendingIntent
                )
            } else {
                // Fall back to an inexact alarm
                alarmManager.setAndAllowWhileIdle(
                    0,
                    timeInMillis,
                    pendingIntent
                )
            }
        } else {
            // For versions below Android 12, directly set the alarm
            alarmManager.setExactAndAllowWhileIdle(
                0,
                timeInMillis,
                pendingIntent
            )
        }


    }



    /**
     * Sends Broadcast message that content is attempted*/
    private fun sendContentAttemptedBroadcast() {
        val coroutineScopeMain = CoroutineScope(Dispatchers.IO)
        coroutineScopeMain.launch {
            delay(2000)
            Log.e(tag, "sent broadcast from content page")
            try {
                var intent = Intent("test_attempted")
                intent.putExtra("ViewedContentID", mContVModel.conId)
                LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val userActivated = mContVModel.defaultPreferences!!.getBoolean(
                "user_activation_watch_video", false
            )
            if (!userActivated) {
                val intent = Intent("user_activated")
                intent.putExtra(
                    "option", "user_activation_watch_video"
                )
                LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
                mContVModel.defaultPreferences!!.edit().putBoolean(
                    "user_activation_watch_video", true
                ).apply()
            }
        }
    }

    private fun setVideoTimeline() {
        var quizItemList: List<QuizItem>
        if (mContVModel.contentDetails.value?.videoParts?.size!! > 0) {
            binding.contentLayout.llTimeline.visibility = View.VISIBLE
            binding.contentLayout.timelineHeader.visibility = View.GONE
            binding.contentLayout.rvTimeline.visibility = View.GONE
            binding.contentLayout.llShowMoreTimeline.visibility = View.GONE

            mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_view", null)
            val quizzItemHeadinglist = ArrayList<VideoParts>()
            mContVModel.videopartsTopicsLists =
                ArrayList(mContVModel.contentDetails.value?.videoParts!!)
            if (mContVModel.contentDetails.value?.quizList != null
                && mContVModel.contentDetails.value?.quizList?.isNotEmpty() == true
            ) {

                Log.e(
                    "timelineee",
                    "${mContVModel.contentDetails.value?.videoParts?.size}_WW_${mContVModel.videopartsTopicsLists.size}"
                )
                Log.e("timelineee", "__${mContVModel.contentDetails.value?.quizList?.size}")

                quizItemList = mContVModel.contentDetails.value?.quizList!!
                var counter = 0
                for (str in quizItemList) {
                    counter++
                    val contentTime = str.videoTime.toInt()
                    val st1 = "Question $counter"
                    val parts = VideoParts(contentTime, st1)
                    quizzItemHeadinglist.add(parts)
                }
            }
            mContVModel.videopartsTopicsLists?.addAll(quizzItemHeadinglist)
            try {
                // Order timeline entries by their start time
                Collections.sort(
                    mContVModel.videopartsTopicsLists
                ) { o1, o2 -> o1.startTime.compareTo(o2.startTime) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val videopartsTopicsList = mContVModel.videopartsTopicsLists
            videoTimelineRecyclerAdapter = VideoTimelineAdapter(
                this,
                videopartsTopicsList,
                { view, pos ->
                    if (pos != -1) {
                        mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_click", null)
                        mContVModel.seekTime = mContVModel.videopartsTopicsLists[pos].startTime
                    }
                })
            binding.contentLayout.rvTimeline.layoutManager = LinearLayoutManager(this)
            (binding.timelineSheet.rvTimelineSheet as RecyclerView).layoutManager =
                LinearLayoutManager(this)
            videoTimelineRecyclerAdapter?.visibleItemCount = mContVModel.videopartsTopicsLists.size
            binding.contentLayout.llShowMoreTimeline.visibility = View.GONE
            videoTimelineRecyclerAdapter?.notifyDataSetChanged()
            binding.contentLayout.rvTimeline.adapter = videoTimelineRecyclerAdapter
            (binding.timelineSheet.rvTimelineSheet as RecyclerView).adapter = videoTimelineRecyclerAdapter

            Log.e("web", "setideotime_adapter_" + mContVModel.videopartsTopicsLists.size)


        } else {
            binding.contentLayout.llTimeline.visibility = View.GONE
        }
        binding.contentLayout.llShowMoreTimeline.setOnClickListener {
            if (mContVModel.isShowMoreTimelin) {
                mContVModel.isShowMoreTimelin = false
                videoTimelineRecyclerAdapter?.visibleItemCount =
                    mContVModel.videopartsTopicsLists.size
                binding.contentLayout.tvShowMoreTimeline.text = getString(R.string.view_less2)
                binding.contentLayout.tvShowMoreTimeline.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_blue,
                    0
                )
            } else {
                mContVModel.isShowMoreTimelin = true
                videoTimelineRecyclerAdapter?.visibleItemCount = 5
                binding.contentLayout.tvShowMoreTimeline.text = getString(R.string.view_more)
                binding.contentLayout.tvShowMoreTimeline.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
            videoTimelineRecyclerAdapter?.notifyDataSetChanged()
        }
    }

    private fun onFeedbackSubmitClick(activity: ContentDisplayActivity, view: View) {
        val thisActivity = activity
        if (thisActivity.binding.contentLayout.layoutFeedback.etComment.getText().toString().length > 12) {
            thisActivity.binding.contentLayout.layoutFeedback.root.visibility = View.GONE
            var paddedString = thisActivity.binding.contentLayout.layoutFeedback.etComment.getText().toString()
            var startIndex = 0
            // Trim characters up to and including the space from both ends
            var s = paddedString!!; var len = s.length; var endIndex = len - 1
            var startFound = false
            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = s[index].code <= 32
                if (!startFound) { if (!match) startFound = true else startIndex++
                } else { if (match) endIndex-- else break }
            }
            val feedback = s.subSequence(startIndex, endIndex + 1).toString()
            thisActivity.apiCallForRating(
                thisActivity.binding.contentLayout.layoutFeedback.etComment, feedback, false
            )
            thisActivity.binding.contentLayout.layoutFeedback.feedbackForm.visibility = View.GONE
            CommonUtil.hideKeyboard(
                thisActivity,
                thisActivity.binding.contentLayout.layoutFeedback.root
            )
        } else {
            Toast.makeText(
                thisActivity,
                "Please give some feedback",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }


    private fun onContentRatingChecked(group: RadioGroup, i1: Int) {
        if (i1 == R.id.rbPoor) {
            mContVModel.setContentRating(1)
            binding.contentLayout.ratingLayout.ratingGroup.visibility = View.GONE
            binding.contentLayout.ratingLayout.commentLayout.visibility = View.VISIBLE
            binding.contentLayout.ratingLayout.commentEditText.requestFocus()
        } else if (i1 == R.id.rbAverage) {
            mContVModel.setContentRating(3)
            binding.contentLayout.ratingLayout.ratingGroup.visibility = View.GONE
            binding.contentLayout.ratingLayout.commentLayout.visibility = View.VISIBLE
            binding.contentLayout.ratingLayout.commentEditText.requestFocus()
        } else if (i1 == R.id.rbExcellent) {
            try {
                binding.contentLayout.ratingLayout.commentLayout.visibility = View.GONE
                mContVModel.setContentRating(5)
                if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    CommonUtil.showPlayStoreRatingDialog(this, mContVModel.defaultPreferences)
                    binding.contentLayout.ratingLayout.cardView.visibility = View.GONE
                    binding.contentLayout.ratingLayout.playStoreLayout.rateNowText.setOnClickListener(::onPlayStoreRateClick)
                    binding.contentLayout.ratingLayout.playStoreLayout.laterText.setOnClickListener(::onPlayStoreLaterClick)
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Document Screen")
                    mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                } else {
                    binding.contentLayout.ratingLayout.cardView.visibility = View.GONE
                    mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                    binding.contentLayout.ratingLayout.shareLayout.shareContainer.visibility = View.VISIBLE
                    binding.contentLayout.ratingLayout.shareLayout.shareButton.text = getString(R.string.share)
                    (binding.contentLayout.ratingLayout.shareLayout.titleText as TextView).text =
                        getString(R.string.thank_you_for_valuable_feedback)
                    binding.contentLayout.ratingLayout.shareLayout.messageText.visibility = View.VISIBLE
                    binding.contentLayout.ratingLayout.shareLayout.shareButton.setOnClickListener(::onShareAfterRatingClick)
                    binding.contentLayout.ratingLayout.shareLayout.closeButton.setOnClickListener(::onShareCloseClick)
                }
                apiCallForRating(binding.contentLayout.ratingLayout.commentEditText, "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPlayStoreRateClick(view: View) {
        if (mContVModel.defaultPreferences.getInt("play_store_rating", 0) == 0) {
            mContVModel.defaultPreferences.edit().putInt("play_store_rating", 1).apply()
            CommonUtil.openPlayStore(this)
        }
        binding.contentLayout.ratingLayout.playStoreLayout.playStoreContainer.visibility = View.GONE
    }

    private fun onPlayStoreLaterClick(view: View) {
        binding.contentLayout.ratingLayout.playStoreLayout.playStoreContainer.visibility = View.GONE
    }

    private fun onShareAfterRatingClick(view: View) {
        binding.contentLayout.ratingLayout.shareLayout.shareContainer.visibility = View.GONE
        apiCallForDeepLink(0, 49, 1)
    }

    private fun onShareCloseClick(view: View) {
        binding.contentLayout.ratingLayout.shareLayout.shareContainer.visibility = View.GONE
    }

    private fun onViewAllClick(view: View) {
        mContVModel.firebaseAnalytics.logEvent("VidScr_view_all_click", null)
        if (sourceType == 2) {
            finish()
        } else {
            val bundle = Bundle()
            bundle.putString("courseId", mContVModel.directCourseId)
            bundle.putString("baseCourseId", null)
            val intent = Intent(this@ContentDisplayActivity, CourseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun shareWithScreenshot(i: Int, str: String, screenshotUri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        when (i) {
            1 -> {
                intent.setPackage("com.whatsapp")
            }
            2 -> {
                intent.setPackage("com.facebook.katana")
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, "Check out this Document: $str")
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share using...."))
    }

    private fun showError() {
        binding?.errorLayout?.visibility = View.VISIBLE
        binding?.noInternetLayout?.errorIcon?.visibility = View.VISIBLE
        binding?.noInternetLayout?.retryButton?.visibility = View.VISIBLE
        binding?.noInternetLayout?.retryButton?.setText(R.string.retry)
        binding?.noInternetLayout?.errorText?.text = "" + mContVModel.api_error
        binding?.noInternetLayout?.retryButton?.setOnClickListener(::onRetryClick)
        Log.e(tag, "___error")
    }

    private fun onRetryClick(view: View) {
        binding?.errorLayout?.visibility = View.GONE
        getContentDetails()
    }

    private fun showFeedbackBottomSheetDialog() {
        var bottomSheetDialog: BottomSheetDialog? = null

        feedbackShownCount = mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)

        if (feedbackShownCount == 0) feedbackShownCount =0

        mContVModel.defaultPreferences.edit().putInt("feedback_pdf_show_count", ++feedbackShownCount).apply()

        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog.dismiss()
        } else {
            bottomSheetDialog = BottomSheetDialog(this)
        }
        val bottomPdfFeedackDialogBinding = PdfFeedbackBinding.inflateFeedbackForm(layoutInflater)
        bottomSheetDialog.setContentView(bottomPdfFeedackDialogBinding.rootView)

        bottomPdfFeedackDialogBinding.ratingGroup.setOnCheckedChangeListener { _, i ->
            onFeedbackRatingChecked(
                this,
                bottomPdfFeedackDialogBinding,
                bottomPdfFeedackDialogBinding.ratingGroup,
                i
            )
        }
        bottomPdfFeedackDialogBinding.submitTextView.setOnClickListener {
            onFeedbackSubmitClick(bottomSheetDialog, bottomPdfFeedackDialogBinding, this, it)
        }

        bottomPdfFeedackDialogBinding.ratingBinding.firstView.setOnClickListener {
            onFeedbackCloseClick(bottomSheetDialog, it)
        }
        bottomPdfFeedackDialogBinding.ratingBinding.secondView.setOnClickListener {
            onFeedbackPlayStoreClick(this,bottomPdfFeedackDialogBinding,bottomSheetDialog, it)
        }

        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        try {
            if (!this.isFinishing && !this.isDestroyed){
                bottomSheetDialog.show()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun onFeedbackRatingChecked(
        activity: ContentDisplayActivity,
        bottomPdfFeedackDialogBinding: PdfFeedbackBinding,
        group: RadioGroup,
        i1: Int,
    ) {
        if (i1 == R.id.rbPoor) {
            activity.mContVModel.setContentRating(1)
            bottomPdfFeedackDialogBinding.ratingGroup.visibility = View.GONE
            bottomPdfFeedackDialogBinding.commentLayout.visibility = View.VISIBLE
            bottomPdfFeedackDialogBinding.commentEditText.requestFocus()
        } else if (i1 == R.id.rbAverage) {
            activity.mContVModel.setContentRating(3)
            bottomPdfFeedackDialogBinding.ratingGroup.visibility = View.GONE
            bottomPdfFeedackDialogBinding.commentLayout.visibility = View.VISIBLE
            bottomPdfFeedackDialogBinding.commentEditText.requestFocus()
        } else if (i1 == R.id.rbExcellent) {
            bottomPdfFeedackDialogBinding.commentLayout.visibility = View.GONE
            activity.mContVModel.setContentRating(5)
            if (activity.mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                CommonUtil.showPlayStoreRatingDialog(activity,activity.mContVModel.defaultPreferences)
                Bundle().apply {
                    putString("Screen_Name", "Video Screen")
                }.also { activity.mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", Bundle().apply { putString("Screen_Name", "Video Screen") }) }
                bottomPdfFeedackDialogBinding.ratingGroup.visibility = View.GONE
            } else {
                bottomPdfFeedackDialogBinding.cardView.visibility = View.GONE
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
            }
            Toast.makeText(
                activity,
                activity.getString(R.string.feedback_success_message),
                Toast.LENGTH_SHORT
            ).show()
            activity.apiCallForRating(bottomPdfFeedackDialogBinding.commentEditText, "", false)

            //cache it
            activity.cacheRatingForContent()
        }
    }

    private fun onFeedbackSubmitClick(
        bottomSheetDialog: BottomSheetDialog?,
        bottomPdfFeedackDialogBinding: PdfFeedbackBinding,
        activity: ContentDisplayActivity,
        view: View,
    ) {
        bottomSheetDialog?.dismiss()
        bottomPdfFeedackDialogBinding.commentLayout.visibility = View.GONE
        bottomPdfFeedackDialogBinding.cardView.visibility = View.GONE
        activity.apiCallForRating(
            bottomPdfFeedackDialogBinding.commentEditText,
            bottomPdfFeedackDialogBinding.commentEditText.text.toString().trim(),
            false
        )
        bottomPdfFeedackDialogBinding.ratingGroup.visibility = View.VISIBLE
        bottomPdfFeedackDialogBinding.commentLayout.visibility = View.GONE
        CommonUtil.hideKeyboard(activity, bottomPdfFeedackDialogBinding.cardView)
    }

    private fun onFeedbackCloseClick(bottomSheetDialog: BottomSheetDialog?, view: View) {
        bottomSheetDialog?.dismiss()
    }

    private fun onFeedbackPlayStoreClick(
        activity: ContentDisplayActivity,
        bottomPdfFeedackDialogBinding: PdfFeedbackBinding,
        bottomSheetDialog: BottomSheetDialog?,
        view: View
    ) {
        if (activity.mContVModel.defaultPreferences.getInt("play_store_rating", 0) == 0) {
            activity.mContVModel.defaultPreferences
                .edit()
                .putInt("play_store_rating", 1)
                .apply()
            CommonUtil.openPlayStore(activity)
        } else if (activity.mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
            CommonUtil.showPlayStoreRatingDialog(activity,activity.mContVModel.defaultPreferences)
        }
        bottomPdfFeedackDialogBinding.cardView.visibility = View.GONE
        Bundle().apply {
            putString("Screen_Name", "Document Screen")
        }.also { activity.mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", Bundle().apply { putString("Screen_Name", "Document Screen") }) }
        bottomSheetDialog?.dismiss()
    }


    fun showFeedbackCountDown(contentDetails: ContentDetails?) {
        if (contentDetails == null) return
        Log.e("Rating++", "null")
        if (null == null || "NL".equals(null, ignoreCase = true) || "0".equals(null, ignoreCase = true)) {
            val videoDuration: Long = if (!TextUtils.isEmpty(contentDetails.contentType) && "p".equals(contentDetails.contentType, ignoreCase = true)) {
                3 * 60 * 1000L
            } else {
                90 * 1000L // 1.30 min
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(showRatingDialog, videoDuration)
        } else {
            binding.contentLayout.ratingLayout.ratingContainer.visibility = View.GONE
        }
    }
    fun showLimitReachedScreen(contentDetails: ContentDetails?) {
        if (mContVModel.isActiveSubscriptionOfCourseID.value != false) {
            todoForContent(contentDetails)
        } else {
            mContVModel.setDocVideoViewCount(mContVModel.defaultPreferences.getInt("doc_video_viewed", 0))
            mContVModel.setDocVideoViewCount(mContVModel.getDocVideoViewCount()+1)
            mContVModel.defaultPreferences.edit().putInt("doc_video_viewed", mContVModel.getDocVideoViewCount()).apply()
            val oneDay = 24 * 60 * 60 * 1000L // one day in milliseconds
            val lastTime =  mContVModel.defaultPreferences.getLong("doc_video_view_date_Time", System.currentTimeMillis())
            val diff= System.currentTimeMillis() - lastTime
            if (diff < oneDay) {
                if (diff == 0L) {
                    //save the current time and date
                    mContVModel.defaultPreferences.edit().putLong("doc_video_view_date_Time", System.currentTimeMillis()).apply()
                }
                if (mContVModel.getDocVideoViewCount() >= 20) {
                    Log.e("eeeeeee", "__blocked")
                    runOnUiThread { onLimitWebReset() }
                    val docBundle = Bundle().apply {
                        putString("Activity", "VidViewerActivity")
                    }
                    mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_view", docBundle)
                } else {
                    Log.e("eeeeeee", "__allowed")
                    todoForContent(contentDetails)
                    mContVModel.defaultPreferences.edit()
                        .putInt("special_offer_iteration_content", mContVModel.defaultPreferences.getInt("special_offer_iteration_content", 0) + 1)
                        .apply()
                    CommonUtil.checkSpecialOffer(this, 1)
                }
            } else {
                mContVModel.setDocVideoViewCount(0)
                mContVModel.defaultPreferences.edit().putLong("doc_video_view_date_Time", System.currentTimeMillis()).apply()
                mContVModel.defaultPreferences.edit().putInt("doc_video_viewed", mContVModel.getDocVideoViewCount()).apply()

                Log.e("recent", "1120")
                // 24 hrs has completed
            }
        }
    }

    private fun onLimitWebReset() = with(binding){
        webView.loadUrl("")
        webView.clearHistory()
        dialogLimitiexceeed()
    }

    private fun onQuestionReady(b: QuizItem?) {
        try {
            if (!this.isFinishing && !this.isDestroyed){
                mContVModel.setQFlag(1)
                QuesSheet.showQuestionSheet(b!!) { view, i ->
                    onQuestionFlagged(view, i)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onQuestionFlagged(view: View, i: Int) {
        mContVModel.setQFlag(2)
    }




    private fun showReferralDemoDialog() {
        val btmSheetBinding = ReferralInfoBinding.inflate(LayoutInflater.from(this))
        val bottomSheetDialog = BottomSheetDialog(this)
        val textToBeDisplayed =
            mContVModel.getDefaultPreferences().getString("converted_earn_emoney", "")

        if (!TextUtils.isEmpty(textToBeDisplayed)) {
            btmSheetBinding.tvAlertTitle.text = String.format(
                "Invite Friends to Download the App & get %s StudyNest Money",
                textToBeDisplayed
            )
            btmSheetBinding.tvText2.text = String.format(
                "Your friends join StudyNest with your code and they get %s off.",
                textToBeDisplayed
            )
            btmSheetBinding.tvText3.text = String.format(
                "Whenever a friend joins with your code, you get %s as StudyNest Money.",
                textToBeDisplayed
            )
        } else {
            btmSheetBinding.tvAlertTitle.text =
                "Invite Friends to Download the App & get Rs 50 StudyNest Money"
            btmSheetBinding.tvText2.text = "Your friends join StudyNest with your code and they get Rs 50 off."
            btmSheetBinding.tvText3.text = "Whenever a friend joins with your code, you get Rs 50 as StudyNest Money."
        }

        bottomSheetDialog.setContentView(btmSheetBinding.root)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        try {
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_view", null)
            if (!isFinishing && !isDestroyed) bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        btmSheetBinding.tvAppShare.setOnClickListener {
            onShareClick(this, bottomSheetDialog, it)
        }

        btmSheetBinding.tvWhatsAppShare.setOnClickListener {
            onWhatsAppClick(this, bottomSheetDialog, it)
        }

        btmSheetBinding.ivHideReferral.setOnClickListener {
            onCancelClick(this, bottomSheetDialog, it)
        }
    }

    private fun showReminderDialog() {
        mContVModel.getFirebaseAnalytics().logEvent("VidScr_otheroptions_reminder", null)
        val modelHour: Ref.ObjectRef<AtomicInteger> = Ref.ObjectRef()
        modelHour.element = AtomicInteger()
        val modelMinute: Ref.ObjectRef<AtomicInteger> = Ref.ObjectRef()
        modelMinute.element = AtomicInteger()
        val modelType: Ref.ObjectRef<Array<String?>> = Ref.ObjectRef()
        modelType.element = arrayOfNulls(1)

        val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        val btmSheetBinding = TimePickerBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(btmSheetBinding.root)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()

        btmSheetBinding.studyReminder.text = getString(R.string.learn_later_reminder)
        btmSheetBinding.reminderMessage.text = getString(R.string.not_able_to_finish_topic_now)

        SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = Date()
        var hours = SimpleDateFormat("h", Locale.getDefault()).format(date)
        val minutes = SimpleDateFormat("mm", Locale.getDefault()).format(date)
        val type = SimpleDateFormat("a", Locale.getDefault()).format(date)

        modelHour.element.set(hours.toInt())
        modelMinute.element.set(minutes.toInt())
        modelType.element[0] = type
        hours = if (hours.toInt() > 11) {
            "0"
        } else hours

        btmSheetBinding.hoursWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.hours_array),
                hours
            )
        )
        btmSheetBinding.minuteWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.minute_array),
                minutes
            )
        )
        btmSheetBinding.ampmWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.hours_type),
                type
            )
        )

        btmSheetBinding.reminderSlots.apply {
            for (i in 0 until (subtitle3Text as RelativeLayout).childCount) {
                (subtitle3Text as RelativeLayout).getChildAt(i).setOnClickListener {
                    onTimeSlotClick(
                        btmSheetBinding,
                        this@ContentDisplayActivity,
                        modelHour,
                        modelMinute,
                        modelType,
                        it
                    )
                }
            }
        }

        btmSheetBinding.quitButton.setOnClickListener {
            onReminderCancelClick(bottomSheetDialog, it)
        }

        btmSheetBinding.setReminderButton.setOnClickListener {
            val remHour = btmSheetBinding.hoursWheel
            val remMin = btmSheetBinding.minuteWheel
            val remType = btmSheetBinding.ampmWheel
            try {
                modelHour.element.set(remHour.currentItem.toString().toInt())
                modelMinute.element.set(remMin.currentItem.toString().toInt())
                modelType.element[0] = remType.currentItem.toString()
                val cDAR = btmSheetBinding.hoursWheel
                val cmin = btmSheetBinding.minuteWheel
                Objects.toString(cDAR.currentItem)
                Objects.toString(remType.currentItem)
                Objects.toString(cmin.currentItem)

                bottomSheetDialog.cancel()
                mContVModel.getFirebaseAnalytics().logEvent("App_reminder_set_btn", null)
                val alarmManager: AlarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                val currentDateTime = Calendar.getInstance(TimeZone.getDefault())
                val expectedDateTime = Calendar.getInstance(TimeZone.getDefault())
                expectedDateTime.set(Calendar.HOUR, modelHour.element.get() % 12)
                expectedDateTime.set(Calendar.MINUTE, modelMinute.element.get())
                expectedDateTime.set(Calendar.SECOND, 0)
                expectedDateTime.set(Calendar.AM_PM, if (modelType.element[0] == "AM") 0 else 1)
                Log.d("compare", currentDateTime.time.toString() + "..." + expectedDateTime.time)
                if (currentDateTime.before(expectedDateTime)) {
                    calendar[Calendar.HOUR] = modelHour.element.get() % 12
                    calendar[Calendar.MINUTE] = modelMinute.element.get()
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.AM_PM] =
                        if (modelType.element[0] == "AM") 0 else 1
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    calendar[Calendar.HOUR] = modelHour.element.get() % 12
                    calendar[Calendar.MINUTE] = modelMinute.element.get()
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.AM_PM] =
                        if (modelType.element[0] == "AM") 0 else 1
                }
                val bundle = Bundle()
                bundle.putLong("conId", mContVModel.getConId())
                bundle.putString("guidWithType", mContVModel.getGuid())
                bundle.putString("contentType", mContVModel.getContentType())
                val appIntent = Intent(this, ContentDisplayActivity::class.java)
                appIntent.putExtras(bundle)
                val appRIntent = Intent(this, DailyStudyReminder::class.java)
                    .putExtra("SCREEN_NAME", "DOC_VIEW")
                    .putExtra("COURSE_NAME", mContVModel.getContentTitle())
                    .putExtra("COURSE_INTENT", appIntent)
                // The request code comes from the course id, so each course has a single reminder
                // slot. FLAG_UPDATE_CURRENT replaces the extras of an earlier reminder, and
                // FLAG_IMMUTABLE is required when targeting API 31 and above.
                // Content without a course id takes its content id instead.
                val broadcastReceiverIntent = PendingIntent.getBroadcast(
                    this, mContVModel.getDirectCourseId().toIntOrNull() ?: mContVModel.getConId().toInt(),
                    appRIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                Log.d("current time", "" + calendar.timeInMillis)
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(broadcastReceiverIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcastReceiverIntent)
                    } else {
                        alarmManager.cancel(broadcastReceiverIntent)
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcastReceiverIntent)
                    }
                }else {
                    alarmManager.cancel(broadcastReceiverIntent)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        broadcastReceiverIntent
                    )
                }
                val bottomSheetConfirmDialog =
                    BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
                val remindConfirmationBinding =
                    ReminderConfirmationBinding.inflate(layoutInflater)
                bottomSheetConfirmDialog.setContentView(remindConfirmationBinding.root)
                bottomSheetConfirmDialog.setCancelable(true)
                bottomSheetConfirmDialog.setCanceledOnTouchOutside(false)
                remindConfirmationBinding.messageText.text = Html.fromHtml(
                    getString(R.string.remind_daily_this_topic) + "<br><font><b> " +
                            (if (modelHour.element.get() < 10) "0" + modelHour.element.get() else modelHour.element.get()) +
                            ":" +
                            (if (modelMinute.element.get() < 10) "0" + modelMinute.element.get() else modelMinute.element.get()) +
                            " " + (modelType.element)[0] + "</b></font>"
                )
                bottomSheetConfirmDialog.show()
                Handler().postDelayed({ dismissIfShowing(bottomSheetConfirmDialog) }, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    var catIdViewing: String? = ""
    var chapterId: String? = null
    var chapterName: String? = ""
    var chapterTestSize: Int? = 0
    var apiRetryCount = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showReportDetailsBottomSheet(
        reportCorrection: Boolean,
        reportedItem: String,
    ) {

        val binding = YouFoundProblemBinding.inflate(layoutInflater)
        val rootView = binding.root
        val reportDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
        reportDialog.setCanceledOnTouchOutside(true)
        reportDialog.setContentView(rootView)
        reportDialog.setCancelable(false)
        reportDialog.setCanceledOnTouchOutside(true)
        if (!this.isFinishing && !this.isDestroyed) {
            reportDialog.show()
        }


        if (reportedItem == "App") {
            binding.tvHelpUsCorrect.text = getString(R.string.please_help_us_to_improve_app)
        } else {
            binding.tvHelpUsCorrect.text = getString(R.string.please_help_us_correct_this_) + " " + reportedItem
        }
        binding.tvReport.setOnClickListener {
            val messageEditText = binding.etProblemMessage
            val message = messageEditText.text.toString().trim()
            if (message.trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(this, "Please share your feedback", Toast.LENGTH_SHORT).show()
            } else if (reportCorrection) {
                val builder = CommonParams.Builder().apply {
                    add("YOUR_API_KEY", "apiKey")
                    add(mContVModel.userCacheManager?.userId, "token")
                    add("Problem Reported: $message", "message")
                    add(0, "rating")
                }
                val params = CommonParams(builder)


                val response = RestClient.getApiService(45)
                    .sendFeedback(params.map)
                response.enqueue(
                    ContentDisplayCallback(
                        activity = this,
                        reportDialog = reportDialog,
                        message = message,
                        params.toString()
                    )
                )

            } else {
                if (!this.isFinishing && !this.isDestroyed) {
                    reportDialog.dismiss()
                }
                apiCallForRating(
                    messageEditText,
                    "Problem Reported: $message",
                    true
                )
            }
        }
        binding.tvCancel.setOnClickListener { reportDialog.dismiss() }
    }

    private fun showReportDialog() {

        val binding = ReportProblemDialogBinding.inflate(layoutInflater)
        val rootView = binding.root
        val reportDialog = BottomSheetDialog(
            this
        )
        reportDialog.setCanceledOnTouchOutside(true)
        reportDialog.setContentView(rootView)
        reportDialog.setCancelable(false)
        reportDialog.setCanceledOnTouchOutside(true)
        try {
            if (!this.isFinishing && !this.isDestroyed) {
                mContVModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
                reportDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.videoDocumentText.text = "Video"
        binding.videoDocumentText.setOnClickListener {
            reportDialog.dismiss()
            showReportDetailsBottomSheet(
                reportCorrection = false,
                binding.videoDocumentText.text.toString()
            )
        }

        binding.appText.setOnClickListener {
            reportDialog.dismiss()
            showReportDetailsBottomSheet(
                reportCorrection = true,
                binding.appText.text.toString()
            )
        }
    }

    private fun showShareDialog() {

        val binding = ShareDialogBinding.inflate(layoutInflater)

        val shareTextArray = resources.getStringArray(R.array.course_share_text)
        val idx = mContVModel.defaultPreferences.getInt("course_share_index", 0)

        val amount = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")!!
        if (!TextUtils.isEmpty(amount)) {
            (binding.shareHeaderText as TextView).text = String.format(
                "${shareTextArray[idx]} and Earn %s\nValmeRix Money when a friend joins",
                amount
            )
        } else {
            (binding.shareHeaderText as TextView).text =
                "${shareTextArray[idx]} and Earn \u20B950\nValmeRix Money when a friend joins"
        }

        if (idx == shareTextArray.size - 1) {
            mContVModel.defaultPreferences.edit().putInt("course_share_index", 0).apply()
        } else {
            mContVModel.defaultPreferences.edit().putInt("course_share_index", idx + 1).apply()
        }

        binding.valmeRixShareText.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareEvent(this, "Content Screen Normal Share")
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null)

            if (TextUtils.isEmpty(mContVModel.deepLinkCal))
                apiCallForDeepLink(0, 12, 1)
            else takeAndShareScreenshot(0, mContVModel.deepLinkCal!!)
        }
        binding.whatsAppShareText.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareEvent(this, "Content Screen WhatsApp Share")
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null)
            if (TextUtils.isEmpty(mContVModel.deepLinkCal))
                apiCallForDeepLink(1, 12, 1)
            else takeAndShareScreenshot(1, mContVModel.deepLinkCal!!)
        }
        binding.hideReferralIcon.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog = AlertDialog.Builder(this)
            .setView(binding.rootView)
            .setCancelable(true)
            .create()
        try {
            if (!this.isFinishing && !this.isDestroyed) {
                alertDialog.show()
                mContVModel.firebaseAnalytics.logEvent("Share_popup2_view", null)
                if (alertDialog.window != null) {
                    val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
                    val backgroundInset = InsetDrawable(backgroundDrawable, 20)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun backpressPerform() {
        val currentTime = System.currentTimeMillis()
        val totalBackgroundTime = (currentTime - screenOnTime) / 1000

        val ratingInfo = RatingUtils.loadRatingInfo(this, 1)

        val ratedSetWatchingEnough: MutableSet<String?> =
            mContVModel.defaultPreferences.getStringSet("video_morefeedback_list", HashSet())!!


        val todayKey = RatingUtils.buildRatingKey(1)
        if (ratingInfo.date != todayKey) { // Stored rating info is stale, reset the record
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("video_rating_info").apply()

        }

        val ratingInfo1 = RatingUtils.loadRatingInfo(this, 1)

        if (isFullScreen) {
            exitFullScreenMode()
        } else {

            val isEligibleForFeedback = mContVModel.contentDetails.value?.isEligibleForFeedback() ?: false
            if (isEligibleForFeedback && ratingInfo1.count <= 3 && (mContVModel.isInfinity && totalBackgroundTime >= 120 || totalBackgroundTime >= 120 && !mContVModel.isInfinity && isOpen)) {

                    RatingUtils.showFeedbackDialog(
                        activity = this,
                        ratingType = 1,
                        mAuthtoken = mContVModel.userCacheManager?.userId!!,
                        mContentGuid = mContVModel.contentDetails.value?.guid!!,
                        mContentId = mContVModel.conId,
                        dialogTitleText = ""
                    )
                    isOpen = false
            } else {
                binding.webView.loadUrl("")
                finish()
            }
        }

    }


    fun cacheRatingForContent() {
        val ratedSetWatchingEnough: MutableSet<String?> =
            HashSet<String?>(mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet())!!)
        ratedSetWatchingEnough.add(mContVModel.conId.toString())
        mContVModel.defaultPreferences.edit()
            .putStringSet("content_rated_list", ratedSetWatchingEnough)
            .apply()
        Log.e("rated", "--$ratedSetWatchingEnough")
    }

    fun checkNotificationPermission() {
        // Check if the notification permission is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Request the permission
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // For Android 12 and below, open the app's notification settings (before Android 8.0,
            // which has no such screen, the app's details screen)
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            startActivity(intent)
        }
    }

    // Parses "mm:ss" (optionally followed by a space and more text) into seconds
    fun convertToSeconds(time: String): Long {
        val parts = time.split(":")
        if (parts.size < 2) {
            return 0L
        }
        val minutes = parts[0].toIntOrNull() ?: 0
        val seconds = parts[1].split(" ")[0].toIntOrNull() ?: 0
        val totalSeconds = minutes * 60 + seconds
        Log.d("calllsec", totalSeconds.toString())
        return totalSeconds.toLong()
    }

    fun dialogLimitiexceeed() {

        if (!this.isFinishing) {
            val binding: SingleButtonDialogBinding = SingleButtonDialogBinding.inflate(
                layoutInflater
            )
            val textView: TextView = binding.tvMessage as TextView
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            val title = getString(R.string.maximum_content_limit_reached)
            (binding.tvDialogTitle as TextView).text = title
            val deleteText = getString(R.string.content_limit_message)
            textView.text = deleteText

            (binding.tvYes as TextView).text = "Upgrade  to Infinity"
            binding.tvYes.setOnClickListener(
                UpgradeClickListener(
                    this,
                    1
                )
            )

            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                .setView(binding.rootView as LinearLayout)
                .setCancelable(true)

            var alertDialog = builder.create()
            alertDialog.setOnDismissListener { di -> onLimitDialogDismiss(this, di) }
            try {
                if (!this.isFinishing && !this.isDestroyed) {
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.show()
                    if (alertDialog.getWindow() != null) {
                        val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
                        val backgroundInset: Drawable = InsetDrawable(backgroundDrawable, 20)
                        alertDialog.getWindow()!!
                            .setBackgroundDrawable(backgroundInset)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun enterFullScreenMode() {
        try {
            isFullScreen = true
            Log.e(tag, "enterFullScreenMode")
            runOnUiThread { enterFullScreenAction(this) }
        } catch (e: Exception) {
        }
    }

    fun exitFullScreenMode() {
        runOnUiThread(Runnable {
            if (binding.webView.videoCapture != null) {
                Log.e("videoCapture", "exit")
            }
            isFullScreen = false
            Log.e("player", "showLoading-2135")
            showVideoLoading()
            binding.playImage.visibility = View.VISIBLE
            binding.btnHideThumbnail.visibility = View.GONE
            binding.llVideoControl.visibility = View.VISIBLE
            binding.youtubeDuration.visibility = View.VISIBLE
            binding.llEndScreen.visibility = View.VISIBLE
            binding.llVideoControlRight.visibility = View.VISIBLE
            binding.sbVideo.visibility = View.VISIBLE
            binding.show.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            if (binding.webView.videoCapture == null) {
                binding.btnFull.visibility = View.VISIBLE
            }
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(true)
                window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                window.decorView.systemUiVisibility = View.VISIBLE
            }

            // specific to Video like YouTube and Vimeo:
            binding.webView.jsFullScreen(false)
        })
    }

// Loads content details and up-next data in background coroutines, adjusts the player layout
// for the video modes, and handles back presses and configuration changes.

    var sourceType = 0
    var durationSecond:Long = 0L
    var feedbackShownCount = 0
    var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null
    var isAdShown = false
    var videoScreenOpenCount = 0
    var timeCallCount = 0
    var isFullScreen = false
    var isReadUpdateBrodcastSent = false
    var isRetry = false
    var isUpdate = false

    var networkMonitor: ConnectivityLiveData? = null


    suspend fun getContenExtatDetails(){
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.conId, "conId")
                .add(mContVModel.guid, "guidWithType")
                .add(false, "forceOpen")
                .add(mContVModel.userCacheManager?.userId, "token")
                .build()
            Log.e("eeeeee", "__"+params.map.keys)
            mContVModel.getContentOtherDetail(params.map)
        }
    }
    
    fun getContentDetails() {
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.userCacheManager?.userId, "token")
                .add(false, "forceOpen")
                .add("", "lastUpdateTime")
                .add("", "click_src")
                .add("", "sourceType")
                .add("", "sourceId")
                .add(1, "checkpermission")
                .add(0, "showTableOfContent")
                .add(true, "showNewYTPlayer")
                .add("", "sourceUrl")
                .add(mContVModel.conId, "conId")
                .add(mContVModel.guid, "guidWithType")
                .build()

            mContVModel.getContentDetail(params.map)
        }
    }


    val currentDate: String
        get() {
            val currentDate = Calendar.getInstance()
            val displayDate =
                currentDate[Calendar.YEAR].toString() + "-" + (currentDate[Calendar.MONTH] + 1) + "-" + currentDate[Calendar.DAY_OF_MONTH]
            return displayDate
        }

    fun getUpNext(courseId: String?) {
        if (mContVModel.getUpNextList().size > 0) {
            mContVModel.getUpNextListResponse().value = mContVModel.getUpNextList()
        } else if (!TextUtils.isEmpty(courseId) && !courseId.equals("0", ignoreCase = true) && !courseId.equals(
                "-1",
                ignoreCase = true
            )
        ) {
            lifecycleScope.launch {
                mContVModel.contentDetails.value?.let { contentDetails ->
                    contentDetails.listTimeLine?.let { listTimeLine ->
                    }
                }

                Log.e("ssss", "__tt_null__")

                val params = CommonParams.Builder()
                    .add(mContVModel.userCacheManager?.userId, "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .add(courseId, "CourseId")
                    .add(mContVModel.contentDetails.value?.contentId, "ContentId")
                    .build()

                Log.e("ssss", "__tt_"+params.map.keys)
                mContVModel.getUpNextResponse(this@ContentDisplayActivity, params.map)

            }
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("eeee web","enterrr full called")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode
            mContVModel.setFullScreen(true)
            enterFullScreenMode()
        }
    }

    fun hideThumbnail() {
        Log.d("viedooo","hidddd")
        isVideoLoaded = true
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1500)
    }


    fun modifyConstraintSetForErrorOnVideo() {
        Log.e("eeee","#######     vimeo video setup")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Hide the video and show the error view in both states
        startConstraintSet.setVisibility(R.id.imageView8, View.GONE)
        startConstraintSet.setVisibility(R.id.ns, View.GONE)
        startConstraintSet.setVisibility(R.id.lrNoDataView, View.VISIBLE)

        endConstraintset.setVisibility(R.id.imageView8, View.GONE)
        endConstraintset.setVisibility(R.id.ns, View.GONE)
        endConstraintset.setVisibility(R.id.lrNoDataView, View.VISIBLE)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)
        constraintLayout.rebuildScene()
    }

    fun modifyConstraintSetForFullScreenVideo() {
        binding.dddd.visibility = View.GONE
        Log.e(tag, "modifyConstraintSetForFullScreenVideo__"+mContVModel.isShortVideo)
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)

        // Set heightPercent to 100 for short videos
        if(mContVModel.isShortVideo == 1){
            constraintSet
                .getConstraint(R.id.imageView8)
                .layout
                .heightPercent = 100f
        }

        // Set the video height to match_parent
        constraintSet.constrainHeight(R.id.imageView8, ViewGroup.LayoutParams.MATCH_PARENT)


        // Apply changes to the ConstraintLayout
        constraintLayout.updateState(R.id.start11, constraintSet)
        constraintLayout.rebuildScene()
    }

    fun modifyConstraintSetForNormalVideo(){
        isFullScreen = false
        Log.e("eeee","___   ######### video setup")
        Log.e(tag, "modifyConstraintSetForNormalVideo")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Set height match to match_constraint and adjust heightPercent to 35% of ConstraintLayout height
        constraintSet.constrainHeight(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet
            .getConstraint(R.id.imageView8)
            .layout
            .heightPercent = 0.35f

        constraintSet.setVisibility(R.id.lrNoDataView, View.GONE)

        endConstraintset.constrainHeight(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        endConstraintset
            .getConstraint(R.id.imageView8)
            .layout
            .heightPercent = 0.35f

        endConstraintset.setVisibility(R.id.lrNoDataView, View.GONE)

        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.start11, constraintSet)
        constraintLayout.updateState(R.id.end11, endConstraintset)

        constraintLayout.rebuildScene()


    }

    fun modifyConstraintSetForPortraitShortVideo() {
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)

        endConstraintset.constrainHeight(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        endConstraintset
            .getConstraint(R.id.imageView8)
            .layout
            .heightPercent = 0.35f


        constraintLayout.updateState(R.id.end11, endConstraintset)

        // Set heightPercent to 85% if isShortVideo is 1
        if (this.mContVModel.isShortVideo == 1) {
            constraintSet.constrainHeight(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet
                .getConstraint(R.id.imageView8)
                .layout
                .heightPercent = 0.85f
            constraintLayout.updateState(R.id.start11, constraintSet)

            constraintLayout.rebuildScene()
        }
    }

    fun modifyConstraintSetForRemoveErrorOnVideo() {
        Log.e("eeee","#######     vimeo video setup")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Show the video and hide the error view in both states
        startConstraintSet.setVisibility(R.id.imageView8, View.VISIBLE)
        startConstraintSet.setVisibility(R.id.ns, View.VISIBLE)
        startConstraintSet.setVisibility(R.id.lrNoDataView, View.GONE)

        endConstraintset.setVisibility(R.id.imageView8, View.VISIBLE)
        endConstraintset.setVisibility(R.id.ns, View.VISIBLE)
        endConstraintset.setVisibility(R.id.lrNoDataView, View.GONE)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)

        constraintLayout.rebuildScene()


    }
    
    fun modifyConstraintSetForNormalVimeo() {
        Log.e("eeee","#######     vimeo video setup")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Give the video a fixed height in both states
        startConstraintSet.constrainHeight(R.id.imageView8, 625)

        endConstraintset.constrainHeight(R.id.imageView8, 625)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)

        constraintLayout.rebuildScene()


    }

    override fun onBackPressed() {
        backpressPerform()
    }
    override fun onBackPressHandled() {
        backpressPerform()
    }


    // getting data on page load
    @SuppressLint("ResourceType")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentDisplayBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_content_display, null, false
            )
        )
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        mContVModel.setConnected(ConnectivityLiveData(this))
        mContVModel.isConnected().observe(this) { result ->
            if (result!!) {
                Log.e("network", "ONNN")
                mContVModel.viewModelScope.launch {
                    lastNetworkState = true
                }
            } else {
                mContVModel.videoTimeNetOff = mContVModel.playerCurrentTime?.value?.toInt() ?: 0
                lastNetworkState = false
                Log.e("network", "OFFF")
            }
        }

        PopupUtil.appContext = this
        mContVModel.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mContVModel.appEventsLogger = AppEventsLogger.newLogger(this)
        ViewCompat.setTransitionName(binding.root.findViewById<View>(R.id.imageView8), "detail_video")
        mContVModel.userCacheManager = UserCacheManager(this)
        mContVModel.gson = Gson()
        mContVModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (intent.extras != null) {
            mContVModel.youtubeURL = intent.extras?.getString("videoUrl", "") ?: ""
            if (!TextUtils.isEmpty(mContVModel.youtubeURL)) {
                if (!mContVModel.youtubeURL.endsWith(".png", true) && !mContVModel.youtubeURL.endsWith(
                        ".jpg",
                        true
                    ) && !mContVModel.youtubeURL.endsWith(".svg", true)
                )
                    Picasso.get()
                        .load("https://img.youtube.com/vi/" + mContVModel.youtubeURL + "/0.jpg")
                        .noFade().into(binding.ivThumbnail, null)
                else {
                    Picasso.get().load(mContVModel.youtubeURL).noFade().into(binding.ivThumbnail, null)
                    mContVModel.youtubeURL = ""
                }
            }
            val bundle = intent.extras
            if (bundle != null) {
                mContVModel.conId = bundle.getLong("conId", 0)
                mContVModel.baseCourseID = bundle.getString("baseCourseId", "")
                mContVModel.contentTitle = bundle.getString("cntTitle", "") ?: ""
                mContVModel.guid = bundle.getString("guidWithType", "") ?: ""
                mContVModel.contentType = bundle.getString("contentType", "") ?: ""
                binding.otherOption.layoutRating.tvRatingTitle.setText("Please rate this Video")

                sourceType = bundle.getInt("sourceType", 0)
                chapterId = bundle.getString("sourceId", "") ?: ""
                chapterName = bundle.getString("ChapterName", "") ?: ""
                chapterTestSize = bundle.getInt("testSize", 0)
                mContVModel.directCourseId = bundle.getString("directCourseId", "") ?: ""

                catIdViewing = bundle.getString("catIdViewing", "") ?: ""
            }
            CourseSubscriptionUpdater(this)
            // The extra is read as a List of UpNextInfinityCourseContent rows or absent. A
            // null list is passed on to feedUpNextFromLocal as is.
            val upNextNormalContent = upNextRows(intent.getSerializableExtra("upnextList"))
            mContVModel.feedUpNextFromLocal(upNextNormalContent)
            screenOnTime = System.currentTimeMillis()

            val bundleCheck = intent.extras!!
            if (bundleCheck.getString("source") != null && bundleCheck.getString("source")
                    .toString()
                    .equals("Infinity In-App Notifications", true)
            ) {
                CommonUtil.showInAppNotification(
                    this,
                    bundleCheck.getString("notiTitle"),
                    bundleCheck.getString("notiDes"),
                    bundleCheck.getString("notificationType"),
                    bundleCheck.getString("notificationTypeName")
                )
            }
        }
        RatingUtils.backPressListener = this

        val currentDate = getCurrentDate()
        if (chapterId != "" && chapterName != "" && (chapterTestSize == null || chapterTestSize != 0)) {
            if (currentDate == mContVModel.defaultPreferences!!.getString(
                    "dateStoredForPracticeTest",
                    ""
                )
            ) { //checks if current day's recent viewed chapter's practice test notification was shown or not
                if (mContVModel.defaultPreferences!!.getInt(
                        "intStoredForTestNoti",
                        0
                    ) == 3645
                ) {
                    CommonUtil.schedulePracticeTestNotification(this, chapterId.toString(), chapterName.toString())
                    mContVModel.defaultPreferences!!.edit().putInt("intStoredForTestNoti", 3645)
                        .apply()
                } else {
                    CommonUtil.schedulePracticeTestNotification(this, chapterId.toString(), chapterName.toString())
                    mContVModel.defaultPreferences!!.edit().putInt("intStoredForTestNoti", 3645)
                        .apply()
                }
            } else {
                if (mContVModel.defaultPreferences!!.getInt("intStoredForTestNoti", 0) == 3645) {
                    CommonUtil.schedulePracticeTestNotification(this, chapterId.toString(), chapterName.toString())
                    mContVModel.defaultPreferences!!.edit().putInt("intStoredForTestNoti", 3645)
                        .apply()
                } else {
                    CommonUtil.schedulePracticeTestNotification(this, chapterId.toString(), chapterName.toString())
                    mContVModel.defaultPreferences!!.edit().putInt("intStoredForTestNoti", 3645)
                        .apply()
                }
                mContVModel.defaultPreferences!!.edit().putString("dateStoredForPracticeTest", currentDate).apply()
            }

            mContVModel.defaultPreferences.edit().putString("latestViewedChapterId", chapterId)
                .apply()
            mContVModel.defaultPreferences.edit().putString("latestViewedChapterName", chapterName)
                .apply()
            mContVModel.defaultPreferences.edit()
                .putString("latestViewedCourseId", mContVModel.baseCourseID).apply()
            mContVModel.defaultPreferences.edit()
                .putInt("latestViewedChapterTests", chapterTestSize!!).apply()
        }

        videoScreenOpenCount = mContVModel.defaultPreferences.getInt("video_page_open_count", 0)
        if (videoScreenOpenCount == 1000) mContVModel.defaultPreferences.edit()
            .putInt("video_page_open_count", 1)
            .apply()
        else mContVModel.defaultPreferences.edit().putInt("video_page_open_count", videoScreenOpenCount + 1)
            .apply()

        if (!addTransitionListener()) {
            if (!TextUtils.isEmpty(mContVModel.youtubeURL)) {
                playVideoInWeb()
            }
        }

        mContVModel.firebaseAnalytics.logEvent("VidScr_View", null)
        mContVModel.appEventsLogger.logEvent("Vid Screen View")
        mContVModel.loadSavedContent(this.contentResolver)
        discussTabViewModel = DiscussTabViewModel(this.application)
        binding.ns.viewTreeObserver.addOnScrollChangedListener {
            val checkAdded = binding.ns.getChildAt(0).measuredHeight - binding.ns.measuredHeight

            if (binding.ns.scrollY == checkAdded) {
                if (binding.otherOption.tvViewDetails.visibility == View.VISIBLE && binding.llEndScreen.getVisibility() == View.VISIBLE && (binding.otherOption.tvCloseDetails.getVisibility() == View.VISIBLE || binding.otherOption.tvCloseNotes.getVisibility() == View.VISIBLE))
                    binding.llEndScreen.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@ContentDisplayActivity,
                            R.anim.anim_fade_out
                        )
                    )
                        .apply { binding.llEndScreen.setVisibility(View.GONE) }
                binding.tvLoading.setVisibility(View.GONE)
            } else {
                MainNavActivity.onAddRemoveBottomBarEvent.postValue(false)
                if (binding.otherOption.tvViewDetails.visibility == View.VISIBLE) {
                    if (binding.llEndScreen.getVisibility() == View.VISIBLE) return@addOnScrollChangedListener
                    if (binding.otherOption.tvCloseDetails.visibility == View.VISIBLE || binding.otherOption.tvCloseNotes.visibility == View.VISIBLE) {
                        binding.llEndScreen.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@ContentDisplayActivity, R.anim.anim_fade_in
                            )
                        )
                            .apply { binding.llEndScreen.setVisibility(View.VISIBLE) }
                        binding.tvLoading.setVisibility(View.VISIBLE)
                    }
                } else if (binding.otherOption.tvHideDetails.visibility == View.VISIBLE) {
                    binding.tvLoading.setVisibility(View.VISIBLE)
                }
            }
        }
        binding.llimit.tvLimitMessage.text = getString(R.string.content_limit_message)
        binding.llimit.tvLimitTitle.text = getString(R.string.maximum_content_limit_reached)
        binding.llimit.ivLimitClose.setOnClickListener { binding.llimit.root.setVisibility(View.GONE) }
        binding.llimit.cvLimitAction.setOnClickListener {
            val editor = mContVModel.defaultPreferences.edit()
            editor.putBoolean("remove_ads_message_show", false)
            editor.apply()
            binding.llimit.root.setVisibility(View.GONE)
        }
        discussTabViewModel!!.fetchRecentlyViewed("recently_viewed_course_wise")
        discussTabViewModel!!.recentlyViewedList.observe(this) { recentlyViewContentCourseWises ->
            if (recentlyViewContentCourseWises == null || recentlyViewContentCourseWises.size == 0) {
                return@observe
            }
            Log.e(
                "recentlyViewedSize",
                "" + recentlyViewContentCourseWises.size
            )
            var temp_recentlyViewContentCourseWises: List<RecentlyViewContentCourseWise?>
            if (recentlyViewContentCourseWises.size > 9) {
                try {
                    temp_recentlyViewContentCourseWises = if (Build.VERSION.SDK_INT >= 24) {
                        recentlyViewContentCourseWises.stream()
                            .limit(9)
                            .collect(Collectors.toList())
                    } else recentlyViewContentCourseWises.subList(
                        0, 9
                    )
                } catch (e: Exception) {
                    temp_recentlyViewContentCourseWises = ArrayList<RecentlyViewContentCourseWise?>(
                        recentlyViewContentCourseWises
                    )
                }
            } else temp_recentlyViewContentCourseWises = ArrayList<RecentlyViewContentCourseWise?>(
                recentlyViewContentCourseWises
            )
            mContVModel.mRecentlyViewContentCourseWises.clear()
            mContVModel.mRecentlyViewContentCourseWises.addAll(temp_recentlyViewContentCourseWises)
        }

        mContVModel.savedContent.observe(this) { result ->
            Log.e(tag, "cached data------$result")
            if (result != null) {
                isUpdate = true
                Log.e(tag, " cached scrollPosition------" + result.scrollPosition)
                mContVModel.scrollPosition = result.scrollPosition
                mContVModel.isInfinity = result.extraDetails?.isInfinity ?: false
                mContVModel.ytChanelName = (result.extraDetails?.ytChannelName) ?: ""
                mContVModel.currentBundleId = result.bundleId
                mContVModel.contentDetails.postValue(result)
                mContVModel.seekTime = result.scrollPosition
            } else {
                isUpdate = false
                if (CommonUtil.checkInternetConnection(this)) getContentDetails()
                else finish()
            }
        }
        mContVModel.contentExtraDetails
            .observe(this) { details: ContentExtraDetails? ->
                if (details != null) {
                    Log.e(
                        tag, "__perm" + details.ytChannelName + "___"
                    )
                    mContVModel.isInfinity = details.isInfinity
                    mContVModel.currentBundleId = details.bundleId
                    mContVModel.ytChanelName = details.ytChannelName
                    if (TextUtils.isEmpty(mContVModel.directCourseId)) mContVModel.directCourseId =
                        if (TextUtils.isEmpty(details.directCourseId) || details.directCourseId.equals(
                                "0",
                                true
                            )
                        ) null else details.directCourseId
                    val data: ContentDetails? = mContVModel.contentDetails.value
                    if (!data?.hasAccess!!) {
                        CommonUtil.logPaymentSource(this, "Paid Content")
                        goToPaymentScreen(
                            "Paid Content",
                            "Locked Video \nPart of ValmeRix Infinity Package"
                        )
                        finish()
                    } else {
                        lifecycleScope.launch { setupUI() }
                        getUpNext(mContVModel.directCourseId)
                        // counts this view against the day's free views: the limit screen, or the content
                        lifecycleScope.launch(block = ShowLimitReachedCoroutine(this, details))
                    }
                }
            }
        mContVModel.upNextListResponse.observe(this)
        { upNextContentStudyResponse ->
            if (upNextContentStudyResponse == null) return@observe
            if (upNextContentStudyResponse.size == 0) {
                Log.d("upnext found", "No")
                binding.otherOption.tvShowUpNext.performClick()
            }
            binding.otherOption.rvUpNext.layoutManager = LinearLayoutManager(this, 1, false)
            setupUpNext()
        }
        mContVModel.contentDetails.observe(this) { data ->
            if (data != null) {
                Log.e(tag, "___" + data.shortVideo + "___" + data.videoType)
                Log.e(tag, "__onresponsel__2utube url " + mContVModel.youtubeURL)
                if (!TextUtils.isEmpty(data.conId)) mContVModel.conId = data.conId?.toLong() ?: 0L
                mContVModel.guid = data.guid ?: ""
                // its access and the day's free views decide in the contentExtraDetails observer
                lifecycleScope.launch { ContentExtraDetailsLoader(this@ContentDisplayActivity) }
                if (data.hasAccess == true) {
                    if (TextUtils.isEmpty(mContVModel.youtubeURL)) {
                        val p = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed/)[^#&?]*")
                        val m = p.matcher(data.videoUrl)
                        var videoId = "error"
                        if (m.find()) {
                            m.group()
                            videoId = m.group()
                        }
                        mContVModel.youtubeURL = videoId
                        mContVModel.isShortVideo = data.shortVideo ?: 0
                        if (data.shortVideo == null || data.shortVideo != 1)
                            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                mContVModel.isFullScreen = true
                                enterFullScreenMode()
                            } else modifyConstraintSetForNormalVideo()
                        else {
                            binding.motionLayout.setTransitionDuration(1)
                            binding.motionLayout.transitionToEnd()
                        }
                        playVideoInWeb()
                    }
                    // A video named by the opener starts when the shared-element transition ends, which an
                    // opener without one (a chapter's list) never runs: it starts here if not yet started.
                    if (!playerStarted) { modifyConstraintSetForNormalVideo(); playVideoInWeb() }
                    mContVModel.contentTitle = data.title ?: ""
                    setupUI()
                } else mContVModel.isContentLocked = true

                if (!isUpdate) {
                    lifecycleScope.launch { getUpNext(mContVModel.directCourseId) }
                } else {
                    if (TextUtils.isEmpty(mContVModel.directCourseId)) mContVModel.directCourseId =
                        if (TextUtils.isEmpty(data.extraDetails?.directCourseId) || (data.extraDetails?.directCourseId
                                ?: "").equals("0", true)
                        ) null else data.extraDetails?.directCourseId
                    if (!TextUtils.isEmpty(mContVModel.directCourseId)) getUpNext(mContVModel.directCourseId)
                    else binding.otherOption.tvShowUpNext.performClick()
                    lifecycleScope.launch { setupUpNext() }
                }
                mContVModel.contentDetails.removeObservers(this)
            } else {
                binding.placeholder.progressWheel.setVisibility(View.GONE)
                binding.placeholder.btnRetry.setVisibility(View.VISIBLE)
                binding.placeholder.btnRetry.setText(R.string.retry)
                binding.placeholder.tvMessage.setText("" + mContVModel.api_error)
                binding.placeholder.btnRetry.setOnClickListener { getContentDetails() }
                Log.e(tag, "response null")
                modifyConstraintSetForErrorOnVideo()
            }
        }
        binding.otherOption.tvHideDetails.setVisibility(View.GONE)
        binding.otherOption.tvCloseNotes.setVisibility(View.GONE)
        mContVModel
            .isActiveSubscriptionOfCourseID()
            .observe(this)
            { value: Boolean? ->
                if (value!!) {
                    binding.otherOption.llUnlockVideos.setVisibility(View.GONE)
                    binding.otherOption.btnUnlockAll.setVisibility(View.GONE)
                    binding.otherOption.llSubscribed.setVisibility(View.VISIBLE)
                } else {
                    binding.otherOption.btnUnlockAll.setVisibility(View.VISIBLE)
                    binding.otherOption.llUnlockVideos.setVisibility(View.VISIBLE)
                    binding.otherOption.llSubscribed.setVisibility(View.GONE)
                }
            }

        binding.text1.text = getString(R.string.unlock_vids)
        binding.cvInfinityBanner2.setOnClickListener {
            goToPaymentScreen(
                "Infinity Banner",
                "Video Screen"
            )
        }
        // follows the player position for as long as the view model lives
        mContVModel.viewModelScope.launch {
            mContVModel.playerCurrentTime?.collectLatest { currentTime ->
                Log.d(tag, "player time $currentTime")
                PlayerTimeTracker(this@ContentDisplayActivity).invoke(currentTime)
            }
        }
        binding.otherOption.llUnlockVideos.setOnClickListener {
            goToPaymentScreen(
                "Bottom Popup",
                "Video Screen"
            )
        }

        binding.otherOption.tvUnlockAllVideos.text = "Unlock all videos"
        binding.otherOption.btnUnlockAll
            .setOnClickListener {
                goToPaymentScreen(
                    "Relaxing Content",
                    "Unlock all videos \nPart of ValmeRix Infinity Package"
                )
            }
        val perMonth = mContVModel.defaultPreferences.getString("per_month_cost", "99")!!
        val currency = mContVModel.defaultPreferences.getString("total_emoney_currency", "₹")!!
        Log.e("permonth", "__$perMonth")
        binding.otherOption.tvMonthlyPrice.text =
            String.format("%s%s/month", currency, perMonth)
        binding.otherOption.llOfferBanner.setVisibility(View.GONE)
        binding.otherOption.tvViewDetails.setOnClickListener { view ->
            binding.otherOption.tvViewDetails.setVisibility(View.GONE)
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                if (binding.otherOption.llFreePdfNotes.getVisibility() == View.VISIBLE) {
                    binding.otherOption.llFreePdfNotes.setVisibility(View.GONE)
                    binding.placeholder.root.setVisibility(View.GONE)
                }
            } else {
                binding.llTimeline.root.setVisibility(View.GONE)
            }
            binding.otherOption.tvHideDetails.setVisibility(View.VISIBLE)
            if (binding.tvTitle.getVisibility() == View.VISIBLE && binding.otherOption.llFreePdfNotes.getVisibility() == View.VISIBLE)
                binding.otherOption.tvCloseNotes.setVisibility(View.VISIBLE)
            else binding.otherOption.tvCloseDetails.setVisibility(View.VISIBLE)
            view?.postDelayed({
                binding.ns.smoothScrollTo(0, 0)
            }, 10)
            binding.tvLoading.setVisibility(View.GONE)
        }
        binding.otherOption.tvHideDetails.setOnClickListener { view ->
            binding.otherOption.tvHideDetails.setVisibility(View.GONE)
            view?.postDelayed({
                binding.ns.smoothScrollTo(0, 0)
            }, 10)
            binding.otherOption.tvPricingMessage.setVisibility(View.GONE)
        }
        binding.otherOption.llSubscribed.setOnClickListener {
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                binding.otherOption.llFreePdfNotes.setVisibility(View.VISIBLE)
            }
            binding.tvLoading.setVisibility(View.GONE)
            binding.otherOption.tvViewDetails.setVisibility(View.VISIBLE)
            binding.otherOption.tvHideDetails.setVisibility(View.GONE)
            binding.otherOption.tvCloseDetails.setVisibility(View.GONE)
            binding.otherOption.tvCloseNotes.setVisibility(View.GONE)
            binding.otherOption.ivCloseUpNext.setVisibility(View.GONE)
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                binding.otherOption.tvViewDetails.setText(getString(R.string.view_details1))
                binding.otherOption.tvPricingMessage.setText(getString(R.string.new_pricing_message))
            }
            val animFadein: Animation =
                AnimationUtils.loadAnimation(this, R.anim.anim_down_to_up)
            binding.otherOption.tvPricingMessage.visibility = View.VISIBLE
            binding.otherOption.tvPricingMessage.startAnimation(animFadein)
            binding.llEndScreen.setVisibility(View.GONE)
        }
        binding.otherOption.btnUpgrade.setOnClickListener {
            if (!CommonUtil.checkInternetConnection(this)) Toast.makeText(
                this@ContentDisplayActivity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
            else startActivity(
                Intent(
                    this@ContentDisplayActivity,
                    PurchasedActivity::class.java
                ).putExtra("autoFocus", 0)
            )
        }
        binding.otherOption.llFreeEbooks.setOnClickListener { view ->
            if (!CommonUtil.checkInternetConnection(view.context)) Toast.makeText(
                view.context,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            else
                if (binding.otherOption.btnUnlockAll.getVisibility() == View.VISIBLE) {
                    goToPaymentScreen("Free Ebooks", "Video Screen")
                } else {
                    val intent = Intent(view.context, NewEbooks::class.java)
                    intent.putExtra("CourseId", mContVModel.baseCourseID)
                    intent.putExtra("isFromExamBuddy", true)
                    view.context.startActivity(intent)
                }
        }
        binding.otherOption.llFreePdfNotes.setOnClickListener {
            if (binding.otherOption.btnUnlockAll.getVisibility() == View.VISIBLE) {
                goToPaymentScreen("Free PDF Notes", "Video Screen")
            } else {
                if (!CommonUtil.checkInternetConnection(this@ContentDisplayActivity)) Toast.makeText(
                    this@ContentDisplayActivity,
                    getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                ).show()
                else {
                    binding.otherOption.tvViewDetails.setVisibility(View.GONE)
                    binding.otherOption.tvCloseDetails.setVisibility(View.GONE)
                    binding.otherOption.tvCloseNotes.setVisibility(View.GONE)
                    if (binding.tvNextContent.getVisibility() == View.VISIBLE) {
                        binding.otherOption.llFreePdfNotes.setVisibility(View.GONE)
                        binding.placeholder.root.setVisibility(View.GONE)
                    } else if (binding.placeholder.root.getVisibility() == View.GONE) {
                        binding.placeholder.root.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
        binding.otherOption.tvBackToTop.setOnClickListener {
            binding.otherOption.ivCloseUpNext.setVisibility(View.GONE)
            binding.otherOption.tvViewDetails.setVisibility(View.VISIBLE)
            binding.otherOption.tvBackToTop.setVisibility(View.GONE)

            binding.ns.scrollTo(0, 0)
        }
        binding.otherOption.tvCloseDetails.setOnClickListener { view ->
            binding.otherOption.tvCloseDetails.setVisibility(View.GONE)
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                binding.otherOption.tvViewDetails.setVisibility(View.GONE)
                binding.otherOption.llFreePdfNotes.setVisibility(View.GONE)
            } else binding.otherOption.tvViewDetails.setVisibility(View.VISIBLE)
            view?.postDelayed({
                binding.ns.smoothScrollTo(0, 0)
            }, 10)
            binding.tvLoading.setVisibility(View.GONE)
        }
        binding.otherOption.tvCloseNotes.setOnClickListener {
            binding.otherOption.tvCloseNotes.setVisibility(View.GONE)
            binding.otherOption.tvViewDetails.setVisibility(View.VISIBLE)
            if (binding.tvTitle.getVisibility() == View.VISIBLE && binding.tvNextContent.getVisibility() == View.VISIBLE) binding.otherOption.tvCloseDetails.setVisibility(
                View.VISIBLE
            )
            binding.ns.scrollTo(0, 0)
        }
        val sharedPreferences = mContVModel.defaultPreferences
        sharedPreferences.getString("converted_earn_emoney", "")
        binding.otherOption.tvReferAndEarn.text =
            getString(R.string.refer_and_earn)
        binding.otherOption.tvHideDetails.setOnClickListener { binding.ns.smoothScrollTo(0, 0) }
        binding.otherOption.btnTryPlan.setOnClickListener { view ->
            if (!CommonUtil.checkInternetConnection(view!!.context)) Toast.makeText(
                view.context,
                getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
            else {
                val intent = Intent(view.context, PurchasedActivity::class.java)
                intent.putExtra("autoFocus", 0)
                startActivity(intent)
            }
        }
        binding.otherOption.tvShowUpNext.visibility = View.VISIBLE
        binding.otherOption.ivUpNextArrow.visibility = View.VISIBLE
        binding.otherOption.tvShowUpNext.setOnClickListener {
            if (binding.otherOption.llUnlockVideos.getVisibility() == View.VISIBLE) {
                binding.otherOption.tvViewDetails.setVisibility(View.GONE)
                if (binding.otherOption.rvUpNext.getVisibility() == View.VISIBLE && binding.otherOption.tvPricingMessage.getVisibility() == View.VISIBLE) binding.otherOption.ivUpNextArrow.setVisibility(
                    View.VISIBLE
                )
                else binding.otherOption.tvShowUpNext.setVisibility(View.GONE)
                binding.otherOption.rvUpNext.setVisibility(View.VISIBLE)
                binding.otherOption.ivCloseUpNext.setVisibility(View.VISIBLE)
                val animFadein1: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.anim_down_to_up)
                binding.otherOption.rvUpNext.startAnimation(animFadein1)
                binding.otherOption.ivUpNextArrow.visibility = View.GONE
                binding.otherOption.tvShowUpNext.visibility = View.VISIBLE
                binding.llimit.root.setVisibility(View.GONE)
                if (binding.llEndScreen.getVisibility() == View.GONE) binding.llEndScreen.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@ContentDisplayActivity,
                        R.anim.anim_none
                    )
                ).apply {
                    binding.llEndScreen.setVisibility(View.VISIBLE)
                }
                binding.ns.scrollTo(0, 0)
            }
        }
        binding.otherOption.ivCloseUpNext.setOnClickListener {
            binding.otherOption.rvUpNext.setVisibility(View.GONE)
            binding.otherOption.ivCloseUpNext.setVisibility(View.GONE)
        }
        binding.mVideoView.setOnCompletionListener { }
        mContVModel.defaultPreferences
            .edit().putInt(
                "special_offer_iteration_content",
                mContVModel.defaultPreferences.getInt("special_offer_iteration_content", 0) + 1
            ).apply()
        val upAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_down_to_up)
        binding.otherOption.llOffer.setOnClickListener { binding.otherOption.llOffer.startAnimation(upAnimation) }
        binding.llTimeline.ivCross.setOnClickListener { binding.llTimeline.root.setVisibility(View.GONE) }
        setMidnightAlarm(this)
        val filter = IntentFilter("MIDNIGHT_ALARM")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(midnightReceiver, filter)
        }
        if (mContVModel.userCacheManager != null) {
            if (mContVModel.userCacheManager?.userData != null) {
                if (mContVModel.userCacheManager?.userData?.isPremium!! && mContVModel.firebaseAnalytics != null)
                    AnalyticsUtil.logPremiumUser(this, mContVModel.firebaseAnalytics)
            }
        }
    }






    var tag: String = "ContentDisplayActivity"





    var recent3VideoIds: HashSet<String>? = null



    override fun onDestroy() {
        try {
            binding.webView.clearHistory()
            binding.webView.clearCache(true)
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
        binding.webView.pauseTimers()
        val class_web_view = Class.forName("android.webkit.WebView")
        try {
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
            val onPause = class_web_view.getMethod("onResume")
            onPause.invoke(binding.webView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun onScreenCaptured(path: String) {
        TODO("Not yet implemented")
    }

    public override fun onStart() {
        super.onStart()
        CommonUtil.trackScreenStart(this, "ContentDisplayActivity")
        screenshotDetectionDelegate.startScreenshotDetection()
        mContVModel.startReadingTime = java.lang.System.currentTimeMillis()
    }

    public override fun onStop() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mContVModel.isContentLocked.not()) {
                var currentItem = mContVModel.playerCurrentTime?.value?.toInt() ?: 0
                // Reaching the last position restarts from the beginning next time
                if (currentItem == (mContVModel.contentDetails.value?.contentCount ?: 0) - 1) {
                    currentItem = 0
                }
                mContVModel.saveContentToDatabase(contentResolver, currentItem, "", "")
            }
        }
        if (mContVModel.isContentLimitReached.not()) {
            mContVModel.saveRecentView(contentResolver)
        }
        super.onStop()
        screenshotDetectionDelegate.detectionJob?.cancel(null)
        saveStreakData(false)
        CommonUtil.trackScreenStop(this)
    }


    fun openContentDisplayPage(myIntent: Intent?, v: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair<View, String>(v, "detail_video")
        )
        ContextCompat.startActivity(this, myIntent!!, options.toBundle())
    }

    fun openNextContentIfAvailable() {
        if ((mContVModel.upNextListResponse.value?.size ?: 0) > 0) {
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
        binding.webView.addJavascriptInterface(AndroidBridge(this), "Android")
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false


    }


    /** Save the reading time into the streak cache */
    fun saveStreakData(isStreakSync: Boolean) {
        // Check if user is logged in
        if (CommonUtil.isLoggedIn(this).not()) return

        // Calculate time spent in milliseconds since the user started reading
        val timeSpentInMillis = System.currentTimeMillis() - mContVModel.startReadingTime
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
                    CommonUtil.onStreakTargetReached(this)
                }
            } else {
                // If it's a new day, reset the streak for today
                editor.putString("streak_date", currentDate)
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
                    val streakQuotient = TimeUnit.SECONDS.toMinutes(timeSpent) / 10
                    CommonUtil.notifyStreakProgress(this)
                    prefsStreak.edit().putLong("streak_quotient", streakQuotient)
                        .apply()
                    CommonUtil.onStreakTargetReached(this)
                }
            }

            // Dispatch streak data synchronization if triggered
            if (isStreakSync) {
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

    class NoonTaskWorker(@JvmField val context: Context, params: WorkerParameters) :
        Worker(context, params) {

        override fun doWork(): Result {
            // Notify receivers that the midnight alarm fired
            val intent = Intent("MIDNIGHT_ALARM")
            Log.d("calender time", "mid night")
            context.sendBroadcast(intent)
            return Result.success()
        }
    }


    fun setupUI(){
        Log.e("player","showLoading-1586")
        showVideoLoading()
        if (mContVModel.contentDetails.value!!.durationMode != null) {
            if (mContVModel.contentDetails.value!!.durationMode == 0) {
                durationSecond= convertToSeconds(mContVModel.contentDetails.value!!.duration!!)
            }
        }
        if (!TextUtils.isEmpty(mContVModel.contentDetails.value?.learnerCount) && Integer.parseInt(mContVModel.contentDetails.value?.learnerCount!!)>0){
            val t = String.format("%s", mContVModel.contentDetails.value?.learnerCount)
            binding.contentLayout.tvLearnerCount.setText(CommonUtil.getLearningCountText(t))
        }else{
            binding.contentLayout.tvLearnerCount.visibility=View.GONE
        }
        if(TextUtils.isEmpty(mContVModel.contentDetails.value?.rating) || mContVModel.contentDetails.value?.rating!!.equals("0",true)){
            binding.contentLayout.tvRating.visibility = View.GONE
        }
        else{
            // Only a numeric rating is shown
            if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                    mContVModel.contentDetails.value?.rating)){
                binding.contentLayout.tvRating.text = String.format("%s", mContVModel.contentDetails.value?.rating)
            }else binding.contentLayout.tvRating.visibility=View.GONE
        }
        binding.tvContentTitle.text = mContVModel.contentTitle
        binding.contentLayout.tvLearnerCount.text = mContVModel.contentDetails.value?.learnerCount
        binding.contentLayout.tvUploaderName.text = mContVModel.contentDetails.value?.uploaderName
        if(mContVModel.contentDetails.value?.uploaderImage?.isNotEmpty() == true) {
            val picasso: Picasso = Picasso.get()
            picasso.load(mContVModel.contentDetails.value?.uploaderImage!!.replace("http:", "https:").replace(" ", "+")).also {
                it.fit()
                it.transform(CircleTransform(0))
            }.placeholder(DrawableRes2.user_icon_placeholder).into(binding.contentLayout.ivUploader,null)
        }
        binding.contentLayout.ratingLayout.btnSubmitRating.setOnClickListener(RatingSubmitClickListener(this,2))

        binding.contentLayout.ratingLayout.etFeedback.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

                if (s.toString().isNotEmpty()) {
                    binding.contentLayout.ratingLayout.btnSubmitRating.background = ContextCompat.getDrawable(this@ContentDisplayActivity, R.drawable.btn_common_rounded_corner_blue_4)
                } else {
                    binding.contentLayout.ratingLayout.btnSubmitRating.background = ContextCompat.getDrawable(this@ContentDisplayActivity,R.drawable.btn_common_rounded_corner_grey_4)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        binding.contentLayout.ratingLayout.rgRating.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.contentLayout.ratingLayout.rbRating1.id-> {
                    RatingUtils(2).updateRating(mContVModel,binding.contentLayout,1.toDouble())
                }
                binding.contentLayout.ratingLayout.rbRating2.id -> {
                    RatingUtils(2).updateRating(mContVModel,binding.contentLayout,2.toDouble())
                }
                binding.contentLayout.ratingLayout.rbRating3.id -> {
                    RatingUtils(2).updateRating(mContVModel,binding.contentLayout,3.toDouble())

                }
                binding.contentLayout.ratingLayout.rbRating4.id -> {
                    RatingUtils(2).updateRating(mContVModel,binding.contentLayout,4.toDouble())
                }
                binding.contentLayout.ratingLayout.rbRating5.id -> {
                    RatingUtils(2).updateRating(mContVModel,binding.contentLayout,5.toDouble())
                }

            }
        }

        setVideoTimeline()
    }


    fun setupUpNext() {

        binding.contentLayout.rvUpNext.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if (sourceType != 2 && TextUtils.isEmpty(mContVModel.directCourseId)){
            binding.contentLayout.llViewCourse.visibility=View.GONE
        }
        binding.contentLayout.llViewCourse.setOnClickListener(UpNextClickListener(this,2))
        val contentListAdapter =
            RecommendationAdapter(this, mContVModel.upNextListResponse.value, object : ItemClickListener {
                override fun onItemClick(
                    position: Int,
                    view: View
                ) {
                    this@ContentDisplayActivity.onNextContentClick(position, view)
                }
            })

        binding.contentLayout.rvUpNext.adapter = contentListAdapter
        if (mContVModel.upNextListResponse.value?.size == 0) {
            binding.contentLayout.rvUpNext.visibility = View.GONE
            binding.contentLayout.llViewCourse.visibility = View.GONE
            binding.contentLayout.tvUpNextTitle.visibility=View.GONE
        } else {
            binding.contentLayout.rvUpNext.visibility = View.VISIBLE
            binding.contentLayout.llViewCourse.visibility = View.VISIBLE
            binding.contentLayout.tvUpNextTitle.visibility=View.VISIBLE
            binding.contentLayout.tabUpNext.performClick()
        }
    }

    /**method to open Sharing dialog
     * @param activity of current activity
     * **/
   fun sharePlayStoreLinkWithInviteCode(activity:Activity) {
        val userCacheManager = UserCacheManager(activity)
       val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (!TextUtils.isEmpty(sharedPreferences.getString("user_coupon_code", ""))) {
            val appShareMsg = (activity.getString(R.string.invite_link)
                    + "&referrer=" + sharedPreferences.getString("user_coupon_code", ""))
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, appShareMsg)
            activity.startActivity(Intent.createChooser(shareIntent, "Share using"))

        } else {
            val builder = CommonParams.Builder()
            builder.putParam(userCacheManager.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            val mParams = CommonParams(builder)
            val logMsg = mParams.toString()
            RestClient.getApiService().getUserSpecificCouponCode(mParams.map).enqueue(CouponCodeCallback(activity, logMsg))
        }
    }
    fun shouldShowRetry(): Boolean {
        Log.e("network check -",mContVModel.playerCurrentTime?.value?.toInt().toString() +"__" + "${ mContVModel.videoTimeNetOff}")

        val t = mContVModel.playerCurrentTime?.let { it.value.toInt() - mContVModel.videoTimeNetOff } ?: 0
        return t <= 3

    }

    fun showAds(){
        isAdShown = true
        showInfinityAd()
    }

    fun showInfinityAd() {
        if (mContVModel.isActiveSubscriptionOfCourseID().value == false && !mContVModel.unLockAdShown && !mContVModel.isFullScreen()) {
            mContVModel.unLockAdShown = true
            if (!(isFinishing || isDestroyed)) {
                binding.dddd.show()
            }
            mContVModel.firebaseAnalytics.logEvent("VidScr_bottom_floating_act_ad_view", null)
        }
    }

    fun showQuestion(question: QuizItem){
        runOnUiThread {
            binding.contentLayout.adLayout.adContainer.visibility = View.VISIBLE
            binding.contentLayout.adLayout.homeAdPlaceholder.visibility = View.VISIBLE
            CustomAdCacheManager.loadAd(this,question.template_id,null,binding.contentLayout.adLayout.adPlaceholder,null,null)
            mContVModel.saveDataonResume = true

        }
    }
    fun showRatingLayout(){
        val rateList: MutableSet<String>? = mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet<String>())
        if (rateList?.contains(mContVModel.conId.toString())!!) {
            binding.contentLayout.ratingLayout.llRatingContainer.visibility=View.GONE
        }
        else {
            binding.contentLayout.ratingLayout.llRatingContainer.visibility=View.VISIBLE
        }
    }
    fun showRetryVideoPlay(){
        if (binding.llRetry.visibility == View.GONE){
            mContVModel.videoTimeNetOff = -1
            binding.llLoading.visibility = View.GONE
            binding.llRetry.visibility = View.VISIBLE
            binding.llRetry.setOnClickListener(RetryClickListener(this,3))

        }
    }

    fun showVideoEndView(){
        Log.e("player","showVideoEndView")
        if (binding.llEndScreen.visibility == View.GONE){
            binding.llEndScreen.visibility = View.VISIBLE
            binding.llEndScreen.bringToFront()
            binding.tvEndMessage.visibility = View.VISIBLE
            binding.llEndScreen.requestLayout()
            Log.e("player","showVideoEndView ${binding.llEndScreen.visibility}")
            if (mContVModel.upNextListResponse.value?.size ?: 0 > 0) {
                val type = mContVModel.upNextListResponse.value?.get(0)?.type
                Log.e("player","show settxt")
                when (type?.lowercase(Locale.ROOT)) {
                    "p", "t" -> {
                        binding.tvEndMessage.text = getString(R.string.good_work_check_doc)
                    }
                    "q" -> binding.tvEndMessage.text = getString(R.string.welldone_test)
                    "v" -> binding.tvEndMessage.text = getString(R.string.good_work_check_vid)
                    else -> {binding.tvEndMessage.text = getString(R.string.good_work_check_doc)}
                }
            } else {
                binding.tvEndMessage.text = getString(R.string.good_work_check_doc)
            }
            binding.llEndScreen.setOnClickListener(VideoEndClickListener(this,2))
        }
        notificationCheck()
    }

    fun showVideoLoading() {
        binding.llEndScreen.visibility = View.GONE
        binding.llRetry.visibility = View.GONE
        binding.llLoading.visibility = View.VISIBLE
        if (videoScreenOpenCount % 3== 0){
            binding.tvLoadingMessage.text = "Pro tip: Take notes as you learn to boost retention!"
        }
        else{
            binding.tvLoadingMessage.text = "Video will begin shortly..."
        }
    }

    fun startCheckingInternet(){
        // Start a coroutine to perform periodic tasks
         job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {

                CommonUtil.checkInternet(this@ContentDisplayActivity)
                // Wait for the specified interval using delay from kotlinx.coroutines
                delay(500L)
            }
        }
    }
    fun takeAndShareScreenshot(shareType: Int, link: String) {
        try {
            // Take screenshot and crop it
            val view = window.decorView.rootView
            view.isDrawingCacheEnabled = true
            val decorViewBitmap = Bitmap.createBitmap(view.drawingCache)

            val shotBitmap = CommonUtil.cropBitmap(decorViewBitmap)
            view.isDrawingCacheEnabled = false

            // Save the cropped image to a file
            val file = File(externalCacheDir, "screenshot.jpeg")
            Thread {
                try {
                    val fos = FileOutputStream(file)
                    shotBitmap.compress(
                        Bitmap.CompressFormat.PNG, 100, fos
                    )
                    fos.flush()
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()

            // Get the URI for the file
            val uri = Uri.fromFile(file)
            val imagePath = UriPathResolver.resolvePath(this, uri)
            if (imagePath != null) {
                val imageFile = File(imagePath)
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, applicationContext.packageName + ".provider", imageFile
                )
                Log.v("photouri", photoURI.toString())
                shareWithScreenshot(shareType, link, photoURI)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Handle other types of errors
            createShareIntent(shareType, link)
        }
        val top = (binding.contentLayout.llShareOptions.parent.parent as View).top
        val top1 = binding.contentLayout.llShareOptions.top

    }


    fun todoForContent(contentDetails: ContentDetails?) {
        val contentResolver = contentResolver
        mContVModel.updateReadStatusInCourse(contentResolver)
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isReadUpdateBrodcastSent) {
                isReadUpdateBrodcastSent = true
                sendContentAttemptedBroadcast()
            }
            Log.e("recent", "todo")
            mContVModel.saveContentForRecentViewedListCourseScreen(contentResolver)
            mContVModel.loadRecentlyViewed(contentResolver, "recently_viewed")
        }
    }

    fun updateBanckendWithNotificationPermission(disabled: Boolean) {
        val builder = CommonParams.Builder()
        builder.putParam(mContVModel.userCacheManager?.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(disabled, "disabled")
        val commonParams = CommonParams(builder)
        RestClient.getApiService().updateNotifications(commonParams.map).enqueue(object : Callback<CommonResponse> {
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {}

                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    if (response.code() == 200) {
                        mContVModel.defaultPreferences!!
                            .edit()
                            .putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled)
                            .apply()
                    }
                }
            })
    }

    private fun goToPaymentScreen(src: String, loader: String) {
        mContVModel.isContentLocked = true
        Log.e("uuuuu", "__" + mContVModel.isInfinity + "___" + mContVModel.baseCourseID)
        val bundle = Bundle()
        bundle.putString("courseId", mContVModel.baseCourseID)
        bundle.putString("source", src)
        bundle.putString("loader", loader)
        if (!TextUtils.isEmpty(mContVModel.contentDetails.value?.contentId)) {
            bundle.putString(
                "id", "did=" + mContVModel.contentDetails.value?.contentId
            )
        }
        bundle.putInt("bundleId", mContVModel.currentBundleId)
        bundle.putBoolean("isInfinity", mContVModel.isInfinity)
        bundle.putString("catId", catIdViewing)
        val intent = Intent(this, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun hideRetryVideo() {
    }

    // True when no more than one unit is left before the end
    fun isVideoEnding(currentPosition: Int, duration: Int): Boolean {
        return duration - currentPosition <= 1
    }

    fun normalVideoSetup() {

    }

    @SuppressLint("StaticFieldLeak")
    inner class BackgroundTask : AsyncTask<String, Uri, Any>() {
        val mediaController: MediaController = MediaController(this@ContentDisplayActivity)

        override fun onPreExecute() {
            Log.e(tag, "started video")
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): Any? {
            try {
                Log.e(tag, "started doInBackground")
                val videoUri =
                    Uri.parse(params[0])

                publishProgress(videoUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onProgressUpdate(vararg uri: Uri) {
            try {

                Log.e(
                    tag,
                    "started onProgressUpdate" + mContVModel.contentDetails.value?.videoUrl
                )
                binding.videoView.setVideoURI(
                    Uri.parse(
                        mContVModel.contentDetails.value?.videoUrl?.replace("http://", "https://")
                    )
                )
                try {
                    mediaController.setAnchorView(binding.videoView)
                    binding.videoView.setMediaController(mediaController)
                    binding.videoView.requestFocus()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(tag, "started bck${e.printStackTrace()}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "started bck${e.printStackTrace()}")
            }

            binding.videoView.setOnPreparedListener(PreparedListener(this@ContentDisplayActivity, this))
            binding.videoView.setOnCompletionListener(CompletionListener(this@ContentDisplayActivity))
            binding.videoView.setOnErrorListener(ErrorListener(this@ContentDisplayActivity))
        }

    }


    // Bridge called from the web player's JavaScript
    inner class AndroidBridge(mContext: Context) {
        @JavascriptInterface
        fun CurrentTime(time: Int): Int {
            Log.e("player", "time==" + mContVModel.contentDetails.value?.endTime + "__player=" + time)
            mContVModel.viewModelScope.launch{
                CurrentTimeEmitter(time, this@ContentDisplayActivity).invoke(this)
            }
            Log.e("player scrollposi", "  " + mContVModel.scrollPosition)
            if (isUpdate) {
                if ((time < mContVModel.scrollPosition)) {
                    Log.e("player seektime", " changed1 090- " + mContVModel.scrollPosition)
                    mContVModel.seekTime = mContVModel.scrollPosition
                }
                Log.d("check this ", "" + isUpdate + mContVModel.contentDetails.value?.startTime + "..." + mContVModel.scrollPosition)
            } else {
                if (mContVModel.contentDetails.value?.startTime != 0) {
                    if ((time < mContVModel.contentDetails.value
                            ?.startTime!!)
                    ) {
                        mContVModel.seekTime = mContVModel.contentDetails.value
                            ?.startTime!!
                        Log.e(
                            "player seektime",
                            " changed1 0 " + mContVModel.contentDetails.value?.startTime!!
                        )
                    }
                }
            }
            if (mContVModel.contentDetails.value?.endTime != 0) {
                if ((time >= mContVModel.contentDetails.value
                        ?.endTime!!)
                ) {
                    Log.e(
                        "player seektime",
                        " changed1- " + mContVModel.contentDetails.value?.startTime!!
                    )
                    mContVModel.seekTime = mContVModel.contentDetails.value
                        ?.startTime!!
                }
            }
            val dialog = PopupUtil.currentDialog
            val dialogShowing: Int = if (dialog != null && dialog.isShowing) 1 else 0
            if (time == mContVModel.seekTime) mContVModel.seekTime =
                -1
            if (mContVModel.qFlag == 0 && dialogShowing == 0) {
                for (index in mContVModel.contentDetails.value?.questions!!.indices) {
                    if (mContVModel.contentDetails.value?.questions != null &&
                        mContVModel.contentDetails.value?.questions!![index] != null &&
                        time == mContVModel.contentDetails.value?.questions!![index]?.showTime
                    ) {
                        Log.d("printQuesShow", "true")
                        showQuestion(mContVModel.contentDetails.value?.questions?.get(index)!!)
                        mContVModel.seekTime = time + 1
                    }
                }
            } else if (dialogShowing == 0 && mContVModel.isDismissedSent) {
                mContVModel.qFlag = 0
            }
            if (mContVModel.qFlag == 2) {
                mContVModel.isDismissedSent = true
            } else {
                mContVModel.isDismissedSent = false
            }
            return mContVModel.qFlag
        }

        @JavascriptInterface
        fun ReachedEnd(): Int {
            Log.e("player", "tReachedEnd" + mContVModel.playerStatus)
            return mContVModel.playerStatus
        }

        @JavascriptInterface
        fun SeekTime(): Int {
            if ((mContVModel.seekTime == mContVModel.scrollPosition)) {
                mContVModel.scrollPosition = -1
            }
            Log.e(
                "player seektime",
                "  " + mContVModel.seekTime + "__" + mContVModel.scrollPosition
            )
            return mContVModel.seekTime
        }

        @JavascriptInterface
        fun exitScreen() {
            mContVModel.setFullScreen(false)
            mContVModel.isBackPressedFromWvYoutube = false
            Log.e("eeee web", "exit full called")
            exitFullScreenMode()
        }

        @JavascriptInterface
        fun fullScreen(): String {
            mContVModel.setFullScreen(true)
            Log.e("eeee web", "enterrr full called")
            enterFullScreenMode()
            return "hello"
        }

        @JavascriptInterface
        fun isBackPressed(): Boolean {
            return mContVModel.isBackPressedFromWvYoutube
        }
    }

    // Today's date, the day key under which the video counters above are kept.
    @JvmName("currentDateKey")
    private fun getCurrentDate(): String = currentDate

    /** Whether the network check of NetworkRetryTask has run since the flag was last cleared. */
    var networkCheckDone: Boolean
        get() = lastNetworkState
        set(value) {
            lastNetworkState = value
        }
}
