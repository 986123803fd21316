/*
 * Schedules a one-time broadcast to MyNotificationPublisher at 09:30 on the next day. The
 * broadcast carries the study reminder title, text and id, along with a HomeActivity intent. The
 * fragment is read only for the user's first name in the title.
 */
package com.valmerix.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.valmerix.home.HomeActivity
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import java.util.Calendar
import java.util.Random

class StudyNotificationScheduleTask(
    val context: Context,
    val learnFragment: LearnFragmentNew,
    val text: String,
    val notificationId: Int
) {
    fun schedule() {
        // A random request code from 1 to 10000 keeps separate schedules from usually sharing one
        // PendingIntent.
        val requestCode = Random().nextInt(10000) + 1
        val bundle = Bundle()
        val ctx = this.context
        val homeIntent = Intent(ctx, HomeActivity::class.java)
        homeIntent.putExtras(bundle)
        val publisherIntent = Intent(ctx, MyNotificationPublisher::class.java)
        publisherIntent.putExtra("intent", homeIntent)
        publisherIntent.putExtra(
            "title",
            "Study Marathon by " + CommonUtil.formatName(this.learnFragment.learnViewModel.userFirstName) + "! \ud83e\udd47"
        )
        publisherIntent.putExtra("text", this.text)
        publisherIntent.putExtra("notification_id", this.notificationId)
        publisherIntent.putExtra("offlineNotificationTypeID", "10096")
        publisherIntent.putExtra("offlineNotificationName", "Notif_Study_30Mins_0900")
        // The flag bits are FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE.
        val broadcast = PendingIntent.getBroadcast(ctx, requestCode, publisherIntent, 0x8000000 or 0x4000000)
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, and 6 is day
        // of year. The day is always advanced, so a call at 08:00 still schedules 09:30 tomorrow.
        val cal = Calendar.getInstance()
        cal.set(11, 9)
        cal.set(12, 30)
        cal.set(13, 0)
        cal.set(14, 0)
        cal.add(6, 1)
        val alarmManager = ctx.getSystemService("alarm") as AlarmManager
        // Type 0 is RTC_WAKEUP. On API 31 and later, without exact-alarm permission, it falls back
        // to an inexact set.
        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, cal.getTimeInMillis(), broadcast)
            } else {
                alarmManager.set(0, cal.getTimeInMillis(), broadcast)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(0, cal.getTimeInMillis(), broadcast)
        }
    }
}
