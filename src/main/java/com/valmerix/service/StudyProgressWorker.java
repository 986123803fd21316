/*
 * WorkManager worker that posts one study-progress notification, chosen from yesterday's streak
 * duration and a case id kept in default preferences. A streak of at least 10 alternates two
 * congratulation messages. Below that, with a learning time saved, it steps through missed-goal
 * messages until case 4, and later runs stay silent until a streak of 10 or more returns. After a
 * message is chosen it empties the viewed doc, video and test sets and posts notification id 1,
 * which opens StudyActivity.
 */
package com.valmerix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.activity.StudyActivity;
import com.valmerix.util.CommonUtil;

import java.util.HashSet;
import java.util.Set;

public class StudyProgressWorker extends Worker
{
    public final Context context;
    /**
     * preferences is the default store holding the case id and viewed sets; streakPreferences is
     * the pref_streak_cache store holding streak_duration.
     */
    public final SharedPreferences preferences, streakPreferences;

    public StudyProgressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.streakPreferences = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork()
    {
        // Channels exist only from Android 8; creating one again with an existing id leaves that
        // channel in place, so this can repeat on each run.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel conServChann = new NotificationChannel("study_progress_channel_id_01", "Study Progress", NotificationManager.IMPORTANCE_DEFAULT);
            conServChann.enableLights(true);
            NotificationManager manager =  context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(conServChann);
        }

        // Case ids: 0 and 1 alternate on good days, 2 and 3 lead to missed-goal messages, and 4
        // marks that the last missed-goal message was shown.
        int caseId = preferences.getInt("study_progress_Case_id", 0);
        long streakDuration = streakPreferences.getLong("streak_duration", 0L);
        SharedPreferences preferences = this.preferences;
        String LEARNINGTIME = "learningTime";
        String learningTime = preferences.getString(LEARNINGTIME, "");
        String title = "";
        String desc = "";

        // Case 4 with a short streak returns before any write: after the run that set 4, each
        // later run below 10 posts nothing and keeps the viewed sets.
        if (streakDuration < 10L && caseId == 4) {
            return ListenableWorker.Result.success();
        }

        // Set true for every message chosen below; only case 3 turns it back to false.
        preferences.edit().putBoolean("study_progress_should_show", true).apply();

        if (streakDuration >= 10L) {
            Set<String> viewedTest = preferences.getStringSet("viewed_test_list", new HashSet<>());
            Set<String> viewedVideo = preferences.getStringSet("viewed_video_list", new HashSet<>());
            Set<String> viewedDoc = preferences.getStringSet("viewed_doc_list", new HashSet<>());

            int numTest = viewedTest.size();
            int numVideo = viewedVideo.size();
            int numDoc = viewedDoc.size();

            // Empty parts drop out of the sentence: with 2 docs, no videos and 3 tests, the case 1
            // text reads "...while viewing 2 docs plus attempting 3 tests. Bet you can...".
            String testDesc = numTest > 0 ? "plus attempting " + numTest + " tests." : "";
            String videoDesc = numVideo > 0 ? "& " + numVideo + " videos " : "";
            String docDesc = numDoc > 0 ? numDoc + " docs " : "";


            title = "You did it! \uD83C\uDFAF";
            desc = "You achieved your 10 minute learning goal yesterday. Can you do it again today?";
            // 0 moves to 1 and shows the short message, 1 goes back to 0 with the detailed one,
            // and any other id, including the 2 to 4 of missed days, restarts at 1 with the short
            // message.
            switch (caseId) {
                case 0:
                    preferences.edit().putInt("study_progress_Case_id", 1).apply();
                    break;
                case 1:
                    title = "Learning goal achieved for yesterday! ";
                    desc = "You achieved your 10 minutes study goal yesterday while viewing " + docDesc + videoDesc + testDesc + " Bet you can do it again today?";
                    preferences.edit().putInt("study_progress_Case_id", 0).apply();
                    break;
                default:
                    preferences.edit().putInt("study_progress_Case_id", 1).apply();
            }
        }
        else if (!TextUtils.isEmpty(preferences.getString(LEARNINGTIME, "")))
        {
            // Reached only when the streak is below 10 and a learning time is saved. 2 moves to 3,
            // and 3 moves to 4 with the "busy yesterday" text. Any other id, such as 0 or 1 after
            // a good day, moves to 3. Case 4 never gets here because of the early return.
            switch (caseId) {
                case 2:
                    preferences.edit().putInt("study_progress_Case_id", 3).apply();
                    title = context.getResources().getString(R.string.never_miss_a_goal);
                    CommonUtil.Companion.getClass();
                    desc = CommonUtil.Companion.getAppName(context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                    break;
                case 3:
                    preferences.edit().putInt("study_progress_Case_id", 4).apply();
                    preferences.edit().putBoolean("study_progress_should_show", false).apply();
                    CommonUtil.Companion.getClass();
                    title = CommonUtil.Companion.getAppName(context) + "were you busy yesterday? ";
                    desc = new StringBuilder("You missed your 10 minutes goal yesterday. But don't worry, study for").append(preferences.getString("catName", "")).append(" exam for 10 minutes today to get back into the learning groove!").toString();
                    break;
                default:
                    preferences.edit().putInt("study_progress_Case_id", 3).apply();
                    title = context.getResources().getString(R.string.never_miss_a_goal);
                    CommonUtil.Companion.getClass();
                    desc = CommonUtil.Companion.getAppName(context) + " missing out on a habit once is alright but never miss it twice to build healthy habits. Bet you can complete your 10 minutes goal today?";
                    break;
            }
        }
        else
        {
            // No learning time recorded: nothing to remind about
            return ListenableWorker.Result.success();
        }
        // Viewed sets are emptied only after a notification is chosen, so runs that return early
        // keep counting into the next run.
        preferences.edit().putStringSet("viewed_doc_list", new HashSet<>()).apply();
        preferences.edit().putStringSet("viewed_video_list", new HashSet<>()).apply();
        preferences.edit().putStringSet("viewed_test_list", new HashSet<>()).apply();

        Intent resultIntent = new Intent(getApplicationContext(), StudyActivity.class);
        resultIntent.putExtra("offlineNotificationTypeID", "9426");
        resultIntent.putExtra("offlineNotificationName", "Notif_InApp_you_did_it");
        // Fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each run.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "study_progress_channel_id_01");
        mBuilder.setSmallIcon(R.drawable.ic_valmerix_notification);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_new));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(desc);
        mBuilder.setAutoCancel(true);

        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        s.bigText(desc);
        mBuilder.setStyle(s);

        mBuilder.setContentIntent(pendingIntent);
        // 0 is NotificationCompat.PRIORITY_DEFAULT.
        mBuilder.setPriority(0);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Id 1 replaces a previous progress notification that is still shown.
        notificationManager.notify(1, mBuilder.build());

        // Early returns also report success, so WorkManager does not retry those runs.
        return ListenableWorker.Result.success();
    }

}
