/*
 * Turns an incoming chat broadcast into a system notification unless an open chat screen claims
 * it. onReceive copies the sender name, message and action into fields, then sends an ordered
 * broadcast within this app's package. The result receiver runs after every receiver of that
 * broadcast, reads those fields and posts the notification only if none set RESULT_OK. Which
 * screen the notification opens depends on a stored user level and on whether the app is in the
 * foreground.
 */
package com.valmerix.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.valmerix.R;
import com.valmerix.activity.ContactChatActivity;
import com.valmerix.activity.DiscussActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class ChatMessageReceiver extends BroadcastReceiver {
    /**
     * Set on each onReceive and read later by the result receiver, which runs after this method
     * has returned.
     */
    public String userName="",userMessage="",userAction="";
    @Override
    public void onReceive(final Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Missing extras default to empty strings; an empty message changes the notification's
        // layout below.
        final String groupId = extras.getString("chat_user_id","");
        userName = extras.getString("chat_user_name","");
        userMessage = extras.getString("chat_user_message", "");
        userAction = extras.getString("chat_user_action", "");
        try {
            Intent finalIntent = new Intent("personal_chat_test");
            // setPackage limits delivery of the ordered broadcast to this app's own receivers.
            finalIntent.setPackage(context.getPackageName());
            finalIntent.putExtra("chat_user_id", groupId);
            // an open chat screen answers with RESULT_OK; otherwise a notification is shown
            context.sendOrderedBroadcast(finalIntent, null, new BroadcastReceiver() {
                @Override   public void onReceive(Context c, Intent intent) {
                    // The initial result code passed below is 0, which is
                    // Activity.RESULT_CANCELED, so when no receiver changes it the notification is
                    // posted; RESULT_OK is -1.
                    if (getResultCode() != Activity.RESULT_OK) {
                        Intent notifyIntent;
                        final Random random = new Random();
                        PendingIntent pendingIntent;
                        // A missing level reads as -1 and so counts as below 8, opening the
                        // discussion screen; level 8 and above opens the contact chat, which also
                        // receives the original extras.
                        if(c.getSharedPreferences("user_level", Context.MODE_PRIVATE).getInt("content",-1)<8)
                        {
                            // In the background, getActivities stacks HomeActivity under the
                            // target so backing out lands on home; in the foreground only the
                            // target is opened.
                            if (!CommonUtil.Companion.isAppInForeground(c)) {
                                notifyIntent = new Intent(c, DiscussActivity.class);
                                notifyIntent.putExtra("offlineNotificationTypeID", "9424");
                                notifyIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                                Intent intent1 = new Intent(c, HomeActivity.class);
                                intent1.putExtra("offlineNotificationTypeID", "9424");
                                intent1.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                                Intent[] intentArr = new Intent[]{intent1, notifyIntent};
                                // A random request code keeps each PendingIntent distinct, so a
                                // new notification does not replace an earlier one's intent;
                                // FLAG_ONE_SHOT lets it fire once.
                                pendingIntent = PendingIntent.getActivities(c, random.nextInt(), intentArr, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            else {
                                notifyIntent = new Intent(c, DiscussActivity.class);
                                pendingIntent = PendingIntent.getActivity(c, random.nextInt(), notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            }
                        }
                        else {
                            if (!CommonUtil.Companion.isAppInForeground(c)) {
                                notifyIntent = new Intent(c, ContactChatActivity.class);
                                notifyIntent.putExtra("offlineNotificationTypeID", "9424");
                                notifyIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                                notifyIntent.putExtras(extras);
                                Intent intent1 = new Intent(c, HomeActivity.class);
                                intent1.putExtra("offlineNotificationTypeID", "9424");
                                intent1.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                                Intent[] intentArr = new Intent[]{intent1, notifyIntent};
                                pendingIntent = PendingIntent.getActivities(c, random.nextInt(), intentArr, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            else {
                                notifyIntent = new Intent(c, ContactChatActivity.class);
                                notifyIntent.putExtra("offlineNotificationTypeID", "9424");
                                notifyIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                                notifyIntent.putExtras(extras);
                                pendingIntent = PendingIntent.getActivity(c, random.nextInt(), notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            }
                        }
                        final Uri alarmSound =
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        // The channel is created only when missing and only on Android O and up,
                        // where channels exist; there its sound and importance apply, while the
                        // builder's setSound serves older versions.
                        if (!CommonUtil.Companion.hasNotificationChannel(c, "8423")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
                                // creates and configures the chat notification channel
                                NotificationChannel mChannel = new NotificationChannel("8423", "Chat Messages", NotificationManager.IMPORTANCE_HIGH);
                                mChannel.enableLights(true);
                                mChannel.enableVibration(true);
                                mChannel.setShowBadge(true);
                                mChannel.setSound(alarmSound, null);
                                if (manager != null) {
                                    manager.createNotificationChannel(mChannel);
                                }
                            }
                        }
                            NotificationCompat.Builder builder;
                        // Without a message the notification shows just the name and action as its
                        // title; with one it adds the text and an expandable big-text style.
                        if(userMessage.isEmpty()) {
                            builder = new NotificationCompat.Builder(c, "8423")
                                    .setSmallIcon(R.drawable.ic_valmerix_notification)
                                    .setContentTitle(userName+" "+userAction)
                                    .setAutoCancel(true)
                                    .setSound(alarmSound)
                                    .setContentIntent(pendingIntent);
                        }
                        else{
                            builder = new NotificationCompat.Builder(c, "8423")
                                    .setSmallIcon(R.drawable.ic_valmerix_notification)
                                    .setContentTitle(userName+" "+userAction)
                                    .setContentText(userMessage)
                                    .setAutoCancel(true)
                                    .setSound(alarmSound)
                                    .setContentIntent(pendingIntent)
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .setBigContentTitle(userName+" "+userAction)
                                            .bigText(userMessage));
                        }
                        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            // A random id gives each message its own notification instead of
                            // updating the last one; the analytics event is logged only when the
                            // manager was found.
                            manager.notify(random.nextInt(), builder.build());
                            FirebaseAnalytics.getInstance(c).logEvent("Chat_Notification_Displayed",null);
                        }
                    }
                }
            }, null, 0, null, null);
        }
        catch (Exception e) {
            // Only exceptions thrown while sending are caught here; the result receiver runs
            // later, outside this try.
            e.printStackTrace();
        }
    }
}
