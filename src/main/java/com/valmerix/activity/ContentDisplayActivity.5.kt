package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import com.valmerix.Course.CourseActivity
import com.valmerix.R
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.util.CommonUtil
import com.valmerix.util.ContentFeedbackHelper
import com.valmerix.util.ContentShareHelper
import com.valmerix.util.QuesSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(), ContentShareHelper.Listener, ContentFeedbackHelper.Listener {
    private var feedbackShownCount: Int = 0
    private var sourceType: Int = 0
    private val tag = ContentDisplayActivity::class.java.simpleName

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
                // Fewer than 2 entries under "rating_count" leads to the Play Store prompt.
                // Otherwise the share card is offered instead.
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
                // An Excellent rating is sent at once with an empty comment. Poor and Average wait
                // for the comment to be submitted.
                apiCallForRating(binding.contentLayout.ratingLayout.commentEditText, "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPlayStoreRateClick(view: View) {
        // The "play_store_rating" flag lets the store open only once. The container is hidden
        // either way.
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
        // Fixed arguments select the deep link used for sharing after a rating.
        apiCallForDeepLink(0, 49, 1)
    }

    private fun onShareCloseClick(view: View) {
        binding.contentLayout.ratingLayout.shareLayout.shareContainer.visibility = View.GONE
    }

    private fun onViewAllClick(view: View) {
        mContVModel.firebaseAnalytics.logEvent("VidScr_view_all_click", null)
        // With source type 2 the activity finishes and returns to its caller instead of opening a
        // new course screen.
        if (sourceType == 2) {
            finish()
        } else {
            val bundle = Bundle()
            bundle.putString("courseId", mContVModel.directCourseId)
            // baseCourseId is put explicitly as null so CourseActivity receives the key with no
            // value.
            bundle.putString("baseCourseId", null)
            val intent = Intent(this@ContentDisplayActivity, CourseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun shareWithScreenshot(i: Int, str: String, screenshotUri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // 1 targets WhatsApp and 2 targets Facebook. Any other value leaves the package unset, so
        // the chooser lists every matching app.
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
        // The receiving app needs read permission to open the screenshot URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share using...."))
    }

    private fun showError() {
        binding?.errorLayout?.visibility = View.VISIBLE
        binding?.noInternetLayout?.errorIcon?.visibility = View.VISIBLE
        binding?.noInternetLayout?.retryButton?.visibility = View.VISIBLE
        (binding?.noInternetLayout?.retryButton as Button?)?.setText(R.string.retry)
        // String concatenation turns a null error into the text "null" rather than throwing.
        binding?.noInternetLayout?.errorText?.text = "" + mContVModel.api_error
        binding?.noInternetLayout?.retryButton?.setOnClickListener(::onRetryClick)
        Log.e(tag, "___error")
    }

    private fun onRetryClick(view: View) {
        binding?.errorLayout?.visibility = View.GONE
        // Retry hides the error view first, then requests the content details again.
        getContentDetails()
    }

    private fun showFeedbackBottomSheetDialog() {
        var bottomSheetDialog: BottomSheetDialog? = null

        feedbackShownCount = mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)

        if (feedbackShownCount == 0) feedbackShownCount =0

        // The pre-increment stores the count including this showing, so the first showing saves 1.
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

        // Back cannot dismiss the sheet, but a touch outside it can.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        try {
            // Showing a dialog on a finishing or destroyed activity would throw, so the sheet is
            // skipped then.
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
            // Same threshold as the inline rating card: fewer than 2 counts shows the Play Store
            // prompt.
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
            // The 5-star rating is sent immediately and also cached for this content.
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
        // The comment is sent trimmed, so surrounding whitespace is not submitted.
        activity.apiCallForRating(
            bottomPdfFeedackDialogBinding.commentEditText,
            bottomPdfFeedackDialogBinding.commentEditText.text.toString().trim(),
            false
        )
        // The layout is reset to the rating choices so the same binding starts fresh if shown
        // again.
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
        // The store opens only on the first tap. After that, the in-app prompt is shown while
        // "rating_count" is below 2.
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

    private val showRatingDialog = Runnable {
        showFeedbackBottomSheetDialog()
    }

    fun showFeedbackCountDown(contentDetails: ContentDetails?) {
        if (contentDetails == null) return
        Log.e("Rating++", "null")
        if (null == null || "NL".equals(null, ignoreCase = true) || "0".equals(null, ignoreCase = true)) {
            // Content of type "p" (case-insensitive) waits 3 * 60 * 1000 = 180,000 ms before the
            // feedback sheet. Any other or empty type waits 90,000 ms.
            val videoDuration: Long = if (!TextUtils.isEmpty(contentDetails.contentType) && "p".equals(contentDetails.contentType, ignoreCase = true)) {
                3 * 60 * 1000L
            } else {
                90 * 1000L // 1.30 min
            }
            val handler = Handler(Looper.getMainLooper())
            // The runnable is posted to the main looper because it builds and shows a dialog.
            handler.postDelayed(showRatingDialog, videoDuration)
        } else {
            binding.contentLayout.ratingLayout.ratingContainer.visibility = View.GONE
        }
    }
    fun showLimitReachedScreen(contentDetails: ContentDetails?) {
        // A null subscription value is not false, so an unknown state is treated like an active
        // subscription and the content opens without counting.
        if (mContVModel.isActiveSubscriptionOfCourseID.value != false) {
            todoForContent(contentDetails)
        } else {
            // The count is reloaded from preferences before incrementing so views made in earlier
            // sessions still count toward the limit. This view is counted and saved before the
            // window check runs.
            mContVModel.setDocVideoViewCount(mContVModel.defaultPreferences.getInt("doc_video_viewed", 0))
            mContVModel.setDocVideoViewCount(mContVModel.getDocVideoViewCount()+1)
            mContVModel.defaultPreferences.edit().putInt("doc_video_viewed", mContVModel.getDocVideoViewCount()).apply()
            val oneDay = 24 * 60 * 60 * 1000L // one day in milliseconds
            // When no start time is stored, the default is the current time, so diff is 0 on the
            // first view. That is what triggers saving the window start below.
            val lastTime =  mContVModel.defaultPreferences.getLong("doc_video_view_date_Time", System.currentTimeMillis())
            val diff= System.currentTimeMillis() - lastTime
            if (diff < oneDay) {
                if (diff == 0L) {
                    //save the current time and date
                    mContVModel.defaultPreferences.edit().putLong("doc_video_view_date_Time", System.currentTimeMillis()).apply()
                }
                // The counter was already incremented above, so the 20th view inside one window is
                // the first one blocked. Views 1 to 19 open normally.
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
                    // Each allowed view bumps this iteration counter before checkSpecialOffer
                    // reads the offer state.
                    mContVModel.defaultPreferences.edit()
                        .putInt("special_offer_iteration_content", mContVModel.defaultPreferences.getInt("special_offer_iteration_content", 0) + 1)
                        .apply()
                    CommonUtil.checkSpecialOffer(this, 1)
                }
            } else {
                // Once 24 hours (86,400,000 ms) have passed since the stored start, the counter
                // goes back to 0 and a new window starts from now.
                mContVModel.setDocVideoViewCount(0)
                mContVModel.defaultPreferences.edit().putLong("doc_video_view_date_Time", System.currentTimeMillis()).apply()
                mContVModel.defaultPreferences.edit().putInt("doc_video_viewed", mContVModel.getDocVideoViewCount()).apply()

                Log.e("recent", "1120")
                // 24 hrs has completed
            }
        }
    }

    private fun onLimitWebReset() = with(binding){
        // Loading a blank URL and clearing history removes the content from view and back
        // navigation before the limit dialog appears.
        webView.loadUrl("")
        webView.clearHistory()
        dialogLimitiexceeed()
    }

    private fun onQuestionReady(b: QuizItem?) {
        try {
            if (!this.isFinishing && !this.isDestroyed){
                mContVModel.setQFlag(1)
                // A null quiz item throws here. The catch below swallows it, so no sheet is shown,
                // although the flag was already set to 1.
                QuesSheet.showQuestionSheet(b!!) { view, i ->
                    onQuestionFlagged(view, i)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onQuestionFlagged(view: View, i: Int) {
        // Flag 2 marks that the question sheet reported a flag. 1 marks that the sheet was opened.
        mContVModel.setQFlag(2)
    }

}
