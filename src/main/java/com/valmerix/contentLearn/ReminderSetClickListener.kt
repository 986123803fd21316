/*
 * Reads the hour, minute and AM/PM wheels into the holders the caller passed, closes the time
 * sheet and logs the button to analytics. It then turns the picked clock time into its next future
 * moment and schedules a broadcast to DailyStudyReminder. That broadcast carries an intent with
 * the ids DocViewerActivity reads in onCreate, so the reminder reopens the same document. Any
 * alarm already set with an equal intent for that content id is cancelled first.
 */
package com.valmerix.contentLearn

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/**
 * "Set reminder" of the document viewer's time sheet: takes the time from the wheels and schedules
 * one reminder that reopens this document at that time (tomorrow when it has passed today).
 */
class ReminderSetClickListener(
    private val hours: AtomicInteger,
    private val binding: TimePickerBinding,
    private val minutes: AtomicInteger,
    private val ampm: Array<String?>,
    private val bottomSheet: BottomSheetDialog,
    private val activity: DocViewerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each wheel's current item is turned into text and parsed; an item that is not a number
        // throws NumberFormatException.
        hours.set(binding.hoursWheel.getCurrentItem().toString().toInt())
        minutes.set(binding.minuteWheel.getCurrentItem().toString().toInt())
        ampm[0] = binding.ampmWheel.getCurrentItem().toString()
        bottomSheet.cancel()
        activity.mContVModel.firebaseAnalytics.logEvent("App_reminder_set_btn", null)

        val calendar = Calendar.getInstance()
        // HOUR runs 0 to 11, so a picked 12 becomes 0. With AM_PM this makes 12 AM midnight and 12
        // PM noon.
        calendar.set(Calendar.HOUR, hours.get() % 12)
        calendar.set(Calendar.MINUTE, minutes.get())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.AM_PM, if (ampm[0] == "AM") Calendar.AM else Calendar.PM)
        // A time that is not after now moves to the next day. For example, picking 9:00 PM at 9:30
        // PM schedules it for 9:00 PM tomorrow.
        if (!calendar.after(Calendar.getInstance())) calendar.add(Calendar.DAY_OF_MONTH, 1)

        val content = activity.mContVModel.contentDetails.value
        val bundle = Bundle()
        // These are the same extras that DocViewerActivity.onCreate reads to load the document
        // again.
        bundle.putLong("conId", activity.mContVModel.conId)
        bundle.putString("guidWithType", activity.mContVModel.guid)
        bundle.putString("contentType", activity.mContVModel.contentType)
        val docIntent = Intent(activity, DocViewerActivity::class.java).putExtras(bundle)
        val reminderIntent = Intent(activity, DailyStudyReminder::class.java)
            .putExtra("SCREEN_NAME", "DOC_VIEW")
            .putExtra("COURSE_NAME", content?.title ?: activity.mContVModel.contentTitle)
            .putExtra("COURSE_INTENT", docIntent)
        // One reminder slot per document: the request code is the content id.
        val pending = PendingIntent.getBroadcast(
            activity, activity.mContVModel.conId.toInt(), reminderIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling first replaces a pending alarm with an equal intent, rather than leaving
        // both.
        alarmManager.cancel(pending)
        // On Android 12 and later without exact-alarm permission, an inexact alarm is set, which
        // the system may deliver later than the picked time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pending)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pending)
        }
        // The picked hour is shown as it was chosen, and %02d pads the minutes, as in "Reminder
        // set for 7:05 PM".
        val shown = String.format(
            "Reminder set for %d:%02d %s", hours.get(), minutes.get(), ampm[0] ?: ""
        )
        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show()
    }
}
