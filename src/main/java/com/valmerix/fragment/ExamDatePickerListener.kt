/*
 * Opens a date picker preset to today when its view is clicked. The chosen date goes to an
 * ExamDateSetListener built from the same binding, fragment, bottom sheet and shared selectedDate
 * holder that ExamDateSaveListener reads.
 */
package com.valmerix.fragment

import android.app.DatePickerDialog
import android.view.View
import com.valmerix.databinding.ExamDateBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import java.util.Calendar

class ExamDatePickerListener(
    private val examDateBinding: ExamDateBinding,
    private val fragment: LearnFragmentNew,
    private val btd: BottomSheetDialog,
    private val selectedDate: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val myCalendar: Calendar = Calendar.getInstance()
        val year: Int = myCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so the value
        // is passed on unchanged.
        val month: Int = myCalendar.get(Calendar.MONTH)
        val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)

        val datePicker =
            DatePickerDialog(
                fragment.requireActivity(),
                ExamDateSetListener(examDateBinding, fragment, btd, selectedDate),
                year,
                month,
                day
            )

        datePicker.show()
    }
}
