/*
 * Turns incoming push data messages into Android notifications and forwards chat events to a
 * broadcast receiver. PushNotificationType picks the top-level route: 2 builds a notification, 3
 * relays a chat event, and any other value is dropped. For type 2, NotificationTypeValue picks the
 * wording, and a payload with an end time becomes a countdown notification. The composed title,
 * text and name are written back into the payload map, which is serialized with Gson into every
 * intent for NotificationRecieverActivity. If image URLs are present, ImageNotificationTask
 * downloads them off the main thread before posting; otherwise the notification is built inline. A
 * stored copy of the last shown message suppresses repeats, and token refreshes re-register the
 * device for a signed-in user.
 */
package com.valmerix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;
import androidx.core.graphics.drawable.IconCompat;

import com.valmerix.R;
import com.valmerix.activity.NotificationRecieverActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Firebase calls onMessageReceived on a background thread for each data message. The inner
 * ImageNotificationTask is non-static, so it reads this instance's analytics, preferences,
 * defaultSoundUri and getString.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
  /**
   * Reassigned at the start of every message. ImageNotificationTask logs through this field from
   * its constructor on, so it must be set before a task is created.
   */
  public FirebaseAnalytics analytics;
  public CountDownTimer timer;
  /**
   * Default shared preferences, fetched lazily in onMessageReceived and onNewToken. They hold the
   * last displayed message under "notification_string" and the first-push flag. The inner task
   * reads this field with no null check, which holds because tasks are only created after
   * onMessageReceived has assigned it.
   */
  public SharedPreferences preferences;
  /**
   * The default notification sound, resolved once per service instance and shared by the builders
   * in this class.
   */
  public final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

  @Override
  public final void onMessageReceived(RemoteMessage remoteMessage) {
    analytics = FirebaseAnalytics.getInstance(this);

    // A message with an empty data map is ignored completely, so nothing here runs for payloads
    // that carry no data.
    if (remoteMessage.getData().size() > 0) {

      preferences = PreferenceManager.getDefaultSharedPreferences(this);
      String type = "0", message, title, buttonDesc;
      String branchLink;
      Map<String, String> data = remoteMessage.getData();

      // A missing key falls back to "0", and an empty value also becomes 0. Any other value must
      // be a decimal integer, because Integer.parseInt is applied to it.
      type = data.containsKey("PushNotificationType") ? data.get("PushNotificationType") : "0";
      int notificationType = !TextUtils.isEmpty(type) ? Integer.parseInt(type) : 0;
      if (notificationType == 2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // Create channel to show notifications.
          NotificationManager mNotificationManager =
              (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          // The channel is created only when the system notification manager is available.
          if (mNotificationManager != null)
            CommonUtil.Companion.createNotificationChannel(this);
        }

        String link;
        String notificationTypeValue;

        title = data.get("ContentHeading");
        // notificationType is reused from here on. It now holds NotificationTypeValue, which
        // selects the wording in the switch below and is reported as "type" in the
        // received-notification analytics event.
        notificationTypeValue = data.containsKey("NotificationTypeValue") ? data.get("NotificationTypeValue") : "0";
        notificationType = !TextUtils.isEmpty(notificationTypeValue) ? Integer.parseInt(notificationTypeValue) : 0;
        link = data.get("ContentLink");
        // The raw value is a comma-separated list of user names. The block below turns it into
        // bold HTML names that fromHtml renders later.
        message = data.get("UserName");
        String buttonLink_1, buttonLink_2, buttonLink_3;
        String backColorCode = data.get("bg_ColorCode");
        // Missing button texts and links default to "", so the isEmpty checks further down leave
        // out any button the payload does not define.
        buttonDesc = data.containsKey("btn1_text") ? data.get("btn1_text") : "";
        String buttonDesc2 = data.containsKey("btn2_text") ? data.get("btn2_text") : "";
        String buttonDesc3 = data.containsKey("btn3_text") ? data.get("btn3_text") : "";
        buttonLink_1 = data.containsKey("btn1_link") ? data.get("btn1_link") : "";
        buttonLink_2 = data.containsKey("btn2_link") ? data.get("btn2_link") : "";
        buttonLink_3 = data.containsKey("btn3_link") ? data.get("btn3_link") : "";
        branchLink = data.get("url");

        if (!TextUtils.isEmpty(message)) {
          // Example: "a,b" has 2 parts and gives "<b>A</b> & <b>B</b>", where each name is passed
          // through CommonUtil.Companion.formatName. Three or more parts show the first two names
          // and a count of the rest.
          if (message != null && message.contains(",")) {
            String[] split = message.split(",");
            if (split.length == 2) {
              message = "<b>" + CommonUtil.Companion.formatName(this, split[0]) + "</b> & <b>" + CommonUtil.Companion.formatName(this, split[1]) + "</b>";
            }
            else if (split.length > 2) {
              // length counts the names after the first two. Example: "a,b,c" gives length 1 and
              // the text "& 1 other", while "a,b,c,d,e" gives length 3 and "& 3 others".
              int length = split.length - 2;
              if (length == 1) {
                message = "<b>" + CommonUtil.Companion.formatName(this, split[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(this, split[1]) + "</b> &  1 other";
              }
              else {
                message = "<b>" + CommonUtil.Companion.formatName(this, split[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(this, split[1]) + "</b> &" + " " + (split.length - 2) + " others";
              }
            }
          }
          else {
            // A single name with no comma is wrapped in bold on its own.
            message = "<b>" + CommonUtil.Companion.formatName(this, message) + "</b>";
          }
        }

        // linkEndStr is the last character of ContentLink and is only used by case 1. A missing or
        // empty link keeps the default "t", which takes the document wording. Example: a link
        // ending in "v" gives "v", which selects the video wording.
        String linkEndStr = "t";
        if (!TextUtils.isEmpty(link))
          linkEndStr = link != null ? link.substring(link.length() - 1) : null;

        // notificationName is stored in the payload and sent with analytics events. It stays null
        // for the cases that set no name.
        String notificationName = null;
        switch (notificationType) {
          case 1:
            // linkEndStr is never null here, because a null link is also empty and leaves the "t"
            // default in place.
            switch (linkEndStr) {
              case "v":
              case "c":
                message += " rated this video";
                break;
              case "p":
              case "t":
                message += " rated this document";
                break;
              default:
                // An unknown final character drops the message. Because the title is also cleared
                // just below, the notification counts as blank and is not shown.
                message = null;
                break;
            }

            // The quoted title is appended to a non-null message, and the title is then cleared so
            // the app name is shown as the heading.
            if (message != null && !TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Content Rating";
            break;

          // These values clear both title and message, so the code below treats the notification
          // as blank: it logs the blank-notification event and posts nothing.
          case 2:
          case 3:
          case 5:
          case 6:
          case 8:
          case 14:
          case 16:
          case 17:
            title = null;
            message = null;
            break;

          case 4:
            // For follows the text goes into the title. fromHtml(...).toString() strips the bold
            // markup because a title is plain text. The body is cleared.
            title = CommonUtil.Companion.fromHtml(message + " started following you").toString();
            message = null;
            notificationName = "Following";
            break;

          case 12:
            // The pattern from case 1 repeats here and in the following cases: append a verb
            // phrase, append the quoted content title, then clear the title. Example: "<b>A</b>"
            // with title "Quiz 1" becomes "<b>A</b> attempted this test: "Quiz 1"".
            message += " attempted this test";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Attempted Test";
            break;
          case 15:
            message += " published new course";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Course Published";
            break;

          case 13:
            message += " uploaded";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Content Uploaded";
            break;
          case 7:
          case 9:
          case 10:
          case 11:
            message += " enrolled in your course";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Enrolled Course";
            break;
          // Purchases keep the ContentHeading title and show no body text.
          case 60:
            notificationName = "Purchased Notification";
            message = null;
            break;

          case 18:
            message += " asked a question";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Forum Question Asked";
            break;

          case 19:
            message += " raised a request for content";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Raised a Demand";
            break;

          case 20:
            message += " answered your question";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Forum Answer";
            break;

          case 21:
            message += " replied to your answer";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Forum Reply";
            break;

          case 22:
            message += " upvoted your answer";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Answer Upvoted";
            break;

          case 23:
            message += " downvoted your answer";
            if (!TextUtils.isEmpty(title))
              message += ": " + "\"" + title + "\"";
            title = null;
            notificationName = "Answer Downvote";
            break;

          case 43:
            // Cases 43 to 46 replace the names message with a template filled from other payload
            // keys, and keep ContentHeading as the title. Example for case 44: avgscore "7" and
            // maxScore "10" give "Can you beat 7/10(average score)?".
            message = "Trending question in " + data.get("categoryName") + " study group";
            notificationName = "Trending Question";
            break;
          case 44:
            message = "Can you beat " + data.get("avgscore") + "/" + data.get("maxScore") + "(average score)?";
            notificationName = "Recommended Test";
            break;
          case 45:
            message = "Trending with " + data.get("Views") + " views";
            notificationName = "Recommended Content";
            break;
          case 46:
            message = "Check out " + data.get("categoryName") + " course recommended for you";
            notificationName = "New Course";
            break;
          default:
            // Any other NotificationTypeValue with a non-empty timer_EndDateTime becomes a
            // countdown notification. Without one, it falls to the generic title/desc branch
            // below.
            if (data.containsKey("timer_EndDateTime") && data.get("timer_EndDateTime") != null && !TextUtils.isEmpty(data.get("timer_EndDateTime"))) {
              Log.d("MyFirebaseMsgService", "showNotification: ......1");
              analytics.logEvent("Notifiation_timer", null);
              Log.d("MyFirebaseMsgService", "showTimerNotification: ----3");
              String dateTime = data.get("timer_EndDateTime");
              String bgColorCode = data.get("bg_ColorCode");
              // The button link defaults to a single space when btn1_link is absent. The button
              // label comes from btn1_text.
              String timerBtn_1 = data.containsKey("btn1_link") ? data.get("btn1_link") : " ";
              String heading = data.get("title");
              String subheading = data.get("subHeadingTitle");
              String timerBtn_2 = data.get("btn1_text");


              // The end time is parsed in the device's default time zone. Example: an end time two
              // hours ahead gives 7,200,000 ms. A time already past, an unparseable string or a
              // null value all fall back to 60000 * 30 = 1,800,000 ms, which is 30 minutes.
              DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
              Date endTime = null;
              Date currentTime = new Date();
              long timeDifferenceInMillis = 0;
              if (dateTime != null) {
                try {
                  endTime = formatter.parse(dateTime);
                  if (endTime != null && endTime.getTime() > currentTime.getTime()) {
                    timeDifferenceInMillis = endTime.getTime() - currentTime.getTime();
                  } else {
                    timeDifferenceInMillis = 60000 * 30;
                  }
                } catch (ParseException e) {
                  e.printStackTrace();
                  timeDifferenceInMillis = 60000 * 30;
                }
              } else {
                timeDifferenceInMillis = 60000 * 30;
              }

              int layout = R.layout.timer_notification_layout;
              RemoteViews mRemoteView = new RemoteViews(getPackageName(), layout);
              mRemoteView.setTextViewText(R.id.tvContentName, heading);
              // A chronometer can only count down from API 24, so on older releases the timer view
              // is hidden instead of showing a clock that counts up.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mRemoteView.setChronometerCountDown(R.id.timerTV, true);
              } else {
                mRemoteView.setViewVisibility(R.id.timerTV, View.GONE);
              }

              mRemoteView.setTextViewText(R.id.tvSubText, subheading);
              // The chronometer base uses the elapsedRealtime clock, so a base of now plus the
              // remaining time makes the view count down to zero at the end time. Example:
              // 1,800,000 ms remaining shows 30:00 counting down.
              mRemoteView.setChronometer(R.id.timerTV, SystemClock.elapsedRealtime() + timeDifferenceInMillis, null, true);
              // The IS_RUNNING preference is reset to 0 each time a timer notification is built.
              preferences.edit().putInt("IS_RUNNING", 0).apply();
              Random generator = new Random();
              // randomId is in the range 1 to 10000 and travels in the intent extras as
              // notification_id.
              final int randomId = generator.nextInt(10000) + 1;
              NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                CommonUtil.Companion.createNotificationChannel(this);
              }
              Log.d("MyFirebaseMsgService", "showTimerNotification: ------");
              Bundle bundle = new Bundle();
              Gson gson = new Gson();
              // The whole payload is serialized to JSON for the receiving activity. The TIMER_NOT
              // extra tags these intents as coming from a timer notification.
              String notificationString = gson.toJson(data);
              bundle.putString("notification_string", notificationString);
              bundle.putString("TIMER_NOT", "TIMER_NOT");
              bundle.putInt("notification_id", randomId);
              Intent contentIntent = new Intent(this, NotificationRecieverActivity.class);
              contentIntent.setAction("notification_action_content");
              contentIntent.putExtras(bundle);
              PendingIntent pendingIntent;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each PendingIntent gets its own random request code in the range 1 to 10000.
                // FLAG_IMMUTABLE only exists from API 23, which is why it is added only on M and
                // later.
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              } else {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
              }
              // A tap on the layout's root view or on the timer itself fires the same content
              // intent.
              mRemoteView.setOnClickPendingIntent(R.id.parentColorNot, pendingIntent);
              mRemoteView.setOnClickPendingIntent(R.id.timerTV, pendingIntent);

              Bundle bundle2 = new Bundle();
              bundle2.putString("notification_button_link_1", timerBtn_1);
              bundle2.putString("TIMER_NOT", "TIMER_NOT");
              bundle2.putString("notification_string", notificationString);
              bundle2.putInt("notification_id", randomId);
              Intent btnIntent = new Intent(getApplicationContext(), NotificationRecieverActivity.class);
              btnIntent.setAction("notification_action_button");
              btnIntent.putExtras(bundle2);
              PendingIntent btnPendingIntent;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                btnPendingIntent = PendingIntent.getActivity(getApplicationContext(), generator.nextInt(10000) + 1, btnIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              } else {
                btnPendingIntent = PendingIntent.getActivity(getApplicationContext(), generator.nextInt(10000) + 1, btnIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
              }
              // The builder uses channel "6432". The coloured path below also uses 6432 as the
              // notification id.
              NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "6432");
              // small icon
              notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
              // 16: auto-cancel flag, 8: only-alert-once flag
              notificationBuilder.setAutoCancel(false);
              notificationBuilder.setSubText(subheading);
              notificationBuilder.setOnlyAlertOnce(true);
              // maximum priority
              notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
              notificationBuilder.setSound(defaultSoundUri);
              // DecoratedCustomViewStyle keeps the system header and action row around the custom
              // RemoteViews layout.
              notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
              notificationBuilder.addAction(0, timerBtn_2, btnPendingIntent);
              notificationBuilder.setContentIntent(pendingIntent);
              // The custom coloured layout is used only when the colour starts with "#".
              // Color.parseColor throws on any other malformed value, and the layout is then
              // posted without the colour. The delayed task below is still scheduled.
              if (bgColorCode != null && !TextUtils.isEmpty(bgColorCode) && bgColorCode.startsWith("#")) {
                try {
                  // 2: ongoing flag
                  notificationBuilder.setOngoing(true);
                  notificationBuilder.setAutoCancel(false);
                  try {
                    int color = Color.parseColor(bgColorCode);
                    mRemoteView.setInt(R.id.parentColorNot, "setBackgroundColor", color);
                  } catch (IllegalArgumentException e) {
                  }
                  notificationBuilder.setCustomContentView(mRemoteView);
                  // A fixed id of 6432 means a newer coloured timer notification replaces the
                  // previous one. If building or posting throws, the exception is swallowed and
                  // nothing is shown.
                  notificationManager.notify(6432, notificationBuilder.build());
                } catch (Exception e) {
                }

                // The chronometer task runs on the main looper once the full remaining time has
                // passed, which is when the countdown reaches zero. Example: with the 30-minute
                // fallback it runs 1,800,000 ms later.
                final Long finalTimerEndTime = timeDifferenceInMillis;
                new Handler(Looper.getMainLooper()).postDelayed(new ChronometerUpdateTask(mRemoteView, notificationManager), finalTimerEndTime);


              } else {
                // Without a usable colour, the header falls back to the app name and the text
                // starts as "00:00:00". This builder is not posted here; it is handed to
                // NotificationCountdownTask, which starts one second later with the remaining
                // milliseconds.
                notificationBuilder.setContentTitle(TextUtils.isEmpty(heading) ? getString(R.string.app_name) : heading);
                notificationBuilder.setContentText("00:00:00");
                notificationBuilder.setOngoing(true);
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationCountdownTask(this, timeDifferenceInMillis, notificationBuilder, notificationManager), 1000);


              }
              // Clearing both values makes the shared path below treat this message as blank, so
              // it does not post a second, ordinary notification next to the timer.
              title = null;
              message = null;
            } else {
              // The " " default only serves the comparison below. The name is read again
              // afterwards with a null default.
              notificationName = data.containsKey("NotificationTypeName") ? data.get("NotificationTypeName") : " ";
              // For this specific type name the code sets a preference flag and logs an event. It
              // then broadcasts the implicit action "purchased_broadcast" when the app is in the
              // foreground, or sends an explicit broadcast to PurchasedThroughCRMLinkReceiver when
              // it is not. A notification is still built from title and desc afterwards.
              if (notificationName != null && notificationName.equalsIgnoreCase("NowInfinityMember")) {
                preferences.edit().putBoolean("offline_subscription__recieved", true).apply();
                FirebaseAnalytics.getInstance(this).logEvent("Notification_sentbradcast", null);

                if (CommonUtil.Companion.isAppInForeground(this))
                  sendBroadcast(new Intent("purchased_broadcast"));
                else
                  sendBroadcast(new Intent(this, PurchasedThroughCRMLinkReceiver.class));
              }
              notificationName = data.containsKey("NotificationTypeName") ? data.get("NotificationTypeName") : null;
              // The generic case shows the payload's own title and desc unchanged.
              title = data.get("title");
              message = data.get("desc");
            }
        }

        // The payload is rewritten before it is serialized or passed to the image task. The raw
        // title, desc and CreatedDateTime are removed, and the composed values are added under new
        // keys, so receivers see the final text. NotificationDesc is stored as plain text with the
        // HTML removed.
        data.remove("title");
        data.remove("desc");
        data.remove("CreatedDateTime");
        data.put("NotificationTitle", title);
        data.put("NotificationDesc", !TextUtils.isEmpty(message) ? CommonUtil.Companion.fromHtml(message).toString() : "");
        data.put("NotificationName", notificationName);
        // Locale.US with month/day/year, a 12-hour clock and an AM/PM marker keeps the stored
        // format the same whatever the device language.
        DateFormat receivedDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        data.put("ReceivedDateTime", receivedDateTime.format(calendar.getTime()));
        String bannerImage = data.containsKey("BannerImage") ? data.get("BannerImage") : "";
        String userImage = data.containsKey("UserImage") ? data.get("UserImage") : "";

        // When both image values are non-empty, both are downloaded and neither is checked as a
        // URL. When only one is set, it must pass URLUtil.isValidUrl, and the banner is tried
        // before the user image. Anything else takes the inline path below.
        if (!TextUtils.isEmpty(userImage) && !TextUtils.isEmpty(bannerImage)) {
          new ImageNotificationTask(this, title, message, notificationName, data, userImage, bannerImage).execute();
        } else if (!TextUtils.isEmpty(bannerImage) && URLUtil.isValidUrl(bannerImage)) {
          new ImageNotificationTask(this, title, message, notificationName, data, "", bannerImage).execute();
        } else if (!TextUtils.isEmpty(userImage) && URLUtil.isValidUrl(userImage)) {
          new ImageNotificationTask(this, title, message, notificationName, data, userImage, "").execute();
        } else {
          Bundle params = new Bundle();
          // "type" reports NotificationTypeValue, not PushNotificationType, because
          // notificationType was reassigned above.
          params.putString("type", "" + notificationType);
          params.putString("Notification_Name", notificationName);
          analytics.logEvent("Push_Notification_Received", params);
          // A message with no title and no text is only counted in analytics and never shown.
          if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
            params = new Bundle();
            params.putString("Notification_Name", notificationName);
            analytics.logEvent("Blank_Notification_Received", params);
          } else {


            // The first-notification event is logged once per install; the preference flag then
            // suppresses it.
            if (!preferences.getBoolean("first_push_notification_received", false)) {
              analytics.logEvent("Push_First_Notification_Received", null);
              preferences.edit().putBoolean("first_push_notification_received", true).apply();
            }

            Random generator = new Random();
            // A random id from 1 to 10000 lets successive notifications stack. The cancel before
            // notify below replaces an earlier notification that happens to share the id.
            final int randomId = generator.nextInt(10000) + 1;

            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            String notificationString = gson.toJson(data);
            bundle.putString("notification_string", notificationString);
            bundle.putInt("notification_id", randomId);

            // Each button bundle carries the payload JSON, its own link under a numbered key and
            // the shared notification id.
            Bundle bundle_1 = new Bundle();
            bundle_1.putString("notification_string", notificationString);
            bundle_1.putString("notification_button_link_1", buttonLink_1);
            bundle_1.putInt("notification_id", randomId);

            Bundle bundle_2 = new Bundle();
            bundle_2.putString("notification_string", notificationString);
            bundle_2.putString("notification_button_link_2", buttonLink_2);
            bundle_2.putInt("notification_id", randomId);

            Bundle bundle_3 = new Bundle();
            bundle_3.putString("notification_string", notificationString);
            bundle_3.putString("notification_button_link_3", buttonLink_3);
            bundle_3.putInt("notification_id", randomId);

            Intent contentIntent = new Intent(this, NotificationRecieverActivity.class);
            contentIntent.setAction("notification_action_content");
            contentIntent.putExtras(bundle);


            PendingIntent pendingIntent = null;
            // If creating the content PendingIntent throws, it stays null and the notification is
            // built without a tap action.
            try {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              } else {
                pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
              }
            } catch (Exception e) {

            }

            Intent actionIntent_1 = new Intent(MyFirebaseMessagingService.this, NotificationRecieverActivity.class);
            actionIntent_1.setAction("notification_action_button");
            actionIntent_1.putExtras(bundle_1);

            Intent actionIntent_2 = new Intent(MyFirebaseMessagingService.this, NotificationRecieverActivity.class);
            actionIntent_2.setAction("notification_action_button");
            actionIntent_2.putExtras(bundle_2);

            Intent actionIntent_3 = new Intent(MyFirebaseMessagingService.this, NotificationRecieverActivity.class);
            actionIntent_3.setAction("notification_action_button");
            actionIntent_3.putExtras(bundle_3);

            PendingIntent pendingAction_1 = null;
            PendingIntent pendingAction_2 = null;
            PendingIntent pendingAction_3 = null;
            // The three button intents share a component and an action and differ only in extras,
            // which PendingIntent matching ignores. Their request codes are what keep them apart.
            // If two random codes coincided, FLAG_UPDATE_CURRENT would give both buttons the
            // extras of the later one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              pendingAction_1 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              pendingAction_2 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              pendingAction_3 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_3, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
              pendingAction_1 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
              pendingAction_2 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
              pendingAction_3 = PendingIntent.getActivity(MyFirebaseMessagingService.this, generator.nextInt(10000) + 1, actionIntent_3, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "6432");
            // small icon, title and text
            notificationBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
            // Most wording cases clear the title, so those notifications show the app name as
            // their heading.
            notificationBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            // fromHtml renders the bold names in the body text.
            notificationBuilder.setContentText(CommonUtil.Companion.fromHtml(message));
            // 16: auto-cancel flag
            notificationBuilder.setAutoCancel(false);
            // maximum priority
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_large_new));
            notificationBuilder.setContentIntent(pendingIntent);
            // Buttons are added in the order 1, 2, 3, each only when its text is non-empty. A
            // button with text but an empty link is still added.
            if (!TextUtils.isEmpty(buttonDesc))
              notificationBuilder.addAction(0, buttonDesc, pendingAction_1);
            if (!TextUtils.isEmpty(buttonDesc2)) {
              notificationBuilder.addAction(0, buttonDesc2, pendingAction_2);
            }
            if (!TextUtils.isEmpty(buttonDesc3)) {
              notificationBuilder.addAction(0, buttonDesc3, pendingAction_3);
            }

            // BigTextStyle lets long messages expand beyond the single collapsed line.
            NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
            bs.setBigContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            bs.bigText(CommonUtil.Companion.fromHtml(message));
            notificationBuilder.setStyle(bs);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
              try {
                // With a timer_EndDateTime key present, the notification is posted only when its
                // value is empty. A non-empty value posts nothing here, and an absent key posts
                // normally.
                if (data.containsKey("timer_EndDateTime")) {
                  if (TextUtils.isEmpty(data.get("timer_EndDateTime"))) {
                    Log.d("MyFirebaseMsgService", "showNotification: ----4");
                    // Duplicates are suppressed by comparing the text, ignoring case, with the
                    // last displayed message; a match is skipped even if the title differs. A null
                    // message never matches, and storing null removes the key.
                    if (!preferences.getString("notification_string", "").equalsIgnoreCase(message)) {
                      notificationManager.cancel(randomId);
                      notificationManager.notify(randomId, notificationBuilder.build());
                      preferences.edit().putString("notification_string", message).apply();
                      analytics.logEvent("Push_Notification_Displayed", params);
                    }
                  }
                } else {
                  Log.d("MyFirebaseMsgService", "showNotification: -----5");
                  if (!preferences.getString("notification_string", "").equalsIgnoreCase(message)) {
                    notificationManager.cancel(randomId);
                    notificationManager.notify(randomId, notificationBuilder.build());
                    preferences.edit().putString("notification_string", message).apply();
                    if (message != null)
                      params.putString("descl", "_" + message.length());
                    analytics.logEvent("Push_Notification_Displayed", params);

                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }


      } else if (notificationType == 3) {
        // A chat event posts no notification. Its fields are copied into extras and passed on to
        // ChatMessageReceiver.
        String userNameChat = data.get("UserName");
        String userIdChat = data.get("UserId");
        String userImageLink = data.get("UserImage");
        String actionType = data.get("ActionString");
        String chatMessage = data.get("SaveMessage");
        Bundle bundle = new Bundle();
        bundle.putString("chat_user_id", userIdChat);
        bundle.putString("chat_user_name", userNameChat);
        bundle.putString("chat_user_image", userImageLink);
        bundle.putString("chat_user_message", chatMessage);
        bundle.putString("chat_user_action", actionType);
        bundle.putString("chat_block_setting", "0");
        // ActionString must be present, because contains is called on it directly. When it
        // contains "accepted", the whole action string is also sent as the "placeholder" extra.
        if (actionType.contains("accepted"))
          bundle.putString("placeholder", actionType);
        try {
          Intent intent = new Intent(this, ChatMessageReceiver.class);
          intent.putExtras(bundle);
          // An ordered broadcast with no required permission delivers the extras to the explicitly
          // named receiver class.
          sendOrderedBroadcast(intent, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Firebase calls this when pending messages were deleted on the server. Nothing is done, so
   * messages missed that way are not fetched again.
   */
  @Override
  public final void onDeletedMessages() {
  }

  /**
   * Runs when Firebase issues a new registration token. It can arrive before any message in this
   * instance, which is why the preferences are fetched here if still null.
   */
  @Override
  public final void onNewToken(String token) {
    super.onNewToken(token);
    try {
      UserCacheManager cacheManager = new UserCacheManager(this);
      if (preferences == null) {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
      }

      // The "update_device_token_hit" marker is cleared even when no user is signed in. The token
      // is only sent when a cached user id exists, and any exception is printed and not rethrown.
      preferences.edit().remove("update_device_token_hit").apply();
      if (!TextUtils.isEmpty(cacheManager.getUserId())) {
        CommonUtil.Companion.updateDeviceToken(this, token, cacheManager.getUserId());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Downloads the user and/or banner image in the background, then builds and posts the
   * notification on the main thread. It uses the same blank check, id scheme and duplicate check
   * as the inline path. Because it is non-static, getString resolves the app name through the
   * service.
   */
  public final class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap[]> {
    public final String userImage, bannerImage;
    public final Map<String, String> data;
    public final String title, description, notificationName;
    public final Context context;

    public ImageNotificationTask(Context context, String title, String description, String notificationName, Map<String, String> data, String userImage, String bannerImage) {
      this.context = context;
      this.data = data;
      this.userImage = userImage;
      this.bannerImage = bannerImage;
      this.title = title;
      this.description = description;
      this.notificationName = notificationName;
      // The start event is logged on construction, and onPostExecute logs the matching end event.
      analytics.logEvent("ShowImageNotification_s", null);

    }

    @Override
    protected Bitmap[] doInBackground(Void... voids) {
      // Slot 0 holds the user image, or the single image when only one URL is given. Slot 1 holds
      // the banner.
      Bitmap[] images = new Bitmap[2];

      // Each download is independent. A failure leaves its slot null, logs an event with both
      // URLs, and the loop goes on to the other image.
      if (!TextUtils.isEmpty(userImage) && !TextUtils.isEmpty(bannerImage)) {
        for (int i = 0; i < 2; i++) {
          try {
            URL url;
            if (i == 0)
              url = new URL(userImage);
            else
              url = new URL(bannerImage);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
              connection.setDoInput(true);
              connection.connect();

              // try-with-resources closes the stream. decodeStream returns null for data it cannot
              // decode, which also leaves the slot null.
              try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);

                images[i] = myBitmap;
              }
            } finally {
              connection.disconnect();
            }
          } catch (IOException e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("img_url", bannerImage);
            b.putString("img_link", userImage);
            b.putString("title", notificationName);
            FirebaseAnalytics.getInstance(context).logEvent("notif_bckgrnd_firba", b);
          }
        }

      } else {
        // With a single URL, the user image is used when non-empty, otherwise the banner, and the
        // result is stored in slot 0.
        try {
          URL url;
          if (TextUtils.isEmpty(userImage))
            url = new URL(bannerImage);
          else
            url = new URL(userImage);

          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          try {
            connection.setDoInput(true);
            connection.connect();

            try (InputStream input = connection.getInputStream()) {
              Bitmap myBitmap = BitmapFactory.decodeStream(input);
              images[0] = myBitmap;
            }
          } finally {
            connection.disconnect();
          }
        } catch (IOException e) {
          // Here a failed download nulls the whole result, so onPostExecute takes its text-only
          // branch with the default large icon. Only IOException is caught, and
          // MalformedURLException is one of its subclasses.
          images = null;
          e.printStackTrace();
        }

      }

      return images;
    }


    @Override
    protected void onPostExecute(Bitmap[] images) {
      // onPostExecute runs on the main thread, which is where the notification is built and
      // posted.
      super.onPostExecute(images);

      Bundle params = new Bundle();
      params.putString("Notification_Name", notificationName);
      analytics.logEvent("Push_Notification_Received", params);
      // Missing button texts default to "", so TextUtils.isEmpty skips actions the payload does
      // not define. Missing button links default to a single space.
      String btnText1 = data.containsKey("btn1_text") ? data.get("btn1_text") : "";
      String btnText2 = data.containsKey("btn2_text") ? data.get("btn2_text") : "";
      String btnText3 = data.containsKey("btn3_text") ? data.get("btn3_text") : "";
      String btnLink1 = data.containsKey("btn1_link") ? data.get("btn1_link") : " ";
      String btnLink2 = data.containsKey("btn2_link") ? data.get("btn2_link") : " ";
      String btnLink3 = data.containsKey("btn3_link") ? data.get("btn3_link") : " ";

      // As in the inline path, randomId is in the range 1 to 10000 and each PendingIntent gets its
      // own random request code.
      Random generator = new Random();
      final int randomId = generator.nextInt(10000) + 1;

      Bundle bundle1 = new Bundle();
      // Here the button bundles carry only their link and the id; the payload JSON is added only
      // to the content and delete intents.
      bundle1.putString("notification_button_link_1", btnLink1);
      bundle1.putInt("notification_id", randomId);


      Bundle bundle2 = new Bundle();
      bundle2.putString("notification_button_link_2", btnLink2);
      bundle2.putInt("notification_id", randomId);

      Bundle bundle3 = new Bundle();
      bundle3.putString("notification_button_link_3", btnLink3);
      bundle3.putInt("notification_id", randomId);

      Intent actionIntent1 = new Intent(context, NotificationRecieverActivity.class);
      actionIntent1.setAction("notification_action_button");
      actionIntent1.putExtras(bundle1);

      Intent actionIntent2 = new Intent(context, NotificationRecieverActivity.class);
      actionIntent2.setAction("notification_action_button");
      actionIntent2.putExtras(bundle2);

      Intent actionIntent3 = new Intent(context, NotificationRecieverActivity.class);
      actionIntent3.setAction("notification_action_button");
      actionIntent3.putExtras(bundle3);

      PendingIntent pendingAction_0 = null;
      PendingIntent pendingAction_1 = null;
      PendingIntent pendingAction_2 = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        pendingAction_0 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        pendingAction_1 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        pendingAction_2 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent3, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      } else {
        pendingAction_0 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        pendingAction_1 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        pendingAction_2 = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, actionIntent3, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
      }

      String message = description;
      // Blank messages are counted and never posted, as in the inline path.
      if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
        params = new Bundle();
        params.putString("Notification_Name", notificationName);
        analytics.logEvent("Blank_Notification_Received", params);

      } else {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        String notificationString = gson.toJson(data);
        bundle.putString("notification_string", notificationString);
        bundle.putInt("notification_id", randomId);

        Intent contentIntent = new Intent(context, NotificationRecieverActivity.class);
        contentIntent.setAction("notification_action_content");
        contentIntent.putExtras(bundle);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          pendingIntent = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
          pendingIntent = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Deletion action
        Intent deleteIntent = new Intent(context, NotificationRecieverActivity.class);
        // Dismissing the notification launches NotificationRecieverActivity with the delete action
        // and the same extras as the content intent.
        deleteIntent.setAction("notification_action_delete");
        deleteIntent.putExtras(bundle);

        PendingIntent deletePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          deletePendingIntent = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, deleteIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
          deletePendingIntent = PendingIntent.getActivity(context, generator.nextInt(10000) + 1, deleteIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder mBuilder;
        // images is null only after a failed single download. With both URLs the array always
        // exists, though either slot may be null.
        if (images != null) {
          if (!TextUtils.isEmpty(userImage) && !TextUtils.isEmpty(bannerImage)) {
            mBuilder = new NotificationCompat.Builder(context, "6432");
            mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
            mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            mBuilder.setContentText(CommonUtil.Companion.fromHtml(message));
            mBuilder.setAutoCancel(false);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // The downloaded user image becomes the large icon, and the bundled default icon is
            // used when its download failed.
            mBuilder.setLargeIcon(images[0] == null ? BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_new) : images[0]);
            mBuilder.setContentIntent(pendingIntent);

            if (!TextUtils.isEmpty(btnText1))
              mBuilder.addAction(0, btnText1, pendingAction_0);
            if (!TextUtils.isEmpty(btnText2)) {
              mBuilder.addAction(0, btnText2, pendingAction_1);
            }
            if (!TextUtils.isEmpty(btnText3)) {
              mBuilder.addAction(0, btnText3, pendingAction_2);
            }
            NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
            bs.setBigContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            Bitmap picture;
            // The banner becomes the expanded picture. A null picture leaves the expanded view
            // without an image.
            if (images[1] == null) {
              picture = null;
            } else {
              // bitmap-backed icon
              picture = images[1];
            }
            bs.bigPicture(picture);
            mBuilder.setStyle(bs);
          } else if (!TextUtils.isEmpty(userImage)) {
            // This local value shadows the field but resolves the same default notification sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder = new NotificationCompat.Builder(context, "6432");
            mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
            mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            mBuilder.setContentText(CommonUtil.Companion.fromHtml(message));
            mBuilder.setAutoCancel(false);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLargeIcon(images[0] == null ? BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_new) : images[0]);
            mBuilder.setContentIntent(pendingIntent);
            if (!TextUtils.isEmpty(btnText1))
              mBuilder.addAction(0, btnText1, pendingAction_0);
            if (!TextUtils.isEmpty(btnText2)) {
              mBuilder.addAction(0, btnText2, pendingAction_1);
            }
            if (!TextUtils.isEmpty(btnText3)) {
              mBuilder.addAction(0, btnText3, pendingAction_2);
            }

            NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
            bs.setBigContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            bs.bigText(CommonUtil.Companion.fromHtml(message));
            mBuilder.setStyle(bs);
          } else {
            // Banner only: the image in slot 0 is the expanded picture, and no large icon is set.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder = new NotificationCompat.Builder(context, "6432");
            mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
            mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            mBuilder.setContentText(CommonUtil.Companion.fromHtml(message));
            mBuilder.setAutoCancel(false);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setContentIntent(pendingIntent);
            if (!TextUtils.isEmpty(btnText1))
              mBuilder.addAction(0, btnText1, pendingAction_0);
            if (!TextUtils.isEmpty(btnText2)) {
              mBuilder.addAction(0, btnText2, pendingAction_1);
            }
            if (!TextUtils.isEmpty(btnText3)) {
              mBuilder.addAction(0, btnText3, pendingAction_2);
            }
            NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
            bs.setBigContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
            Bitmap picture;
            if (images[0] == null) {
              picture = null;
            } else {
              // bitmap-backed icon
              picture = images[0];
            }
            bs.bigPicture(picture);

            mBuilder.setStyle(bs);
          }
        } else {
          // Failed single download: the notification falls back to text-only with the bundled
          // large icon.
          Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
          mBuilder = new NotificationCompat.Builder(context, "6432");
          mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
          mBuilder.setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
          mBuilder.setContentText(CommonUtil.Companion.fromHtml(message));
          mBuilder.setAutoCancel(false);
          mBuilder.setSound(defaultSoundUri);
          mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
          mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_new));
          mBuilder.setContentIntent(pendingIntent);
          if (!TextUtils.isEmpty(btnText1))
            mBuilder.addAction(0, btnText1, pendingAction_0);
          if (!TextUtils.isEmpty(btnText2)) {
            mBuilder.addAction(0, btnText2, pendingAction_1);
          }
          if (!TextUtils.isEmpty(btnText3)) {
            mBuilder.addAction(0, btnText3, pendingAction_2);
          }

          NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
          bs.setBigContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
          bs.bigText(CommonUtil.Companion.fromHtml(message));
          mBuilder.setStyle(bs);
        }

        // Every notification built by this task gets the delete intent, whichever branch built it.
        mBuilder.setDeleteIntent(deletePendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
          try {
            // The same timer-key and duplicate-message rules as the inline path decide whether
            // this notification is posted.
            if (data.containsKey("timer_EndDateTime")) {
              Log.d("MyFirebaseMsgService", "onPostExecute:containsKey ");
              if (TextUtils.isEmpty(data.get("timer_EndDateTime"))) {
                Log.d("MyFirebaseMsgService", "onPostExecute: isEmpty");
                if (!preferences.getString("notification_string", "").equalsIgnoreCase(message)) {
                  notificationManager.cancel(randomId);
                  notificationManager.notify(randomId, mBuilder.build());
                  preferences.edit().putString("notification_string", message).apply();
                  analytics.logEvent("Push_Notification_Displayed", params);
                }
              }

            } else {
              Log.d("MyFirebaseMsgService", "onPostExecute: ");
              if (!preferences.getString("notification_string", "").equalsIgnoreCase(message)) {
                notificationManager.cancel(randomId);
                notificationManager.notify(randomId, mBuilder.build());
                preferences.edit().putString("notification_string", message).apply();
                // On this branch both the numbered event and the standard displayed event are
                // logged.
                analytics.logEvent("Push_Notification_Displayed823", null);
                analytics.logEvent("Push_Notification_Displayed", params);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // The end event is logged whether or not a notification was posted.
      analytics.logEvent("ShowImageNotification_e", null);

    }
  }





}
