package com.valmerix.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.ConnectivityLiveData
import com.valmerix.util.RatingUtils.OnBackPressListener
import com.valmerix.util.ScreenshotDetectionDelegate.ScreenshotListener
import com.valmerix.viewmodels.ContentViewModel
import com.google.android.youtube.player.YouTubePlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashSet
import kotlinx.coroutines.launch

// Loads content details and up-next data in background coroutines, adjusts the player layout
// for the video modes, and handles back presses and configuration changes.
@Keep
@AndroidEntryPoint
class ContentDisplayActivity : BaseActivity(), ScreenshotListener, OnBackPressListener {

    var sourceType = 0
    var durationSecond:Long = 0L
    val mContVModel: ContentViewModel by viewModels()
    lateinit var playerFragment: YouTubePlayerFragment
    var feedbackShownCount = 0
    private var isVideoLoaded = false
    var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null
    var recent3VideoIds: HashSet<String> = HashSet()
    var isAdShown = false
    var videoScreenOpenCount = 0
    var timeCallCount = 0
    var isFullScreen = false
    var isReadUpdateBrodcastSent = false
    var isRetry = false
    var isUpdate = false
    var playerStarted = false
    var tag: String? = null
    var lastNetworkState = false
    var isActive = false

    var networkMonitor: ConnectivityLiveData? = null

    val midnightReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    /**
     * The suspend modifier is not needed for the work here: the request runs in a new
     * lifecycleScope coroutine and this function returns before it completes.
     */
    suspend fun getContenExtatDetails(){
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .p("YOUR_API_KEY", "apiKey")
                .p(mContVModel.conId, "conId")
                .p(mContVModel.guid, "guidWithType")
                .p(false, "forceOpen")
                .p(mContVModel.userCacheManager?.userId, "token")
                .build()
            Log.e("eeeeee", "__"+params.map.keys)
            mContVModel.getContentOtherDetail(params.map)
        }
    }
    
    fun getContentDetails() {
        // Runs in lifecycleScope and returns at once; results arrive through the view model, not
        // as a return value.
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .p("YOUR_API_KEY", "apiKey")
                .p(mContVModel.userCacheManager?.userId, "token")
                .p(false, "forceOpen")
                .p("", "lastUpdateTime")
                .p("", "click_src")
                .p("", "sourceType")
                .p("", "sourceId")
                .p(1, "checkpermission")
                .p(0, "showTableOfContent")
                .p(true, "showNewYTPlayer")
                .p("", "sourceUrl")
                .p(mContVModel.conId, "conId")
                .p(mContVModel.guid, "guidWithType")
                .build()

            mContVModel.getContentDetail(params.map)
        }
    }


    val currentDate: String
        get() {
            val currentDate = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so 5 March
            // 2024 gives "2024-3-5", not "2024-03-05".
            val displayDate =
                currentDate[Calendar.YEAR].toString() + "-" + (currentDate[Calendar.MONTH] + 1) + "-" + currentDate[Calendar.DAY_OF_MONTH]
            return displayDate
        }

    fun getUpNext(courseId: String?) {
        // A cached up-next list is re-posted to the LiveData without a network call; the request
        // is made only when the cache is empty.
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
                    .p(mContVModel.userCacheManager?.userId, "token")
                    .p("YOUR_API_KEY", "apiKey")
                    .p(courseId, "CourseId")
                    .p(mContVModel.contentDetails.value?.contentId, "ContentId")
                    .build()

                Log.e("ssss", "__tt_"+params.map.keys)
                mContVModel.getUpNextResponse(this@ContentDisplayActivity, params.map)

            }
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("eeee web","enterrr full called")
        // Only the switch into landscape is handled here; returning to portrait does not undo full
        // screen in this method.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode
            mContVModel.setFullScreen(true)
            enterFullScreenMode()
        }
    }

    fun hideThumbnail() {
        Log.d("viedooo","hidddd")
        // The flag is set immediately; only the delayed runnable waits 1500 ms after the call.
        isVideoLoaded = true
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1500)
    }


    fun modifyConstraintSetForErrorOnVideo() {
        Log.e("eeee","#######     vimeo video setup")
        // Each layout method edits the start11 and end11 sets of the same MotionLayout, so
        // whichever ran last decides the layout.
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Hide the video and show the error view in both states
        startConstraintSet.q(R.id.imageView8, View.GONE)
        startConstraintSet.q(R.id.ns, View.GONE)
        startConstraintSet.q(R.id.lrNoDataView, View.VISIBLE)

        endConstraintset.q(R.id.imageView8, View.GONE)
        endConstraintset.q(R.id.ns, View.GONE)
        endConstraintset.q(R.id.lrNoDataView, View.VISIBLE)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)
        constraintLayout.G()
    }

    fun modifyConstraintSetForFullScreenVideo() {
        binding.dddd.visibility = View.GONE
        Log.e(tag, "modifyConstraintSetForFullScreenVideo__"+mContVModel.isShortVideo)
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)

        // Set heightPercent to 100 for short videos
        if(mContVModel.isShortVideo == 1){
            constraintSet
                .i(R.id.imageView8)
                .e
                .f0 = 100f
        }

        // Set the video height to match_parent
        constraintSet.f(R.id.imageView8, ViewGroup.LayoutParams.MATCH_PARENT)


        // Apply changes to the ConstraintLayout
        constraintLayout.updateState(R.id.start11, constraintSet)
        constraintLayout.G()
    }

    fun modifyConstraintSetForNormalVideo(){
        isFullScreen = false
        Log.e("eeee","___   ######### video setup")
        Log.e(tag, "modifyConstraintSetForNormalVideo")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Set height match to match_constraint and adjust heightPercent to 35% of ConstraintLayout height
        constraintSet.f(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet
            .i(R.id.imageView8)
            .e
            .f0 = 0.35f

        // Normal mode also hides the error view in both states, undoing
        // modifyConstraintSetForErrorOnVideo.
        constraintSet.q(R.id.lrNoDataView, View.GONE)

        endConstraintset.f(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        endConstraintset
            .i(R.id.imageView8)
            .e
            .f0 = 0.35f

        endConstraintset.q(R.id.lrNoDataView, View.GONE)

        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.start11, constraintSet)
        constraintLayout.updateState(R.id.end11, endConstraintset)

        constraintLayout.G()


    }

    fun modifyConstraintSetForPortraitShortVideo() {
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)
        val constraintSet = constraintLayout.getConstraintSet(R.id.start11)

        endConstraintset.f(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
        endConstraintset
            .i(R.id.imageView8)
            .e
            .f0 = 0.35f


        // end11 is always set to 35 percent, even when the video is not short.
        constraintLayout.updateState(R.id.end11, endConstraintset)

        // Set heightPercent to 85% if isShortVideo is 1
        if (this.mContVModel.isShortVideo == 1) {
            constraintSet.f(R.id.imageView8, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet
                .i(R.id.imageView8)
                .e
                .f0 = 0.85f
            constraintLayout.updateState(R.id.start11, constraintSet)

            constraintLayout.G()
        }
    }

    fun modifyConstraintSetForRemoveErrorOnVideo() {
        Log.e("eeee","#######     vimeo video setup")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Show the video and hide the error view in both states
        startConstraintSet.q(R.id.imageView8, View.VISIBLE)
        startConstraintSet.q(R.id.ns, View.VISIBLE)
        startConstraintSet.q(R.id.lrNoDataView, View.GONE)

        endConstraintset.q(R.id.imageView8, View.VISIBLE)
        endConstraintset.q(R.id.ns, View.VISIBLE)
        endConstraintset.q(R.id.lrNoDataView, View.GONE)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)

        constraintLayout.G()


    }
    
    fun modifyConstraintSetForNormalVimeo() {
        Log.e("eeee","#######     vimeo video setup")
        val constraintLayout = findViewById<MotionLayout>(R.id.motionLayout)
        val startConstraintSet = constraintLayout.getConstraintSet(R.id.start11)
        val endConstraintset = constraintLayout.getConstraintSet(R.id.end11)

        // Give the video a fixed height in both states
        startConstraintSet.f(R.id.imageView8, 625)

        endConstraintset.f(R.id.imageView8, 625)


        // Apply the changes to the ConstraintLayout
        constraintLayout.updateState(R.id.end11, endConstraintset)
        constraintLayout.updateState(R.id.start11, startConstraintSet)

        constraintLayout.G()


    }

    /**
     * The system back key and the OnBackPressListener callback share one path, so both behave the
     * same.
     */
    override fun onBackPressed() {
        backpressPerform()
    }
    override fun onBackPressHandled() {
        backpressPerform()
    }
}
