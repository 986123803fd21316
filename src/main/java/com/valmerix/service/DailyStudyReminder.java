/*
 * Broadcast receiver that builds and posts one study reminder notification per alarm. With a
 * SCREEN_NAME extra it is a course reminder that may reopen a passed-in course intent; otherwise
 * it is a practice reminder that opens HomeActivity. The text comes from a string array indexed by
 * a preference that moves on at every call, course or not. The tap target gets tracking extras and
 * is wrapped in an immutable PendingIntent, and the notification is posted under a random id.
 */
package com.valmerix.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.PreferenceManager;
import androidx.core.app.NotificationCompat;

import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.Random;

public class DailyStudyReminder extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Random random = new Random();
        // Random id from 1 to 100, so reminders usually stack as separate notifications, though
        // two can share an id and replace each other.
        int id = random.nextInt(100) + 1;
        String CHANNEL_ID = "6432";// The id of the channel.

        CommonUtil.Companion.getClass();
        if (!CommonUtil.Companion.isChannelCreated(context, CHANNEL_ID)) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        Intent resultIntent;
        String[] PRACTICETEXT = context.getResources().getStringArray(R.array.study_reminder_text);
        String contentTitle, contentText;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Index of the next reminder text; the block below moves it on by one each call and wraps
        // after the last entry, so with three texts it goes 0, 1, 2, 0.
        int textID = preferences.getInt("study_reminder_alarm_index", 0);
        UserCacheManager cacheManager = new UserCacheManager(context);
        contentText = PRACTICETEXT[textID];

        if (intent.hasExtra("SCREEN_NAME"))
        {// from course
            if (intent.getStringExtra("SCREEN_NAME").equalsIgnoreCase("DOC_VIEW")) {//from course doc view
                contentTitle = "Time to study!\u23F0";
            } else { //from all course
                contentTitle = "Course Reminder for " + cacheManager.getUserName() + "\u23F0";
            }

            // The course intent is read back as a Parcelable extra; when it is absent, or would
            // not open one of this app's activities, HomeActivity is used instead.
            Intent courseIntent = intent.hasExtra("COURSE_INTENT") ? intent.getExtras().getParcelable("COURSE_INTENT") : null;
            if (courseIntent != null && isOwnActivity(context, courseIntent)) {
                resultIntent = courseIntent;
                // Strips the URI permission grant flags so the forwarded intent cannot pass read
                // or write access to content URIs on to the opened activity.
                resultIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            }
            else{
                resultIntent = new Intent(context, HomeActivity.class);
            }

            // Course reminders show the course name in place of the array text chosen above.
            contentText = intent.getStringExtra("COURSE_NAME");
        }
        else
        {
            contentTitle = "Practice Reminder for " + cacheManager.getUserName() + "\u23F0";
            resultIntent = new Intent(context,HomeActivity.class);
            contentText = PRACTICETEXT[textID];
        }

        // Cycle through the reminder texts, wrapping back to the first one
        if (textID == PRACTICETEXT.length - 1)
            preferences.edit().putInt("study_reminder_alarm_index", 0).apply();
        else
            preferences.edit().putInt("study_reminder_alarm_index", textID + 1).apply();

        resultIntent.putExtra("offlineNotificationTypeID", "9422");
        resultIntent.putExtra("offlineNotificationName", "Notif_InApp_StudyReminder");
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent;
        // FLAG_IMMUTABLE stops the receiving side from changing the wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, random.nextInt(50) + 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setAutoCancel(true);
        // Priority and sound take effect before Android 8; from then on the channel's settings
        // decide.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setSound(uri);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_new));

        mBuilder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        s.setBigContentTitle(contentTitle);
        s.bigText(contentText);
        mBuilder.setStyle(s);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(mNotificationManager!=null) {
            // Any failure while posting is printed and dropped, so the receiver still returns
            // normally.
            try {
                mNotificationManager.cancel(id);
                mNotificationManager.notify(id, mBuilder.build());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Resolves the intent through the package manager and accepts it only when an activity
     * resolves and belongs to this app's package; an unresolved intent gives false.
     */
    private static boolean isOwnActivity(Context context, Intent target)
    {
        ComponentName component = target.resolveActivity(context.getPackageManager());
        return component != null && context.getPackageName().equals(component.getPackageName());
    }
}
