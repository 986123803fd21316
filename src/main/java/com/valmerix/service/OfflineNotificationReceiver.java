/*
 * Broadcast receiver for a tap on an offline notification. It reads the notification details from
 * the extras, reports the click to the server with NotificationClickCallback handling the reply,
 * and logs App_Notification_Opened to analytics. Without a cached profile token it opens the
 * splash screen with the link as data. Otherwise it turns the link into an in-app intent and
 * starts it, first starting HomeActivity in a fresh task when the app is not in the foreground.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;


import com.valmerix.MyApplication;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OfflineNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();

        // No extras means no click report, no analytics event and no navigation.
        if(bundle==null)
            return;

        // Each missing key falls back to an empty string.
        String link = "", title, description, type,img, name, receivedDateTime = "", intentNotiTypeId;
        link = bundle.getString("link","");
        title = bundle.getString("title","");
        description= bundle.getString("desc","");
        type = bundle.getString("type","");
        img = bundle.getString("image","");
        name = bundle.getString("name","");
        receivedDateTime = bundle.getString("ReceivedDateTime","");
        intentNotiTypeId = bundle.getString("notiTypeId","");
        UserCacheManager cacheManager = new UserCacheManager(context);
        UserProfile profile = cacheManager.getUserData();

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(cacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(title, "title");
        builder.add(description, "description");
        builder.add(link, "url");
        builder.add(img, "imageLink");
        // An empty type id is sent as "0".
        builder.add(TextUtils.isEmpty(intentNotiTypeId) ? "0" : intentNotiTypeId, "notificationType");
        builder.add(name, "notificationTypeName");
        builder.add(receivedDateTime, "receivedDateTime");

        CommonParams requestParams = new CommonParams(builder);
        // enqueue returns at once; the reply arrives later on NotificationClickCallback.
        RestClient.getApiService().saveNotificationClick(requestParams.getMap()).enqueue(new NotificationClickCallback(context, requestParams));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle b = new Bundle();
        b.putString("Notification_Name", name);
        mFirebaseAnalytics.logEvent("App_Notification_Opened", b);

        if(profile==null || TextUtils.isEmpty(profile.getToken()))
        {
            Intent fcmIntent = new Intent(context, SplashScreenActivity.class);
            // A receiver context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            fcmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fcmIntent.setAction(Intent.ACTION_VIEW);
            fcmIntent.setData(Uri.parse(link));
            context.startActivity(fcmIntent);
            return;
        }
        CommonUtil.Companion.getClass();
        Intent sekhoIntent = CommonUtil.Companion.resolveDeepLinkIntent(context, Uri.parse(link));

        // A link that resolves to no intent opens nothing.
        if(sekhoIntent!=null) {
            // Open the home screen first when the app is not already open
            if (!MyApplication.isForeground) {
                Intent launchIntent = new Intent(context, HomeActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK together with NEW_TASK clears any existing task, so HomeActivity
                // becomes the root under the deep-linked screen.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launchIntent);
            }
            sekhoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sekhoIntent);
        }
    }
}
