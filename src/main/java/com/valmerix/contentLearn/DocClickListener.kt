/*
 * Dispatches taps in the document viewer by the action code given at construction: 0 toggles
 * text-to-speech, 1 opens a reminder time picker, 2 shares the document, and any other code
 * forwards the click to the save button. Each branch reads and writes state held by
 * DocViewerActivity and its view model, such as isPlayingTts, tts and deepLinkCal, and calls back
 * into the activity to do the work. The reminder branch builds a bottom sheet whose listeners
 * share AtomicInteger hours and minutes and a one-slot ampm array, so the confirm button reads
 * whatever the wheels last set.
 */
package com.valmerix.contentLearn

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.Course.BottomSheetDismissListener
import com.valmerix.Course.PlannerPickerClickListener
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DocClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            // TTS
            0 -> {
                // The chunk position is reset to 0 on every toggle, whether this tap starts or
                // stops playback.
                activity.chunkIndex = 0

                // Blocks repeat taps on the icon; nothing in this method turns clicking back on.
                activity.contentBinding?.playTtsIcon!!.isClickable = false

                // If speech is already playing, this tap stops it and hides the TTS card;
                // otherwise it starts speech.
                if (activity.mContVModel.isPlayingTts) {

                    activity.mContVModel.firebaseAnalytics
                        .logEvent("DocScr_txt_to_speech_play_click", null)

                    activity.applyIconTint(false)

                    activity.contentBinding?.playTtsIcon!!
                        .setImageResource(R.drawable.ic_play_tts_light)

                    activity.mContVModel.isPlayingTts = false

                    activity.stopTts()

                    activity.contentBinding?.ttsCard!!.visibility = View.GONE

                } else {

                    activity.mContVModel.firebaseAnalytics
                        .logEvent("DocScr_txt_to_speech_pause_click", null)

                    activity.applyIconTint(true)

                    activity.contentBinding?.ttsCard!!
                        .setCardBackgroundColor(
                            activity.resources.getColor(R.color.white_Card)
                        )

                    activity.contentBinding?.playTtsIcon!!
                        .setImageResource(R.drawable.ic_stop_light)

                    // The flag is set before speaking starts, so the next tap takes the stop
                    // branch.
                    activity.mContVModel.isPlayingTts = true

                    // An existing engine is reused to speak the next chunk; with no engine yet,
                    // one is initialised instead.
                    if (activity.mContVModel.tts != null) {
                        activity.speakNextChunk()
                    } else {
                        activity.initTextToSpeech()
                    }
                }
            }

            // Reminder
            1 -> {

                // The checks run in order, network first and then notification permission, and the
                // picker opens only when both pass.
                if (!CommonUtil.isNetworkAvailable(activity)) {

                    CommonUtil.showNoInternetDialog(activity)

                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {

                    CommonUtil.showMessage(
                        activity,
                        "Please turn on Learnova notifications to get your Study reminder."
                    )

                } else {

                    activity.mContVModel
                        .firebaseAnalytics.logEvent("doc_other_calendar_click", null)

                    // Any exception while building the sheet is caught and dropped; because show()
                    // runs before the wheels and listeners are set, a later failure can leave the
                    // sheet on screen.
                    try {

                        activity.mContVModel.firebaseAnalytics
                            .logEvent("DocScr_otheroptions_reminder", null)

                        // Hour and minute live in AtomicIntegers so that the slot and confirm
                        // listeners created below can share and change the same values.
                        val hours = AtomicInteger()
                        val minutes = AtomicInteger()

                        val bottomSheet =
                            BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme2)

                        val bindingSheetTimePicker =
                            TimePickerBinding.inflate(activity.layoutInflater)

                        val bindingSheetTP =
                            bindingSheetTimePicker.reminderSlots

                        bottomSheet.setContentView(bindingSheetTimePicker.rootView)

                        bottomSheet.setCancelable(true)

                        bottomSheet.setCanceledOnTouchOutside(true)

                        bottomSheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                        bottomSheet.show()

                        bindingSheetTimePicker.studyReminder
                            .setText(activity.getString(R.string.when_do_you_want_the_reminder))

                        bindingSheetTimePicker.reminderMessage
                            .setText(activity.getString(R.string.not_able_to_finish_topic_now))

                        val simpleDateFormat12Hr =
                            SimpleDateFormat("h:mm a", Locale.getDefault())

                        // Shared with the picker listeners, which update the selected AM/PM value
                        val ampm = arrayOfNulls<String>(1)

                        // Hour, minute and AM/PM are all read from one Date, so they describe a
                        // single instant; for example, 14:05 yields "2", "05" and "PM" in an
                        // English locale.
                        val date = Date()
                        val hour =
                            SimpleDateFormat("h", Locale.getDefault()).format(date)
                        val minute =
                            SimpleDateFormat("mm", Locale.getDefault()).format(date)
                        ampm[0] =
                            SimpleDateFormat("a", Locale.getDefault()).format(date)

                        hours.set(hour.toInt())
                        minutes.set(minute.toInt())

                        // With the "h" pattern, an hour above 11 can only be 12, so 12 o'clock is
                        // looked up as "0" in hours_array, while hours still holds 12.
                        val currentHr = if (hour.toInt() > 11) 0.toString() else hour

                        // Arrays.binarySearch needs the resource array sorted in String order;
                        // when the value is absent it returns a negative number, which is passed
                        // straight to setCurrentIndex.
                        bindingSheetTimePicker.hoursWheel.setCurrentIndex(
                            Arrays.binarySearch(
                                activity.resources.getStringArray(R.array.hours_array),
                                currentHr
                            )
                        )

                        bindingSheetTimePicker.minuteWheel.setCurrentIndex(
                            Arrays.binarySearch(
                                activity.resources.getStringArray(R.array.minute_array),
                                minute
                            )
                        )

                        bindingSheetTimePicker.ampmWheel.setCurrentIndex(
                            Arrays.binarySearch(
                                activity.resources.getStringArray(R.array.hours_type),
                                ampm[0]
                            )
                        )

                        // Each child of subtitle3Text gets its own PlannerPickerClickListener, and
                        // all of them share the same hours, minutes and ampm holders.
                        for (i in 0 until bindingSheetTP.subtitle3Text.childCount) {

                            bindingSheetTP.subtitle3Text.getChildAt(i)?.let {

                                it.setOnClickListener(
                                    PlannerPickerClickListener(
                                        bindingSheetTimePicker,
                                        activity,
                                        hours,
                                        minutes,
                                        ampm,
                                        1
                                    )
                                )
                            }
                        }

                        bindingSheetTimePicker.quitButton?.setOnClickListener(
                            BottomSheetDismissListener(bottomSheet, 2)
                        )

                        // The confirm button receives the same shared holders, so it sees any
                        // values the slot listeners changed.
                        bindingSheetTimePicker.setReminderButton?.setOnClickListener(
                            ReminderSetClickListener(
                                hours,
                                bindingSheetTimePicker,
                                minutes,
                                ampm,
                                bottomSheet,
                                activity
                            )
                        )

                    } catch (ignored: Exception) {
                    }
                }
            }

            // Share
            2 -> {

                // The activity's alertDialog is closed before sharing begins.
                activity.alertDialog.dismiss()

                CommonUtil.trackShare(activity, "Content Screen Normal Share")

                activity.mContVModel.firebaseAnalytics
                    .logEvent("Share_popup2_share", null)

                // With no cached deep link, a new one is requested; otherwise the cached link is
                // shared at once, and isEmpty returning false guarantees it is non-null for the !!
                // below.
                if (TextUtils.isEmpty(activity.mContVModel.deepLinkCal)) {

                    activity.requestShareLink(0, 12)

                } else {
                    activity.shareContent(
                        0,
                        activity.mContVModel.deepLinkCal!!
                    )
                }
            }

            // Forward to the save button
            else -> {
                // callOnClick runs the save button's own listener; nothing happens if docBinding
                // or llSave is null.
                activity.docBinding
                    ?.llSave
                    ?.callOnClick()
            }
        }
    }
}
