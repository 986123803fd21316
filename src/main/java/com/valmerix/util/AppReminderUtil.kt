/*
 * Collects static helpers for the signed-in user's device session, local reminders, sharing and
 * date strings. checkDeviceRestriction sends device details to the server. When the response
 * refuses the device, it wipes local preferences, caches and provider tables, logs out and
 * restarts at SliderActivity. The alarm helpers build MyNotificationPublisher broadcasts whose
 * request codes tie scheduling to cancelling: scheduleRecommendedCourseAlarms uses 3464 and 3536
 * to 3539, cancelInitialCourseNotifications clears 3464, 3536 and 3537, and
 * scheduleInfinityLaunchOffer uses 373. The date helpers read and write strings in fixed
 * SimpleDateFormat patterns, and the lateinit appPreferences field is the object's only shared
 * state.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.Course.CourseActivity
import com.valmerix.R
import com.valmerix.asynctask.TaskLauncher
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.DeviceCheckResponse
import com.valmerix.datamodels.OfferWindow
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.EditProfileReminder
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.signin_signup.ui.SliderActivity
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.sqlite.CourseDbContract2
import com.valmerix.sqlite.DbContracts
import com.valmerix.sqlite.UserDataContract
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import retrofit2.Call

object AppReminderUtil {

    /**
     * Assigned to the default SharedPreferences by checkDeviceRestriction and shareApp before they
     * use it. Being lateinit, reading it before either has run throws
     * UninitializedPropertyAccessException. The network callbacks in checkDeviceRestriction read
     * it later, after that method has returned.
     */
    lateinit var appPreferences: SharedPreferences

    @JvmStatic
    fun checkDeviceRestriction(context: Activity, firebaseAnalyticsObject: FirebaseAnalytics) {
        // Without a network the check is skipped entirely, so infinity_device_restricted keeps
        // whatever value it already had.
        if (!CommonUtil.isNetworkAvailable(context)) return
        val userCacheManager = UserCacheManager(context)
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The nullable cast lets a device without a telephony service fall back to an empty
        // carrier name instead of failing.
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val carrierName: String
        if (telManager != null) {
            carrierName = telManager.simOperatorName
            // The SIM operator and network country are cached in AppConstants even for a
            // signed-out user, because the userId check only comes after this block.
            AppConstants.simOperatorName = telManager.simOperatorName
            AppConstants.networkCountryIso = telManager.networkCountryIso
        } else
            carrierName = ""
        // With no stored user id there is nothing to verify, so no request is sent.
        if (TextUtils.isEmpty(userCacheManager.userId)) return

        val connectionMode = CommonUtil.getConnectionMode(context)
        // Each add call takes the value first and the parameter name second. params.map is the
        // body of the API call, and params.toString() is handed to ResponseResolver together with
        // the label "CheckDeviceUseAllowed".
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(appPreferences.getString("AndroidAdvertiserId", ""), "androidId")
        builder.add(Build.VERSION.RELEASE, "androidVersion")
        builder.add("5.3.4_rpsc", "appVersion")
        builder.add(carrierName, "carrierName")
        builder.add(connectionMode, "connectionMode")
        builder.add(Build.BRAND, "brand")
        builder.add(Build.MODEL, "model")
        builder.add(Build.MANUFACTURER, "manufacturer")
        val params = builder.build()
        val call: Call<DeviceCheckResponse> = RestClient.getApiService().checkDeviceUseAllowed(params.map)
        // enqueue returns at once. success or onError runs later and closes over context,
        // userCacheManager and firebaseAnalyticsObject.
        call.enqueue(object : ResponseResolver<DeviceCheckResponse>(
            context,
            "CheckDeviceUseAllowed",
            params.toString()
        ) {
            override fun success(response: DeviceCheckResponse) {
                // An allowed device only has the restriction flag cleared; nothing else changes.
                if (response.isAllowed)
                    appPreferences.edit().putBoolean("infinity_device_restricted", false).apply()
                else {
                    firebaseAnalyticsObject.logEvent("App_device_restriction_triggered", null)
                    // Any rating dialog still showing is dismissed before the activity is
                    // replaced.
                    AppRatingHelper.ratingDialog?.dismiss()
                    try {
                        val sharedPreferences1 =
                            context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
                        val sharedPreferences2 =
                            context.getSharedPreferences("user_level", Context.MODE_PRIVATE)
                        val cDate = Date(System.currentTimeMillis())
                        // The streak date is read before pref_streak_cache is cleared further
                        // down, and falls back to today formatted with AppConstants.dateFormat. It
                        // is then parsed with AppConstants.dateParser, so the two must share a
                        // pattern or the parse throws and the rest of the block is skipped.
                        var StringDate: String = sharedPreferences1.getString(
                            "streak_date",
                            AppConstants.dateFormat.format(cDate)
                        )!!
                        val date: Date = AppConstants.dateParser.parse(StringDate)
                            ?: throw IllegalArgumentException("Invalid date")
                        // Passing the saved streak date to CommonUtil.saveStreakDate here is why
                        // the read has to come before sharedPreferences1 is cleared.
                        CommonUtil.saveStreakDate(context, date)
                        val mNotificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        mNotificationManager?.cancelAll()
                        val accessToken = AccessToken.getCurrentAccessToken()
                        if (accessToken != null)
                            // Ends the Facebook SDK login only when a current access token exists.
                            LoginManager.getInstance().logOut()
                        val intent1 = Intent(context, EditProfileReminder::class.java)
                        // Matching ignores extras, so this PendingIntent only has to agree with
                        // the registered one on target class EditProfileReminder and request code
                        // 0 for the cancel below to remove that alarm.
                        val senderName = PendingIntent.getBroadcast(
                            context,
                            0,
                            intent1,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmManager =
                            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                        alarmManager?.cancel(senderName)
                        // Local data is removed in layers: CommonUtil-managed prefs, the user
                        // cache, named preference files, single keys in the default preferences,
                        // then whole content-provider tables.
                        CommonUtil.clearLearningPrefs(context)
                        CommonUtil.clearCachePrefs(context)
                        CommonUtil.clearReminderPrefs(context)
                        userCacheManager.clearUserData()
                        // commit writes synchronously, unlike the apply calls around it. The safe
                        // calls skip the removal when the cache has no preferences object.
                        userCacheManager.preferences?.edit()?.remove("prefs_previous_login")?.commit()
                        sharedPreferences1.edit().clear().apply()
                        context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        context.getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit()
                            .clear().apply()
                        context.getSharedPreferences("profile_alarm", Context.MODE_PRIVATE).edit()
                            .clear().apply()
                        context.getSharedPreferences("personal_chat_alarm", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        context.getSharedPreferences("user_level", Context.MODE_PRIVATE).edit()
                            .clear().apply()
                        context.getSharedPreferences("message_sent_pref", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        context.getSharedPreferences("test_attempt_pref", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        context.getSharedPreferences("question_view_pref", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        context.getSharedPreferences("doc_video_view_pref", Context.MODE_PRIVATE)
                            .edit().clear().apply()
                        // Each key gets its own editor. apply updates the in-memory preferences at
                        // once and writes to disk in the background.
                        appPreferences.edit().remove("dynamic_test_count").apply()
                        appPreferences.edit().remove("infinity_time_long").apply()
                        appPreferences.edit().putBoolean("new_account", false).apply()
                        appPreferences.edit().remove("failed_status").apply()
                        appPreferences.edit().remove("recommended_tests").apply()
                        appPreferences.edit().remove("infinity_back_pressed").apply()
                        appPreferences.edit().remove("skip_test_instructions").apply()
                        appPreferences.edit().remove("catId").apply()
                        appPreferences.edit().remove("CHECKDEVICE_API_CALL_DATE").apply()
                        appPreferences.edit().remove("CHECKDEVICE_API_CALL_TIME").apply()
                        appPreferences.edit().remove("dynamic_test_alert").apply()
                        appPreferences.edit().remove("catName").apply()
                        appPreferences.edit().remove("initial_course_notification").apply()
                        appPreferences.edit().remove("banner_data").apply()
                        appPreferences.edit().remove("total_emoney").apply()
                        appPreferences.edit().remove("total_emoney_currency").apply()
                        appPreferences.edit().remove("progress_date").apply()
                        appPreferences.edit().remove("user_activation_read_doc").apply()
                        appPreferences.edit().remove("user_activation_attempt_test").apply()
                        appPreferences.edit().remove("user_activation_watch_video").apply()
                        appPreferences.edit().remove("user_activation_dynamic_test").apply()
                        appPreferences.edit().remove("user_activation_explore_course").apply()
                        appPreferences.edit().remove("USER_ACTIVATION_COMPLETE_PROFILE").apply()
                        appPreferences.edit().remove("user_activation_course").apply()
                        appPreferences.edit().remove("pref_has_opened_edit_profile").apply()
                        appPreferences.edit().remove("one_tap_cancel_count").apply()
                        appPreferences.edit().remove("learningTime").apply()
                        appPreferences.edit().remove("CorrectAnswer").apply()
                        // The restriction flag is set to true here, in the middle of the removals.
                        // It is the only preference this branch writes as true.
                        appPreferences.edit().putBoolean( "infinity_device_restricted", true).apply()
                        appPreferences.edit().remove("total_emoney_currency").apply()
                        appPreferences.edit().remove("user_currency_converter").apply()

                        sharedPreferences2.edit().clear().apply()
                        CommonUtil.clearAppData(context)
                        // A null selection with null arguments matches every row, so each of these
                        // tables is emptied completely.
                        context.contentResolver.delete(DbContracts.FeedTable.CONTENT_URI, null, null)
                        context.contentResolver.delete(DbContracts.TimelineDocVideo.CONTENT_URI, null, null)
                        context.contentResolver.delete(DbContracts.TimelineQuestion.CONTENT_URI, null, null)
                        context.contentResolver.delete(
                            CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                            null,
                            null
                        )
                        context.contentResolver.delete(UserDataContract.CONTENT_URI, null, null)
                        context.contentResolver.delete(
                            CourseDbContract.ContentContract.CONTENT_URI,
                            null,
                            null
                        )
                        // deleteToken returns a Task that is not awaited, so the token removal may
                        // still be running when the activity switches.
                        FirebaseMessaging.getInstance().deleteToken()
                        CommonUtil.clearAppPreferences(
                            appPreferences,
                            context.contentResolver
                        )
                        // SliderActivity receives logout=true and the whole DeviceCheckResponse
                        // serialized by Gson under device_limit. The current activity is then
                        // finished so it leaves the back stack.
                        val bundle = Bundle()
                        bundle.putBoolean("logout", true)
                        bundle.putString("device_limit", Gson().toJson(response))
                        val intent = Intent(context, SliderActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                        context.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(error: APIError) {
                // A failed request marks the device as not restricted.
                appPreferences.edit().putBoolean( "infinity_device_restricted", false).apply()
            }
        })
    }

    /**
     * Acts only while initial_course_notification is true in the default preferences. It cancels
     * the alarms under request codes 3464, 3536 and 3537, the codes the first three courses get in
     * scheduleRecommendedCourseAlarms.
     */
    @JvmStatic
    fun cancelInitialCourseNotifications(activity: FragmentActivity, course: Course) {
        if( PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("initial_course_notification", false)) {
            // This intent has no extras, but PendingIntent matching ignores extras, so it still
            // finds the alarms scheduled with course data. FLAG_UPDATE_CURRENT swaps in these
            // empty extras just before the cancel.
            val notifIntent = Intent(activity, MyNotificationPublisher::class.java)
            val senderName3464 = PendingIntent.getBroadcast(
                activity, 3464, notifIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val senderName3536 = PendingIntent.getBroadcast(
                activity, 3536, notifIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val senderName3537 = PendingIntent.getBroadcast(
                activity, 3537, notifIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Get the AlarmManager service
            val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(senderName3464)
            am.cancel(senderName3536)
            am.cancel(senderName3537)
        }
    }

    /**
     * Looks up each id in the course cache provider and sends every id with no cached row to a
     * single TaskLauncher download. Each id serves as both the URI path segment and the download
     * argument.
     */
    @JvmStatic
    fun fetchMissingCourses(activity: FragmentActivity, userCacheManager: UserCacheManager, list: ArrayList<String>) {
        try {
            val courseList = ArrayList<String>()
            for (i in list.indices) {
                val localID = list[i]
                val requireCourseID = list[i]
                // For id "42" the URI is the course cache CONTENT_URI with "/42" appended. A null
                // cursor and an empty cursor both count as missing.
                val uri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, localID)
                val projections = arrayOf("_id", "course_id")
                var cur = activity.contentResolver.query(uri, projections, null, null, null)
                if (cur == null || cur.count == 0) {
                    // The cursor is closed on both branches, so none stay open while the loop
                    // continues.
                    cur?.close()
                    courseList.add(localID)
                } else
                    cur.close().let {
                        cur = null
                    }
            }
            // The downloader starts only when at least one course is missing, and all missing IDs
            // go in a single call. Any exception during the lookup is logged.
            if (courseList.size != 0) {
                val launcher = TaskLauncher(activity, userCacheManager.userId)
                val courseIds = courseList.toTypedArray()

                // The spread operator passes the array as the vararg list of ids.
                launcher.launchDownloadCourses(*courseIds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one ACTION_SEND text intent and routes it by shareType. 0 opens a chooser; 1, 2 and 3
     * target a fixed package and show a Toast when it is absent. Any other value builds the intent
     * and does nothing with it.
     */
    @JvmStatic
    fun shareApp(
        shareType: Int,
        activity: FragmentActivity,
        firebaseAnalytics: FirebaseAnalytics,
        msg: String
    ) {
        // Both default-preference reads below go through this shared field, which is reassigned on
        // every call.
        appPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val subject = activity.getString(R.string.invite_link)
        // The text is the first 99 characters of R.string.invite_link, a newline, the stored
        // user_coupon_code, then the store link with that same code as its referrer parameter.
        // With no stored code, both places are empty.
        var text = subject.substring(
            0,
            99
        ) + "\n" + appPreferences.getString("user_coupon_code", "") +
                "\nhttps://play.google.com/store/apps/details?id=com.valmerix&referrer=" + appPreferences.getString("user_coupon_code", "")
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Type 3 replaces the invite text with the caller's msg; the other types ignore msg.
        if (shareType == 3) {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, msg)
        }

        val manager = activity.packageManager
        val bundle = Bundle()
        bundle.putString("Screen_Name", "Learn Screen")
        // Every branch checks resolveActivity before starting, so a missing target shows a Toast
        // instead of raising ActivityNotFoundException. Types 0, 1 and 3 log distinct analytics
        // events with Screen_Name "Learn Screen"; type 2 logs none.
        when (shareType) {
            0 -> {
                firebaseAnalytics.logEvent("Share_with_friend_share", bundle)
                if (sharingIntent.resolveActivity(manager) != null) {
                    val i = Intent.createChooser(sharingIntent, "Share using")
                    activity.startActivity(i)
                } else
                    Toast.makeText(
                        activity,
                        R.string.something_went_wrong,
                        Toast.LENGTH_LONG
                    ).show()
            }

            1 -> {
                firebaseAnalytics.logEvent("Share_with_friend_whatsapp", bundle)
                sharingIntent.setPackage("com.whatsapp")
                if (sharingIntent.resolveActivity(manager) != null) {
                    activity.startActivity(sharingIntent)
                } else
                    Toast.makeText(
                        activity,
                        "WhatsApp application not installed.",
                        Toast.LENGTH_LONG
                    ).show()
            }

            2 -> {
                sharingIntent.setPackage("com.facebook.katana")
                if (sharingIntent.resolveActivity(manager) != null)
                    activity.startActivity(sharingIntent)
                else
                    Toast.makeText(
                        activity,
                        "Facebook application not installed.",
                        Toast.LENGTH_LONG
                    ).show()
            }

            3 -> {
                firebaseAnalytics.logEvent("Ai_Share_with_whatsapp", bundle)
                sharingIntent.setPackage("com.whatsapp")
                if (sharingIntent.resolveActivity(manager) != null) {
                    activity.startActivity(sharingIntent)
                } else
                    Toast.makeText(
                        activity,
                        "WhatsApp application not installed.",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    /**
     * Schedules one notification alarm per non-null course, at fixed delays from now. course1
     * fires after 10 minutes, then course2 after 1 hour, course3 after 2, course4 after 6 and
     * course5 after 24. The request codes 3464, 3536, 3537, 3538 and 3539 keep the five alarms
     * apart.
     */
    @JvmStatic
    fun scheduleRecommendedCourseAlarms(
        activity: FragmentActivity,
        course1: Course,
        course2: Course?,
        course3: Course?,
        course4: Course?,
        course5: Course?
    ) {
        // The broadcast carries a nested CourseActivity intent under "intent", plus courseId, the
        // course title as text, an icon, and the offline notification type id and name.
        val intent0 = Intent(activity, CourseActivity::class.java)
        val intent1 = Intent(activity, MyNotificationPublisher::class.java)
        intent1.putExtra("courseId", course1.courseId)
        intent1.putExtra("intent", intent0)
        intent1.putExtra("title", "Recommended Course for You!")
        intent1.putExtra("text", course1.title)
        intent1.putExtra("icon", R.drawable.course_noti)
        intent1.putExtra(
            "offlineNotificationTypeID",
            "3176"
        )
        intent1.putExtra(
            "offlineNotificationName",
            "OLN_Recommended_Course_for_You"
        )
        // With FLAG_UPDATE_CURRENT, a repeat call with the same request code reuses this
        // PendingIntent and refreshes its extras to the new course.
        val senderName0 = PendingIntent.getBroadcast(
            activity, 3464, intent1,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Get the AlarmManager service
        var am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android 12 (S), setExact needs exact-alarm access, so the inexact set is used when
        // canScheduleExactAlarms is false; below S, setExact is always used. Only the pre-S branch
        // here is inside the try, so on S and later an AlarmManager exception reaches the caller.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ){
           if(am.canScheduleExactAlarms()) {
               // Cancelling first clears any pending trigger for this PendingIntent, leaving only
               // the new one.
               am.cancel(senderName0)
               am.setExact(
                   AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000,
                   senderName0
               )
           }else{
               am.cancel(senderName0)
               am.set(
                   AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000,
                   senderName0
               )
           }
        }else
        try {
            am.cancel(senderName0)
            // 600000 ms is 10 minutes after the current wall-clock time; RTC_WAKEUP wakes the
            // device at that moment.
            am.setExact(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000,
                senderName0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Courses 2 to 5 repeat the same steps with later delays and their own request codes. Each
        // sits in its own try, so a failure for one course does not stop the next.
        if (course2 != null) {
            val intent0 = Intent(activity, CourseActivity::class.java)
            val intent1 = Intent(activity, MyNotificationPublisher::class.java)
            intent1.putExtra("courseId", course2.courseId)
            intent1.putExtra("intent", intent0)
            intent1.putExtra("title", "Recommended Course for You!")
            intent1.putExtra("text", course2.title)
            intent1.putExtra("icon", R.drawable.course_noti)
            intent1.putExtra(
                "offlineNotificationTypeID",
                "3176"
            )
            intent1.putExtra(
                "offlineNotificationName",
                "OLN_Recommended_Course_for_You"
            )
            val senderName1 = PendingIntent.getBroadcast(
                activity, 3536, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    am.cancel(senderName1)
                    // 3600000 ms puts this alarm one hour after now.
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000,
                        senderName1
                    )
                } else if (am.canScheduleExactAlarms()) {
                    am.cancel(senderName1)
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000,
                        senderName1
                    )
                } else {
                    am.cancel(senderName1)
                    am.set(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000,
                        senderName1
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (course3 != null) {
            val intent0 = Intent(activity, CourseActivity::class.java)
            val intent1 = Intent(activity, MyNotificationPublisher::class.java)
            intent1.putExtra("courseId", course3.courseId)
            intent1.putExtra("intent", intent0)
            intent1.putExtra("title", "Recommended Course for You!")
            intent1.putExtra("text", course3.title)
            intent1.putExtra("icon", R.drawable.course_noti)
            intent1.putExtra(
                "offlineNotificationTypeID",
                "3176"
            )
            intent1.putExtra(
                "offlineNotificationName",
                "OLN_Recommended_Course_for_You"
            )
            val senderName2 = PendingIntent.getBroadcast(
                activity, 3537, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    am.cancel(senderName2)
                    // 7200000 ms puts this alarm two hours after now.
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000,
                        senderName2
                    )
                } else if (am.canScheduleExactAlarms()) {
                    am.cancel(senderName2)
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000,
                        senderName2
                    )
                } else {
                    am.cancel(senderName2)
                    am.set(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000,
                        senderName2
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (course4 != null) {
            val intent0 = Intent(activity, CourseActivity::class.java)
            val intent1 = Intent(activity, MyNotificationPublisher::class.java)
            intent1.putExtra("courseId", course4.courseId)
            intent1.putExtra("intent", intent0)
            intent1.putExtra("title", "Recommended Course for You!")
            intent1.putExtra("text", course4.title)
            intent1.putExtra("icon", R.drawable.course_noti)
            intent1.putExtra(
                "offlineNotificationTypeID",
                "3176"
            )
            intent1.putExtra(
                "offlineNotificationName",
                "OLN_Recommended_Course_for_You"
            )
            val senderName3 = PendingIntent.getBroadcast(
                activity, 3538, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    am.cancel(senderName3)
                    // 21600000 ms puts this alarm six hours after now.
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 21600000,
                        senderName3
                    )
                } else if (am.canScheduleExactAlarms()) {
                    am.cancel(senderName3)
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 21600000,
                        senderName3
                    )
                } else {
                    am.cancel(senderName3)
                    am.set(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 21600000,
                        senderName3
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (course5 != null) {
            val intent0 = Intent(activity, CourseActivity::class.java)
            val intent1 = Intent(activity, MyNotificationPublisher::class.java)
            intent1.putExtra("courseId", course5.courseId)
            intent1.putExtra("intent", intent0)
            intent1.putExtra("title", "Recommended Course for You!")
            intent1.putExtra("text", course5.title)
            intent1.putExtra("icon", R.drawable.course_noti)
            intent1.putExtra(
                "offlineNotificationTypeID",
                "3176"
            )
            intent1.putExtra(
                "offlineNotificationName",
                "OLN_Recommended_Course_for_You"
            )
            val senderName4 = PendingIntent.getBroadcast(
                activity, 3539, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            try {
                // Same version logic as the earlier courses, with the S check nested the other way
                // round; 86400000 ms is 24 hours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ){
                   if (am.canScheduleExactAlarms()) {
                       am.cancel(senderName4)
                       am.setExact(
                           AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000,
                           senderName4
                       )
                   }else {
                       am.cancel(senderName4)
                       am.set(
                           AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000,
                           senderName4
                       )
                   }
                } else{
                    am.cancel(senderName4)
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000,
                        senderName4
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Formats now as "yyyy-MM-dd HH:mm" in Locale.ENGLISH, the pattern and locale the
     * isOlderThan15Minutes, 24Hours and 72Hours checks parse, so a stored value round-trips to the
     * minute.
     */
    @JvmStatic
    fun currentDateTime(): String {
        val date = Date()
        val df =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        return df.format(date)
    }

    /** The coupon banner's "valid till" date: [tomorrowDate]. */
    @JvmStatic
    fun getValidTillDate(): String = tomorrowDate()

    /**
     * Adds one day through Calendar, which rolls month and year over correctly, and formats it as
     * "MMM dd". With no Locale given, the month abbreviation follows the device's default locale.
     */
    @JvmStatic
    fun tomorrowDate(): String {
        var sdf = SimpleDateFormat("MMM dd")
        val c: Calendar = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.DAY_OF_YEAR, 1)
        return sdf.format(c.time)
    }

    /**
     * Empty input counts as not before today. Both sides are parsed with the same "yyyy-MM-dd"
     * format, so each is midnight local time. A string that does not match throws ParseException
     * to the caller.
     */
    @JvmStatic
    fun isNotBeforeToday(dateString: String): Boolean {
        if (dateString.length == 0) {
            return true
        }
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val strDate = sdf.parse(dateString)
        val cal = Calendar.getInstance()
        val day = cal[Calendar.DAY_OF_MONTH]
        val month = cal[Calendar.MONTH] + 1
        val year = cal[Calendar.YEAR]
        // Today is rebuilt as a zero-padded date string and parsed again, so it loses its time of
        // day before the comparison.
        val today = String.format("%04d-%02d-%02d", year, month, day)
        val date_today = sdf.parse(today)
        val debug = date_today.toString()
        // Because the parsed date has no time part, this is true when the given day is today or
        // any later day; for example "2024-03-05" checked on 2024-03-05 gives true, and on
        // 2024-03-06 gives false.
        val result = !strDate.before(date_today)
        return result
    }

    /**
     * True only when the given day is strictly earlier than today: yesterday gives true, today
     * gives false. Empty input also returns true.
     */
    @JvmStatic
    fun isBeforeToday(dateString: String): Boolean {
        if (dateString.length == 0) {
            return true
        }
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val strDate = sdf.parse(dateString)
        val cal = Calendar.getInstance()
        val day = cal[Calendar.DAY_OF_MONTH]
        val month = cal[Calendar.MONTH] + 1
        val year = cal[Calendar.YEAR]
        // The unpadded string still parses, because SimpleDateFormat reads a numeric field of one
        // or two digits when a separator follows it.
        val today = "$year-$month-$day"
        val date_today = sdf.parse(today)
        val debug = date_today.toString()
        val result = date_today.after(strDate)
        return result
    }

    /**
     * Counts whole days between now and midnight of the given date, truncated by toDays. A date
     * seven calendar days back is already seven days old at any hour today and gives true; one six
     * days back gives false.
     */
    @JvmStatic
    fun isOlderThanSevenDays(previousDate: String): Boolean {
        if (previousDate.isEmpty()) return false // it is empty so return false
        // get timedate
        val date = Calendar.getInstance().timeInMillis

        // get provideDate
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date1 = formatter.parse(previousDate)

        // get the difference
        val diff = date - (date1?.time ?: 0L)
        var sevenDays = TimeUnit.MILLISECONDS.toDays(diff)
        return sevenDays >= 7
    }

    @JvmStatic
    fun isOlderThan15Minutes(previousDate: String): Boolean {
        if (previousDate.isEmpty()) return false // it is empty so return false
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val date1 = formatter.parse(previousDate)
        // Dividing elapsed milliseconds by 60000 truncates to whole minutes: 14 min 59 s gives 14
        // and false, 15 min gives true. A stamp in the future gives a negative value and false.
        val datePresent = Date().time - date1.time
        return datePresent / 60000 >= 15
    }

    @JvmStatic
    fun isOlderThan72Hours(previousDate: String): Boolean {
        // The string must follow "yyyy-MM-dd HH:mm", or parse throws ParseException to the caller.
        // toHours truncates, so 71 h 59 min is still false.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val date1 = formatter.parse(previousDate)
        val diff = Date().time - date1.time
        return TimeUnit.MILLISECONDS.toHours(diff) >= 72
    }

    @JvmStatic
    fun isOlderThan24Hours(previousDate: String): Boolean {
        // Empty input returns false. Otherwise 23 h 59 min truncates to 23 and gives false, while
        // 24 h gives true.
        if (previousDate.isEmpty()) return false
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val date1 = formatter.parse(previousDate)
        val diff = Date().time - date1.time
        return TimeUnit.MILLISECONDS.toHours(diff) >= 24
    }

    /**
     * Schedules one launch-offer notification that opens PaymentBaseActivity with the category
     * name in its text, then records infinity_notifications_set. Any exception is printed and
     * nothing is recorded.
     */
    @JvmStatic
    fun scheduleInfinityLaunchOffer(activity: FragmentActivity, catName: String) {
        try {
            // No alarm is set for an empty category name or one that begins with "0".
            if (TextUtils.isEmpty(catName) || catName.startsWith("0", true)) return
            val calendar = Calendar.getInstance()
            val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val notificationIntent2 = Intent(activity, PaymentBaseActivity::class.java)
            val notifIntent = Intent(activity, MyNotificationPublisher::class.java)
            notifIntent.putExtra("intent", notificationIntent2)
            notifIntent.putExtra("title", "Learnwise Infinity Launch Offer")
            notifIntent.putExtra(
                "text",
                "All that you would need for your perfect score in $catName, now available at one place. Get it all today with the launch offer"
            )
            notifIntent.putExtra(
                "offlineNotificationTypeID",
                "3178"
            )
            notifIntent.putExtra(
                "offlineNotificationName",
                "OLN_ValmeRix_Infinity_Launch_Offer"
            )
            // Request code 373 separates this alarm from the course alarms, and repeat calls
            // replace it.
            val cancelpendingIntent =
                PendingIntent.getBroadcast(
                    activity,
                    373,
                    notifIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // Now plus 24 hours, with the clock then set to 14:00:00.000. Called at 09:30 or at
            // 23:50, the alarm lands on the next day at 14:00 local time.
            calendar.timeInMillis = System.currentTimeMillis() + 24 * 60 * 60 * 1000
            calendar[Calendar.HOUR_OF_DAY] = 14
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // Exact only where allowed: on S and later it falls back to the inexact set without
            // exact-alarm access, and below S it always uses setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (am.canScheduleExactAlarms()) {
                    am.cancel(cancelpendingIntent)
                    am.setExact(
                        AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                        cancelpendingIntent
                    )
                } else {
                    am.cancel(cancelpendingIntent)
                    am.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, cancelpendingIntent)
                }
            } else {
                am.cancel(cancelpendingIntent)
                am.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, cancelpendingIntent)
            }

            // The flag is written only after scheduling returns; an exception earlier in the try
            // jumps to the catch and leaves it unset.
            PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putBoolean("infinity_notifications_set", true)
                .apply()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an OfferWindow when dateString ("yyyy-MM-dd HH:mm") lies in the past by at most 60
     * days, or fewer than 21 whole days ahead. Otherwise it returns null, as it also does for
     * null, empty or unparseable input.
     */
    @JvmStatic
    fun buildOfferWindow(dateString: String?): OfferWindow? {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        var strDate: Date? = null
        val offerWindow = OfferWindow()
        if (!TextUtils.isEmpty(dateString)) {
            try {
                strDate = format.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (strDate != null) {
                var isIn60Days = false
                var isIn21Days = false
                // A past date stays valid for 60 days after it; a future one counts if under 21 days away
                val timeDiff = if (strDate.time < System.currentTimeMillis()) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    val offerDate = Calendar.getInstance()
                    try {
                        offerDate.time = sdf.parse(dateString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // An offer stamped 59 days ago plus 60 days is still ahead of now, so in60Days
                    // is true and timeDiff is 0. One stamped 61 days ago sets neither flag and
                    // leads to null.
                    offerDate.add(Calendar.DATE, 60)
                    if (offerDate.timeInMillis >= System.currentTimeMillis()) isIn60Days = true
                    0L
                } else {
                    val timeDiff = strDate.time - System.currentTimeMillis()
                    // Integer division truncates: 20 days 23 hours ahead gives 20 and counts,
                    // while exactly 21 days gives 21 and does not.
                    val daysDiff = (timeDiff / (24 * 60 * 60 * 1000)).toInt()
                    if (daysDiff < 21) isIn21Days = true
                    timeDiff
                }
                if (isIn60Days || isIn21Days) {
                    offerWindow.in60Days = isIn60Days
                    offerWindow.in21Days = isIn21Days
                    // timeDiff is stored as text: the milliseconds until the date, or "0" for a
                    // past date.
                    offerWindow.timeDiff = timeDiff.toString()
                    return offerWindow
                }
            }
        }
        return null
    }

    /** The current date and time, as the recommendations' fetch stamp is stored and read (isOlderThan24Hours). */
    @JvmStatic
    fun getCurrentDate(): String = currentDateTime()
}
