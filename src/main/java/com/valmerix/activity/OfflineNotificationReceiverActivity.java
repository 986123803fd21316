/*
 * Handles a tap on a notification. It dismisses the notification using the id in its extras,
 * reports the click to the server with the notification's title, text, link, image, type and
 * received time, and logs an analytics event. A logged-in user is then sent to the intent built
 * from an action-button link or the main link, with HomeActivity started first when the app is not
 * in the foreground. A user with no stored token goes to SplashScreenActivity with the link as
 * data. Every path that starts an activity also finishes this one, and an intent without extras
 * only shows the layout.
 */
package com.valmerix.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.MyApplication;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OfflineNotificationReceiverActivity extends AppCompatActivity {
    /**
     * Action-button links from the extras; the first non-empty one decides where an action-button
     * tap goes.
     */
    public String notificationButtonLink1, notificationButtonLink2, notificationButtonLink3;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_reciever);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (this.getIntent() != null) {
            Intent intent = getIntent();
            Bundle notificationBundle = intent.getExtras();
            if (notificationBundle != null) {
                // A missing id defaults to 0, so notification 0 is the one cancelled.
                int notificationId = getIntent().getExtras().getInt("notification_id", 0);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != notificationManager) {
                    notificationManager.cancel(notificationId);
                }
                String link = notificationBundle.getString("link", "");
                String title = notificationBundle.getString("title", "");
                String description = notificationBundle.getString("desc", "");
                notificationBundle.getString("type", "");
                String coverImgUrl = notificationBundle.getString("image", "");
                String notiName = notificationBundle.getString("name", "");
                String notiTypeId = notificationBundle.getString("notiTypeId", "");

                notificationButtonLink1 = getIntent().getExtras().getString("notification_button_link_1", "");
                notificationButtonLink2 = getIntent().getExtras().getString("notification_button_link_2", "");
                notificationButtonLink3 = getIntent().getExtras().getString("notification_button_link_3", "");

                String receivedDateTime = notificationBundle.getString("ReceivedDateTime", "");

                UserCacheManager cache = new UserCacheManager(this);
                UserProfile userProfile = cache.getUserData();

                CommonParams.Builder builder = new CommonParams.Builder();
                // Builder.add takes the value first and the parameter name second.
                builder.add(cache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                builder.add(title, "title");
                builder.add(description, "description");
                builder.add(link, "url");
                builder.add(coverImgUrl, "imageLink");
                // An absent type id is sent as "0".
                builder.add(TextUtils.isEmpty(notiTypeId) ? "0" : notiTypeId, "notificationType");
                builder.add(notiName, "notificationTypeName");
                builder.add(receivedDateTime, "receivedDateTime");
                CommonParams params = new CommonParams(builder);
                // The request is queued asynchronously. Routing below goes on without waiting, and
                // NotificationClickCallback receives the result along with the same params.
                RestClient.getApiService().saveNotificationClick(params.getMap())
                        .enqueue(new NotificationClickCallback(this, params));

                Bundle notificationParams = new Bundle();
                notificationParams.putString("Notification_Name", notiName);
                firebaseAnalytics.logEvent("App_Notification_Opened", notificationParams);

                // Logged in means a cached profile with a non-empty user token.
                if (userProfile != null && !TextUtils.isEmpty(userProfile.getUserToken())) {
                    Intent intentAction = null;
                    // For an action-button tap, the links are tried in order 1, 2, 3. For example,
                    // with link 1 empty and link 2 set, link 2 is opened and Notif_off2_btn_click
                    // is logged; if all three are empty, intentAction stays null.
                    if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("notification_action_button")) {
                        if (!TextUtils.isEmpty(notificationButtonLink1)) {
                            firebaseAnalytics.logEvent("Notif_off1_btn_click", notificationParams);
                            intentAction = CommonUtil.Companion.buildUriIntent(this, Uri.parse(notificationButtonLink1));
                        } else if (!TextUtils.isEmpty(notificationButtonLink2)) {
                            firebaseAnalytics.logEvent("Notif_off2_btn_click", notificationParams);
                            intentAction = CommonUtil.Companion.buildUriIntent(this, Uri.parse(notificationButtonLink2));
                        } else if (!TextUtils.isEmpty(notificationButtonLink3)) {
                            firebaseAnalytics.logEvent("Notif_off3_btn_click", notificationParams);
                            intentAction = CommonUtil.Companion.buildUriIntent(this, Uri.parse(notificationButtonLink3));
                        }
                    } else {
                        intentAction = CommonUtil.Companion.buildUriIntent(this, Uri.parse(link));
                    }
                    // If no link produced an intent, the activity is simply finished.
                    if (intentAction != null) {
                        // When the app is not in the foreground, HomeActivity is started first in
                        // a cleared new task, and the link's intent is started right after it.
                        if (!MyApplication.isForeground) {
                            Intent intent2 = new Intent(this, HomeActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                            finish();
                        }
                        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentAction);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    // User is not logged in: open the splash screen with the notification link
                    Intent intent3 = new Intent(OfflineNotificationReceiverActivity.this, SplashScreenActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.setAction(Intent.ACTION_VIEW);
                    // The raw link goes to the splash screen as ACTION_VIEW data, even when it is
                    // empty.
                    intent3.setData(Uri.parse(link));
                    startActivity(intent3);
                    finish();
                }
            }
        }
    }
}
