package com.valmerix.activity

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valmerix.R
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.HashSet
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : Hilt_ContentDisplayActivity(),
    ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {

    private var isFullScreen = false


    val mContVModel: ContentViewModel by viewModels()

    private var lastClickTime: Long = 0

    internal fun apiCallToSaveTimeSpent(timeSpent: Long) {
        // Nothing is sent and no retry is queued while offline, so time spent during that period
        // is not reported by this call.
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
                    // The body is read only to log it; string() consumes the stream, so the body
                    // cannot be read a second time after this line.
                    Log.e("#streak", "contetpage_ tosaveTImespent_response" + t?.string())
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            override fun onError(error: APIError) {
                Log.e("#streak", "contetpage_ tosaveTImespent_response" + error.message)
                // Retries by posting another TimeSpentTask while timeCallCount is below 2; once it
                // reaches 2 the count drops back to 1 and no retry is posted for this failure.
                if (timeCallCount < 2) {
                    runOnUiThread(TimeSpentTask(this@ContentDisplayActivity, timeSpent))
                } else if (timeCallCount == 2) {
                    timeCallCount = 1
                }

            }
        })

    }

    private fun createShareIntent(type: Int, shareLink: String) {
        // Content types starting with "c" or "v", in either case, are shared as a video; every
        // other type, including an empty one, is shared as a document.
        var shareMessage = if (mContVModel.contentType.startsWith("c", true) ||
            mContVModel.contentType.startsWith("v", true)
        ) "Check out this Video" else "Check out this Document"

        shareMessage = "$shareMessage: $shareLink"

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        val packageManager = packageManager
        // Any type other than 0, 1 or 2 does nothing.
        when (type) {
            0 -> { // General sharing
                // Each branch checks that some app can take the intent before starting it, since
                // startActivity with no matching activity throws.
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share using"))
                } else {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG)
                        .show()
                }
            }

            1 -> { // WhatsApp
                // Pinning the package sends the text straight to that app without a chooser; if it
                // is not installed the user sees a toast instead.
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
        // The cast throws if the fragment has no view yet; that line is outside the try block, so
        // callers must run this only after the player view exists.
        val youtubePlayerView = playerFragment.view
        var youtubeChild2: ViewGroup? = youtubePlayerView as ViewGroup
        // Every index but the last steps one level deeper; the last index names the view to
        // disable. For example, with {0, 0, 5, 0, 7} the walk goes child 0, child 0, child 5,
        // child 0, and then child 7 of that group is disabled.
        for (j in indices.indices) {
            try {
                if (j == indices.size - 1) {
                    if (youtubeChild2?.getChildAt(indices[j]) != null) {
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
                        // A child that is not a ViewGroup makes the cast throw, and the empty
                        // catch then swallows it. Later steps keep working on the last group
                        // reached, so a wrong path never crashes and may touch a different view.
                        youtubeChild2 = youtubeChild2.getChildAt(indices[j]) as ViewGroup
                    }
                }
            } catch (e: Exception) {
            }
        }

    }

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


    private fun goToPaymentScreen(source: String) {
        // The content is marked as locked before the payment screen opens.
        mContVModel.contentLocked = true
        val bundle = Bundle()
        val extraDetails = mContVModel.contentDetails.value?.extraDetails
        bundle.putString("courseId", null)
        // If contentDetails has no value yet, the id is sent as "did=null".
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
        val youtubePlayerView = playerFragment.view
        var youtubeChild2: ViewGroup? = youtubePlayerView as ViewGroup
        for (j in indices.indices) {
            try {
                if (j == indices.size - 1) {
                    // When the last index is past the end of the group, getChildAt returns null
                    // and nothing is changed.
                    if (youtubeChild2?.getChildAt(indices[j]) != null) {
                        youtubeChild2.getChildAt(indices[j]).isEnabled = false
                        // Removing a child shifts the indices of the later children in the same
                        // group. Because of this, the order of the calls in
                        // hideYouTubeSelectedButtons1 decides which views each later path reaches.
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

    private fun hideYouTubeSelectedButtons1() {

        // Each array is a path of child indices from the player fragment's root view, used in the
        // way described in disableYouTubeButton.
        val youtubeButtonPath1 = intArrayOf(0, 0, 5, 0, 6)
        val youtubeButtonPath2 = intArrayOf(0, 0, 5, 0, 3)
        val youtubeButtonPath3 = intArrayOf(0, 0, 6)
        val youtubeButtonPath4 = intArrayOf(0, 0, 5, 0, 11)
        val youtubeButtonPath5 = intArrayOf(0, 0, 5, 0, 13)
        val youtubeButtonPath6 = intArrayOf(0, 0, 5, 0, 7)
        val youtubeButtonPath7 = intArrayOf(0, 0, 5, 0, 14)
        val youtubeButtonPath11 = intArrayOf(0, 0, 5, 0, 5)
        val youtubeButtonPath12 = intArrayOf(0, 0, 5, 0, 4, 0, 1)

        // Paths under 0,0,5,0 are handled from higher last indices (11, 14, 13) toward lower ones,
        // so removing one view does not shift the views that later paths target. The view at index
        // 7 is only disabled, not removed, so it keeps its slot.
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

    private fun initEndSet(layout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so the set starts as a snapshot of how
        // the layout looks right now.
        constraintSet.clone(layout)
        return constraintSet
    }

    private fun initStartSet(layout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        // Applying a set just cloned from the layout leaves the constraints as they were; the
        // returned set then serves as the starting state.
        constraintSet.applyTo(layout)
        return constraintSet
    }


    private var recent3VideoIds: HashSet<String>? = HashSet<String>()
    private fun insertIntoDB(key: String, value: String) {
        try {
            val values = ContentValues()
            values.put("list_name", key)
            values.put("list_data", value)
            val cursor =
                contentResolver.query(
                    Uri.withAppendedPath(
                        CourseDbContract.ContentContract.contentUri,
                        key
                    ),
                    arrayOf("list_name"),
                    null,
                    null,
                    null
                )
            // A row that already exists under this key is updated; otherwise a new row is
            // inserted, so each key holds only one entry. The cursor is closed only on the update
            // path.
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(
                    Uri.withAppendedPath(CourseDbContract.ContentContract.contentUri, key),
                    values,
                    null,
                    null
                )
            } else {
                contentResolver.insert(CourseDbContract.ContentContract.contentUri, values)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun notificationCheck() {
        val currentDate = getCurrentDate()
        val type = object : TypeToken<HashSet<String?>?>() {
        }.type
        var currentVideosIds = mContVModel.defaultPreferences.getString("unique3Videos", null)

        // The stored set of video ids is cleared when the day changes, so the count only covers
        // the current day.
        if (mContVModel.defaultPreferences.getString("currentDayStoredForVideo", "") != (currentDate)) {
            mContVModel.defaultPreferences.edit().putString("currentDayStoredForVideo", currentDate)
                .apply()
            currentVideosIds = null
        }
        // With a null string the parsed set is null, and it is replaced by an empty set on the
        // next lines.
        recent3VideoIds = mContVModel.gson.fromJson<HashSet<String>>(currentVideosIds, type)
        if (recent3VideoIds == null) {
            recent3VideoIds = HashSet<String>()
        }
        // The ids are kept in a set, so watching the same content again does not raise the count.
        recent3VideoIds!!.add(mContVModel.conId.toString())
        Log.d(
            "scheduedsize",
            recent3VideoIds!!.size.toString() + " " + mContVModel.defaultPreferences.getString(
                "dayStoredForVideo",
                ""
            )
        )
        // The check is for exactly 3, so a fourth or later unique video on the same day does not
        // schedule again. dayStoredForVideo also stops a second notification on the same day.
        if (recent3VideoIds!!.size == 3) {
            if (mContVModel.defaultPreferences.getString(
                    "dayStoredForVideo",
                    ""
                ) != currentDate
            ) {
                scheduleVideoNotification(
                    this, "Kudos "
                            + CommonUtil.getFirstName(CommonUtil.getCurrentUser(this))
                            + ", learning never stops. Watch your next video lecture now!", 0, 489
                )
                mContVModel.defaultPreferences.edit().putString("dayStoredForVideo", currentDate)
                    .apply()
            }
        }
        // The set is saved back every time, including the id just added.
        val jsonUnique3URLs = mContVModel.gson.toJson(recent3VideoIds)
        mContVModel.defaultPreferences.edit().putString("unique3Videos", jsonUnique3URLs).apply()
    }


    companion object {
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
            showRatingDialogAction(activity)
        }

        @JvmStatic
        fun onContentLimitClick(activity: ContentDisplayActivity, view: View?) {
            onContentLimitDialogClick(activity, view)
        }

        @JvmStatic
        fun onUpNextClick(activity: ContentDisplayActivity, view: View) {
            setupUpNextAction(activity, view)
        }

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
                    // The view must not be null when the item is not saved yet, because this line
                    // asserts non-null.
                    activity.addToUserSavedList(view!!)

                } else {

                    // The saved flag is removed under both conId and contentId, since either key
                    // may have been used to store it.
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
            // The activity is finished after the payment screen is started, so going back from
            // payment does not return to the locked content.
            activity.finish()
            val bundle2 = Bundle()
            bundle2.putString("Activity", "VidViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle2)
        }

        private fun onContentLimitDialogDismiss(
            activity: ContentDisplayActivity,
            dialog: DialogInterface,
        ) {
            activity.finish()
        }


        private fun enterFullScreenModeAction(activity: ContentDisplayActivity) {
            // WindowInsetsController exists from API 30 (R); on older versions the deprecated
            // system UI flags are used instead.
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
            // Only regular videos (isShortVideo == 0) switch to landscape; short videos keep their
            // orientation.
            if (activity.mContVModel.isShortVideo == 0) activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )
        }

        private fun exitFullScreenModeAction(activity: ContentDisplayActivity) {
            // Exiting full-screen mode
            activity.isFullScreen = false

            if (activity.mContVModel.isShortVideo == 0) {
                activity.modifyConstraintSetForNormalVideo()
            } else {
                activity.modifyConstraintSetForPortraitShortVideo()
            }
            // Portrait is always requested on exit, whatever the orientation was before entering
            // full screen.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        private fun hideThumbnailAction(activity: ContentDisplayActivity) {
            activity.binding.thumbnail.visibility = View.GONE
            activity.binding.playButton.visibility = View.GONE

        }

        private fun onCreateOptionsViewCheck(activity: ContentDisplayActivity) {
            val optionsRect = Rect()
            activity.binding.optionsLayout.getHitRect(optionsRect)
            // The hit rect is passed in and overwritten with the visible part of the actions root;
            // the result only says whether any of it is on screen.
            val isOptionsVisible = activity.binding.actions.root.getLocalVisibleRect(
                optionsRect
            )

            // optionsView makes sure the view event is logged only once per view model.
            if (isOptionsVisible && !activity.mContVModel.optionsView) {
                activity.mContVModel.optionsView = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view", null)
            }
        }
    }

}
