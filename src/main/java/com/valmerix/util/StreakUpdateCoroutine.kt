/*
 * Records one day's study time in the daily streak content provider and schedules streak
 * reminders. updateInStreaksDatabase first reads the previous day's row to carry the streak,
 * longest streak and total days forward, falling back to the maximum over the other rows when
 * there is none. It then applies the threshold and writes today's row by insert or update. On a
 * positive streak with a category name set, and only while the preference flag is unset, it
 * schedules three alarms. A failure in either phase prints the stack trace and returns, so a read
 * failure writes nothing.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.valmerix.activity.StreakDetailActivityNew
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.StreakContract
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * today must be a dd_MM_yyyy string; a null or unparsable value throws inside the first try and
 * the call returns without writing.
 */
suspend fun updateInStreaksDatabase(today: String?, activity: Activity, minutesSpent: Long) {

    val CONTENT_URI = StreakContract.DailyStreakEntry.CONTENT_URI

    // Column order matters: the reads below use indexes 1 to 3 for streak_count, longest_streak
    // and total_learning_days.
    val PROJECTION = arrayOf(
        "date",
        "streak_count",
        "longest_streak",
        "total_learning_days"
    )

    val dateFormat = SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH)
    var currentStreakCount = 0
    var longestStreak = 0
    var totalLearningDays = 0
    var currentDateNumber = 0

    try {
        val date: Date = dateFormat.parse(today!!)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // The day of the year becomes the row's _id, so the 32nd day of a year is stored with _id
        // 32.
        currentDateNumber = calendar.get(Calendar.DAY_OF_YEAR)
        // This steps back one calendar day to get yesterday's key.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val oneDayBefore: Long = calendar.timeInMillis //one calendar day before
        // calendar.add rolls across month and year boundaries, so the first day of a year yields
        // the last day of the year before.
        val oneDayBeforeDateString: String = dateFormat.format(Date(oneDayBefore))
        val oneDayBeforeTodayUri = Uri.withAppendedPath(CONTENT_URI, oneDayBeforeDateString)
        // Rows are addressed by appending the date string to the content URI.
        var cursor = activity.contentResolver.query(oneDayBeforeTodayUri, PROJECTION, null, null, null)

        // With no row for yesterday the streak starts from 0, so a qualifying day gives a streak of
        // 1.
        if (cursor != null && cursor.moveToFirst()) {
            currentStreakCount = cursor.getInt(1)
            longestStreak = cursor.getInt(2)
            totalLearningDays = cursor.getInt(3)
            cursor.close()
        } else {
            currentStreakCount = 0
            longestStreak = 0
            totalLearningDays = 0
            // The longest streak and total days only grow, so their highest values in the earlier
            // days' rows (today's own row left out) carry over; with no such row they stay 0.
            cursor?.close()
            cursor = activity.contentResolver.query(CONTENT_URI, arrayOf("MAX(longest_streak)", "MAX(total_learning_days)"), "date != ?", arrayOf(today), null)
            if (cursor != null && cursor.moveToFirst()) {
                longestStreak = cursor.getInt(0)
                totalLearningDays = cursor.getInt(1)
            }
        }

        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    // A value of 600 or more extends the streak and adds a learning day; anything less resets the
    // streak to 0 but keeps the total. Example: yesterday's streak 4, longest 6 and total 20 with
    // a qualifying day give 5, 6 and 21.
    if (minutesSpent >= 10 * 60) { //enough time spent that day increases the streak count
        ++currentStreakCount
        ++totalLearningDays
    } else {
        currentStreakCount = 0
    }

    try {
        // The longest streak rises only when the new streak passes it: a streak of 7 against a
        // stored 6 writes 7.
        val newLongestStreak: Int =
            if (currentStreakCount > longestStreak) currentStreakCount else longestStreak
        val values = ContentValues()
        values.put("_id", currentDateNumber)
        values.put("date", today)
        values.put("duration", minutesSpent)
        values.put("streak_count", currentStreakCount)
        values.put("longest_streak", newLongestStreak)
        values.put("total_learning_days", totalLearningDays)

        val todayUri = Uri.withAppendedPath(CONTENT_URI, today)
        // Today's row decides between insert and update. Because the counts are always derived
        // from yesterday's row or from rows other than today's, a second call on the same day
        // recomputes them rather than adding to today's stored values.
        val cursor = activity.contentResolver.query(todayUri, PROJECTION, null, null, null)

        if (cursor == null || cursor.count == 0) {
            activity.contentResolver.insert(CONTENT_URI, values)
        } else {
            cursor.close()
            activity.contentResolver.update(todayUri, values, null, null)
        }

        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        val catName = prefs.getString("catName","") ?: ""

        // Reminders need a positive streak, a non-empty category name not starting with 0, and the
        // streak_notifications_set flag unset; the flag is set at the end, so this runs once until
        // it is cleared.
        if (currentStreakCount > 0 && !TextUtils.isEmpty(catName) && !catName.startsWith("0",true)
            && !prefs.getBoolean("streak_notifications_set", false)) {

            //scheduling streak notifications
            val intentToBeFired = Intent(activity, StreakDetailActivityNew::class.java)
            val alarmManager: AlarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendarOlnEveningCheck = Calendar.getInstance()
            calendarOlnEveningCheck.timeInMillis = System.currentTimeMillis()
            // Today at 19:00:00.000 local time is the base for the two later reminders.
            calendarOlnEveningCheck.set(Calendar.HOUR_OF_DAY,19)
            calendarOlnEveningCheck.set(Calendar.MINUTE,0)
            calendarOlnEveningCheck.set(Calendar.SECOND,0)
            calendarOlnEveningCheck.set(Calendar.MILLISECOND,0)

            // scheduling notification 2 hours from now
            val intent = Intent(activity, MyNotificationPublisher::class.java)
            intent.putExtra("intent", intentToBeFired)
            intent.putExtra("title", "Got 10 minutes?")
            intent.putExtra("text", "Practice for $catName today and take your streak forward!")
            intent.putExtra("offlineNotificationTypeID", "3148")
            intent.putExtra("offlineNotificationName", "OLN_Got_10_minutes")
            // Request codes 473, 474 and 475 keep the three PendingIntents distinct so they do not
            // replace each other, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            var pendingIntent = PendingIntent.getBroadcast(
                activity,
                473,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

             // This applies the same rule as setExactIfPermitted, written inline: an inexact set
             // on Android 12 and above without the exact-alarm permission, otherwise setExact,
             // 7,200,000 ms from now.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                 if(!alarmManager.canScheduleExactAlarms()) {
                     alarmManager.cancel(pendingIntent)
                     alarmManager.set(
                         AlarmManager.RTC_WAKEUP,
                         System.currentTimeMillis() + (2 * 60 * 60 * 1000),
                         pendingIntent
                     )
                 } else {
                     alarmManager.cancel(pendingIntent)
                     alarmManager.setExact(
                         AlarmManager.RTC_WAKEUP,
                         System.currentTimeMillis() + (2 * 60 * 60 * 1000),
                         pendingIntent
                     )
                 }
            } else {
                 alarmManager.cancel(pendingIntent)
                 alarmManager.setExact(
                     AlarmManager.RTC_WAKEUP,
                     System.currentTimeMillis() + (2 * 60 * 60 * 1000),
                     pendingIntent
                 )
            }

            val intent2DaysBefore = Intent(activity, MyNotificationPublisher::class.java)
            intent2DaysBefore.putExtra("intent", intentToBeFired)
            intent2DaysBefore.putExtra("title","Don’t break your learning streak!")
            intent2DaysBefore.putExtra("text", "Continue your preparation for $catName today and carry forward your streak")
            intent2DaysBefore.putExtra("offlineNotificationTypeID", "3150")
            intent2DaysBefore.putExtra("offlineNotificationName", "OLN_Don’t_break_your_learning_streak")
            pendingIntent = PendingIntent.getBroadcast(
                activity,
                474,
                intent2DaysBefore,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
            // Two days after 19:00 today is 172,800,000 ms; the product is computed in Int and
            // fits below its limit before being added to the Long.
            alarmManager.setExactIfPermitted(
                AlarmManager.RTC_WAKEUP,
                calendarOlnEveningCheck.timeInMillis + (2 * 24 * 60 * 60 * 1000),  //2 days after
                pendingIntent
            )
            val intent3DaysBefore = Intent(activity, MyNotificationPublisher::class.java)
            intent3DaysBefore.putExtra("intent", intentToBeFired)
            intent3DaysBefore.putExtra("title", "Good Habits Pay Back")
            intent3DaysBefore.putExtra(
                "text",
                "Continue your daily learning for $catName and see yourself growing with your streaks"
            )
            intent3DaysBefore.putExtra("offlineNotificationTypeID", "3190")
            intent3DaysBefore.putExtra("offlineNotificationName", "OLN_Good_Habits_Pay_Back")
            pendingIntent = PendingIntent.getBroadcast(
                activity,
                475,
                intent3DaysBefore,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
            // Three days is 259,200,000 ms, also within Int range.
            alarmManager.setExactIfPermitted(
                AlarmManager.RTC_WAKEUP,
                calendarOlnEveningCheck.timeInMillis + (3 * 24 * 60 * 60 * 1000),  //3 days after
                pendingIntent
            )

            // updating value for notifications already enabled for learner streaks
            prefs.edit().putBoolean("streak_notifications_set", true).apply()
        }
    } catch (e: Exception) {
        // A failure here leaves earlier writes and alarms in place, and if it comes before the
        // flag is saved, the next call schedules the alarms again.
        e.printStackTrace()
        return
    }
}

/** setExact, or on Android 12 and above without the exact-alarm permission an inexact set. */
private fun AlarmManager.setExactIfPermitted(type: Int, triggerAtMillis: Long, operation: PendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms()) {
        set(type, triggerAtMillis, operation)
    } else {
        setExact(type, triggerAtMillis, operation)
    }
}
