/*
 * Shows like/dislike feedback prompts, counts per rating type how often the prompt was shown on
 * the current day in the default SharedPreferences, and sends ratings to the rating endpoints.
 * Types 0 to 5 use the tags DOC, VIDEO, TEST, COURSE, CHAPTER and FLASHCARD in preference keys.
 * showFeedbackDialog stores the token, content GUID and type in shared fields that the submit and
 * saveMoreFeedback methods later read. Each submit method enqueues its request and finishes the
 * activity without waiting for the reply.
 */
package com.valmerix.util


import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.adapterk.FeedbackClickListener
import com.valmerix.databinding.FeedbackInputDialogBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale

object RatingUtils {

    /**
     * The submit methods send it as CourseId, fileGuid or quizid, and saveMoreFeedback stores it
     * for types 2 and 4; submitContentRating sends nothing while it is empty.
     */
    @JvmField
    var contentGuid: String = ""
    /**
     * Sent as the token parameter by every submit method.
     */
    @JvmField
    var authToken: String? = ""
    /**
     * Set by showFeedbackDialog and loadRatingInfo; reading it through getDefaultPreferences or
     * saveMoreFeedback before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultPreferences: SharedPreferences
    @JvmField
    var ratingType = 0
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    @JvmField
    var chapterName = ""
    /**
     * Parsed with toInt when a course rating is sent, so it must hold an integer string; anything
     * else throws NumberFormatException.
     */
    @JvmField
    var chapterId = "0"
    /**
     * Latest sheet built by showFeedbackBottomSheet; each call replaces it, so only the newest
     * sheet stays reachable here.
     */
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null

    /** The open feedback sheet, under the name the feedback screens' submit handlers use. */
    val feedbackDialog: BottomSheetDialog?
        get() = bottomSheetDialog
    @JvmField
    var backPressListener: OnBackPressListener? = null

    /**
     * date holds a prefixed day key from buildRatingKey, such as VIDEO followed by the yyyy-MM-dd
     * day, and count is how many prompts were shown under that key.
     */
    data class RatingInfo(@JvmField var date: String, @JvmField var count: Int)
    interface OnBackPressListener {
        fun onBackPressHandled()
    }

    /**
     * Shows the yes/no feedback dialog and records one more showing for today. Types 0, 1, 2 and 4
     * set their own title and log a view event, and type 4 also shows dialogTitleText in
     * contentView. Type 3 and other values keep the layout's title and log nothing, though type 3
     * is still counted.
     */
    @JvmStatic
    fun showFeedbackDialog(activity: Activity, ratingType: Int, mAuthtoken: String?, mContentGuid: String, mContentId: Long, dialogTitleText: String) {
        authToken = mAuthtoken
        contentGuid = mContentGuid
        this.ratingType = ratingType
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

        val dialogView = LayoutInflater.from(activity).inflate(R.layout.feedback_dvtc_dialog, null, false)

        // Every child of the dialog layout is required; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = ViewBindings.findChildViewById(dialogView, id)
            return child ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        requireChild(R.id.guideline) as Guideline
        val contentView = requireChild(R.id.tvCompletedPercent) as TextView
        val dialogTitle = requireChild(R.id.tvDialogTitle) as TextView
        val btnNoDialog = requireChild(R.id.tvNo) as TextView
        val btnYesDialog = requireChild(R.id.tvYes) as TextView

        val layout = dialogView as ConstraintLayout
        val dialog = AlertDialog.Builder(activity).setView(layout).create()
        dialog.setContentView(layout)
        when (ratingType) {
            0 -> {
                dialogTitle.text = activity.getString(R.string.did_you_like_the_doc)
                FirebaseAnalytics.getInstance(activity).logEvent("doc_fdbck_popup_view", null)
            }
            1 -> {
                dialogTitle.text = activity.getString(R.string.did_you_like_the_video)
                FirebaseAnalytics.getInstance(activity).logEvent("vid_fdbck_popup_view", null)

            }
            2 -> {
                dialogTitle.text = activity.getString(R.string.did_you_like_the_test)
                FirebaseAnalytics.getInstance(activity).logEvent("TestResultScr_fdbck_popup_view", null)
            }
            4 -> {
                contentView.visibility = View.VISIBLE
                contentView.text = dialogTitleText
                dialogTitle.text = activity.getString(R.string.was_the_content_upto_mark)
                FirebaseAnalytics.getInstance(activity).logEvent("CourseScr_fdbck_popup_view", null)
            }
        }
        this.ratingType = ratingType
        val prefEditor = defaultPreferences.edit()
        val date = buildRatingKey(ratingType)
        val mRatingInfo = loadRatingInfo(activity, ratingType) // Get previous data from Shared Preference
        // With nothing stored, loadRatingInfo returns today's key with count 0, so the first
        // showing takes this branch and yields 1. A second showing on the same day yields 2, while
        // a key from an earlier day restarts the count at 1.
        if (mRatingInfo.date == date) {
            mRatingInfo.count++
        } else {
            mRatingInfo.date = date
            mRatingInfo.count = 1
        }
        Log.d("Rating type and count, ", "$ratingType....${mRatingInfo.count}")
        // Each type keeps its last day key under its own name and its count under the tag plus
        // that key. Type 0 therefore writes the count under DOC followed by DOC and the day, which
        // matches how loadRatingInfo reads it. Type 5 and unknown types are not written.
        when (ratingType) {
            0 -> {
                prefEditor.putString("doc_rating_info", mRatingInfo.date)
                prefEditor.putInt("DOC" + mRatingInfo.date, mRatingInfo.count)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a following loadRatingInfo already sees the new count.
                prefEditor.apply()
            }
            1 -> {
                prefEditor.putString("video_rating_info", mRatingInfo.date)
                prefEditor.putInt("VIDEO" + mRatingInfo.date, mRatingInfo.count)
                prefEditor.apply()
            }
            2 -> {
                prefEditor.putString("test_rating_info", mRatingInfo.date)
                prefEditor.putInt("TEST" + mRatingInfo.date, mRatingInfo.count)
                prefEditor.apply()
            }
            3 -> {
                prefEditor.putString("course_rating_info", mRatingInfo.date)
                prefEditor.putInt("COURSE" + mRatingInfo.date, mRatingInfo.count)
                prefEditor.apply()
            }
            4 -> {
                prefEditor.putString("chapter_rating_info", mRatingInfo.date)
                prefEditor.putInt("CHAPTER" + mRatingInfo.date, mRatingInfo.count)
                prefEditor.apply()
            }
        }
        btnYesDialog.setOnClickListener(YesClickListener(ratingType, mContentId, activity, dialog))
        btnNoDialog.setOnClickListener(NoClickListener(ratingType, mContentId, activity, dialog))
        dialog.setOnKeyListener(FeedbackKeyListener(dialog))
        try {
            // No dialog is shown for a finishing or destroyed activity, and any exception from
            // showing is printed and dropped; in both cases the count has already been saved.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
                if (dialog.window != null) {
                    // A transparent background inset by 20 pixels on each side leaves a
                    // see-through margin around the layout.
                    val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                    dialog.window!!.setBackgroundDrawable(insetDrawable)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Prefixes today's yyyy-MM-dd date with the type's tag, so type 2 gives TEST followed by the
     * date; values outside 0 to 5 get the bare date.
     */
    @JvmStatic
    fun buildRatingKey(ratingType: Int): String {
        return when (ratingType) {
            0 -> "DOC" + dateFormat.format(Date())
            1 -> "VIDEO" + dateFormat.format(Date())
            2 -> "TEST" + dateFormat.format(Date())
            3 -> "COURSE" + dateFormat.format(Date())
            4 -> "CHAPTER" + dateFormat.format(Date())
            5 -> "FLASHCARD"  + dateFormat.format(Date())
            else -> dateFormat.format(Date())
        }
    }

    /**
     * Returns the last stored day key for ratingType and the count saved under it, and also sets
     * ratingType and defaultPreferences. Values outside 0 to 5 return today's key with count 0
     * without reading anything.
     */
    @JvmStatic
    fun loadRatingInfo(context: Context, ratingType: Int): RatingInfo {
        this.ratingType = ratingType
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val (accessKey, keyPrefix) = when (ratingType) {
            0 -> {
                "doc_rating_info" to "DOC"
            }
            1 -> {
                "video_rating_info" to "VIDEO"
            }
            2 -> {
                "test_rating_info" to "TEST"
            }
            3 -> {
                "course_rating_info" to "COURSE"
            }
            4 -> {
                "chapter_rating_info" to "CHAPTER"
            }
            5 -> {
                "flashcard_rating_info" to "FLASHCARD"
            }
            else -> {
                return RatingInfo(buildRatingKey(ratingType), 0)
            }
        }
        // With no stored key the result is today's key with count 0. A stored key may belong to an
        // earlier day, which showFeedbackDialog detects by comparing it with buildRatingKey.
        val date = getDefaultPreferences().getString(accessKey, buildRatingKey(ratingType)) ?: buildRatingKey(ratingType)
        val count = getDefaultPreferences().getInt(keyPrefix + date, 0)
        return RatingInfo(date = date, count = count)
    }

    @JvmStatic
    fun getDefaultPreferences(): SharedPreferences = defaultPreferences

    /**
     * Adds the item to the type's set of items that already got more feedback, using ratingId for
     * types 0, 1 and 3 and contentGuid for types 2 and 4. Other types change nothing, and repeats
     * leave the set as it was. The stored set is copied first because the set returned by
     * getStringSet must not be changed in place.
     */
    @JvmStatic
    fun saveMoreFeedback(ratingType: Int, ratingId: Long) {
        when (ratingType) {
            0 -> {
                val feedbacks =
                    HashSet(getDefaultPreferences().getStringSet("doc_morefeedback_list", HashSet())!!)
                feedbacks.add("$ratingId")
                getDefaultPreferences().edit().putStringSet("doc_morefeedback_list", feedbacks)
                    .apply()
            }
            1 -> {
                val feedbacks =
                    HashSet(getDefaultPreferences().getStringSet("video_morefeedback_list", HashSet())!!)
                feedbacks.add("$ratingId")
                getDefaultPreferences().edit().putStringSet("video_morefeedback_list", feedbacks)
                    .apply()
            }
            2 -> {
                val feedbacks =
                    HashSet(getDefaultPreferences().getStringSet("test_morefeedback_list", HashSet())!!)
                feedbacks.add(contentGuid)
                getDefaultPreferences().edit().putStringSet("test_morefeedback_list", feedbacks)
                    .apply()
            }
            3 -> {
                val feedbacks =
                    HashSet(getDefaultPreferences().getStringSet("course_morefeedback_list", HashSet())!!)
                feedbacks.add("$ratingId")
                getDefaultPreferences().edit().putStringSet("course_morefeedback_list", feedbacks)
                    .apply()
            }
            4 -> {
                val feedbacks =
                    HashSet(getDefaultPreferences().getStringSet("chapter_morefeedback_list", HashSet())!!)
                feedbacks.add(contentGuid)
                getDefaultPreferences().edit().putStringSet("chapter_morefeedback_list", feedbacks)
                    .apply()
            }
        }
    }

    /** [showFeedbackBottomSheet] under the name the flash card screen calls it by. */
    @JvmStatic
    fun showRatingDialog(activity: Activity, ratingType: Int) = showFeedbackBottomSheet(activity, ratingType)

    /**
     * Builds a new feedback bottom sheet and stores it in bottomSheetDialog. It wires the content
     * view to FeedbackClickListener and the secondary view to CloseClickListener, and sends
     * dismissal and key presses to their listeners.
     */
    @JvmStatic
    fun showFeedbackBottomSheet(activity: Activity, ratingType: Int) {
        val binding = FeedbackInputDialogBinding.inflate(activity.layoutInflater)
        bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog?.setContentView(binding.root)
        val feedbackClickListener =
            FeedbackClickListener(ratingType, activity, binding)
        binding.contentView.setOnClickListener(feedbackClickListener)
        val mCloseClickListener = CloseClickListener()
        (binding.secondaryView as View).setOnClickListener(mCloseClickListener)
        CommonUtil.setupEditText(activity, binding.primaryView)
        bottomSheetDialog!!.setOnDismissListener(
            FeedbackDismissListener(ratingType, activity, binding)
        )
        bottomSheetDialog!!.setOnKeyListener(BackPressDismissListener())
        bottomSheetDialog!!.show()
    }

    /**
     * n is the like flag: 1 sends Rating 5 and any other value sends Rating 1, while islike
     * carries n itself, so n = 0 sends Rating 1 with islike 0. The activity finishes right after
     * enqueueing, so CourseRatingCallback runs after finish.
     */
    @JvmStatic
    fun submitCourseRating(n: Int, activity: Activity, sharedMsg: String) {
        val builder = CommonParams.Builder()
        builder.putParam(contentGuid, "CourseId")
        builder.putParam(if (n == 1) 5 else 1, "Rating")
        builder.putParam(n, "islike")
        builder.putParam(sharedMsg, "feedback")
        builder.putParam(chapterName, "chapterName")
        builder.putParam(chapterId.toInt(), "chapterId")
        builder.putParam(authToken, "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        Log.e("ccc","rating api called")
        val call = RestClient.getApiService(45).updateCourseRating(params.getMap())
        call.enqueue(CourseRatingCallback(activity, "UpdateCourseRating", params.toString()))
        activity.finish()
    }

    /**
     * Uses the same rating rule with lowercase keys and the file GUID; with an empty contentGuid
     * it returns before sending and leaves the activity open.
     */
    @JvmStatic
    fun submitContentRating(n: Int, activity: Activity, sharedMsg: String) {
        if (TextUtils.isEmpty(contentGuid)) return
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Document Screen")
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(authToken, "token")
        builder.putParam(contentGuid, "fileGuid")
        builder.putParam(n, "islike")
        builder.putParam(if (n == 1) 5 else 1, "rating")
        builder.putParam(sharedMsg, "feedback")
        val params = CommonParams(builder)
        val call = RestClient.getApiService(45).updateContentRating(params.getMap())
        call.enqueue(ContentRatingCallback(activity, false, "UpdateContentRating", params.toString()))
        activity.finish()
    }

    /**
     * Uses the same rating rule, sending the feedback text as message and contentGuid as quizid.
     */
    @JvmStatic
    fun submitTestRating(n: Int, activity: Activity, sharedMsg: String) {
        val builder = CommonParams.Builder()
        builder.putParam(if (n == 1) 5 else 1, "rating")
        builder.putParam(sharedMsg, "message")
        builder.putParam(contentGuid, "quizid")
        builder.putParam(n, "islike")
        builder.putParam(authToken, "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        val call = RestClient.getApiService(45).updateTestRating(params.getMap())
        call.enqueue(TestRatingCallback(activity, "Test_Rate", params.toString()))
        activity.finish()
    }

    // The content screen writes RatingUtils(type).updateRating
    // for its inline rating bar.
    /** The helper for ratings of [ratingType] (1 content, 2 inline content, 3 test): this object. */
    operator fun invoke(ratingType: Int): RatingUtils = this

    /** A star picked in the content screen's rating bar: the view model keeps it (1 to 5). */
    fun updateRating(viewModel: com.valmerix.viewmodels.ContentViewModel, layout: Any?, rating: Double) {
        // toInt truncates and coerceIn clamps, so 4.7 keeps 4 and 0.5 becomes 0 and then 1.
        viewModel.setContentRating(rating.toInt().coerceIn(1, 5))
    }
}
