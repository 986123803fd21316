package com.valmerix.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.JsonParser
import com.valmerix.util.UserCacheManager

/**
 * The login reminders the splash screen schedules for a signed-out user: shows the reminder it is
 * woken for, then sets the alarm for the next one of the stored schedule
 * ("login_alarm_notifications", position "login_alarm_index" in the "login_alarm_prefs" file).
 * A user who has logged in since gets no more reminders.
 */
class LoginReminder : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (UserCacheManager.getInstance(context).getUserId().isNotEmpty()) return
        ReminderNotifications.post(context, REQUEST_CODE, intent.getStringExtra("title"), intent.getStringExtra("description"), null)

        val prefs = context.getSharedPreferences("login_alarm_prefs", Context.MODE_PRIVATE)
        val schedule = prefs.getString("login_alarm_notifications", null) ?: return
        val next = prefs.getInt("login_alarm_index", 0) + 1
        val list = try {
            JsonParser.parseString(schedule).asJsonArray
        } catch (e: Exception) {
            return
        }
        if (next >= list.size()) {
            prefs.edit().putBoolean("login_alarm_set", false).apply()
            return
        }
        val item = list[next].asJsonObject
        // The trigger time is the schedule entry's one number field.
        val time = item.entrySet().firstOrNull { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isNumber }
            ?.value?.asLong ?: return
        prefs.edit().putInt("login_alarm_index", next).apply()
        val nextIntent = Intent(context, LoginReminder::class.java)
            .putExtra("title", item.get("title")?.asString)
            .putExtra("description", item.get("description")?.asString)
        val pending = PendingIntent.getBroadcast(context, REQUEST_CODE, nextIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pending)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pending)
        }
    }

    companion object {
        /** The request code the splash screen schedules the first reminder with. */
        const val REQUEST_CODE = 334435
    }
}
