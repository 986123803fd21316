/*
 * Handles the day picked in the exam date picker. It builds a "yyyy-MM-dd 00:00" string for the
 * shared selectedDate reference and a "dd/MM/yyyy" string for display. The date must be after
 * today and inside the allowed window; otherwise a Toast explains why it was refused. An accepted
 * date is shown on the binding if the fragment is attached. Then the old countdown in the
 * fragment's courseAdapter is cancelled, the exam date button gets a new listener, and a new
 * CountdownTimer to that midnight is stored and started.
 */
package com.valmerix.fragment

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.CountdownTimer
import com.valmerix.databinding.ExamDateBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class ExamDateSetListener(
    val examDateBinding: ExamDateBinding,
    private val fragment: LearnFragmentNew,
    val bottomSheetDialog: BottomSheetDialog,
    private val selectedDate: Ref.ObjectRef<String>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        if (year > Calendar.getInstance().get(Calendar.YEAR) ||
            (year == Calendar.getInstance().get(Calendar.YEAR) &&
                    month > Calendar.getInstance().get(Calendar.MONTH)) ||
            (year == Calendar.getInstance().get(Calendar.YEAR) &&
                    month == Calendar.getInstance().get(Calendar.MONTH) &&
                    day > Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        ) {
            calendar.set(year, month, day, 0, 0, 0)
        }
        // The picker's month is zero-based, so 1 is added and single digits are padded: month 8
        // gives "09", month 9 gives "10".
        val mon: String = if (month < 9) {
            "0" + (month + 1).toString()
        } else {
            (month + 1).toString()
        }

        val selectDay: String =
            if (day < 10) {
                "0$day"
            } else {
                day.toString()
            }
        // This is set before the checks below, so the reference holds the picked date even when
        // that date is refused.
        selectedDate.element = "$year-$mon-$selectDay 00:00"
        val date = "$selectDay/$mon/$year"

        // The date must be strictly after today, compared by year, then month, then day. Today's
        // own date goes to the "future date" Toast.
        if (year > Calendar.getInstance().get(Calendar.YEAR)
            || (year == Calendar.getInstance().get(Calendar.YEAR) &&
                    month > Calendar.getInstance().get(Calendar.MONTH))
            || (year == Calendar.getInstance().get(Calendar.YEAR) &&
                    month == Calendar.getInstance().get(Calendar.MONTH) &&
                    day > Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        ) {
            // This allows any later date this year, or next year with a month earlier than the
            // current one. In March, February next year passes, but March next year fails.
            if ((year - Calendar.getInstance()
                    .get(Calendar.YEAR) < 2) && (year - Calendar.getInstance()
                    .get(Calendar.YEAR) != 1 || month < Calendar.getInstance()
                    .get(Calendar.MONTH))
            ) {
                examDateBinding.examDate.text = date
                val date1 =
                    selectedDate.element
                if (fragment.isAdded) {
                    // The running countdown is cancelled before courseAdapter is replaced, so two
                    // timers never write to the same binding.
                    fragment.courseAdapter?.cancel()
                    val currentBinding = examDateBinding.dialogBinding
                    (currentBinding.rootView as CardView).visibility = View.VISIBLE
                    examDateBinding.examDateInfo.visibility = View.VISIBLE

                    val name = fragment.learnViewModel.catNameEnrolled
                    currentBinding.couponInput.text = "$name exam"

                    val starListener =
                        ActionClickListener2(fragment, date1, bottomSheetDialog,1)
                    examDateBinding.examDateButton.setOnClickListener(starListener)

                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    // The string parsed here is the one built above, so the pattern must match it.
                    // It resolves to local midnight of the chosen day.
                    val resultDate = sdf.parse(date1)!!

                    if (resultDate.time != 0L) {
                        // The duration is the milliseconds from now to that midnight. At 18:00 the
                        // evening before, that is six hours.
                        val timer = CountdownTimer(
                            examDateBinding,
                            1, resultDate.time - System.currentTimeMillis()
                        )
                        fragment.courseAdapter = timer
                        timer.start()
                    }
                }
            } else{
                Toast.makeText(
                    fragment.requireActivity(),
                    "Please select an exam date within the next 12 months. ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else{
            Toast.makeText(
                fragment.requireActivity(),
                "Please select a future date.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
