/*
 * Turns a push-notification intent into navigation: it opens the screen that a tapped notification
 * or one of its action buttons points to, cancels the notification, and finishes once a target is
 * started. onCreate does everything in sequence. It shows a spinner placeholder, resolves the user
 * id into token, then parses the JSON from the notification_string extra into notificationData.
 * The intent action picks the flow: button links are resolved through CommonUtil.getIntentFromUri,
 * content taps choose an activity from the NotificationTypeValue code and the last character of
 * ContentLink, and dismissals only log and finish. The save tasks run on IO coroutines that
 * receive this activity, and they are launched only after the public fields below have been
 * filled.
 */
package com.valmerix.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SubCourseActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.home.HomeActivity
import com.valmerix.service.NotificationService
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the parsed payload in public fields, and passes this instance to SaveNotificationClickTask
 * and SaveAppLinkContinuation, so those tasks get the same object onCreate routed with.
 */
class NotificationHandlerActivity : AppCompatActivity() {
    private lateinit var defaultPreferences: SharedPreferences
    /**
     * Numeric code from NotificationTypeValue. It stays 0 when that key holds a null value, and it
     * becomes 0 when the key is absent, so both cases fall to the else branch of the when in the
     * content flow.
     */
    var notificationType: Int = 0
    /**
     * Single character cut from the end of ContentLink. "v" or "c", in either case, selects
     * ContentDisplayActivity over DocViewerActivity. It stays empty when ContentLink is missing or
     * empty.
     */
    var contentType: String = ""
    /**
     * Null until the payload is parsed, and the parse runs only when the notification_string extra
     * is non-empty.
     */
    var notificationData: Map<String, String>? = null
    /**
     * User id as a string, assigned in onCreate before any save task is launched.
     */
    lateinit var token: String
    lateinit var activity: NotificationHandlerActivity
    private lateinit var notificationManager: NotificationManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notificatio_handle)
        activity = this@NotificationHandlerActivity
        val tvPlaceholder = findViewById<TextView>(R.id.tvPlaceholder)
        tvPlaceholder.text = CommonUtil.getPlaceholderText(activity)
        val progressWheel = findViewById<ProgressWheel>(R.id.progress_wheel)
        progressWheel.startSpinning()
        val userCache = UserCacheManager.getInstance(activity)
        val user = userCache.getUserData()
        // Falls back to UserCacheManager.getUserId only when getUserData returns null or the
        // cached user has no userId.
        token = user?.userId?.toString() ?: UserCacheManager.getInstance(this).getUserId()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // This first pass over the extras does two things. For a non-empty TIMER_NOT extra, it
        // stops NotificationService and writes IS_RUNNING = 1 to the default preferences. Both
        // branches cancel the notification with id 6432, so any intent carrying extras clears that
        // id.
        if (intent != null && intent.extras != null) {
            if (!TextUtils.isEmpty(intent.extras!!.getString("TIMER_NOT", ""))) {
                applicationContext.stopService(Intent(applicationContext, NotificationService::class.java))
                defaultPreferences.edit().putInt("IS_RUNNING", 1).apply()
                val label = intent.extras!!.getString("notification_action_content")
                val action = intent.extras!!.getString("notification_button_link_1")

                notificationManager.cancel(6432)

            } else {
                Log.d("TAG", "onCreate: ---------else--cancel")
                notificationManager.cancel(6432)
            }
        }

        if (intent != null) {
            val instance = FirebaseAnalytics.getInstance(this)
            // Everything below needs a non-empty intent action and extras. The action is compared,
            // ignoring case, against notification_action_button, notification_action_content and
            // notification_action_delete.
            if (!TextUtils.isEmpty(intent.action) && intent.extras != null) {
                // Missing link extras become empty strings, so the isEmpty checks below treat
                // absent and empty links alike.
                var action1 = intent.getStringExtra("notification_button_link_1") ?: ""
                val action2 = intent.getStringExtra("notification_button_link_2") ?: ""
                val action3 = intent.getStringExtra("notification_button_link_3") ?: ""
                Log.d("sssss", "toBe1calledOnNotificationsClick: ///$action1")

                val notificationString = intent.extras?.getString("notification_string", "")
                Log.d("sssss", "toBe1calledO_notificationString=$notificationString")
                // An empty or missing payload skips all notification handling and goes to the else
                // at the end, which opens HomeActivity.
                if (!TextUtils.isEmpty(notificationString)) {
                    val gson = Gson()
                    // Gson maps the JSON object to String keys and String values. Malformed JSON
                    // makes fromJson throw out of onCreate.
                    notificationData = gson.fromJson(
                        notificationString, object : TypeToken<Map<String, String>>() {}.type
                    )

                    // bundle1 carries only the NotificationName value. It is reused for every
                    // analytics event logged in this method.
                    val bundle1 = Bundle()
                    bundle1.putString("Notification_Name", notificationData?.get("NotificationName"))
                    var buttonAction: Intent? = null
                    // In the button flow, links 1, 2 and 3 are checked in that order. Each
                    // non-empty link logs its own event (Notif_fb1_btn_click, Notif_fb2_btn_click
                    // or Notif_fb4_btn_click) and replaces buttonAction, so the last non-empty
                    // link that resolves is the one started.
                    if (intent.action.equals("notification_action_button", ignoreCase = true)) {
                        if (!TextUtils.isEmpty(action1)) {
                            instance.logEvent("Notif_fb1_btn_click", bundle1)
                            Log.d("TAG", "toBe1calledOnNotificationsClick: ----" )
                            buttonAction = CommonUtil.getIntentFromUri(activity, Uri.parse(action1))
                            // When the link resolves to no intent, the notification is cancelled,
                            // the activity finishes and the content handling below is skipped.
                            if (buttonAction == null) { this.notificationManager.cancel(intent.extras!!.getInt("notification_id", 0)); finish(); return }
                        }
                        if (!TextUtils.isEmpty(action2)) {
                            instance.logEvent("Notif_fb2_btn_click", bundle1)
                            buttonAction = CommonUtil.getIntentFromUri(activity, Uri.parse(action2))
                            if (buttonAction == null) { this.notificationManager.cancel(intent.extras!!.getInt("notification_id", 0)); finish(); return }
                        }
                        if (!TextUtils.isEmpty(action3)) {
                            instance.logEvent("Notif_fb4_btn_click", bundle1)
                            buttonAction = CommonUtil.getIntentFromUri(activity, Uri.parse(action3))
                            if (buttonAction == null) { this.notificationManager.cancel(intent.extras!!.getInt("notification_id", 0)); finish(); return }
                        }
                        // finish() does not return. After the button target starts, the method
                        // goes on to cancel the notification, launch SaveNotificationClickTask and
                        // clear the stored payload below. The button action matches neither the
                        // content branch nor the delete branch, so nothing else is started.
                        if (buttonAction != null) {
                            buttonAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(buttonAction)
                            finish()
                        }
                        // notification_id defaults to 0 when the extra is absent, so cancel then
                        // targets id 0.
                        val notificationId = intent.extras!!.getInt("notification_id", 0)
                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(notificationId)
                    }else{
                        Log.d("TAG", "toBe1calledOnNotificationsClick: ........else--noti" )
                    }

                    if (notificationData != null) {
                        var contentId = notificationData!!["ContentGuid"]
                        val typeName = notificationData!!["NotificationTypeName"]
                        // "0" is used only when the key is absent. A present key with a null value
                        // gives null, and then notificationType keeps its current value.
                        val type =
                            if (notificationData != null && notificationData!!.containsKey("NotificationTypeValue")) notificationData!!["NotificationTypeValue"] else "0"
                        var url = notificationData!!["ContentLink"]
                        val userId = notificationData!!["UserId"]
                        if (type != null) {
                            // toInt needs a plain decimal string such as "18". Any other text
                            // throws NumberFormatException out of onCreate.
                            notificationType = type.toInt()
                        }
                        var customBundle:Bundle

                        val arrayOfIntent = ArrayList<Intent>()

                        // The content type is the last character of the content link
                        if (!TextUtils.isEmpty(url) && url != null) {
                            url = url.substring(url.length - 1)
                            contentType = url
                        }
                        // The click is saved for the content and button actions, but not for
                        // delete. By this point notificationType, contentType and notificationData
                        // are already set on the instance handed to the task.
                        if (intent.action.equals("notification_action_content",ignoreCase = true) || intent.action.equals("notification_action_button", ignoreCase = true)){
                            lifecycleScope.launch(Dispatchers.IO) { SaveNotificationClickTask(this@NotificationHandlerActivity).run() }
                        }

                        // Clears the stored notification_string preference for every action
                        // reaching this point. The delete branch clears it a second time.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("notification_string", "").apply()
                        val notificationId = intent.extras!!.getInt("notification_id", 0)
                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        // Cancels the same notification_id again. For button actions this repeats
                        // the cancel done just above the content handling.
                        notificationManager.cancel(notificationId)

                        // In the content flow, notificationType picks the target screen and each
                        // case sets a contentNotification label. contentId comes from the
                        // payload's ContentGuid, and userId comes from UserId.
                        if (intent.action.equals("notification_action_content",ignoreCase = true)){
                            var contentNotification:String?=null
                            Log.d("TAG", "toBe1calledOnNotificationsClick: " )
                            when (notificationType) {
                                1 ->
                                    {
                                    customBundle = Bundle()
                                    // For example, ContentGuid "abc" with contentType "v" gives
                                    // guidWithType "abc_v". A missing ContentGuid gives "null_v".
                                    contentId = "${contentId}_${contentType}"
                                    customBundle.putString("guidWithType", contentId)
                                    customBundle.putString("contentType",contentType)
                                    customBundle.putString("click_src","Rating Push Notification")

                                    // DocViewerActivity is the default target. contentType "v" or
                                    // "c" switches it to ContentDisplayActivity before the bundle
                                    // is attached.
                                    buttonAction = Intent(activity, DocViewerActivity::class.java)
                                    if (contentType.equals("v",true)|| contentType.equals("c",true)) {
                                        buttonAction = Intent(activity, ContentDisplayActivity::class.java)
                                    }
                                    buttonAction.putExtras(customBundle)
                                    contentNotification = "Rated Content Notification"
                                }
                                4 ->
                                    {
                                    customBundle = Bundle()
                                    customBundle.putString("user_id", userId)
                                    buttonAction = Intent(activity, NewCompProfileActivity::class.java)
                                    // Assigning flags replaces any existing flags with
                                    // FLAG_ACTIVITY_REORDER_TO_FRONT, and this happens only when
                                    // REORDER_TASKS is granted. NEW_TASK is added later with
                                    // addFlags, so both flags survive.
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) { buttonAction.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                                    buttonAction.putExtras(customBundle)
                                    CommonUtil.setProfileClickSource(activity,"Followed Push Notification")
                                    contentNotification = "Followed Notification"
                                }
                                // All of these codes open CourseActivity with ContentGuid as
                                // courseId, the same way code 46 does, and they share one label.
                                7, 8, 9, 10, 11, 15, 16 ->
                                {

                                    customBundle = Bundle()
                                    customBundle.putString("courseId", contentId)
                                    buttonAction = Intent(activity, CourseActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    contentNotification = "EnrolledCourseNotification Notification"
                                }
                                18 ->
                                    {
                                    customBundle = Bundle()
                                    // forum_id is left out when ContentGuid is missing, empty or
                                    // "0", so QuestionActivity then receives an empty bundle.
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") {
                                        customBundle.putString("forum_id", contentId)
                                    }
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) { buttonAction.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT}
                                    CommonUtil.setQuestionClickSource(activity,"Created Question Push Notification")
                                    contentNotification = "CreatedQuestion Notification"
                                }
                                20 ->
                                    {
                                    customBundle = Bundle()
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") {
                                        customBundle.putString("forum_id", contentId)
                                    }
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) { buttonAction.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                                    CommonUtil.setQuestionClickSource(activity,"Forum Answer Push Notification")
                                    contentNotification = "ForumAnswer Notification"
                                }
                                21 ->
                                {
                                    customBundle = Bundle()
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") { customBundle.putString("forum_id", contentId) }
                                    // Unlike codes 18, 20, 22 and 23, this case and code 43 set no
                                    // REORDER_TO_FRONT flag.
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    CommonUtil.setQuestionClickSource(activity,"Forum Reply Push Notification")
                                    contentNotification = "ForumAnswerReply Notification"
                                }
                                22 ->
                                {
                                    customBundle = Bundle()
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") {
                                        customBundle.putString("forum_id", contentId)
                                    }
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) { buttonAction.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                                    CommonUtil.setQuestionClickSource(activity,"Forum Upvote Push Notification")
                                    contentNotification = "ForumAnswerUpvote Notification"
                                }
                                23 ->
                                {
                                    customBundle = Bundle()
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") { customBundle.putString("forum_id", contentId) }
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) { buttonAction.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                                    CommonUtil.setQuestionClickSource(activity,"Forum Downvote Push Notification")
                                    contentNotification = "ForumAnswerDownvote Notification"
                                }
                                43 ->
                                {
                                    customBundle = Bundle()
                                    if (!TextUtils.isEmpty(contentId) && contentId != "0") { customBundle.putString("forum_id", contentId) }
                                    buttonAction = Intent(activity, QuestionActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    CommonUtil.setQuestionClickSource(activity,"Trending Question Push Notification")
                                    contentNotification = "TrendingQuestion Notification"
                                }
                                44 ->
                                {
                                    // Code 44 passes courseId (from the payload's courseId key)
                                    // and quizGuid (from ContentGuid) as plain extras, not as a
                                    // bundle. A missing key yields a null extra.
                                    val courseId = notificationData!!["courseId"]
                                    buttonAction = Intent(activity, TestInstructionsActivity::class.java)
                                    buttonAction.putExtra("courseId",courseId)
                                    buttonAction.putExtra("quizGuid",contentId)
                                    CommonUtil.setTestClickSource(activity,"Recommended Test Push Notification")
                                    contentNotification = "RecommendedTest Notification"
                                }
                                45 ->
                                {
                                    // An empty or missing ContentGuid gives conId 0. A non-numeric
                                    // value makes Long.valueOf throw NumberFormatException.
                                    val conId = if (!TextUtils.isEmpty(contentId)) java.lang.Long.valueOf(contentId) else (0).toLong()
                                    customBundle = Bundle()
                                    customBundle.putLong("conId", conId)
                                    customBundle.putString("contentType",contentType)
                                    customBundle.putString("click_src","Recommended Content Push Notification")
                                    customBundle.putString("click_src_name","Recommended Content Push Notification")

                                    buttonAction = Intent(activity, DocViewerActivity::class.java)
                                    if (contentType.equals("v",true)|| contentType.equals("c",true)) {
                                        buttonAction = Intent(activity, ContentDisplayActivity::class.java)
                                    }
                                    buttonAction.putExtras(customBundle)
                                    CommonUtil.setContentClickSource(activity,"Recommended Content Push Notification",contentType)
                                    contentNotification = "RecommendedContent Notification"
                                }
                                46 ->
                                    {
                                    customBundle = Bundle()
                                    customBundle.putString("courseId", contentId)
                                    buttonAction = Intent(activity, CourseActivity::class.java)
                                    buttonAction.putExtras(customBundle)
                                    contentNotification = "NewCourse Notification"
                                }
                                else ->
                                {
                                    // This is the fallback for code 0 and for any code not listed
                                    // above. Here the target comes from the payload's url key, not
                                    // from ContentLink.
                                    val contentLink = notificationData!!["url"]
                                    contentNotification = "NotificationWithUrl: $contentLink"
                                    var valueLink = ""
                                    var seasonId = ""
                                    // A NotificationTypeName of exactly NowInfinityMember opens
                                    // MyPurchasesActivityK whatever the url holds.
                                    if ((typeName != null) && (typeName == "NowInfinityMember"))
                                    {
                                        buttonAction = Intent(activity, MyPurchasesActivityK::class.java)
                                    }
                                    else
                                    {
                                        // Chapter links of a course open the sub-course screen directly
                                        if ((contentLink != null) && (contentLink.lowercase(Locale.getDefault())).contains("chapter"))
                                        {
                                            // The link is lowercased before parsing, so the
                                            // courses check, the last segment and the chapter
                                            // query value are all compared and passed in
                                            // lowercase. A chapter link whose first segment is not
                                            // courses, or whose last segment is empty, leaves
                                            // buttonAction null.
                                            if ((Uri.parse(contentLink.lowercase(Locale.getDefault()))).pathSegments[0].equals("courses", true)) {
                                                valueLink = (Uri.parse(contentLink.lowercase(Locale.getDefault()))).lastPathSegment ?: ""
                                                if (!TextUtils.isEmpty(valueLink)) {
                                                    seasonId = notificationData?.get("courseId") ?: ""
                                                    // This takes the part of the last path segment
                                                    // before the first "_", for example "123_chapter"
                                                    // gives "123". A segment without "_" is used
                                                    // whole.
                                                    val baseCourseId = valueLink.substringBefore("_")
                                                    if (!TextUtils.isEmpty((Uri.parse(contentLink.lowercase(Locale.getDefault()))).getQueryParameter("chapter"))) {
                                                        customBundle = Bundle()
                                                        customBundle.putString("courseId", (Uri.parse(contentLink.lowercase(Locale.getDefault()))).getQueryParameter("chapter"))
                                                        customBundle.putString("baseCourseId", baseCourseId)
                                                        buttonAction = Intent(activity, SubCourseActivity::class.java)
                                                        buttonAction.putExtras(customBundle)
                                                        // The list holds this one intent, so the size check
                                                        // below falls through. buttonAction, which is the
                                                        // same intent, is then started on its own.
                                                        arrayOfIntent.add(buttonAction)
                                                    } else {
                                                        customBundle = Bundle()
                                                        customBundle.putString("courseId", baseCourseId)
                                                        customBundle.putString("baseCourseId", baseCourseId)
                                                        customBundle.putBoolean("isSubTopic", true)
                                                        buttonAction = Intent(activity, SubCourseActivity::class.java)
                                                        buttonAction.putExtras(customBundle)
                                                        arrayOfIntent.add(buttonAction)
                                                    }
                                                }

                                            }
                                        }
                                        else if (contentLink != null) {
                                            // Any other url is resolved to an in-app intent. An
                                            // unresolvable url stops here without starting
                                            // anything, and the activity finishes.
                                            buttonAction = CommonUtil.getIntentFromUri(activity, Uri.parse(contentLink))
                                            if (buttonAction == null) { finish(); return }
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(contentNotification))
                            {
                                // This runs only when contentNotification is non-empty, which every
                                // case in the when above sets as its label.
                                lifecycleScope.launch(Dispatchers.IO) {SaveAppLinkContinuation(this@NotificationHandlerActivity,contentNotification).invokeSuspend()}
                            }

                            // startActivities launches all listed intents together only when the
                            // list holds exactly two. With any other count, the single
                            // buttonAction path runs.
                            if (arrayOfIntent.size == 2) {
                                startActivities(arrayOfIntent.toTypedArray())
                                finish()
                            } else {
                                // When CommonUtil.isAppRunning reports false, HomeActivity starts
                                // first with NEW_TASK and CLEAR_TASK. finish() does not return, so
                                // a non-null buttonAction is started after it.
                                if (!CommonUtil.isAppRunning(this@NotificationHandlerActivity)) {
                                    val intent1 = Intent(activity, HomeActivity::class.java)
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent1)
                                    finish()
                                }
                                // A null target returns here, so Push_Notification_Opened is not
                                // logged when buttonAction is null. Only HomeActivity may have
                                // been started in that case.
                                if (buttonAction == null) return
                                buttonAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(buttonAction)
                                finish()
                            }

                            instance.logEvent("Push_Notification_Opened", bundle1)
                        }
                        else if (intent.action.equals("notification_action_delete", ignoreCase = true))
                        {
                            // The delete flow clears the payload preference again, logs the
                            // dismissal and finishes without starting any screen.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("notification_string", "").apply()
                            instance.logEvent("Push_Notification_Dismissed", bundle1)
                            finish()
                        }


                    }
                } else {
                    // Reached when notification_string is empty. The HomeActivity intent here
                    // carries no added flags.
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            }
        }
    }
}
