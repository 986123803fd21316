/*
 * Handles the save tap on the reminder bottom sheet. After checking that at least one day is
 * chosen, it copies the wheel positions into the shared holders and closes the open dialogs. It
 * then schedules one AlarmManager broadcast to DailyStudyReminder for each chosen day. The chosen
 * days and the formatted time for this course are stored as JSON in the view model's default
 * preferences, and a confirmation sheet is shown that closes itself after three seconds. Each Ref
 * holder's element must be non-null before the tap, because every read of it uses !!.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Calendar
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * calenderDays holds day codes 1 to 7, which the when below maps with 1 as Monday and 7 as Sunday.
 * weekValue is written during scheduling and read again for the single-day confirmation text.
 */
class ReminderSaveClickListener(
    val calenderDays: HashSet<Int>,
    val activity: CourseActivity,
    val hourPicker: Ref.ObjectRef<AtomicInteger?>,
    val btmSheetBinding: CalendarBottomSheetBinding,
    val minutePicker: Ref.ObjectRef<AtomicInteger?>,
    val ampmPicker: Ref.ObjectRef<Array<String?>?>,
    val bottomSheetDialog: BottomSheetDialog,
    val weekValue: Ref.ObjectRef<String?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty day set only shows a toast, and no alarm, preference or dialog is touched.
        if (calenderDays.size == 0) {
            Toast.makeText(activity, "Please Select Days", Toast.LENGTH_SHORT).show()
        } else {
            // The stored hour and minute are the wheel indices themselves, so index 7 on the hour
            // wheel becomes hour 7 of the 12-hour clock.
            hourPicker.element!!.set(btmSheetBinding.hourWheel.currentItem.toString().toInt())
            minutePicker.element!!.set(btmSheetBinding.minuteWheel.currentItem.toString().toInt())
            // Slot 0 of the array holds the AM/PM label for the current wheel position. The later
            // check compares it with "AM".
            ampmPicker.element!!.set(0, if (btmSheetBinding.ampmWheel.currentItem == 0) "AM" else "PM")

            val strHr = Objects.toString(btmSheetBinding.hourWheel.currentItem)
            val strAmPm = Objects.toString(btmSheetBinding.ampmWheel.currentItem)
            val strMin = Objects.toString(btmSheetBinding.minuteWheel.currentItem)

            // The activity's dialog is dismissed only when it exists and is showing, and the sheet
            // is cancelled next, so both are gone before the confirmation appears.
            if (activity.alertDialog != null && activity.alertDialog!!.isShowing) activity.alertDialog!!
                .dismiss()

            bottomSheetDialog.cancel()

            FirebaseAnalytics.getInstance(activity).logEvent("course_reminder_set_btn", null)
            // HashSet iteration order is not defined, so after the loop weekValue holds whichever
            // day was visited last. It is shown only when the set has exactly one day, where that
            // is the chosen day.
            for (data in calenderDays) {
                // Each day starts from a fresh Calendar at the current time, so fields set for one
                // day never carry into the next.
                val calendar =
                    Calendar.getInstance(
                        TimeZone.getDefault()
                    )

                // Codes are translated explicitly because java.util.Calendar numbers its days from
                // SUNDAY = 1. Setting DAY_OF_WEEK moves the date to that weekday within the
                // calendar's current week. A code outside 1 to 7 leaves the date at today and
                // weekValue unchanged.
                when (data) {
                    1 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.MONDAY
                        weekValue.element =
                            "Monday"

                    }

                    2 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.TUESDAY
                        weekValue.element =
                            "Tuesday"

                    }

                    3 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.WEDNESDAY
                        weekValue.element =
                            "Wednesday"

                    }

                    4 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.THURSDAY
                        weekValue.element =
                            "Thursday"

                    }

                    5 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.FRIDAY
                        weekValue.element =
                            "Friday"

                    }

                    6 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.SATURDAY
                        weekValue.element =
                            "Saturday"

                    }

                    7 -> {
                        calendar[Calendar.DAY_OF_WEEK] =
                            Calendar.SUNDAY
                        weekValue.element =
                            "Sunday"

                    }


                }

                val alarmManager =
                    activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val cal_now =
                    Calendar.getInstance(
                        TimeZone.getDefault()
                    )

                // HOUR is the 12-hour field and AM_PM chooses the half of the day, so hour 7,
                // minute 30 and PM give 19:30.
                calendar[Calendar.HOUR] = hourPicker.element!!.get()

                calendar[Calendar.MINUTE] = minutePicker.element!!.get()


                if (ampmPicker.element!![0] == "AM") {
                    calendar[Calendar.AM_PM] = Calendar.AM
                } else {
                    calendar.set(Calendar.AM_PM, Calendar.PM)
                }

                calendar[Calendar.SECOND] = 0

                // A day already past in this week is moved to the next week
                if (calendar.before(
                        Calendar.getInstance(TimeZone.getDefault())
                    )
                ) {
                    // The comparison includes the time of day, so today's weekday is also pushed a
                    // week once its time has passed. On a Monday at 10:00, a Monday 9:00 reminder
                    // moves to next Monday, while Monday 11:00 stays today.
                    calendar.add(Calendar.WEEK_OF_YEAR, 1)
                }

                // The course screen intent carries the course id in a Bundle and travels inside
                // the broadcast as the COURSE_INTENT extra, next to the screen name and, as
                // COURSE_NAME, the view model's categoryFilter.
                val b = Bundle()
                b.putString("courseId", activity.viewModel.courseId)
                val courseIntent = Intent(activity, CourseActivity::class.java)
                courseIntent.putExtras(b)

                val myIntent: Intent = Intent(
                    activity,
                    DailyStudyReminder::class.java
                ).putExtra("SCREEN_NAME", "COURSE").putExtra(
                    "COURSE_INTENT",
                    courseIntent
                ).putExtra(
                    "COURSE_NAME",
                    activity.viewModel.categoryFilter
                )
                // The request code is the course id, and the action names the day, so each day
                // resolves to its own PendingIntent and the cancel followed by set replaces only
                // that day's earlier alarm. toInt() throws if
                // courseId is not numeric.
                myIntent.action = "course_reminder_day_$data"
                // FLAG_UPDATE_CURRENT rewrites the extras of a matching PendingIntent, so a later
                // save for the same course and day carries the current extras. FLAG_IMMUTABLE
                // keeps the receiver from changing them.
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    activity, activity.viewModel.courseId.toInt(), myIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val ss: String = calendar.getTimeInMillis().toString()
                Log.d("current time", ss)

                // From API 31, a one-shot alarm is scheduled; it is exact only when
                // canScheduleExactAlarms returns true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent)
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    } else {
                        alarmManager.cancel(pendingIntent)
                        // Without exact-alarm permission the inexact call is used, so the system
                        // may deliver the alarm later than the set time.
                        alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    }

                } else {
                    alarmManager.cancel(pendingIntent)
                    // Below API 31 the alarm repeats every INTERVAL_DAY after its first trigger,
                    // while the branches above register a single firing.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                    )
                }
            }

            val courseId = activity.viewModel.courseId.toInt()
            // Hour and minute are padded to two digits, so 7 becomes "07" and 12 stays "12".
            var hourReminder: String? =
                if (hourPicker.element!!.get() < 10) "0" + hourPicker.element!!
                    .get() else {
                    hourPicker.element!!.get().toString()
                }

            var minuteReminder: String? =
                if (minutePicker.element!!.get() < 10) "0" + minutePicker.element!!
                    .get() else {
                    minutePicker.element!!.get().toString()
                }

            val amPmReminder: String? = ampmPicker.element!![0].toString()

            val scheduledId = activity.scheduledIds
            // Any earlier entry for this course is removed before the current day set is put in,
            // so the map holds one entry per course id.
            if (scheduledId.keys.isNotEmpty()) {
                for (intCourse in scheduledId.keys) {
                    if (intCourse == courseId) {
                        scheduledId.remove(courseId)
                        break;
                    }
                }
            }

            scheduledId[courseId] = calenderDays

            Log.d("Scheduled id", Gson().toJson(scheduledId))

            // Gson writes the map as a JSON object with string keys, such as {"12":[1,3]}.
            // commit() writes synchronously, and its result is not checked.
            activity.viewModel.defaultPreferences.edit().putString(
                "course_scheduled_id",
                Gson().toJson(scheduledId)
            ).commit()

            val scheduledTimes = activity.scheduledTimes
            if (scheduledTimes.keys.isNotEmpty()) {
                for (intCourse in scheduledTimes.keys) {
                    if (intCourse == courseId) {
                        scheduledTimes.remove(courseId)
                        break;
                    }
                }
            }
            // The time is stored as hour|minute|AM or PM, for example 07|30|PM.
            val timeString = "$hourReminder|$minuteReminder|$amPmReminder"
            scheduledTimes[courseId] = timeString

            Log.d("Scheduled times", Gson().toJson(scheduledTimes))
            activity.viewModel.defaultPreferences.edit()
                .putString(
                    "course_scheduled_times",
                    Gson().toJson(scheduledTimes)
                )
                .commit()

            val sheetDialog = BottomSheetDialog(
                activity,
                R.style.AppBottomSheetDialogTheme2

            )
            val sheetBinding = ReminderConfirmationBinding.inflate(
                activity.layoutInflater
            )
            sheetDialog.setContentView(sheetBinding.root)
            sheetDialog.setCancelable(true)
            sheetDialog.setCanceledOnTouchOutside(false)


            sheetBinding.studyReminderText.text =
                activity.getString(R.string.course_reminder_set)

            // Several days get a generic message. A single day gets the weekday from weekValue and
            // the padded time in bold, built as HTML.
            sheetBinding.messageText.text = if (calenderDays.size > 1) {
                activity.getString(R.string.successfully_set_reminder)
            } else {
                Html.fromHtml(
                    activity.getString(R.string.course_daily_study_at) + " " + weekValue.element + "<br>" +
                            "<font><b> ${if (hourPicker.element!!.get() < 10) "0" + hourPicker.element!!.get() else hourPicker.element!!.get()}:${if (minutePicker.element!!.get() < 10) "0" + minutePicker.element!!.get() else minutePicker.element!!.get()} ${ampmPicker.element!![0]}</b></font>"
                )
            }

            sheetDialog.show()

            // The dismiss is posted to the main looper and runs 3000 ms after show.
            Handler(Looper.getMainLooper()).postDelayed({
                sheetDialog.dismiss()

            }, 3000)
        }
    }
}
