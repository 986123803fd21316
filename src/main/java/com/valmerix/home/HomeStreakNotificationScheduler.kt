/*
 * Schedules the home screen's local reminder notifications through AlarmManager, plus one daily
 * WorkManager job. Every alarm fires a broadcast to MyNotificationPublisher that carries the
 * Intent to open on tap, a title, a text and tracking extras. Each PendingIntent is keyed by its
 * own request code, so calling schedule() again cancels and replaces the same alarm instead of
 * adding another. Exact alarms are used below API 31 or where canScheduleExactAlarms() allows
 * them, and inexact ones otherwise. The streak and groups blocks swallow their exceptions, so a
 * failure there still lets the later report alarms be scheduled.
 */
package com.valmerix.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.valmerix.R
import com.valmerix.activity.StreakDetailActivityNew
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.service.StudyProgressWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.valmerix.util.CommonUtil
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds only the activity, which it reads for context, HomeViewModel and system services; nothing
 * is kept between calls.
 */
class HomeStreakNotificationScheduler(private val activity: HomeActivity) {
    /**
     * Each call recomputes every trigger time from the current clock, so repeated calls move
     * alarms rather than stacking them.
     */
    fun schedule() {
        try {
            // Streak reminders need an enrolled category: an empty name or "0" in any case skips
            // both streak alarms.
            if (!TextUtils.isEmpty(activity.getHomeViewModel().catNameEnrolled)
                && !activity.getHomeViewModel().catNameEnrolled.equals("0", true)
            ) {
                try {
                    // Tap target for both streak notifications; it travels inside each broadcast
                    // as the "intent" extra.
                    val intent = Intent(activity, StreakDetailActivityNew::class.java)
                    // "alarm" is the value of Context.ALARM_SERVICE.
                    val alarmManager = activity.getSystemService("alarm") as AlarmManager
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
                    // pins today at 12:00:00.000. Adding 86400000 ms (one day) below gives
                    // tomorrow noon, so a call on Monday at 09:00 and one at 18:00 both fire
                    // Tuesday at 12:00.
                    calendar.set(11, 12)
                    calendar.set(12, 0)
                    calendar.set(13, 0)
                    calendar.set(14, 0)
                    val intent2 = Intent(activity, MyNotificationPublisher::class.java)
                    intent2.putExtra("intent", intent)
                    intent2.putExtra("title", "Got 10 minutes?")
                    intent2.putExtra("text", "Practice for " + activity.getHomeViewModel().catNameEnrolled + " today and take your streak forward!")
                    intent2.putExtra("offlineNotificationTypeID", "3148")
                    intent2.putExtra("offlineNotificationName", "OLN_Got_10_minutes")
                    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                    val broadcast = PendingIntent.getBroadcast(activity, 473, intent2, 201326592)
                    // Below API 31 exact alarms need no permission check; from 31 on,
                    // canScheduleExactAlarms() decides, and without it set() is used, which the
                    // system may delay. Type 0 is RTC_WAKEUP: wall-clock time that wakes the
                    // device.
                    if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first drops any alarm left by an earlier call with the same
                        // request code 473.
                        alarmManager.cancel(broadcast)
                        alarmManager.setExact(0, calendar.timeInMillis + 86400000, broadcast)
                    } else {
                        alarmManager.cancel(broadcast)
                        alarmManager.set(0, calendar.timeInMillis + 86400000, broadcast)
                    }
                    // The second streak alarm uses request code 474, so it does not replace the
                    // first even though both fire at the same tomorrow-noon time.
                    val breakStreakIntent = Intent(activity, MyNotificationPublisher::class.java)
                    breakStreakIntent.putExtra("intent", intent)
                    breakStreakIntent.putExtra("title", "Don\u2019t break your learning streak!")
                    breakStreakIntent.putExtra("text", "Continue your preparation for " + activity.getHomeViewModel().catNameEnrolled + " today and carry forward your streak")
                    breakStreakIntent.putExtra("offlineNotificationTypeID", "3150")
                    breakStreakIntent.putExtra("offlineNotificationName", "OLN_Don\u2019t_break_your_learning_streak")
                    val breakStreakBroadcast = PendingIntent.getBroadcast(activity, 474, breakStreakIntent, 201326592)
                    if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(breakStreakBroadcast)
                        alarmManager.setExact(0, calendar.timeInMillis + 86400000, breakStreakBroadcast)
                    } else {
                        alarmManager.cancel(breakStreakBroadcast)
                        alarmManager.set(0, calendar.timeInMillis + 86400000, breakStreakBroadcast)
                        alarmManager.cancel(broadcast)
                        alarmManager.set(0, calendar.timeInMillis + 86400000, broadcast)
                    }
                } catch (unused: Exception) {
                }
            }
        } catch (unused2: Exception) {
        }
        try {
            // The !! throws when preferences are null, and the catch below then skips the groups
            // announcement for this call.
            val defaultPreferences = activity.getHomeViewModel().defaultPreferences!!
            // One-time announcement: once this flag is true, later calls skip the whole block.
            if (!defaultPreferences.getBoolean("class_group_notifications_set", false)) {
                val intent3 = Intent(activity, HomeActivity::class.java)
                intent3.putExtra("offlineNotificationClicked", true)
                val alarmManager2 = activity.getSystemService("alarm") as AlarmManager
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = System.currentTimeMillis()
                // Today at 14:00:00.000; the two alarms below fire one day (86400000 ms) and five
                // days (432000000 ms) after that.
                calendar2.set(11, 14)
                calendar2.set(12, 0)
                calendar2.set(13, 0)
                calendar2.set(14, 0)
                val intent4 = Intent(activity, MyNotificationPublisher::class.java)
                intent4.putExtra("intent", intent3)
                intent4.putExtra("title", "Feature Update: ValmeRix Groups")
                intent4.putExtra("text", "Now you can connect with your friends and other like minded students on ValmeRix\u2019s open groups! Jump in, invite your friends, start sharing, and let the competitions begin!")
                intent4.putExtra("offlineNotificationTypeID", "3152")
                intent4.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups")
                // Request codes 66546 and 66548 keep the two identical announcements as separate
                // alarms, not one replacing the other.
                val broadcast2 = PendingIntent.getBroadcast(activity, 66546, intent4, 201326592)
                if (Build.VERSION.SDK_INT < 31 || alarmManager2.canScheduleExactAlarms()) {
                    alarmManager2.cancel(broadcast2)
                    alarmManager2.setExact(0, calendar2.timeInMillis + 86400000, broadcast2)
                } else {
                    alarmManager2.cancel(broadcast2)
                    alarmManager2.set(0, calendar2.timeInMillis + 86400000, broadcast2)
                }
                val intent5 = Intent(activity, MyNotificationPublisher::class.java)
                intent5.putExtra("intent", intent3)
                intent5.putExtra("title", "Feature Update: ValmeRix Groups")
                intent5.putExtra("text", "Now you can connect with your friends and other like minded students on ValmeRix\u2019s open groups! Jump in, invite your friends, start sharing, and let the competitions begin!")
                intent5.putExtra("offlineNotificationTypeID", "3152")
                intent5.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups")
                val broadcast3 = PendingIntent.getBroadcast(activity, 66548, intent5, 201326592)
                if (Build.VERSION.SDK_INT < 31 || alarmManager2.canScheduleExactAlarms()) {
                    alarmManager2.cancel(broadcast3)
                    alarmManager2.setExact(0, calendar2.timeInMillis + 432000000, broadcast3)
                } else {
                    alarmManager2.cancel(broadcast3)
                    alarmManager2.set(0, calendar2.timeInMillis + 432000000, broadcast3)
                }
                val defaultPreferences2 = activity.getHomeViewModel().defaultPreferences!!
                // The flag is written only after both alarms are set, so an exception earlier
                // leaves it false and the next call tries again.
                defaultPreferences2.edit().putBoolean("class_group_notifications_set", true).apply()
            }
        } catch (unused3: Exception) {
        }
        // From here on no try block surrounds the code, so an exception propagates to the caller.
        // The third arguments are 259200000 ms (three days) and 432000000 ms (five days).
        HomeActivity.scheduleOfflineNotification(activity, "3535", "Notif_OFF_explore_courses_D03_2100", 259200000, 21, 175)
        HomeActivity.scheduleOfflineNotification(activity, "3528", "Notif_OFF_explore_courses_D05_1800", 432000000, 18, 176)
        val userName = CommonUtil.getUserName(activity)
        val intent6 = Intent(activity, HomeActivity::class.java)
        intent6.putExtra("tab_index", 2)
        val intent7 = Intent(activity, MyNotificationPublisher::class.java)
        intent7.putExtra("intent", intent6)
        intent7.putExtra("title", String.format("%s, your weekly report card \u2705 \ud83d\udcc3", userName))
        intent7.putExtra("text", "Tap to check how you performed last week.")
        intent7.putExtra("icon", R.drawable.course_noti)
        intent7.putExtra("offlineNotificationTypeID", "3548")
        intent7.putExtra("offlineNotificationName", "Notif_trig_weekly_report")
        // notification_id matches the request code 174; the monthly report below uses 173 for
        // both.
        intent7.putExtra("notification_id", 174)
        val broadcast4 = PendingIntent.getBroadcast(activity, 174, intent7, 201326592)
        val calendar3 = Calendar.getInstance()
        // Moves the calendar one week ahead. Day-of-week 1 (SUNDAY) and 08:00:00 are then set
        // within that calendar week, as the locale defines the week.
        if (calendar3.get(7) >= 1) {
            calendar3.timeInMillis = System.currentTimeMillis() + 604800000
        }
        calendar3.set(7, 1)
        calendar3.set(11, 8)
        calendar3.set(12, 0)
        calendar3.set(13, 0)
        val alarmManager3 = activity.getSystemService("alarm") as AlarmManager
        if (Build.VERSION.SDK_INT < 31 || alarmManager3.canScheduleExactAlarms()) {
            alarmManager3.cancel(broadcast4)
            alarmManager3.setExact(0, calendar3.timeInMillis, broadcast4)
        } else {
            alarmManager3.cancel(broadcast4)
            alarmManager3.set(0, calendar3.timeInMillis, broadcast4)
        }
        val userName2 = CommonUtil.getUserName(activity)
        val intent8 = Intent(activity, HomeActivity::class.java)
        intent8.putExtra("tab_index", 2)
        val intent9 = Intent(activity, MyNotificationPublisher::class.java)
        intent9.putExtra("intent", intent8)
        intent9.putExtra("title", String.format("%s, your monthly report card \u2705 \ud83d\udcc3", userName2))
        intent9.putExtra("text", "Tap to check how you performed last month.")
        intent9.putExtra("icon", R.drawable.course_noti)
        intent9.putExtra("offlineNotificationTypeID", "3552")
        intent9.putExtra("offlineNotificationName", "Notif_trig_monthly_report")
        intent9.putExtra("notification_id", 173)
        val broadcast5 = PendingIntent.getBroadcast(activity, 173, intent9, 201326592)
        val calendar4 = Calendar.getInstance()
        // Date.month is 0-based like Calendar.MONTH, so this moves to next month. In December it
        // sets 12, which the lenient Calendar rolls into January of the next year. Day 1 at
        // 10:00:00 follows.
        calendar4.set(2, calendar4.time.month + 1)
        calendar4.set(5, 1)
        calendar4.set(11, 10)
        calendar4.set(12, 0)
        calendar4.set(13, 0)
        val alarmManager4 = activity.getSystemService("alarm") as AlarmManager
        if (Build.VERSION.SDK_INT < 31 || alarmManager4.canScheduleExactAlarms()) {
            alarmManager4.cancel(broadcast5)
            alarmManager4.setExact(0, calendar4.timeInMillis, broadcast5)
        } else {
            alarmManager4.cancel(broadcast5)
            alarmManager4.set(0, calendar4.timeInMillis, broadcast5)
        }
        // The daily study-progress reminder: one unique work, kept however often Home starts; the
        // first tells of the day after this one.
        WorkManager.getInstance(activity).enqueueUniquePeriodicWork("study_progress", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<StudyProgressWorker>(1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build())
    }
}
