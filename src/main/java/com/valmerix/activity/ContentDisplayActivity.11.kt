package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.DrawableRes2
import com.valmerix.adapter.RecommendationAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.RatingUtils.OnBackPressListener
import com.valmerix.util.CircleTransform
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate.ScreenshotListener
import com.valmerix.util.ImageTempFiles.UriPathResolver
import com.valmerix.util.UserCacheManager
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ScreenshotListener,OnBackPressListener {
    private var videoScreenOpenCount : Int=0
    private var sourceType: Int=0
    private var durationSecond: Long=0
    private var job: Job?=null
    private var isActive: Boolean=false
    private var isAdShown:Boolean=false

    fun setupUI(){
        Log.e("player","showLoading-1586")
        showVideoLoading()
        // Duration is converted to seconds only when durationMode is exactly 0. Any other mode
        // leaves durationSecond at its previous value.
        if (mContVModel.contentDetails.value!!.durationMode != null) {
            if (mContVModel.contentDetails.value!!.durationMode == 0) {
                durationSecond= convertToSeconds(mContVModel.contentDetails.value!!.duration!!)
            }
        }
        // Only a non-empty learner count above zero is shown. The text must be an integer here,
        // since parseInt throws otherwise.
        if (!TextUtils.isEmpty(mContVModel.contentDetails.value?.learnerCount) && Integer.parseInt(mContVModel.contentDetails.value?.learnerCount!!)>0){
            val t = String.format("%s", mContVModel.contentDetails.value?.learnerCount)
            binding.contentLayout.tvLearnerCount.setText(CommonUtil.getLearningCountText(t))
        }else{
            binding.contentLayout.tvLearnerCount.visibility=View.GONE
        }
        // An empty rating or the literal "0" hides the rating entirely.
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
            // The image URL is forced to https, and spaces become "+" before loading.
            picasso.load(mContVModel.contentDetails.value?.uploaderImage!!.replace("http:", "https:").replace(" ", "+")).also {
                it.c_3 = true
                it.transform(CircleTransform(0))
            }.placeholder(DrawableRes2.user_icon_placeholder).into(binding.contentLayout.ivUploader,null)
        }
        binding.contentLayout.ratingLayout.btnSubmitRating.setOnClickListener(RatingSubmitClickListener(this,2))

        binding.contentLayout.ratingLayout.etFeedback.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

                // The submit button turns blue only while feedback text is non-empty, and grey
                // when it is cleared.
                if (s.toString().isNotEmpty()) {
                    binding.contentLayout.ratingLayout.btnSubmitRating.background = ContextCompat.getDrawable(this@ContentDisplayActivity, R.drawable.btn_common_rounded_corner_blue_4)
                } else {
                    binding.contentLayout.ratingLayout.btnSubmitRating.background = ContextCompat.getDrawable(this@ContentDisplayActivity,R.drawable.btn_common_rounded_corner_grey_4)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        // Each radio button maps to a rating from 1 to 5, passed as a double.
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
        // Outside source type 2, the course link is hidden when there is no direct course id. The
        // branch below may show it again for a non-empty up-next list.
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
        // Only an empty list hides the up-next section. A null list fails this check, so the
        // section is shown and the tab is clicked.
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
        // A cached coupon code is shared right away. Without one, the code is requested from the
        // server, and the callback takes over from there.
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

        // A missing current-time holder counts as zero, so retry is offered. Otherwise the gap is
        // current time minus videoTimeNetOff, e.g. 12 - 10 = 2, which is at most 3 and allows a
        // retry.
        val t = mContVModel.playerCurrentTime?.let { it.value.toInt() - mContVModel.videoTimeNetOff } ?: 0
        return t <= 3

    }

    fun showAds(){
        isAdShown = true
        showInfinityAd()
    }

    fun showInfinityAd() {
        // The unlock ad is shown at most once per view model, only without an active subscription
        // and never in full screen. The flag is set before the finishing check, so a skipped show
        // still counts as shown.
        if (mContVModel.isActiveSubscriptionOfCourseID().value == false && !mContVModel.unLockAdShown && !mContVModel.isFullScreen()) {
            mContVModel.unLockAdShown = true
            if (!(isFinishing || isDestroyed)) {
                binding.dddd.show()
            }
            // The analytics event is logged whenever the ad conditions hold, even if the activity
            // was finishing and the view was not shown.
            mContVModel.firebaseAnalytics.logEvent("VidScr_bottom_floating_act_ad_view", null)
        }
    }

    fun showQuestion(question: QuizItem){
        runOnUiThread {
            binding.contentLayout.adLayout.adContainer.show()
            binding.contentLayout.adLayout.homeAdPlaceholder.show()
            CustomAdCacheManager.loadAd(this,question.template_id,null,binding.contentLayout.adLayout.adPlaceholder,null,null)
            // This flag is set on the UI thread together with showing the ad container.
            mContVModel.saveDataonResume = true

        }
    }
    fun showRatingLayout(){
        val rateList: MutableSet<String>? = mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet<String>())
        // Rated content ids are stored as strings, so the id is compared in string form. A content
        // id already in the set hides the rating prompt.
        if (rateList?.contains(mContVModel.conId.toString())!!) {
            binding.contentLayout.ratingLayout.llRatingContainer.visibility=View.GONE
        }
        else {
            binding.contentLayout.ratingLayout.llRatingContainer.visibility=View.VISIBLE
        }
    }
    fun showRetryVideoPlay(){
        // The retry view is set up only on its first appearance, so repeated calls neither reset
        // videoTimeNetOff again nor add another click listener.
        if (binding.llRetry.visibility == View.GONE){
            // Resetting videoTimeNetOff to -1 makes the next shouldShowRetry gap the current time
            // plus one, e.g. 5 - (-1) = 6, so retry is not offered again until videoTimeNetOff is
            // set anew.
            mContVModel.videoTimeNetOff = -1
            binding.llLoading.visibility = View.GONE
            binding.llRetry.visibility = View.VISIBLE
            binding.llRetry.setOnClickListener(RetryClickListener(this,3))

        }
    }

    fun showVideoEndView(){
        Log.e("player","showVideoEndView")
        // The end screen is filled only on its first appearance, while notificationCheck runs on
        // every call.
        if (binding.llEndScreen.visibility == View.GONE){
            binding.llEndScreen.visibility = View.VISIBLE
            binding.llEndScreen.bringToFront()
            binding.tvEndMessage.visibility = View.VISIBLE
            binding.llEndScreen.requestLayout()
            Log.e("player","showVideoEndView ${binding.llEndScreen.visibility}")
            // A null up-next list is treated as size 0, which gives the document message.
            if (mContVModel.upNextListResponse.value?.size ?: 0 > 0) {
                val type = mContVModel.upNextListResponse.value?.get(0)?.type
                Log.e("player","show settxt")
                // The first up-next item's type picks the message. The ROOT locale keeps
                // lowercasing independent of the device language, and unknown types fall back to
                // the document message.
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
        binding.llEndScreen.gone()
        binding.llRetry.visibility = View.GONE
        binding.llLoading.visibility = View.VISIBLE
        // The tip shows when the count is a multiple of three (0, 3, 6, ...). Every other count
        // shows the plain waiting message.
        if (videoScreenOpenCount % 3== 0){
            binding.tvLoadingMessage.text = "Pro tip: Take notes as you learn to boost retention!"
        }
        else{
            binding.tvLoadingMessage.text = "Video will begin shortly..."
        }
    }

    fun startCheckingInternet(){
        // Start a coroutine to perform periodic tasks
         job = CoroutineScope(Dispatchers.c_3).launch {
            // Connectivity is polled every 500 ms until isActive() returns false or the job is
            // cancelled.
            while (isActive()) {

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
            // The drawing cache is copied into a new bitmap before the cache is disabled below,
            // since disabling it releases the cached bitmap.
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
            // Sharing with the screenshot happens only if the file path resolves. Otherwise
            // nothing is shared from this branch.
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

}
