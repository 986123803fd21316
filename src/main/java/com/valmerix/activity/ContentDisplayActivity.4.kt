package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseActivity
import com.valmerix.R
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.contentLearn.model.VideoParts
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.Calendar
import java.util.Collections
import java.util.Random

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : AppCompatActivity(), ScreenshotDetectionDelegate.ScreenshotListener,
    RatingUtils.OnBackPressListener {

    private var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null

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
        // Throws if contentPageList or its conId is null; after this line the compiler treats
        // contentPageList as non-null, which is why later accesses drop the "?.".
        bundle.putLong("conId", contentPageList?.conId!!)
        bundle.putString("guidWithType", mContVModel.guid)
        bundle.putString("contentType", contentPageList.contentType)

        // The first content opened only sets the flag; every later open clears the task so the
        // stack does not grow with each "up next" hop.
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


                // The saved state is keyed by the content id as a string, so removing that key is
                // what marks this content as unsaved locally.
                mContVModel.defaultPreferences.edit()
                    .remove("" + mContVModel.conId).apply()

                // The callback may arrive after the screen is closed; a Toast on a finishing or
                // destroyed activity is skipped.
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
        // SAVED_TO_MY_LIST steps 0 -> 1 -> 2, showing the popup on each of those two steps; any
        // value of 2 or more is rewritten to 3 and shows nothing.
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
        // Same 0 -> 1 -> 2 -> 3 counter as savedSharedfPrefForPopLess23, but any exception from
        // preferences or the popup is caught and logged.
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
        // nextInt(10000) + 1 gives a request code in 1..10000; distinct codes keep
        // FLAG_UPDATE_CURRENT from overwriting an earlier pending notification unless two calls
        // draw the same number.
        val newNumber: Int = Randno.nextInt(10000) + 1
        val pendingRequestCode = newNumber
        val bundle = Bundle()
        // Throws if contentDetails has not been loaded yet.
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


        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // replaces extras only when the request code matches an existing one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            pendingRequestCode,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val calendar: Calendar = Calendar.getInstance()
        // schedulingtime is an offset in milliseconds from now, so a value of 60000 fires about
        // one minute later.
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
        // The scope is not tied to the activity lifecycle, so the broadcasts still go out if the
        // screen closes during the 2-second delay.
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

            // The activation broadcast is sent only once per install: the flag is set right after
            // sending.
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
        // Throws if contentDetails or videoParts is null; only a non-empty list shows the
        // timeline.
        if (mContVModel.contentDetails.value?.videoParts?.size!! > 0) {
            binding.contentLayout.llTimeline.visibility = View.VISIBLE
            binding.contentLayout.timelineHeader.visibility = View.GONE
            binding.contentLayout.rvTimeline.visibility = View.GONE
            binding.contentLayout.llShowMoreTimeline.visibility = View.GONE

            mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_view", null)
            val quizzItemHeadinglist = ArrayList<VideoParts>()
            // A copy is made so adding quiz entries and sorting do not change the list held in
            // contentDetails.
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
                    // Questions are numbered from 1 in quizList order, before sorting mixes them
                    // among the video parts.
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
                        // Reads from videopartsTopicsLists, the same sorted list the adapter
                        // shows, so pos maps to the tapped entry.
                        mContVModel.seekTime = mContVModel.videopartsTopicsLists[pos].startTime
                    }
                })
            binding.contentLayout.rvTimeline.layoutManager = LinearLayoutManager(this)
            (binding.timelineSheet.rvTimelineSheet as RecyclerView).layoutManager =
                LinearLayoutManager(this)
            // All entries are shown at first and the show-more control is hidden.
            videoTimelineRecyclerAdapter?.visibleItemCount = mContVModel.videopartsTopicsLists.size
            binding.contentLayout.llShowMoreTimeline.visibility = View.GONE
            videoTimelineRecyclerAdapter?.r()
            binding.contentLayout.rvTimeline.adapter = videoTimelineRecyclerAdapter
            (binding.timelineSheet.rvTimelineSheet as RecyclerView).adapter = videoTimelineRecyclerAdapter

            Log.e("web", "setideotime_adapter_" + mContVModel.videopartsTopicsLists.size)


        } else {
            binding.contentLayout.llTimeline.visibility = View.GONE
        }
        binding.contentLayout.llShowMoreTimeline.setOnClickListener {
            // isShowMoreTimelin true means the list is collapsed to 5 rows, so a tap expands it to
            // every entry; otherwise it collapses back to 5.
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
            videoTimelineRecyclerAdapter?.f()
        }
    }

    private fun onFeedbackSubmitClick(activity: ContentDisplayActivity, view: View) {
        val thisActivity = activity
        // The length check counts the untrimmed text, so leading or trailing spaces count toward
        // the 13-character minimum.
        if (thisActivity.binding.contentLayout.layoutFeedback.etComment.getText().toString().length > 12) {
            thisActivity.binding.contentLayout.layoutFeedback.root.visibility = View.GONE
            var paddedString = thisActivity.binding.contentLayout.layoutFeedback.etComment.getText().toString()
            var startIndex = 0
            // Trim characters up to and including the space from both ends
            var s = paddedString!!; var len = s.length; var endIndex = len - 1
            var startFound = false
            // Two-phase scan: first advance startIndex past leading chars with code <= 32 (space
            // and control chars), then walk endIndex back over trailing ones; e.g. "  good course,
            // thanks \n" keeps "good course, thanks".
            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = s[index].code <= 32
                if (!startFound) { if (!match) startFound = true else startIndex++
                } else { if (match) endIndex-- else break }
            }
            // For input that is all whitespace the loop ends with startIndex = endIndex + 1, so
            // this yields an empty string instead of throwing.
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

}
