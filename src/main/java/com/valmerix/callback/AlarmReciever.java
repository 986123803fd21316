/*
 * Builds the daily study-progress notification when its broadcast arrives, using a small state
 * machine kept in the default shared preferences. onReceive creates the notification channel on
 * Android O and later, then reads the stored case id and study time. From these it picks a title
 * and message, stores the next case id, resets the counters and viewed lists, and posts
 * notification 1. The notification opens StudyActivity with extras naming the notification type.
 * Case ids 0 and 1 alternate while the goal is met, misses move to 3 and then 4, and a miss in
 * case 4 shows nothing.
 */
package com.valmerix.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.activity.StudyActivity;
import com.valmerix.util.CommonUtil;

import java.util.HashSet;
import java.util.Set;

public class AlarmReciever extends BroadcastReceiver {
    /**
     * Both fields are set at the start of each onReceive and used only within it.
     */
    public Context context;
    public SharedPreferences preferences;

    @Override
    public final void onReceive(Context context,Intent intent) {

        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        context.getSharedPreferences("pref_streak_cache", 0);

        final String CHANNEL_ID = "study_progress_channel_id_01";
        final String CHANNEL_NAME = "Study Progress";
        final String CHANNEL_DESCRIPTION = "notifications about your study progress";
        int importance;
        // Channels exist only from API 26; creating one again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription(CHANNEL_DESCRIPTION);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(false);
            NotificationManager mNotificationManager = this.context.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // This flag is cleared on every broadcast before any early return, so it reads false once
        // this alarm has fired.
        this.preferences.edit().putBoolean("study_progress_alarm_set", false).apply();

        int caseId = this.preferences.getInt("study_progress_Case_id", 0);
        // Integer division by 60 against the messages' 10 minute goal: for example, a stored 599
        // gives 9 and misses the goal, while 600 gives 10 and meets it.
        long totalStudyTime = this.preferences.getLong("study_duration", 0) / 60;
        this.preferences.getString("learningTime", "");
        String notifTitle = "";
        String notifMsg = "";

        // A miss in case 4 returns before anything is reset, so the stored duration and viewed
        // lists carry over to the next broadcast.
        if (totalStudyTime < 10 && caseId == 4) {
            return;
        }
        // Set before branching; the case 3 path below turns it back off.
        this.preferences.edit().putBoolean("study_progress_should_show", true).apply();
        if (totalStudyTime >= 10) {
            // Kept from then on, so later misses still notify; until the first met goal, a miss
            // returns at once below.
            this.preferences.edit().putBoolean("study_progress_have_hit_one_streak", true).apply();

            // The empty defaults cover lists that were never stored.
            Set<String> viewedDocIdList = preferences.getStringSet("viewed_doc_list", new HashSet<>());
            Set<String> viewedVideoList = preferences.getStringSet("viewed_video_list", new HashSet<>());
            Set<String> viewedTestList = preferences.getStringSet("viewed_test_list", new HashSet<>());

            // Each fragment stays empty for a zero count; for example, 2 docs, no videos and 1
            // test give "2 docs plus attempting 1 tests.".
            String docText = "";
            String videoText = "";
            String testText = "";
            if (viewedTestList.size() > 0) {
                testText = (viewedTestList.size() + " tests.");
                testText = "plus attempting " + testText;
            }
            if (viewedVideoList.size() > 0) {
                videoText = (viewedVideoList.size() + " ");
                videoText = "& " + videoText + "videos ";
            }
            if (viewedDocIdList.size() > 0) {
                docText = (viewedDocIdList.size() + " ");
                docText = docText + "docs ";
            }

            // On a met goal, case 0 shows the short message and moves to 1, case 1 shows the count
            // message and moves back to 0, and any other case shows the short message and moves to
            // 1.
            if (caseId == 0 ) {
                this.preferences.edit().putInt("study_progress_Case_id", 1).apply();
                notifTitle = "You did it! \uD83C\uDFAF";
                notifMsg = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";


            }
            else if (caseId == 1) {
                notifTitle = "Learning goal achieved for yesterday! ";
                notifMsg = ("You achieved your 10 minutes study goal yesterday while viewing " + docText + videoText + testText + " Bet you can do it again today?");
                this.preferences.edit().putInt("study_progress_Case_id", 0).apply();
            } else {
                this.preferences.edit().putInt("study_progress_Case_id", 1).apply();
                notifTitle = "You did it! \uD83C\uDFAF";
                notifMsg = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
            }

        } else {
            if (!this.preferences.getBoolean("study_progress_have_hit_one_streak", false)) {
                return;
            }

            // On a miss, case 2 or any case other than 3 moves to 3, and case 3 moves to 4, where
            // the next miss returns early above.
            if (caseId == 2) {
                notifTitle = this.context.getResources().getString(R.string.never_miss_a_goal);
                notifMsg = (CommonUtil.Companion.getAppName(this.context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?");
                this.preferences.edit().putInt("study_progress_Case_id", 3).apply();

            } else if (caseId == 3) {

                this.preferences.edit().putInt("study_progress_Case_id", 4).apply();
                // should_show is switched off again here, after being set true above.
                this.preferences.edit().putBoolean("study_progress_should_show", false).apply();

                notifTitle = (CommonUtil.Companion.getAppName(this.context) + " were you busy yesterday? ");
                notifMsg = ("You missed your 10 minutes goal yesterday. But don't worry, study for " + preferences.getString("catName", "") + " exam for 10 minutes today to get back into the learning groove!");
            } else {
                this.preferences.edit().putInt("study_progress_Case_id", 3).apply();
                notifTitle = this.context.getResources().getString(R.string.never_miss_a_goal);
                notifMsg = (CommonUtil.Companion.getAppName(this.context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?");
            }
        }

        // These are reset only when a notification is posted, so each message covers the time
        // since the previous one.
        preferences.edit().putStringSet("viewed_doc_list", new HashSet<>()).apply();
        preferences.edit().putStringSet("viewed_video_list", new HashSet<>()).apply();
        preferences.edit().putStringSet("viewed_test_list", new HashSet<>()).apply();
        preferences.edit().putLong("study_duration", 0L).apply();
        Intent resultIntent = new Intent(this.context, StudyActivity.class);


        // caseId still holds the value read before the updates above, so 9428 goes with the count
        // message and 9426 with the short one. On a miss the streak flag is already true, so the
        // choice follows caseId alone.
        if (totalStudyTime >=10 && caseId==1) {
            resultIntent.putExtra("offlineNotificationTypeID", "9428");
            resultIntent.putExtra("offlineNotificationName", "Notif_InApp_lrng_goal_achvd");

        } else if (totalStudyTime >=10){
            resultIntent.putExtra("offlineNotificationTypeID", "9426");
            resultIntent.putExtra("offlineNotificationName", "Notif_InApp_you_did_it");

        }else if (this.preferences.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 2) {

            resultIntent.putExtra("offlineNotificationTypeID", "9430");
            resultIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");

        }else if (this.preferences.getBoolean("study_progress_have_hit_one_streak", false) && caseId == 3) {

            resultIntent.putExtra("offlineNotificationTypeID", "9432");
            resultIntent.putExtra("offlineNotificationName", "Notif_InApp_user_busy");

        }else if (this.preferences.getBoolean("study_progress_have_hit_one_streak", false)) {
            resultIntent.putExtra("offlineNotificationTypeID", "9430");
            resultIntent.putExtra("offlineNotificationName", "Notif_InApp_never_miss_goal");

        }
        // Request code 1 with FLAG_UPDATE_CURRENT makes each alarm reuse one PendingIntent and
        // replace its extras; FLAG_IMMUTABLE is required from API 31.
        PendingIntent pi = PendingIntent.getActivity(this.context, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT|
                PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_valmerix_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.notification_large_new));
        builder.setContentTitle(notifTitle);
        builder.setContentText(notifMsg);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        builder.setAutoCancel(true);
        builder.setContentIntent(pi);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The fixed id 1 replaces any earlier study notification still showing.
        NotificationManagerCompat.from(this.context).notify(1, builder.build());

    }
}
