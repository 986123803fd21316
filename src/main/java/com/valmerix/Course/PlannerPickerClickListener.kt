/*
 * Handles two planner clicks chosen by action. Action 0 opens a DatePickerDialog preset to the
 * date held in the captured string reference and blocks dates before the day that daysRef counts
 * ahead. The picked result is left to CourseDateSetListener, which receives the same references
 * and binding. Any other action treats the tapped view as one reminder time slot: it toggles that
 * slot's highlight and resets the rest. For a newly selected slot, it pushes the slot's hour,
 * minute and AM/PM into the shared AtomicIntegers, the string array and the three wheel views.
 */
package com.valmerix.Course

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.datamodels.TimeSlot
import com.valmerix.util.ListViewUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class PlannerPickerClickListener(private val captured1: Any?, private val captured2: Any?, private val captured3: Serializable?, private val captured4: Serializable?, private val captured5: Any?, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = captured1 as CourseActivity
                val selectedDateRef = captured2 as Ref.ObjectRef<String?>
                val daysRef = captured3 as Ref.IntRef
                val daysRef2 = captured4 as Ref.IntRef
                val binding = captured5 as BottomSheetPlannerBinding
                Calendar.getInstance()
                // A null stored date fails the cast, and a string that does not split into three
                // dash-separated parts throws, so the dialog never opens.
                val date = selectedDateRef.element as String
                val parts = date.split("-")
                if (parts.size != 3) {
                    throw IllegalArgumentException("Invalid date format. Expected yyyy-MM-dd.")
                }
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                val day = parts[2].toInt()
                // The month is reduced by one because the dialog, like Calendar, counts months
                // from zero.
                val datePickerDialog = DatePickerDialog(
                    activity.getHostContext(),
                    CourseDateSetListener(selectedDateRef, activity, daysRef, daysRef2, binding),
                    year, month - 1, day
                )
                val datePicker = datePickerDialog.datePicker
                // The minimum date is rebuilt from daysRef as a yyyy-MM-dd string and parsed to
                // millis; any parse failure is rethrown as an IllegalArgumentException before the
                // dialog is shown.
                var mDate = CourseActivity.dateAfterDays(daysRef.element)
                var time = 0L
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = sdf.parse(mDate) ?: throw IllegalArgumentException("Invalid date")
                    time = date.time
                } catch (e: Exception) {
                    throw IllegalArgumentException("Error parsing date: " + e.message)
                }
                datePicker.minDate = time
                datePickerDialog.show()

                // The analytics event is logged only after the dialog is shown.
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_plannerCalendar", null)
            }

            else -> {
                val listBinding = captured1 as TimePickerBinding
                val activity = captured2 as DocViewerActivity
                val hoursWheel = captured3 as AtomicInteger
                val minuteWheel = captured4 as AtomicInteger
                val ampmWheel = captured5 as Array<String>
                val parent = view.parent as ViewGroup
                // The slot index is the tapped view's position in its parent, and the same index
                // picks the TimeSlot from ListViewUtil.getTimeSlots().
                val index = parent.indexOfChild(view)
                val binding = listBinding.reminderSlots
                val itemCount = (binding.subtitle3Text as RelativeLayout).childCount
                // Selects the tapped slot (if it was unselected) and moves the wheels to its time; all other slots are reset
                var li: Int = 0
                while (li < itemCount) {
                    val optionsHolder = binding.subtitle3Text as RelativeLayout
                    if (li == index) {
                        // Selection state is read from the background. A slot whose drawable
                        // shares the grey outline's constant state is unselected and becomes
                        // selected. An already selected slot falls through to the reset below and
                        // turns grey, so a second tap deselects it.
                        val currentDrawableState = optionsHolder.getChildAt(index).background.constantState
                        val greyOutline = activity.getDrawable(R.drawable.grey_outline_rounded)!!
                        if (currentDrawableState == greyOutline.getConstantState()) {
                            optionsHolder.getChildAt(index).setBackground(ContextCompat.getDrawable(activity, R.drawable.blue_fill_selected_corner))
                            val calInfo = (ListViewUtil.getTimeSlots().get(index) as TimeSlot).time
                            try {
                                // Example: a slot time of 7:30 PM yields hours 7, minutes 30 and
                                // type PM in an English locale, and the wheels move to the
                                // positions found for those strings.
                                var inputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                                val date = inputFormat.parse(calInfo)
                                inputFormat = SimpleDateFormat("h", Locale.getDefault())
                                val hours = inputFormat.format(date)
                                inputFormat = SimpleDateFormat("mm", Locale.getDefault())
                                val minutes = inputFormat.format(date)
                                inputFormat = SimpleDateFormat("a", Locale.getDefault())
                                val type = inputFormat.format(date)
                                hoursWheel.set(hours.toInt())
                                minuteWheel.set(minutes.toInt())
                                ampmWheel[0] = type
                                val hoursList = activity.getResources().getStringArray(R.array.hours_array)
                                val minuteList = activity.getResources().getStringArray(R.array.minute_array)
                                val hoursTypeList = activity.getResources().getStringArray(R.array.hours_type)
                                // Arrays.binarySearch needs each resource array in sorted order
                                // and returns a negative value when the string is absent.
                                listBinding.hoursWheel.setCurrentIndex(Arrays.binarySearch(hoursList, hours))
                                listBinding.minuteWheel.setCurrentIndex(Arrays.binarySearch(minuteList, minutes))
                                listBinding.ampmWheel.setCurrentIndex(Arrays.binarySearch(hoursTypeList, type))
                            } catch (e1: Exception) {
                                // A failure is only printed, and the slot keeps its blue
                                // background.
                                e1.printStackTrace()
                            }
                            // This skips the grey reset below so the newly selected slot keeps its
                            // highlight.
                            li++
                            continue
                        }
                    }
                    optionsHolder.getChildAt(li).setBackground(ContextCompat.getDrawable(activity, R.drawable.grey_outline_rounded))
                    li++
                }
            }
        }
    }
}
