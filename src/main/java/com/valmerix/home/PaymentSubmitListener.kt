/*
 * One click listener serves two unrelated screens, and the constructor used fixes caseIndex and
 * the meaning of six untyped slots. Case 0 reads a reminder time from three wheels, writes it into
 * holders shared with the caller, and schedules a daily study reminder alarm. It then saves the
 * time in default preferences and shows a confirmation sheet that closes itself after three
 * seconds. The other case reads the card form, requires every field, builds a JSON payment request
 * from the form, amount and order data, and passes it to the activity's submitPayment. Nothing is
 * submitted when a field is empty or the request cannot be built.
 */
package com.valmerix.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.databinding.ReminderConfirmationBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.PaymentData2
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class PaymentSubmitListener : View.OnClickListener {
    /**
     * These slots are filled by position from whichever constructor ran, and onClick casts them
     * back according to caseIndex. The casts in each branch must match the assignments in the
     * matching constructor, or a ClassCastException follows. In case 1, activityRef holds the
     * order id and dialogOrData holds the payment data.
     */
    private val firstArg: Any?
    private val secondArg: Any?
    private val thirdArg: Any?
    private val fourthArg: Any?
    private val dialogOrData: Any?
    private val activityRef: Any?
    private val caseIndex: Int

    // Constructor for the first block (case 0)
    constructor(
        mAtomicHour: AtomicInteger,
        timePickerBinding: TimePickerBinding,
        mAtomicMinute: AtomicInteger,
        mAmPm: Array<String>,
        activity: HomeActivity,
        bottomSheetDialog: BottomSheetDialog
    ) {
        // The hour and minute AtomicIntegers and the one-element AM/PM array are the caller's own
        // objects. onClick writes the chosen time into them, so the caller sees the new values
        // afterwards.
        caseIndex = 0
        firstArg = mAtomicHour
        thirdArg = timePickerBinding
        secondArg = mAtomicMinute
        fourthArg = mAmPm
        activityRef = activity
        dialogOrData = bottomSheetDialog
    }

    constructor(
        activity: PaymentOtherOptionActivity,
        contactNumber: String?,
        mAmount: String,
        mPayloadEmail: String,
        payloadOrderId: String,
        paymentData2: PaymentData2
    ) {
        // contactNumber may be null; onClick replaces it with a fixed fallback number when it is
        // null or its length is outside 10 to 15.
        caseIndex = 1
        firstArg = activity
        secondArg = contactNumber
        thirdArg = mAmount
        fourthArg = mPayloadEmail
        dialogOrData = paymentData2
        activityRef = payloadOrderId
    }

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val mAtomicHour = firstArg as AtomicInteger
                val tpb = thirdArg as TimePickerBinding
                val mAtomicMinute = secondArg as AtomicInteger
                val mAmPm = fourthArg as Array<String>
                val activity = activityRef as HomeActivity
                val bottomSheetDialog = dialogOrData as BottomSheetDialog
                // Each wheel item is converted to text and then to Int, so the hour and minute
                // wheels must hold numeric items or toInt throws.
                mAtomicHour.set(tpb.whReminderHours.getCurrentItem().toString().toInt())
                mAtomicMinute.set(tpb.whReminderMinute.getCurrentItem().toString().toInt())
                mAmPm[0] = tpb.whReminderAMPM.getCurrentItem().toString()

                activity.alertDialog?.let { if (it.isShowing) it.dismiss() }
                bottomSheetDialog.cancel()
                activity.homeViewModel.firebaseAnalytics.logEvent("App_reminder_set_btn", null)

                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val instance = Calendar.getInstance(Locale.getDefault())
                // Calendar.HOUR is the 12-hour field, and % 12 turns a wheel value of 12 into 0.
                // For example, 12 with "AM" gives 00:00, 12 with "PM" gives 12:00, and 7 with "PM"
                // gives 19:00 today. Any marker other than exactly "AM" counts as PM.
                instance.set(Calendar.HOUR, mAtomicHour.get() % 12)
                instance.set(Calendar.MINUTE, mAtomicMinute.get())
                instance.set(Calendar.AM_PM, if (mAmPm[0] == "AM") Calendar.AM else Calendar.PM)
                instance.set(Calendar.SECOND, 0)
                instance.set(Calendar.MILLISECOND, 0)

                // A time that has already passed today moves to tomorrow. Picking 7:00 AM at 9:30
                // AM schedules 7:00 AM on the next day instead of a moment already in the past.
                if (instance.before(Calendar.getInstance(Locale.getDefault()))) {
                    instance.add(Calendar.DATE, 1)
                }

                // The fixed request code and FLAG_UPDATE_CURRENT give the same PendingIntent on
                // every save. That lets cancel below remove an earlier reminder before the new one
                // is set, so only one stays registered. A mutability flag is required for
                // PendingIntents on Android 12 and up.
                val intent = PendingIntent.getBroadcast(
                    activity,
                    89764,
                    Intent(activity, DailyStudyReminder::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // On Android 12 and up, when exact alarms are permitted, the indexed assignment
                // calls set and registers a single exact alarm. Otherwise, and on every older
                // version, an inexact alarm repeats every 86,400,000 ms, which is 24 hours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(intent)
                        alarmManager[AlarmManager.RTC_WAKEUP, instance.timeInMillis] = intent
                    } else {
                        alarmManager.cancel(intent)
                        alarmManager.setInexactRepeating(
                            AlarmManager.RTC_WAKEUP,
                            instance.timeInMillis,
                            86400000,
                            intent
                        )
                    }
                } else {
                    alarmManager.cancel(intent)
                    alarmManager.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        instance.timeInMillis,
                        86400000,
                        intent
                    )
                }

                activity.homeViewModel.defaultPreferences!!.edit().putBoolean("study_reminder_alarm_set", true).apply()
                // The saved time is not zero-padded: hour 7, minute 5 and PM are stored as "7:5
                // PM", while the confirmation text below shows "07:05 PM".
                val timeSet = mAtomicHour.get().toString() + ":" + mAtomicMinute.get() + " " + mAmPm[0]
                activity.homeViewModel.defaultPreferences!!.edit().putString("study_reminder_alarm_time", timeSet)
                    .apply()

                val bottomSheetDialog2 = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme2)
                val reminderConfirmationBinding =
                    ReminderConfirmationBinding.inflate(activity.getLayoutInflater())
                bottomSheetDialog2.setContentView(reminderConfirmationBinding.root as ConstraintLayout)
                // The sheet closes on back but not on a tap outside it.
                bottomSheetDialog2.setCancelable(true)
                bottomSheetDialog2.setCanceledOnTouchOutside(false)

                // Load the Drawable
                val letterImage = activity.getDrawable(R.drawable.ic_edit_hand)
                (reminderConfirmationBinding.letterImage as ImageView).setImageDrawable(
                    letterImage
                )


                val studyReminderText =
                    activity.getString(R.string.practice_reminder_set)
                (reminderConfirmationBinding.studyReminderText as TextView).text = studyReminderText
                val string2 = Html.fromHtml(
                    activity.getString(R.string.remind_daily_study_at) + "<font><b> " + (if (mAtomicHour.get() < 10) "0" + mAtomicHour.get() else mAtomicHour.get()) + ":" + (if (mAtomicMinute.get() < 10) "0" + mAtomicMinute.get() else mAtomicMinute.get()) + " " + mAmPm[0] + "</b></font>"
                )
                reminderConfirmationBinding.messageText.text = (string2)
                bottomSheetDialog2.show()

                // Handler() takes the looper of the calling thread, which is the main thread
                // during a click, and closes the confirmation sheet 3000 ms later.
                val handler = Handler()
                handler.postDelayed(
                    Runnable { bottomSheetDialog2.dismiss() },
                    3000L
                )
            }

            else -> {
                val activity = firstArg as PaymentOtherOptionActivity
                val mAmount = thirdArg as String
                val mPayloadEmail = fourthArg as String
                val paymentData = dialogOrData as PaymentData2
                val payloadOrderId = activityRef as String
                // view is required to be non-null here; a null view throws at the !!.
                activity.disableButtonClick(view!!)
                activity.firebaseAnalytics!!.logEvent("Sub_cardScr_pay_now_click", null)

                val cardName: String =
                    (activity.cardBinding().detailsBinding.cardNameInput as TextInputEditText).text.toString()
                var cardNumber: String =
                    (activity.cardBinding().detailsBinding.cardNumberInput as TextInputEditText).text.toString()
                // Spaces are stripped, so "1234 5678" becomes "12345678".
                cardNumber = cardNumber.replace(" ", "")
                var expiryNumber: String =
                    (activity.cardBinding().detailsBinding.expiryInput as TextInputEditText).text.toString()
                var month = ""
                var year = ""
                if (!TextUtils.isEmpty(expiryNumber)) {
                    try {
                        // "12/27" gives month "12" and year "27". Without a '/', indexOf returns
                        // -1 and substring throws. The expiry field is then cleared, so the
                        // details check below asks for it again.
                        val index = expiryNumber.indexOf('/')
                        month = expiryNumber.substring(0, index)
                        year = expiryNumber.substring(index + 1)
                    } catch (e: Exception) {
                        (activity.cardBinding().detailsBinding.expiryInput as TextInputEditText).setText("")
                        expiryNumber = ""
                        e.printStackTrace()
                    }
                }
                val cvv: String =
                    (activity.cardBinding().detailsBinding.cvvInput as TextInputEditText).text.toString()
                // An expiry cleared by the catch above counts as empty here, so a value without
                // '/' ends in this message.
                if (TextUtils.isEmpty(cvv) || TextUtils.isEmpty(expiryNumber) || TextUtils.isEmpty(
                        cardName
                    ) || TextUtils.isEmpty(cardNumber)
                ) {
                    Toast.makeText(activity, "Please enter all details!", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    activity.firebaseAnalytics!!.logEvent(
                        "Sub_razorpay_cardScr_all_details_fill",
                        null
                    )
                    val payButton = activity.cardBinding().detailsBinding.payButton
                    payButton.isClickable = true
                    payButton.isEnabled = true
                    payButton.isFocusable = true
                    var amount = activity.defaultAmount
                    if (!TextUtils.isEmpty(mAmount)) {
                        amount = mAmount.toDouble()
                    }
                    // Scaled by 100, e.g. 499.5 becomes 49950. Any fraction left after scaling is
                    // rounded below.
                    val payment = amount * 100
                    // A contact of "12345" (5 characters) or one longer than 15 characters is
                    // replaced by the fallback number; a length of 10 to 15 is kept.
                    var contactNumber = secondArg as String?
                    if (contactNumber == null || contactNumber.length < 10) {
                        contactNumber = "9000000000"
                    } else if (contactNumber!!.length > 15) {
                        contactNumber = "9000000000"
                    }
                    // The request is built in two stages. If the first stage throws, for example
                    // when currencyCode is null at the !!, the object is set to null and the card
                    // stage and submission are skipped entirely.
                    var `object`: JSONObject? = null
                    try {
                        `object` = JSONObject()
                        // Uppercasing with Locale.ROOT keeps the currency code unchanged by device
                        // locale rules, such as the Turkish dotted i.
                        `object`.put(
                            "currency",
                            activity.orderDetails().currencyCode!!.uppercase(
                                Locale.ROOT
                            )
                        )
                        // Math.round on a Double returns a Long, which is then narrowed to Int;
                        // for example, 199.999 scaled to 19999.9 is sent as 20000.
                        `object`.put("amount", Math.round(payment).toInt())
                        `object`.put("contact", contactNumber)
                        `object`.put("email", mPayloadEmail)
                    } catch (e: Exception) {
                        `object` = null
                        e.printStackTrace()
                    }

                    if (`object` != null) {
                        try {
                            `object`.put("method", "card")
                            `object`.put("card[name]", cardName)
                            `object`.put("card[number]", cardNumber)
                            `object`.put("card[expiry_month]", month)
                            `object`.put("card[expiry_year]", year)
                            `object`.put("card[cvv]", cvv)
                            `object`.put("order_id", payloadOrderId)

                            // Add note details
                            val notes = JSONObject().apply {
                                // The notes hold the five udf values from the payment data, the
                                // order's transaction id and an address of a single space.
                                put("udf-1", paymentData.udf1())
                                put("udf-2", paymentData.udf2())
                                put("udf-3", paymentData.udf3())
                                put("udf-4", paymentData.udf4())
                                put("udf-5", paymentData.udf5())
                                put("transactionId", activity.orderDetails().transactionId)
                                put("address", " ")
                            }
                            `object`.put("notes", notes)

                            // Submit the payment request
                            activity.submitPayment(`object`)
                        } catch (e: Exception) {
                            // Any error while adding card fields or in submitPayment is only
                            // printed, so the tap ends without a message to the user.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
