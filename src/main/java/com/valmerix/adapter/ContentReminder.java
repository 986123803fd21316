/*
 * Schedules a single alarm that later broadcasts to MyNotificationPublisher with the text, icon
 * and target screen for the reminder notification. Extras depend on the item's kind: kind 1 sets
 * up a content reminder, kinds 2 and 3 set up test reminders, and other kinds carry only the title
 * and id. The alarm time is moved to 08:00 when it falls in the night window. Alarms go through
 * AlarmManager, and the method returns quietly if that service is missing.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The "continue studying" reminder of a course's next item, as the up-next list schedules it:
 * delay milliseconds from now, or 08:00 the next day when that falls in the night window. The id
 * is both the request code and the notification id, so scheduling again with it replaces the
 * reminder.
 */
final class ContentReminder {
    private ContentReminder() {
    }

    static void schedule(Activity activity, int delay, ContentItem2 item, int id, String subjectName, String courseId) {
        Intent intent = new Intent(activity, MyNotificationPublisher.class);
        // The content kind picks its viewer from conType: "c" or "v" opens the video screen, and
        // anything else opens the document viewer.
        if (item.getItemType() == 1) {
            String conType = item.getConType() == null ? "" : item.getConType();
            boolean video = conType.equalsIgnoreCase("c") || conType.equalsIgnoreCase("v");
            intent.putExtra("conId", item.getConId());
            intent.putExtra("contentType", item.getType());
            intent.putExtra("intent", new Intent(activity, video ? ContentDisplayActivity.class : DocViewerActivity.class));
            intent.putExtra("title", "Continue studying " + subjectName);
            intent.putExtra("icon", R.drawable.document_noti);
            intent.putExtra("offlineNotificationTypeID", "3556");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");
        } else if (item.getItemType() == 2 || item.getItemType() == 3) {
            // Kind 2 opens test instructions, and kind 3 starts the test screen by class name.
            Intent target = item.getItemType() == 2
                    ? new Intent(activity, TestInstructionsActivity.class)
                    : new Intent().setClassName(activity, "com.valmerix.activity.TestActivity");
            intent.putExtra("quizId", item.getQuizId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("intent", target);
            intent.putExtra("title", "Test what you learnt in " + subjectName);
            intent.putExtra("icon", R.drawable.test_noti);
            intent.putExtra("offlineNotificationTypeID", "3964");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        }
        intent.putExtra("text", item.getTitle());
        intent.putExtra("notification_id", id);
        // FLAG_IMMUTABLE is added from API 23. FLAG_UPDATE_CURRENT makes a later schedule with the
        // same id replace the pending extras.
        int flags = Build.VERSION.SDK_INT >= 23
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent broadcast = PendingIntent.getBroadcast(activity, id, intent, flags);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Calendar when = Calendar.getInstance();
        // delay is an int number of milliseconds, so it can reach at most about 24.8 days.
        when.setTimeInMillis(System.currentTimeMillis() + delay);
        try {
            // The alarm time is formatted as HH:mm:ss in the default locale and passed to
            // DateUtils.isInNightWindow.
            if (DateUtils.isInNightWindow(new SimpleDateFormat("HH:mm:ss").format(when.getTime()))) {
                // A night time at or after 08:00 moves to the next day, so 23:30 becomes 08:00
                // tomorrow, while 02:15 becomes 08:00 the same day. Seconds and milliseconds carry
                // over unchanged.
                if (when.get(Calendar.HOUR_OF_DAY) >= 8) {
                    when.add(Calendar.DAY_OF_YEAR, 1);
                }
                when.set(Calendar.HOUR_OF_DAY, 8);
                when.set(Calendar.MINUTE, 0);
            }
            // Cancelling first clears any alarm already set for this PendingIntent.
            alarmManager.cancel(broadcast);
            // On Android 12 and later, without permission for exact alarms the reminder falls back
            // to an inexact set, which the system may deliver late.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), broadcast);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), broadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
