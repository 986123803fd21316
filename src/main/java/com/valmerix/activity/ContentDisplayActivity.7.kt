package com.valmerix.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.databinding.ActivityContentDisplayBinding
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.databinding.SingleButtonDialogBinding
import com.valmerix.databinding.YouFoundProblemBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.RatingUtils.OnBackPressListener
import com.valmerix.util.ScreenshotDetectionDelegate.ScreenshotListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream
import java.util.HashSet

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(),
    OnBackPressListener,
    ScreenshotListener {

    lateinit var binding: ActivityContentDisplayBinding
    var catIdViewing: String? = ""
    var chapterId: String? = null
    var chapterName: String? = ""
    lateinit var alertDialog: AlertDialog
    private var isOpen = false
    var chapterTestSize: Int? = 0
    var apiRetryCount = 0
    private lateinit var requestNotificationPermissionLauncher: ActivityResultLauncher<String>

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
        // The sheet is shown only while the activity is alive; the listeners below are attached
        // either way.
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
            // Blank feedback is rejected with a toast and the sheet stays open.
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
                // The callback receives the dialog so it can close it once the request completes.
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
            // The label text of the tapped option becomes the reported item; "App" selects the
            // app-specific prompt in the detail sheet.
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

        // The stored converted amount is shown when present; otherwise the header falls back to a
        // fixed 50 rupee amount.
        val amount = mContVModel.defaultPreferences.getString("converted_earn_emoney", "")!!
        if (!TextUtils.isEmpty(amount)) {
            binding.shareHeaderText.text = String.format(
                "${shareTextArray[idx]} and Earn %s\nValmeRix Money when a friend joins",
                amount
            )
        } else {
            binding.shareHeaderText.text =
                "${shareTextArray[idx]} and Earn \u20B950\nValmeRix Money when a friend joins"
        }

        // The share text index cycles through the array: after the last entry it wraps to 0, so
        // each opening of the dialog shows the next text.
        if (idx == shareTextArray.size - 1) {
            mContVModel.defaultPreferences.edit().putInt("course_share_index", 0).apply()
        } else {
            mContVModel.defaultPreferences.edit().putInt("course_share_index", idx + 1).apply()
        }

        binding.valmeRixShareText.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareEvent(this, "Content Screen Normal Share")
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null)

            // With no cached deep link, one is requested first; otherwise the screenshot is shared
            // right away with the cached link. The first argument picks the share target, 0 for
            // the generic share and 1 for WhatsApp.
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
        // alertDialog is assigned here, after the click listeners above are set, but those
        // listeners only run once the dialog is shown, so the property is initialised by then.
        alertDialog = AlertDialog.Builder(this)
            .setView(binding.rootView)
            .setCancelable(true)
            .create()
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so the show is guarded
            // and wrapped in a try.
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
        // Seconds elapsed since screenOnTime; for example, a gap of 150000 ms gives 150 seconds,
        // which passes the 120-second threshold.
        val totalBackgroundTime = (currentTime - screenOnTime) / 1000

        val ratingInfo = RatingUtils.loadRatingInfo(this, 1)

        val ratedSetWatchingEnough: MutableSet<String?> =
            mContVModel.defaultPreferences.getStringSet("video_morefeedback_list", HashSet())!!


        val todayKey = RatingUtils.buildRatingKey(1)
        // Rating info keyed to another day is dropped so today's count starts fresh; the info is
        // reloaded below so the check uses the cleared record.
        if (ratingInfo.date != todayKey) { // Stored rating info is stale, reset the record
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("video_rating_info").apply()

        }

        // Loaded again after the possible removal above, so the count reflects the reset rather
        // than the stale value.
        val ratingInfo1 = RatingUtils.loadRatingInfo(this, 1)

        // Back first leaves full screen; the activity only closes on a back press made outside
        // full screen.
        if (isFullScreen) {
            exitFullScreenMode()
        } else {

            val isEligibleForFeedback = mContVModel.contentDetails.value?.isEligibleForFeedback() ?: false
            // Feedback is offered only when the content is eligible, at most 3 ratings are
            // recorded for today, and the screen was away for at least 120 seconds; non-Infinity
            // users also need isOpen set, so the dialog shows once until isOpen is set again.
            if (isEligibleForFeedback && ratingInfo1.count <= 3 && (mContVModel.isInfinity && totalBackgroundTime >= 120 || totalBackgroundTime >= 120 && !mContVModel.isInfinity && isOpen)) {

                    RatingUtils.showFeedbackDialog(
                        activity = this,
                        type = 1,
                        userId = mContVModel.userCacheManager?.userId!!,
                        courseId = mContVModel.contentDetails.value?.guid!!,
                        docId = mContVModel.conId,
                        orderId = ""
                    )
                    isOpen = false
            } else {
                // Loading an empty URL before finish stops whatever page or video the web view is
                // still playing.
                binding.webView.loadUrl("")
                finish()
            }
        }

    }

    private var isFullScreen = false
    private var tag: String? = null
    private var screenOnTime = 0L

    fun cacheRatingForContent() {
        val ratedSetWatchingEnough: MutableSet<String?> =
            HashSet<String?>(mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet())!!)
        // The existing set is copied into a new HashSet before adding, because the set returned by
        // SharedPreferences must not be modified in place. Adding an id that is already present
        // leaves the set unchanged.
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
                // Both branches launch the same request; Android 13 and above need the runtime
                // POST_NOTIFICATIONS grant.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Request the permission
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // For Android 12 and below, open the app's notification settings
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            // Below Android 13 there is no runtime prompt, so the user is sent to the system
            // notification settings for this package.
            startActivity(intent)
        }
    }

    // Parses "mm:ss" (optionally followed by a space and more text) into seconds
    fun convertToSeconds(time: String): Long {
        // For "12:05 min" the parts are "12" and "05 min"; the text after the space is dropped,
        // giving 12 * 60 + 5 = 725 seconds.
        val parts = time.split(":")
        // Input without a colon yields 0 rather than failing; a non-numeric minute or second part
        // is treated as 0.
        if (parts.size < 2) {
            return 0L
        }
        val minutes = parts[0].toIntOrNull() ?: 0
        val seconds = parts[1].split(" ")[0].toIntOrNull() ?: 0
        // Computed in Int, so very large minute values can overflow before the widening to Long.
        val totalSeconds = minutes * 60 + seconds
        Log.d("calllsec", totalSeconds.toString())
        return totalSeconds.toLong()
    }

    fun dialogLimitiexceeed() {

        // The dialog is built only while the activity is not finishing; showing it is additionally
        // guarded against destruction.
        if (!this.isFinishing) {
            val binding: SingleButtonDialogBinding = SingleButtonDialogBinding.inflate(
                layoutInflater
            )
            val textView: TextView = binding.tvMessage
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            val title = getString(R.string.maximum_content_limit_reached)
            binding.tvDialogTitle.text = title
            val deleteText = getString(R.string.content_limit_message)
            textView.text = deleteText

            binding.tvYes.text = "Upgrade  to Infinity"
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
            // Dismissal, whether by cancelling or otherwise, is handled by onLimitDialogDismiss.
            alertDialog.setOnDismissListener { di -> onLimitDialogDismiss(this, di) }
            try {
                if (!this.isFinishing && !this.isDestroyed) {
                    // The dialog can still be cancelled with back, but a tap outside it does not
                    // close it.
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.show()
                    if (alertDialog.getWindow() != null) {
                        val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
                        // A transparent background inset by 20 pixels lets the layout's own shape
                        // show, with a margin from the screen edge.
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
            // The flag is set before the UI work is posted, so a back press arriving in between
            // already routes to exitFullScreenMode.
            isFullScreen = true
            Log.e(tag, "enterFullScreenMode")
            // runOnUiThread runs the change right away when called on the main thread and posts it
            // otherwise, so the view changes are safe from a JavaScript bridge thread.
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
            // Exiting full screen forces portrait; the assignment is skipped when the orientation
            // is already portrait.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Android 11 and above use the WindowInsetsController API; older versions reset the
            // legacy systemUiVisibility flags.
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

    companion object {

        private fun onRetryVideoPlayClick(activity: ContentDisplayActivity, view: View) {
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
                val fileOutputStream = FileOutputStream(imageFile)
                // JPEG at quality 80. An error is only printed, so the file may be left empty or
                // partial, and the stream is not closed when compress throws.
                screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
