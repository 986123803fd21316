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

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER",
    "NAME_SHADOWING"
)
@AndroidEntryPoint
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {
    val mContVModel by viewModels<ContentViewModel>()
    private var discussTabViewModel: DiscussTabViewModel? = null
    lateinit var binding: ActivityContentDisplayBinding
    private var isFullScreen = false
    private var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null
    private var lastClickTime : Long = 0
    private var isAdShown = false
    lateinit var alertDialog: AlertDialog
    lateinit var playerFragment: YouTubePlayerFragment
    private var isUpdate = false

    private var isRetry = false

    private var timeCallCount = 0

    private var videoScreenOpenCount = 0

    private var isReadUpdateBrodcastSent = false

    private var screenOnTime = 0L

    private var recent3VideoIds: HashSet<String>? = null

    private var job: Job? = null

    private val screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)

    private var tag = "ContentDisplayActivity"
    private var chapterId = ""
    private var catIdViewing = ""
    private var chapterName = ""
    private var chapterTestSize: Int? = 0
    private var durationSecond = 0L

    private var sourceType = 0

    private var feedbackShownCount = 0

    private var isOpen: Boolean = true

    private val midnightReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("saveddd streak vid", "time")
            saveStreakData(true)
        }
    }

    private var networkMonitor: ConnectivityLiveData? = null

    private var apiRetryCount = 0

    /**
     * Action 3 runs silently, with no progress dialog, and only stores the returned link as the
     * screenshot path; 2 shows the calendar message and any other value shows the sharing message.
     */
    private fun apiCallForDeepLink(contId: Int, linkType: Int, action: Int) {
        Log.e("apicall-", "deeplink")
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
                // The progress dialog shown for actions other than 3 is dismissed only in success,
                // so it stays up after an error.
                override fun onError(error: APIError) {
                    Log.e("apicall-", "deeplink-success" + error)
                }

                override fun success(response: ApiResponse?) {
                    Log.e("apicall-", "deeplink-success" + response)
                    ProgressDialogHelper.dismiss()
                    // The url is read once here and force-unwrapped in the share branches; the
                    // emptiness check below guarantees it is non-null when action is 1.
                    val url = response?.getUrl()
                    // An empty or missing url, whatever the action, shows the generic error dialog
                    // instead of sharing, opening the calendar or storing a path.
                    if(!TextUtils.isEmpty(response?.getUrl())) {
                        Log.e("deepLink33", "" + response?.getUrl())
                        // The link is stored on the view model before branching, so action 2 opens
                        // the calendar and action 3 records the screenshot path from this stored
                        // value.
                        mContVModel.deepLinkCal = response?.getUrl()
                        when(action){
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
                            openCalUsingIntent()
                    }

                    3->{
                        // The stored link, not a file path, is written into the screenshot
                        // delegate for later use when a screenshot is detected.
                        screenshotDetectionDelegate.lastScreenshotPath = mContVModel.deepLinkCal!!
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

    private var lastNetworkState = true
    private var isActive = true // Assume active by default

    private val showRatingDialog = RatingDialogRunnable(this, 0)

    /**
     * The launcher is registered as a property initializer so it exists before the activity is
     * started, as the Activity Result API requires.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Granting the permission replays the click on the notification button and reports
                // true to the backend.
                binding.llRate.notificationButton.performClick()
                updateBanckendWithNotificationPermission(true)
            } else {
                // The app notification settings screen is opened only on API 26 and above; on
                // older versions a denial is only reported to the backend.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    startActivity(intent)
                }
                updateBanckendWithNotificationPermission(false)
            }
        }

    /**
     * Nothing is sent when the content has no fileGuid, even though the request itself carries
     * only the contentId.
     */
    private fun addToUserSavedList(view: View) {
        if (TextUtils.isEmpty(mContVModel.getContentDetails().getValue()?.fileGuid)) {
            return
        }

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
                    // The content id is stored under a key built from that same id, so later
                    // lookups by id find whether it was saved; a missing id stores 0 under the key
                    // "null".
                    mContVModel.defaultPreferences.edit().putLong(
                        "" + mContVModel.getContentDetails().getValue()?.contentId,
                        mContVModel.getContentDetails().getValue()?.contentId?.toLong() ?: 0L
                    ).apply()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // The saved toast appears only once SAVED_TO_MY_LIST exceeds 2 and the
                            // activity is still alive, because the toast needs a live view.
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
     * Returns true when a shared element enter transition exists and the listener was attached,
     * false otherwise, so the caller can start the video itself.
     */
    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // Load the video in the web view after the transition ends
                    if(!TextUtils.isEmpty(mContVModel.youtubeURL) && !playerStarted) {
                        // Content type 1 jumps the motion layout straight to its end state using a
                        // 1 ms transition; any other type gets the normal video constraint set.
                        if(mContVModel.getContentDetails().value?.contentType == 1){
                            binding.rootContainer.setTransitionDuration(1)
                            binding.rootContainer.transitionToEnd()
                        }else{
                            modifyConstraintSetForNormalVideo()
                        }
                        playVideoInWeb()
                    }
                    // The listener removes itself on end or cancel so a later shared element
                    // transition cannot replay the video.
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

    private fun apiCallForRating(
        editTextFeedback: EditText,
        feedback: String?,
        isSharingEnable: Boolean
    ) {
        // Rating is skipped entirely, including the analytics event, when the content has no
        // fileGuid, since the request identifies the content by it.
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

        // The confirmation toast appears only when feedback text was given, and only while the
        // activity is alive so the inflated view has a valid context.
        if (!TextUtils.isEmpty(feedback) && !isFinishing && !isDestroyed) {
            val v = LayoutInflater.from(this@ContentDisplayActivity)
                .inflate(R.layout.feedback_submit_toast, null)
            val t = Toast(this@ContentDisplayActivity)
            t.duration = Toast.LENGTH_LONG
            t.view = v
            t.show()
        }

        // The rating is cached locally before the request is sent, so it holds even if the call
        // fails.
        cacheRatingForContent()

        RestClient.getApiService().updateContentRating(params.map).enqueue(
            object : ResponseResolver<Int?>(
                this, isSharingEnable, "UpdateContentRating",
                params.toString()
            ) {
                override fun success(aBoolean: Int?) {
                    Log.e("successRating", "success__$aBoolean")
                    // The feedback field is cleared and the review icon switched to the filled
                    // star only after the server accepts the rating.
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



}
