package com.valmerix.activity

import com.valmerix.util.ConnectivityLiveData
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.contentLearn.model.Content
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.datamodels.RecentlyViewContentCourseWise
import com.valmerix.util.AnalyticsUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.ConnectionLiveData
import com.valmerix.util.PopupUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.facebook.appevents.h
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.stream.Collectors

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {

    private var catIdViewing: String? = null
    private var sourceType: Int = 0
    private var chapterId: String? = null
    private var chapterName: String? = null
    private var chapterTestSize: Int? = null
    private var screenOnTime: Long = 0L
    private var videoScreenOpenCount: Int = 0
    private val midnightReceiver: BroadcastReceiver? = null
    private var discussTabViewModel: DiscussTabViewModel? = null
    var isUpdate: Boolean = false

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
        // FLAG_SECURE blanks this window in screenshots, screen recordings and the recent-apps
        // preview, for the whole life of the activity.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        mContVModel.setConnected(ConnectivityLiveData(this))
        // The value is force-unwrapped, so the live data must never emit null. Going offline
        // stores the player position in whole units as videoTimeNetOff, or 0 if no position is
        // known.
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
        mContVModel.appEventsLogger = h(this)
        ViewCompat.setTransitionName(binding.root.findViewById<View>(R.id.imageView8), "detail_video")
        mContVModel.userCacheManager = UserCacheManager(this)
        mContVModel.gson = Gson()
        mContVModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (intent.extras != null) {
            mContVModel.youtubeURL = intent.extras?.getString("videoUrl", "") ?: ""
            if (!TextUtils.isEmpty(mContVModel.youtubeURL)) {
                // When the extra ends in .png, .jpg or .svg (any case), it is treated as an image
                // link. The image is shown as the thumbnail and youtubeURL is cleared, so no video
                // starts from it. Any other value is treated as a YouTube id, and the thumbnail
                // comes from img.youtube.com.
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
            // The cast assumes the extra is a List of UpNextInfinityCourseContent or absent. A
            // null list is passed on to feedUpNextFromLocal as is.
            val upNextNormalContent = intent.getSerializableExtra("upnextList") as List<UpNextInfinityCourseContent>?
            mContVModel.feedUpNextFromLocal(upNextNormalContent)
            screenOnTime = System.currentTimeMillis()

            // Safe only because it sits inside the intent.extras != null branch.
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
        // Runs only when the chapter id and name are non-empty and the test count is not 0. When
        // there are no extras, chapterId stays null, and null != "" is true, so this block still
        // runs with the strings "null". Every branch below schedules the same notification and
        // stores 3645. Only the else branch also saves today's date.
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
            // chapterTestSize is set from getInt with default 0 whenever extras exist. It can be
            // null here only when there were no extras.
            mContVModel.defaultPreferences.edit()
                .putInt("latestViewedChapterTests", chapterTestSize!!).apply()
        }

        // Counts screen opens. The stored value runs 1..1000 and then wraps back to 1. Example:
        // 999 becomes 1000, and 1000 becomes 1.
        videoScreenOpenCount = mContVModel.defaultPreferences.getInt("video_page_open_count", 0)
        if (videoScreenOpenCount == 1000) mContVModel.defaultPreferences.edit()
            .putInt("video_page_open_count", 1)
            .apply()
        else mContVModel.defaultPreferences.edit().putInt("video_page_open_count", videoScreenOpenCount + 1)
            .apply()

        // The video is started here only when addTransitionListener returns false and a YouTube id
        // is already known from the intent.
        if (!addTransitionListener()) {
            if (!TextUtils.isEmpty(mContVModel.youtubeURL)) {
                playVideoInWeb()
            }
        }

        mContVModel.firebaseAnalytics.logEvent("VidScr_View", null)
        mContVModel.appEventsLogger.a("Vid Screen View")
        mContVModel.loadSavedContent(this.contentResolver)
        discussTabViewModel = DiscussTabViewModel(this.application)
        // checkAdded is the largest scroll offset: the child height minus the viewport height.
        // Reaching it means the view is scrolled to the bottom, which hides the end screen and the
        // loading label. Any other offset can fade them back in.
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
                    // Returns early when the end screen is already shown, so the fade-in animation
                    // does not restart on every scroll event.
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
            // Keeps at most 9 recent items. Example: 12 entries become the first 9. If trimming
            // throws, the full list is copied instead.
            if (recentlyViewContentCourseWises.size > 9) {
                try {
                    // On API 24+ the stream copies the items. subList is a view backed by the
                    // observed list.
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

        // A cached record restores the scroll and seek position and feeds contentDetails directly.
        // With no cache, the details are fetched over the network, and with no network the screen
        // closes.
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
                    // An intent-supplied directCourseId wins over this one. "0" or empty from the
                    // server is stored as null.
                    if (TextUtils.isEmpty(mContVModel.directCourseId)) mContVModel.directCourseId =
                        if (TextUtils.isEmpty(details.directCourseId) || details.directCourseId.equals(
                                "0",
                                true
                            )
                        ) null else details.directCourseId
                    val data: Content? = mContVModel.contentDetails.value
                    // Throws if contentDetails has no value yet. Content without access sends the
                    // user to payment and closes this screen.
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
                    }
                }
            }
        mContVModel.upNextListResponse.observe(this)
        { upNextContentStudyResponse ->
            if (upNextContentStudyResponse == null) return@observe
            if (upNextContentStudyResponse.size == 0) {
                Log.d("upnext found", "No")
                // An empty up-next list triggers the show-up-next handler as if it had been
                // tapped.
                binding.otherOption.tvShowUpNext.performClick()
            }
            // The argument 1 is passed to LinearLayoutManager as shown. It is applied before
            // setupUpNext fills the list.
            binding.otherOption.rvUpNext.layoutManager = LinearLayoutManager(1)
            setupUpNext()
        }
        mContVModel.contentDetails.observe(this) { data ->
            if (data != null) {
                Log.e(tag, "___" + data.shortVideo + "___" + data.videoType)
                Log.e(tag, "__onresponsel__2utube url " + mContVModel.youtubeURL)
                if (!TextUtils.isEmpty(data.conId)) mContVModel.conId = data.conId?.toLong() ?: 0L
                mContVModel.guid = data.guid ?: ""
                if (data.hasAccess == true) {
                    if (TextUtils.isEmpty(mContVModel.youtubeURL)) {
                        // The lookbehind takes the text after youtu.be/, watch?v=, /videos/ or
                        // embed/, stopping at #, & or ?. Example: ".../watch?v=abc123&t=5" gives
                        // "abc123". If nothing matches, the id stays "error".
                        val p = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed/)[^#&?]*")
                        val m = p.matcher(data.videoUrl)
                        var videoId = "error"
                        if (m.find()) {
                            m.group()
                            videoId = m.group()
                        }
                        mContVModel.youtubeURL = videoId
                        mContVModel.isShortVideo = data.shortVideo ?: 0
                        // A shortVideo value other than 1 (including null) is treated as a normal
                        // video, full screen in landscape. Short videos jump straight to the end
                        // of the motion transition, which takes 1 ms.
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
                        lifecycleScope.launch { todoForContent(data) }
                    }
                    mContVModel.contentTitle = data.title ?: ""
                    setupUI()
                } else mContVModel.isContentLocked = true

                // When the data is fresh, up-next is loaded from directCourseId. When it came from
                // the cache, directCourseId is first filled from the cached extra details. If it
                // stays empty, the empty up-next state is shown instead.
                if (!isUpdate) {
                    lifecycleScope.launch { getUpNext(mContVModel.directCourseId) }
                } else {
                    if (TextUtils.isEmpty(mContVModel.directCourseId)) mContVModel.directCourseId =
                        if (TextUtils.isEmpty(data.extraDetails?.directCourseId) || (data.extraDetails?.directCourseId
                                ?: "").equals("0", true)
                        ) null else data.extraDetails?.directCourseId
                    if (!TextUtils.isEmpty(mContVModel.directCourseId)) getUpNext(mContVModel.directCourseId)
                    else binding.otherOption.tvShowUpNext.performClick()
                    todoForContent(data)
                    lifecycleScope.launch { setupUpNext() }
                }
                // The observer is removed after the first non-null value, so later posts to
                // contentDetails do not replay setup or restart playback. A null value keeps it
                // attached so that Retry can deliver again.
                mContVModel.contentDetails.removeObservers(this)
            } else {
                binding.placeholder.progressWheel.setVisibility(View.GONE)
                binding.placeholder.btnRetry.setVisibility(View.VISIBLE)
                binding.placeholder.btnRetry.setText(R.string.retry)
                // A null response shows the API error with a Retry button that repeats the fetch.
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
        // The defaults 99 and ₹ apply only when the keys were never stored. Example: "₹99/month".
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
            // Scrolling is delayed 10 ms so it runs after the visibility changes have been laid
            // out.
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
        // This replaces the tvHideDetails listener set earlier. Only the scroll to top remains
        // active.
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
        // Adds one to the stored count on each screen creation, with no upper bound.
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

        // The receiver is registered only on API 26+. Below that, the alarm set above has no
        // receiver registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(midnightReceiver, filter)
        }
        if (mContVModel.userCacheManager != null) {
            if (mContVModel.userCacheManager?.userData != null) {
                // Throws if userData.isPremium is null.
                if (mContVModel.userCacheManager?.userData?.isPremium!! && mContVModel.firebaseAnalytics != null)
                    AnalyticsUtil.logPremiumUser(this, mContVModel.firebaseAnalytics)
            }
        }
    }

}
