package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.ReferralInfoBinding
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.TimeSlot
import com.valmerix.service.DailyStudyReminder
import com.valmerix.util.ListViewUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.ScreenshotDetectionDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : Hilt_ContentDisplayActivity(),
    ScreenshotDetectionDelegate.ScreenshotListener, RatingUtils.OnBackPressListener {

    private var feedbackShownCount: Int = 0

    companion object {
        private fun showRatingDialogInternal(con: ContentDisplayActivity) {
            val bundle = Bundle()
            // Only content types starting with "p", in any case, go through the daily prompt
            // check. Both branches log the same screen name.
            if (!TextUtils.isEmpty(con.mContVModel.getContentType()) && con.mContVModel.getContentType().startsWith("p", ignoreCase = true)) {
                // The count read here is only compared against 3 in this method. It is reset to 0
                // once a day has passed, but it is never increased here.
                con.feedbackShownCount = con.mContVModel.getDefaultPreferences()!!.getInt("feedback_pdf_show_count", 0) //We have to maintain no. of times shown count as well

                val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val currentDate = Calendar.getInstance()
                currentDate.timeInMillis = System.currentTimeMillis()
                val currentDateString = sdf.format(currentDate.time)
                // On the first run nothing is stored, so today's date is the default. That gives
                // diff 0, and the prompt is governed only by the count.
                val feedbackStoredDate: String? = con.mContVModel.getDefaultPreferences()!!.getString("feedback_pdf_show_date", currentDateString)

                try {
                    val date = sdf.parse(feedbackStoredDate ?: currentDateString)
                    val todayDate = sdf.parse(currentDateString)

                    val diff = todayDate.time - date.time

                    // The stored date and today are both parsed from "MM/dd/yyyy", so both sit at
                    // midnight and diff is a whole number of days. For example, 03/02 against
                    // 03/01 gives 86,400,000 ms, which resets the count.
                    if (diff >= (24 * 60 * 60 * 1000)) {
                        con.mContVModel.getDefaultPreferences()!!.edit().putInt("feedback_pdf_show_count", 0).apply()
                        con.mContVModel.getDefaultPreferences()!!.edit().putString("feedback_pdf_show_date", currentDateString).apply()
                        con.showFeedbackBottomSheetDialog()
                    }
                    else if (con.feedbackShownCount < 3) {
                        con.showFeedbackBottomSheetDialog()
                        // The date is refreshed only when it is already today. A stored date later
                        // than today gives a negative diff and is left unchanged.
                        if (diff == 0L) {
                            con.mContVModel.getDefaultPreferences()!!.edit().putString("feedback_pdf_show_date", currentDateString).apply()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bundle.putString("Screen_Name", "Document Screen")
            } else {
                bundle.putString("Screen_Name", "Document Screen")
            }
            con.mContVModel.getFirebaseAnalytics().logEvent("Rating_Shown", bundle)
        }

        private fun onShareClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(con)
            firebaseAnalytics.logEvent("Share_popup1_share", null)
            bottomSheetDialog.dismiss()
            con.apiCallForDeepLink(0, 49, 1)
        }

        private fun onWhatsAppClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            con.mContVModel.getFirebaseAnalytics().logEvent("Share_popup1_whatsapp", null)
            bottomSheetDialog.dismiss()
            con.apiCallForDeepLink(1, 50, 1)
        }

        private fun onCancelClick(
            con: ContentDisplayActivity,
            bottomSheetDialog: BottomSheetDialog,
            it: View
        ) {
            con.mContVModel.getFirebaseAnalytics().logEvent("Share_popup1_cancel", null)
            bottomSheetDialog.dismiss()
        }

        private fun onTimeSlotClick(
            btmSheetBinding: TimePickerBinding,
            con: ContentDisplayActivity,
            modelHour: Ref.ObjectRef<AtomicInteger>,
            modelMinute: Ref.ObjectRef<AtomicInteger>,
            modelType: Ref.ObjectRef<Array<String?>>,
            it: View
        ) {
            val parent = it.parent as ViewGroup
            val index = parent.indexOfChild(it)

            btmSheetBinding.reminderSlots.apply {
                // The loop walks every slot. It repaints all slots except the tapped one as grey
                // outline, so at most one slot stays selected.
                for (i in 0 until (subtitle3Text as RelativeLayout).childCount) {
                    // The tapped slot becomes selected only if it currently has the grey outline.
                    // Tapping an already selected slot turns it back to grey.
                    if (i == index && (subtitle3Text as RelativeLayout).getChildAt(index).background.constantState === con.getDrawable(
                            R.drawable.grey_outline_rounded
                        )!!.constantState
                    ) {
                        (subtitle3Text as RelativeLayout).getChildAt(index).background =
                            ContextCompat.getDrawable(con, R.drawable.blue_fill_selected_corner)
                        // The child's position in its parent is used as the index into
                        // ListViewUtil.getTimeSlots(), so the slot views must follow that list's
                        // order.
                        val remTime = (ListViewUtil.getTimeSlots().get(index) as TimeSlot).time
                        try {
                            val dateObj =
                                SimpleDateFormat("h:mm a", Locale.getDefault()).parse(remTime)
                            val hours = SimpleDateFormat("h", Locale.getDefault()).format(dateObj)
                            val minutes = SimpleDateFormat("mm", Locale.getDefault()).format(dateObj)
                            val type = SimpleDateFormat("a", Locale.getDefault()).format(dateObj)
                            modelHour.element.set(hours.toInt())
                            modelMinute.element.set(minutes.toInt())
                            modelType.element[0] = type
                            // Arrays.binarySearch needs each resource array sorted in the same
                            // string order. If a value is missing, it returns a negative index.
                            btmSheetBinding.hoursWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.hours_array),
                                    hours
                                )
                            )
                            btmSheetBinding.minuteWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.minute_array),
                                    minutes
                                )
                            )
                            btmSheetBinding.ampmWheel.setCurrentIndex(
                                Arrays.binarySearch(
                                    con.resources.getStringArray(R.array.hours_type),
                                    type
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else (subtitle3Text as RelativeLayout).getChildAt(i).background =
                        ContextCompat.getDrawable(con, R.drawable.grey_outline_rounded)
                }
            }
        }

        private fun onReminderCancelClick(
            bottomSheetDialog: BottomSheetDialog,
            v: View
        ) {
            bottomSheetDialog.cancel()
        }

        private fun dismissIfShowing(bottomSheetConfirmDialog: BottomSheetDialog) {
            // The delayed dismissal can run after the user has closed the sheet, so it checks
            // isShowing first.
            if (bottomSheetConfirmDialog.isShowing) {
                bottomSheetConfirmDialog.dismiss()
            }
        }
    }

    private fun showReferralDemoDialog() {
        val btmSheetBinding = ReferralInfoBinding.inflate(LayoutInflater.from(this))
        val bottomSheetDialog = BottomSheetDialog(this)
        // A stored amount replaces the fixed "Rs 50" wording in all three lines. An empty or
        // missing value falls back to that wording.
        val textToBeDisplayed =
            mContVModel.getDefaultPreferences().getString("converted_earn_emoney", "")

        if (!TextUtils.isEmpty(textToBeDisplayed)) {
            btmSheetBinding.tvAlertTitle.text = String.format(
                "Invite Friends to Download the App & get %s StudyNest Money",
                textToBeDisplayed
            )
            btmSheetBinding.tvText2.text = String.format(
                "Your friends join StudyNest with your code and they get %s off.",
                textToBeDisplayed
            )
            btmSheetBinding.tvText3.text = String.format(
                "Whenever a friend joins with your code, you get %s as StudyNest Money.",
                textToBeDisplayed
            )
        } else {
            btmSheetBinding.tvAlertTitle.text =
                "Invite Friends to Download the App & get Rs 50 StudyNest Money"
            btmSheetBinding.tvText2.text = "Your friends join StudyNest with your code and they get Rs 50 off."
            btmSheetBinding.tvText3.text = "Whenever a friend joins with your code, you get Rs 50 as StudyNest Money."
        }

        bottomSheetDialog.setContentView(btmSheetBinding.root)
        // Back press does not close this sheet, but a touch outside it does.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        try {
            FirebaseAnalytics.getInstance(this).logEvent("Share_popup1_view", null)
            // The dialog is not shown while the activity is finishing or destroyed, which avoids a
            // window leak. The view event is logged either way.
            if (!isFinishing && !isDestroyed) bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        btmSheetBinding.tvAppShare.setOnClickListener {
            onShareClick(this, bottomSheetDialog, it)
        }

        btmSheetBinding.tvWhatsAppShare.setOnClickListener {
            onWhatsAppClick(this, bottomSheetDialog, it)
        }

        btmSheetBinding.ivHideReferral.setOnClickListener {
            onCancelClick(this, bottomSheetDialog, it)
        }
    }

    private fun showReminderDialog() {
        mContVModel.getFirebaseAnalytics().logEvent("VidScr_otheroptions_reminder", null)
        // These holders are shared between the slot click handlers and the set button. Whichever
        // ran last decides the scheduled time.
        val modelHour: Ref.ObjectRef<AtomicInteger> = Ref.ObjectRef()
        modelHour.element = AtomicInteger()
        val modelMinute: Ref.ObjectRef<AtomicInteger> = Ref.ObjectRef()
        modelMinute.element = AtomicInteger()
        val modelType: Ref.ObjectRef<Array<String?>> = Ref.ObjectRef()
        modelType.element = arrayOfNulls(1)

        val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
        val btmSheetBinding = TimePickerBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(btmSheetBinding.root)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // The sheet opens fully expanded so the wheels and slots are visible without dragging.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()

        btmSheetBinding.studyReminder.text = getString(R.string.learn_later_reminder)
        btmSheetBinding.reminderMessage.text = getString(R.string.not_able_to_finish_topic_now)

        SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = Date()
        // The "h" format yields 1 to 12, so in the step below only 12 becomes "0". The stored hour
        // keeps 12.
        var hours = SimpleDateFormat("h", Locale.getDefault()).format(date)
        val minutes = SimpleDateFormat("mm", Locale.getDefault()).format(date)
        val type = SimpleDateFormat("a", Locale.getDefault()).format(date)

        modelHour.element.set(hours.toInt())
        modelMinute.element.set(minutes.toInt())
        modelType.element[0] = type
        // "0" is used for twelve o'clock, which matches Calendar.HOUR's 0–11 range.
        hours = if (hours.toInt() > 11) {
            "0"
        } else hours

        btmSheetBinding.hoursWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.hours_array),
                hours
            )
        )
        btmSheetBinding.minuteWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.minute_array),
                minutes
            )
        )
        btmSheetBinding.ampmWheel.setCurrentIndex(
            Arrays.binarySearch(
                resources.getStringArray(R.array.hours_type),
                type
            )
        )

        btmSheetBinding.reminderSlots.apply {
            for (i in 0 until (subtitle3Text as RelativeLayout).childCount) {
                (subtitle3Text as RelativeLayout).getChildAt(i).setOnClickListener {
                    onTimeSlotClick(
                        btmSheetBinding,
                        this@ContentDisplayActivity,
                        modelHour,
                        modelMinute,
                        modelType,
                        it
                    )
                }
            }
        }

        btmSheetBinding.quitButton.setOnClickListener {
            onReminderCancelClick(bottomSheetDialog, it)
        }

        btmSheetBinding.setReminderButton.setOnClickListener {
            val remHour = btmSheetBinding.hoursWheel
            val remMin = btmSheetBinding.minuteWheel
            val remType = btmSheetBinding.ampmWheel
            try {
                // The wheel values overwrite anything a slot tap stored, so the wheels decide the
                // final time.
                modelHour.element.set(remHour.currentItem.toString().toInt())
                modelMinute.element.set(remMin.currentItem.toString().toInt())
                modelType.element[0] = remType.currentItem.toString()
                val cDAR = btmSheetBinding.hoursWheel
                val cmin = btmSheetBinding.minuteWheel
                Objects.toString(cDAR.currentItem)
                Objects.toString(remType.currentItem)
                Objects.toString(cmin.currentItem)

                bottomSheetDialog.cancel()
                mContVModel.getFirebaseAnalytics().logEvent("App_reminder_set_btn", null)
                val alarmManager: AlarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                val currentDateTime = Calendar.getInstance(TimeZone.getDefault())
                val expectedDateTime = Calendar.getInstance(TimeZone.getDefault())
                // Calendar.HOUR takes 0–11. AM_PM is 0 for "AM" and 1 for anything else.
                expectedDateTime.set(Calendar.HOUR, modelHour.element.get())
                expectedDateTime.set(Calendar.MINUTE, modelMinute.element.get())
                expectedDateTime.set(Calendar.SECOND, 0)
                expectedDateTime.set(Calendar.AM_PM, if (modelType.element[0] == "AM") 0 else 1)
                Log.d("compare", currentDateTime.time.toString() + "..." + expectedDateTime.time)
                // If the chosen time today is already past, or equal to now, the reminder moves to
                // the same time tomorrow.
                if (currentDateTime.before(expectedDateTime)) {
                    calendar[Calendar.HOUR] = modelHour.element.get()
                    calendar[Calendar.MINUTE] = modelMinute.element.get()
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.AM_PM] =
                        if (modelType.element[0] == "AM") 0 else 1
                } else {
                    // The day is advanced before the hour, minute and AM/PM fields are set, so
                    // those fields apply to the next day.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    calendar[Calendar.HOUR] = modelHour.element.get()
                    calendar[Calendar.MINUTE] = modelMinute.element.get()
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.AM_PM] =
                        if (modelType.element[0] == "AM") 0 else 1
                }
                val bundle = Bundle()
                bundle.putLong("conId", mContVModel.getConId())
                bundle.putString("guidWithType", mContVModel.getGuid())
                bundle.putString("contentType", mContVModel.getContentType())
                val appIntent = Intent(this, ContentDisplayActivity::class.java)
                appIntent.putExtras(bundle)
                val appRIntent = Intent(this, DailyStudyReminder::class.java)
                    .putExtra("SCREEN_NAME", "DOC_VIEW")
                    .putExtra("COURSE_NAME", mContVModel.getContentTitle())
                    .putExtra("COURSE_INTENT", appIntent)
                // The request code comes from the course id, so each course has a single reminder
                // slot. FLAG_UPDATE_CURRENT replaces the extras of an earlier reminder, and
                // FLAG_IMMUTABLE is required when targeting API 31 and above.
                val broadcastReceiverIntent = PendingIntent.getBroadcast(
                    this, mContVModel.getDirectCourseId().toInt(),
                    appRIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                Log.d("current time", "" + calendar.timeInMillis)
                // On API 31 and above, an exact alarm needs canScheduleExactAlarms(). Otherwise
                // the inexact set() is used, and either way the alarm fires once. Older versions
                // repeat daily.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                    if (alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first drops any pending alarm for the same request code
                        // before the new one is scheduled.
                        alarmManager.cancel(broadcastReceiverIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcastReceiverIntent)
                    } else {
                        alarmManager.cancel(broadcastReceiverIntent)
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcastReceiverIntent)
                    }
                }else {
                    alarmManager.cancel(broadcastReceiverIntent)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        broadcastReceiverIntent
                    )
                }
                val bottomSheetConfirmDialog =
                    BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2)
                val remindConfirmationBinding =
                    ReminderConfirmationBinding.inflate(layoutInflater)
                bottomSheetConfirmDialog.setContentView(remindConfirmationBinding.root)
                bottomSheetConfirmDialog.setCancelable(true)
                bottomSheetConfirmDialog.setCanceledOnTouchOutside(false)
                // Hour and minute are zero-padded to two digits. For example, 7:05 PM displays as
                // "07:05 PM".
                remindConfirmationBinding.messageText.text = Html.fromHtml(
                    getString(R.string.remind_daily_this_topic) + "<br><font><b> " +
                            (if (modelHour.element.get() < 10) "0" + modelHour.element.get() else modelHour.element.get()) +
                            ":" +
                            (if (modelMinute.element.get() < 10) "0" + modelMinute.element.get() else modelMinute.element.get()) +
                            " " + (modelType.element)[0] + "</b></font>"
                )
                bottomSheetConfirmDialog.show()
                // The confirmation closes itself after 3000 ms, unless the user has already
                // dismissed it.
                Handler().postDelayed({ dismissIfShowing(bottomSheetConfirmDialog) }, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
