/*
 * Formats the date picked in a DatePickerDialog, stores it as yyyy-MM-dd in the shared date
 * holder, and shows it as dd/MM/yyyy in the sheet's date field only if it passes two checks. The
 * date must be more than days.element whole days from now, or a toast cites weeks.element. It must
 * also be after today and at most one year ahead, or a toast refuses it.
 */
package com.valmerix.Course

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.Toast
import com.valmerix.databinding.BottomSheetPlannerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class CourseDateSetListener(
    val date: Ref.ObjectRef<String?>, val activity: CourseActivity,
    val days: Ref.IntRef,
    val weeks: Ref.IntRef,
    val sheetBinding: BottomSheetPlannerBinding
): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        var selectedmonth = ""
        var selectedyear = ""
        var selectedday = ""
        val monthdays: Int
        val calForDate = Calendar.getInstance()
        val presentYear = Calendar.getInstance().get(Calendar.YEAR)
        val presentday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val presentMonth = Calendar.getInstance().get(Calendar.MONTH)

        if ((year > presentYear) || (year == presentYear && month > presentMonth) || (year == presentYear && month == presentMonth && day > presentday))
            calForDate[year, month, day, 0, 0] = 0

        // DatePicker months are zero based, so 1 is added before padding: month 0 and day 5 become
        // 01 and 05.
        monthdays = month + 1
        if (monthdays < 10) {
            selectedmonth = "0$monthdays"
        } else {
            selectedmonth = monthdays.toString()
        }
        if (day < 10) {
            selectedday = "0$day"
        } else {
            selectedday = day.toString()
        }
        selectedyear = year.toString()

        // date.element is written before any check, so it keeps the picked value even when the
        // date is refused below.
        date.element = "$selectedyear-$selectedmonth-$selectedday"
        val selectedDate = "$selectedday/$selectedmonth/$selectedyear"

        // whole days from now until the selected date
        val futureDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.element!!)
        val currentDate = Calendar.getInstance().time
        // The parsed value is midnight of the picked day, while now includes the time of day, and
        // the division truncates. With days.element 14, a day 15 days ahead picked at noon gives
        // 14.5, which truncates to 14 and is refused. Past dates give a negative count and also
        // reach the weeks toast.
        if (((futureDate!!.time - currentDate.time) / 86400000).toInt() > days.element) {
            if ((year > presentYear) || (year == presentYear && month > presentMonth) || (year == presentYear && month == presentMonth && day > presentday)) {
                // Allows the rest of this year, or next year up to the same month and day. If
                // today is day 15, day 15 of this month next year passes and day 16 fails.
                if (((year - presentYear) < 2) && ((year - presentYear) != 1 || month < presentMonth || (month == presentMonth && day <= presentday))) {
                    sheetBinding.dateText.setText("$selectedDate")
                } else {
                    Toast.makeText(activity.hostContext, "Cannot be more than 1 year",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(activity.hostContext, "Cannot be less than ${weeks.element} weeks",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
