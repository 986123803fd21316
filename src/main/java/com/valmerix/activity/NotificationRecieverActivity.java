/*
 * Turns a tapped, button-pressed or dismissed push notification into navigation, analytics and a
 * server report. onCreate first handles a timer notification by stopping NotificationService, then
 * cancels notification 6432 and passes the launch intent to toBe1calledOnNotificationsClick. That
 * method decodes the JSON in the "notification_string" extra into a string map. It logs Firebase
 * events, posts content and button clicks to saveNotificationClick, cancels the notification and
 * picks a target screen from the intent action and the numeric NotificationTypeValue. Routes that
 * start a screen or handle a dismissal call finish().
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.RestClient;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.R;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.service.NotificationService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds only the two fields set in onCreate; everything else lives in locals of the click handler.
 */
public class NotificationRecieverActivity extends AppCompatActivity {
    /**
     * Default shared preferences, assigned in onCreate, where the "IS_RUNNING" value is written.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Assigned in onCreate and used there for notification 6432; the click handler fetches its own
     * NotificationManager instances instead.
     */
    public NotificationManager notificationManager;

    /**
     * "TIMER_NOT" is read only when the intent carries extras. Notification 6432 is cancelled
     * whether or not the extra is set, and the click handling runs after this block on every
     * launch.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_reciever);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                // An absent or empty "TIMER_NOT" extra selects the else branch; any non-empty
                // value is treated as a timer notification.
                String intent = getIntent().getExtras().getString("TIMER_NOT", "");
                if (!TextUtils.isEmpty(intent)) {
                    // Stops the app's timer service.
                    getApplicationContext().stopService(new Intent(getApplicationContext(), NotificationService.class));

                    // Stores 1 under "IS_RUNNING" after the service is stopped; apply() writes the
                    // value asynchronously.
                    sharedPreferences.edit().putInt("IS_RUNNING", 1).apply();
                    String notificationActionContent = getIntent().getExtras().getString("notification_action_content");
                    String titile = getIntent().getExtras().getString("notification_button_link_1");
                    notificationManager.cancel(6432);
                } else {
                    Log.d("TAG", "onCreate: ---------else--cancel");
                    notificationManager.cancel(6432);
                }
            }
        }

        // Called on every launch; it returns early unless the intent has an action, extras and a
        // non-empty "notification_string".
        toBe1calledOnNotificationsClick();
    }

    /**
     * Handles three actions, matched case-insensitively. "notification_action_button" resolves up
     * to three button links, "notification_action_content" opens a screen chosen by type, and
     * "notification_action_delete" records a dismissal. Content and button clicks are also posted
     * to the server. Nothing past the early returns runs without a non-empty payload.
     */
    private void toBe1calledOnNotificationsClick() {
        if (getIntent() != null) {

            Intent intent = getIntent();

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            // The routing below compares the action string, so an intent without an action cannot
            // be routed and is ignored.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            Bundle notificationBundle = intent.getExtras();

            if (notificationBundle == null) return;
            // Missing button links default to "", which the emptiness checks treat as no button.
            // The third link is held in notif_fb4_link and logged as Notif_fb4_btn_click.
            String notif_fb1_link = notificationBundle.getString("notification_button_link_1", "");
            String notif_fb2_link = notificationBundle.getString("notification_button_link_2", "");
            String notif_fb4_link = notificationBundle.getString("notification_button_link_3", "");
            Log.d("TAG", "toBe1calledOnNotificationsClick: ///" + notif_fb1_link);
            String notification_string = notificationBundle.getString("notification_string", "");
            // Without the JSON payload nothing can be reported or routed, so the method stops
            // here. On this path the notification_id notification is not cancelled.
            if (TextUtils.isEmpty(notification_string)) return;
            Intent eventIntent = null;

            // Gson turns the payload into a String-to-String map. Text that is not a JSON object
            // throws JsonSyntaxException, and the literal JSON null yields a null map, which later
            // steps check for.
            Map<String, String> notificationMap = new Gson().fromJson(notification_string, new TypeToken<Map<String, String>>() {
            }.getType());


            String notificationName = "";
            if (notificationMap != null) {
                notificationName = notificationMap.get("NotificationName");
            }

            // Every Firebase event logged here carries this bundle. Notification_Name is "" when
            // the map is null and null when the map lacks the key.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Notification_Name", notificationName));

            // Button clicks log and resolve each non-empty link in the order 1, 2, 3. A later
            // resolved link replaces the intent from an earlier one, so with links 1 and 3 set,
            // the screen for link 3 is the one started.
            if (intent.getAction().equalsIgnoreCase("notification_action_button")) {


                // A link that getDeepLinkIntent cannot map cancels the notification and finishes
                // before the report, so the click is never sent to the server.
                if (!TextUtils.isEmpty(notif_fb1_link)) {
                    firebaseAnalytics.logEvent("Notif_fb1_btn_click", bundle);
                    Log.d("TAG", "toBe1calledOnNotificationsClick: ----");
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    eventIntent = companion.getDeepLinkIntent(this, Uri.parse(notif_fb1_link));
                    if (eventIntent == null) { ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationBundle.getInt("notification_id", 0)); finish(); return; }
                }

                if (!TextUtils.isEmpty(notif_fb2_link)) {
                    firebaseAnalytics.logEvent("Notif_fb2_btn_click", bundle);
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    eventIntent = companion.getDeepLinkIntent(this, Uri.parse(notif_fb2_link));
                    if (eventIntent == null) { ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationBundle.getInt("notification_id", 0)); finish(); return; }

                }

                if (!TextUtils.isEmpty(notif_fb4_link)) {
                    firebaseAnalytics.logEvent("Notif_fb4_btn_click", bundle);
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    eventIntent = companion.getDeepLinkIntent(this, Uri.parse(notif_fb4_link));
                    if (eventIntent == null) { ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationBundle.getInt("notification_id", 0)); finish(); return; }

                }

                // finish() does not leave this method. After the link target starts, the
                // notification is still cancelled and the click is still reported below.
                if (eventIntent != null) {
                    eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(eventIntent);
                    finish();
                }

                // Reads "notification_id" from the extras, defaulting to 0 when absent.
                int notificationId = intent.getExtras().getInt("notification_id", 0);

                NotificationManager notificationManager1 = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager1 != null) {
                    notificationManager1.cancel(notificationId);
                }

            } else {

                Log.d("TAG", "toBe1calledOnNotificationsClick: ........else--noti");
            }

            // Runs for every action, including delete, once the payload has parsed to a map.
            if (notificationMap != null) {

                String contentGuid = notificationMap.get("ContentGuid");
                String notificationTypeName = notificationMap.get("NotificationTypeName");

                // Stays "0" only when the key is absent. A present key mapped to JSON null gives
                // null here, which also leaves typeValue at 0.
                String notificationType = "0";
                if (notificationMap.containsKey("NotificationTypeValue")) {
                    notificationType = notificationMap.get("NotificationTypeValue");
                }
                String contentLink = notificationMap.get("ContentLink");
                String userId = notificationMap.get("UserId");

                int typeValue = 0;

                // The value must be a decimal integer string. For example "4" gives 4, while "" or
                // other text makes parseInt throw NumberFormatException.
                if (notificationType != null) {
                    typeValue = Integer.parseInt(notificationType);
                }
                Intent eventIntent2 = null;
                ArrayList<Intent> intentList = new ArrayList<>();
                String type = "";
                // The content type is the last character of ContentLink, so a link ending in "v"
                // gives "v". An empty or missing link leaves type as "".
                if (!TextUtils.isEmpty(contentLink)) {
                    if (contentLink != null) {
                        type = contentLink.substring(contentLink.length() - 1);
                    }
                }
                // The cached user id serves as the report's token and gates every
                // logNotificationClick call below.
                String token = UserCacheManager.Companion.getInstance(this).getUserId();

                // Only content and button actions report the click; a dismissal skips the request.
                if (intent.getAction().equalsIgnoreCase("notification_action_content") || intent.getAction().equalsIgnoreCase("notification_action_button")) {


                    // Each value goes under the key given as the second argument. Missing map keys
                    // become "" for title, description, url and imageLink. receivedDateTime is
                    // passed straight from the map and is null when the key is absent.
                    CommonParams.Builder builder = new CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey"); //API_KEY
                    Object title = notificationMap.containsKey("NotificationTitle") ? notificationMap.get("NotificationTitle") : "";
                    builder.putParam(title, "title");
                    Object desc = notificationMap.containsKey("NotificationDesc") ? notificationMap.get("NotificationDesc") : "";
                    builder.putParam(desc, "description");
                    Object url = notificationMap.containsKey("url") ? notificationMap.get("url") : "";
                    builder.putParam(url, "url");
                    Object imageLink = notificationMap.containsKey("UserImage") ? notificationMap.get("UserImage") : "";
                    builder.putParam(imageLink, "imageLink");
                    builder.putParam(typeValue, "notificationType");
                    // The analytics name from "NotificationName" is sent under
                    // notificationTypeName, not the map's "NotificationTypeName" value.
                    builder.putParam(notificationName, "notificationTypeName");
                    String ReceivedDateTime = notificationMap.get("ReceivedDateTime");
                    builder.putParam(ReceivedDateTime, "receivedDateTime");
                    CommonParams cParams = new CommonParams(builder);

                    String NotificationName = notificationMap.get("NotificationTitle");
                    // The request is enqueued asynchronously, so the navigation below does not
                    // wait for it. ShareCallback receives this activity and the same params.
                    RestClient.getApiService().saveNotificationClick(cParams.getMap())
                            .enqueue(new ShareCallback(this, cParams));
                }

                // Overwrites the "notification_string" preference with "" before any routing.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("notification_string", "").apply();
                // The notification is cancelled here for every action; for a button click this
                // repeats the cancel done above.
                int notificationId = intent.getExtras().getInt("notification_id", 0);

                NotificationManager notificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
                // Only a tap on the notification body navigates by type; for button clicks the
                // link target was started earlier.
                if (intent.getAction().equalsIgnoreCase("notification_action_content")) {
                    Log.d("TAG", "toBe1calledOnNotificationsClick: ");
                    // Each case fills eventIntent2 and its extras and logs analytics. A type with
                    // no case, including the default 0, falls through to the url-driven default.
                    switch (typeValue) {
                        case 4: {  // Followed Push Notification
                            Bundle bundle_follow = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("user_id", userId));
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, NewCompProfileActivity.class);
                            // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is
                            // granted. setFlags replaces any earlier flags, and NEW_TASK is added
                            // after the switch.
                            if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                eventIntent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            }
                            eventIntent2.putExtras(bundle_follow);
                            // For Analytics
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "Followed Notification", token);
                            CommonUtil.Companion.logProfileClickSource(this, "Followed Push Notification");
                        }
                        break;
                        case 1: {   // Rating Push Notification
                            Bundle bundle_rating = new Bundle();
                            // The key joins the guid and the type, so guid "123" with type "v"
                            // gives "123_v".
                            bundle_rating.putString("guidWithType", contentGuid + "_" + type);
                            bundle_rating.putString("contentType", type);
                            bundle_rating.putString("click_src", "Rating Push Notification");
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, DocViewerActivity.class);
                            // Types "v" and "c" open ContentDisplayActivity; every other type,
                            // including "", stays on DocViewerActivity.
                            if (type.equalsIgnoreCase("v") || type.equalsIgnoreCase("c")){
                                eventIntent2 = new Intent(NotificationRecieverActivity.this, ContentDisplayActivity.class);
                            }
                            eventIntent2.putExtras(bundle_rating);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "Rated Content Notification", token);
                            CommonUtil.Companion.logContentClickSource(this, "Rating Push Notification", type);
                        }
                        break;

                        // Types 7 to 11, and 15 and 16 below, all open CourseActivity with
                        // ContentGuid as "courseId".
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11: { //EnrolledCourseNotifications
                            Bundle bundleCourse = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("courseId", contentGuid));

                            eventIntent2 = new Intent(NotificationRecieverActivity.this, CourseActivity.class);
                            eventIntent2.putExtras(bundleCourse);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "EnrolledCourseNotification Notification", token);
                        }
                        break;

                        case 15:
                        case 16: {

                            Bundle bundleCourse = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("courseId", contentGuid));

                            eventIntent2 = new Intent(NotificationRecieverActivity.this, CourseActivity.class);
                            eventIntent2.putExtras(bundleCourse);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "EnrolledCourseNotification Notification", token);
                        }
                        break;

                        case 18: { //CreatedQuestionNotification

                            Bundle bundleQuestion = new Bundle();
                            // An empty ContentGuid or "0" puts no forum id in the bundle, so
                            // QuestionActivity receives empty extras.
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                eventIntent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            }
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "CreatedQuestion Notification", token);
                            // For Analytics
                            CommonUtil.logQuestionClickSource(this, "Created Question Push Notification");
                        }
                        break;

                        case 20: { //ForumAnswerNotification

                            Bundle bundleQuestion = new Bundle();
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                eventIntent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            }

                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "ForumAnswer Notification", token);
                            // For Analytics
                            CommonUtil.logQuestionClickSource(this,"Forum Answer Push Notification");
                        }
                        break;

                        case 21: { //ForumAnswerReplyNotification

                            Bundle bundleQuestion = new Bundle();
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "ForumAnswerReply Notification", token);
                            // For Analytics
                            CommonUtil.logQuestionClickSource(this,"Forum Reply Push Notification");
                        }
                        break;

                        case 22: { //ForumAnswerUpvoteNotification

                            Bundle bundleQuestion = new Bundle();
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                eventIntent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            }
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "ForumAnswerUpvote Notification", token);
                            // For Analytics
                            CommonUtil.logQuestionClickSource(this,"Forum Upvote Push Notification");
                        }
                        break;

                        case 23: { //ForumAnswerDownvoteNotification

                            Bundle bundleQuestion = new Bundle();
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if (ContextCompat.checkSelfPermission(NotificationRecieverActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                eventIntent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            }
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "ForumAnswerDownvote Notification", token);
                            // For Analytics
                            CommonUtil.logQuestionClickSource(this,"Forum Downvote Push Notification");
                        }
                        break;

                        case 43: { //TrendingQuestionNotification

                            Bundle bundleQuestion = new Bundle();
                            if (!TextUtils.isEmpty(contentGuid) && !contentGuid.equals("0")) {
                                bundleQuestion.putString("forum_id", contentGuid);
                            }
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, QuestionActivity.class);
                            eventIntent2.putExtras(bundleQuestion);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "TrendingQuestion Notification", token);
                            CommonUtil.logQuestionClickSource(this,"Trending Question Push Notification");
                        }
                        break;

                        case 44: {  //"RecommendedTestNotification"
                            // The course id comes from the payload's "courseId" key, while
                            // ContentGuid becomes the quiz guid.
                            String courseId = notificationMap.get("courseId");
                            eventIntent2 = new Intent(NotificationRecieverActivity.this, TestInstructionsActivity.class);
                            eventIntent2.putExtra("courseId", courseId);
                            eventIntent2.putExtra("quizGuid", contentGuid);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "RecommendedTest Notification", token);
                            CommonUtil.Companion.logTestClickSource( this, "Recommended Test Push Notification");
                        }
                        break;

                        case 45: { //"RecommendedContentNotification"
                            // ContentGuid must be a decimal long when present, so "512" gives 512.
                            // An empty value keeps 0, and non-numeric text throws
                            // NumberFormatException.
                            long conId = 0;
                            if (!TextUtils.isEmpty(contentGuid)) {
                                conId = Long.parseLong(contentGuid);
                            }
                            Bundle bundle_rec_content = new Bundle();
                            bundle_rec_content.putLong("conId", conId);
                            bundle_rec_content.putString("contentType", type);
                            bundle_rec_content.putString("click_src", "Recommended Content Push Notification");
                            bundle_rec_content.putString("click_src_name", "Recommended Content Push Notification");

                            eventIntent2 = new Intent(NotificationRecieverActivity.this, DocViewerActivity.class);
                            if (type.equalsIgnoreCase("v") || type.equalsIgnoreCase("c")){
                                eventIntent2 = new Intent(NotificationRecieverActivity.this, ContentDisplayActivity.class);
                            }
                            eventIntent2.putExtras(bundle_rec_content);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "RecommendedContent Notification", token);
                            CommonUtil.Companion.logContentClickSource( this, "Recommended Content Push Notification", type);
                        }
                        break;

                        case 46: {   //Call Course Page
                            Bundle bundle_Course = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("courseId", contentGuid));

                            eventIntent2 = new Intent(NotificationRecieverActivity.this, CourseActivity.class);
                            eventIntent2.putExtras(bundle_Course);
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "NewCourse Notification", token);
                        }
                        break;

                        default: {


                            // The default case routes by the payload's "url" key, or to purchases
                            // when NotificationTypeName is "NowInfinityMember".
                            String url = notificationMap.get("url");
                            if(!TextUtils.isEmpty(token))
                                CommonUtil.Companion.logNotificationClick(this, "NotificationWithUrl: " + url, token);
                            if (notificationTypeName != null && notificationTypeName.equals("NowInfinityMember")) {
                                eventIntent2 = new Intent(this, MyPurchasesActivityK.class);
                                // This break leaves the whole switch and skips the url handling.
                                break;
                            }
                            // The url is lowercased before parsing, so the ids passed on are
                            // lowercase too. For example, a url with path /courses/abc_12 and
                            // query chapter=7 gives courseId "7" and baseCourseId "abc".
                            if (url != null && url.toLowerCase().contains("chapter")) {
                                Uri uri = Uri.parse(url.toLowerCase());
                                // Only urls whose first path segment is "courses" are routed here;
                                // others that contain "chapter" leave eventIntent2 null.
                                if (uri.getPathSegments().get(0).equalsIgnoreCase("courses")) {
                                    String encodedCourseID = uri.getLastPathSegment();

                                    if (!TextUtils.isEmpty(encodedCourseID)) {
                                        // The course id is the part of the last segment before the
                                        // first "_". For example, "abc_12" gives "abc". A segment
                                        // with no "_" is used whole.
                                        int separatorIndex = encodedCourseID.indexOf("_");
                                        String CourseId = separatorIndex >= 0 ? encodedCourseID.substring(0, separatorIndex) : encodedCourseID;

                                        // With a chapter value, SubCourseActivity opens that
                                        // chapter under the base course. Without one, it opens the
                                        // base course itself with "isSubTopic" set.
                                        if (!TextUtils.isEmpty(uri.getQueryParameter("chapter"))) {
                                            String secondCourseId = uri.getQueryParameter("chapter");
                                            Bundle bundle1 = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("courseId", secondCourseId), new kotlin.Pair<>("baseCourseId", CourseId));
                                            eventIntent2 = new Intent(this, SubCourseActivity.class);
                                            eventIntent2.putExtras(bundle1);
                                            intentList.add(eventIntent2);
                                        } else {
                                            Bundle subTopicBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("courseId", CourseId), new kotlin.Pair<>("baseCourseId", CourseId));
                                            subTopicBundle.putBoolean("isSubTopic", true);
                                            eventIntent2 = new Intent(this, SubCourseActivity.class);
                                            eventIntent2.putExtras(subTopicBundle);
                                            intentList.add(eventIntent2);
                                        }

                                    }
                                }
                            } else if (url != null) {
                                CommonUtil.Companion companion = CommonUtil.Companion;
                                // A null url leaves no target. An unresolvable link finishes
                                // the activity before the "opened" event is logged.
                                eventIntent2 = companion.getDeepLinkIntent(this, Uri.parse(url));
                                if (eventIntent2 == null) { finish(); return; }

                            }
                        }

                        break;


                    }

                    // A two-element list is launched as one back stack through startActivities;
                    // any other size goes through the single-target path below.
                    if (intentList.size() == 2) {
                        startActivities(intentList.toArray(new Intent[2]));
                        finish();
                    } else {
                        boolean isChromeTabOpened = false;
                        CommonUtil.Companion companion = CommonUtil.Companion;
                        // When isChromeTabOpened returns true, HomeActivity is not restarted and
                        // only the target is started.
                        isChromeTabOpened = companion.isChromeTabOpened(this);

                        if (!isChromeTabOpened) {

                            // NEW_TASK together with CLEAR_TASK replaces the current task with
                            // HomeActivity, so the target started next sits above home.
                            eventIntent = new Intent(NotificationRecieverActivity.this, HomeActivity.class);
                            eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            eventIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(eventIntent);
                            finish();
                        }

                        // With no target, for example a url that is not a "courses" chapter link
                        // and has no deep-link match, the method returns here and the Opened event
                        // below is not logged.
                        if (eventIntent2 == null) return;

                        // NEW_TASK is added on top of any reorder flag set in the switch.
                        eventIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(eventIntent2);
                        finish();

                    }
                    // Reached only after eventIntent2 or the intent list has been started; the
                    // early returns above skip it.
                    firebaseAnalytics.logEvent("Push_Notification_Opened", bundle);
                } else if (intent.getAction().equalsIgnoreCase("notification_action_delete")) {
                    // A dismissal clears the payload preference a second time, logs
                    // Push_Notification_Dismissed and closes without navigating.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("notification_string", "").apply();

                    firebaseAnalytics.logEvent("Push_Notification_Dismissed", bundle);
                    finish();
                }
            }

        }
    }


}
