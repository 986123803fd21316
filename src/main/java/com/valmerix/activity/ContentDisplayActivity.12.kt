package com.valmerix.activity

import com.valmerix.util.RatingUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.MediaController
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.BackPressHandler
import com.valmerix.util.PopupUtil
import com.valmerix.util.ScreenshotDetectionDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {
    var isReadUpdateBrodcastSent: Boolean = false
    var isUpdate: Boolean = false
    val tag: String = "ContentDisplayActivity"
    private var catIdViewing: String? = null

    fun todoForContent(contentDetails: ContentDetails) {
        val contentResolver = contentResolver
        // The read status is updated on the calling thread; the recent-viewed save and reload that
        // follow run on IO, in that order.
        mContVModel.updateReadStatusInCourse(contentResolver)
        lifecycleScope.launch(Dispatchers.IO) {
            // The flag is set before sending, so the attempted broadcast goes out at most once for
            // each activity instance even if this method is called again.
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
                    // The flag is stored only on HTTP 200, and failures are dropped without a
                    // retry, so the preference reflects the last value the server accepted.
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
        // The content is marked locked before the payment screen opens.
        mContVModel.isContentLocked = true
        Log.e("uuuuu", "__" + mContVModel.isInfinity + "___" + mContVModel.baseCourseID)
        val bundle = Bundle()
        bundle.putString("courseId", mContVModel.baseCourseID)
        bundle.putString("source", src)
        bundle.putString("loader", loader)
        // The "id" extra is added only when a contentId exists, and is formatted as
        // "did=<contentId>".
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
        // With duration 100, the positions 99 and 100 count as ending.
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
                // http URLs are rewritten to https before playback; the URI passed to the task is
                // only parsed and published, while the URL comes from contentDetails.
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

            // The listeners are attached after the URI is set, whether or not setting up the
            // controller above failed.
            binding.videoView.setOnPreparedListener(PreparedListener(this@ContentDisplayActivity, this))
            binding.videoView.setOnCompletionListener(CompletionListener(this@ContentDisplayActivity))
            binding.videoView.setOnErrorListener(ErrorListener(this@ContentDisplayActivity))
        }

    }

    class NoonTaskWorker(val context: Context, params: WorkerParameters) :
        Worker(context, params) {

        override fun doWork(): Result {
            // The work only sends the "MIDNIGHT_ALARM" broadcast and always reports success.
            val intent = Intent("MIDNIGHT_ALARM")
            Log.d("calender time", "mid night")
            context.sendBroadcast(intent)
            return Result.success()
        }
    }

    // Bridge called from the web player's JavaScript
    inner class AndroidBridge(mContext: Context) {
        /**
         * JavascriptInterface methods run on a WebView background thread, not the main thread, so
         * the state of mContVModel they touch is shared across threads.
         */
        @JavascriptInterface
        fun CurrentTime(time: Int): Int {
            Log.e("player", "time==" + mContVModel.contentDetails.value?.endTime + "__player=" + time)
            // COTest runs on the view-model scope, so it can finish after this method has already
            // returned to the page.
            mContVModel.viewModelScope.launch{
                COTest(time)
            }
            Log.e("player scrollposi", "  " + mContVModel.scrollPosition)
            // While isUpdate is set, the saved scrollPosition takes the place of startTime as the
            // lower bound for playback.
            if (isUpdate) {
                if ((time < mContVModel.scrollPosition)) {
                    Log.e("player seektime", " changed1 090- " + mContVModel.scrollPosition)
                    mContVModel.seekTime = mContVModel.scrollPosition
                }
                Log.d("check this ", "" + isUpdate + mContVModel.contentDetails.value?.startTime + "..." + mContVModel.scrollPosition)
            } else {
                // With no resume update pending, playback before startTime is pulled forward to
                // startTime; for example startTime 30 and time 12 set seekTime to 30. A startTime
                // of 0 leaves seeking alone.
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
            // Reaching or passing a nonzero endTime sends playback back to startTime; for example
            // with startTime 30, endTime 90 and time 95, seekTime becomes 30.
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
            // Clears the pending seek once the player reports reaching it, so SeekTime() returns
            // -1 and the script stops jumping to that position.
            if (time == mContVModel.seekTime) mContVModel.seekTime =
                -1
            // Questions are scanned only while qFlag is 0 and no PopupUtil dialog is showing, so a
            // question already on screen is not opened again on the next time tick.
            if (mContVModel.qFlag == 0 && dialogShowing == 0) {
                for (index in mContVModel.contentDetails.value?.questions!!.indices) {
                    if (mContVModel.contentDetails.value?.questions != null &&
                        mContVModel.contentDetails.value?.questions!![index] != null &&
                        time == mContVModel.contentDetails.value?.questions!![index]?.showTime
                    ) {
                        Log.d("printQuesShow", "true")
                        showQuestion(mContVModel.contentDetails.value?.questions?.get(index))
                        // Moves the seek target one unit past the question's showTime; otherwise
                        // the next CurrentTime call at the same time would match the same question
                        // again.
                        mContVModel.seekTime = time + 1
                    }
                }
            } else if (dialogShowing == 0 && mContVModel.isDismissedSent) {
                mContVModel.qFlag = 0
            }
            // isDismissedSent follows qFlag on every call, so the reset above needs qFlag to have
            // been 2 on the previous call.
            if (mContVModel.qFlag == 2) {
                mContVModel.isDismissedSent = true
            } else {
                mContVModel.isDismissedSent = false
            }
            // The returned qFlag tells the page whether a question flow is in progress.
            return mContVModel.qFlag
        }

        @JavascriptInterface
        fun ReachedEnd(): Int {
            Log.e("player", "tReachedEnd" + mContVModel.playerStatus)
            return mContVModel.playerStatus
        }

        @JavascriptInterface
        fun SeekTime(): Int {
            // Once the player is told to seek to the saved scrollPosition, that position is
            // cleared to -1 so it takes effect only once.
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
}
