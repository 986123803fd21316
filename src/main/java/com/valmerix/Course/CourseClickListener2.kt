/*
 * One click listener whose behaviour is picked by type: 0 selects the first planner option and
 * recomputes the schedule date, 1 highlights a reminder time slot and moves the hour, minute and
 * AM/PM wheels to it, and any other value sends a typed question to AskValmerixAi or opens
 * payment. The five Any? arguments are cast differently in each branch, so callers must pass the
 * matching objects in the matching order. The Ref, AtomicInteger and array holders let the
 * listener write results back that the caller reads later.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.ListViewUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * A mismatch between type and the passed objects only fails with ClassCastException when the view
 * is clicked, not when the listener is built.
 */
class CourseClickListener2(val target : Any?, val second: Any?, val third: Any?, val fourth : Any?, val fifth : Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->{
                val binding = target as BottomSheetPlannerBinding
                val activity = second as CourseActivity
                val safeDate = third as Ref.ObjectRef<String>
                val days = fourth as Ref.IntRef
                val weeks = fifth as Ref.IntRef

                val one = binding.optionFirst
                val two = binding.optionSecond
                val three = binding.optionThird
                one.isSelected = true
                two.isSelected = false
                three.isSelected = false
                one.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                two.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                three.setTextColor(ContextCompat.getColor(activity, R.color.grey_darker))
                // The new date is written into the shared safeDate holder, so the caller sees it
                // after the click; days.element is read at click time, not at construction.
                safeDate.element = CourseActivity.scheduleDateFor(days.element)
                val display = CourseActivity.formatDateDisplay(safeDate.element) + ""
                binding.dateText.text = display
                // With weeks.element = 4 the logged event name is "CourseScr_planner4weeks".
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_planner${weeks.element}" + "weeks", null)
            }
            1->{
                val bindingTime = target as TimePickerBinding
                val activityTime = second as HomeActivity
                val hourSelected = third as AtomicInteger
                val minuteSelected = fourth as AtomicInteger
                val ampmSelected = fifth as Array<String>
                // The index comes from the tapped view's own parent but is used against
                // subtitle3Text's children, so the slot views must be direct children of that
                // layout.
                val index = (view?.parent as ViewGroup).indexOfChild(view)
                val reminderSlots = bindingTime.reminderSlots
                // Every other slot, and a tapped slot that was already blue, goes to the else
                // branch and is reset to grey, so a second tap on the same slot deselects it
                // without moving the wheels.
                for (i in 0 until (reminderSlots.subtitle3Text as RelativeLayout).childCount) {
                    // Tapping an unselected slot selects it and moves the wheels to its time
                    if (i == index && (reminderSlots.subtitle3Text as RelativeLayout).getChildAt(index).background.constantState === activityTime.getDrawable(
                            R.drawable.grey_outline_rounded
                        )!!.constantState
                    ) {
                        (reminderSlots.subtitle3Text as RelativeLayout).getChildAt(index)
                            .setBackground(ContextCompat.getDrawable(activityTime, R.drawable.blue_fill_selected_corner))
                        // The slot's time string is looked up by the same child index, so the
                        // order of ListViewUtil.getTimeSlots() must match the order of the slot
                        // views.
                        val selectedTime = ListViewUtil.getTimeSlots()[index].getTime()
                        try {
                            // Parsing "7:30 PM" with "h:mm a" yields hour "7", minute "30" and
                            // ampm "PM"; the AM/PM text follows the default locale.
                            val inputFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                            val inputDate: Date = inputFormat.parse(selectedTime) as Date
                            val hour: String = SimpleDateFormat("h", Locale.getDefault()).format(inputDate)
                            val minute: String = SimpleDateFormat("mm", Locale.getDefault()).format(inputDate)
                            val ampm: String = SimpleDateFormat("a", Locale.getDefault()).format(inputDate)
                            hourSelected.set(hour.toInt())
                            minuteSelected.set(minute.toInt())
                            ampmSelected[0] = ampm
                            // Each wheel position is found by searching the matching resource
                            // string array for the formatted value, so the array contents must
                            // match these formats exactly.
                            bindingTime.hoursWheel.setCurrentIndex(Arrays.binarySearch(activityTime.resources.getStringArray(R.array.hours_array), hour))
                            bindingTime.minuteWheel.setCurrentIndex(Arrays.binarySearch(activityTime.resources.getStringArray(
                                R.array.minute_array), minute))
                            bindingTime.ampmWheel.setCurrentIndex(Arrays.binarySearch(activityTime.resources.getStringArray(
                                R.array.hours_type), ampm))
                        } catch (e: Exception) {
                            // A parse or lookup failure only logs the trace; any holder or wheel
                            // already set before the exception keeps its new value.
                            e.printStackTrace()
                        }
                    } else {
                        (reminderSlots.subtitle3Text as RelativeLayout).getChildAt(i)
                            .setBackground(ContextCompat.getDrawable(activityTime, R.drawable.grey_outline_rounded))
                    }
                }
            }
            else->{
                val bottomSheetDialog = target as BottomSheetDialog
                val userCache = second as UserCacheManager
                val sharedPrefs = third as SharedPreferences
                val activityData = fourth as Activity

                val etUserInput = bottomSheetDialog.findViewById<EditText>(R.id.etUserInput)

                // Users for whom hasUserList() is true may always ask; everyone else needs a
                // stored free-attempt count above zero, which defaults to 15 when nothing is saved
                // yet.
                if (userCache.hasUserList() || sharedPrefs.getInt("freeAttemptsForAi", 15) > 0) {
                    val input = etUserInput!!.text.toString()
                    // Trailing question marks are dropped before the length check, so "What is
                    // GDP???" becomes "What is GDP" (11 characters) and gets the toast instead.
                    val trimmed = input.trimEnd('?')

                    if (trimmed.length >= 15) {
                        val intent = Intent(activityData, AskValmerixAi::class.java)
                        intent.putExtra("chat_group_id", "48")
                        intent.putExtra("chat_name", "UPSC")
                        intent.putExtra("question", trimmed)
                        activityData.startActivity(intent)
                        bottomSheetDialog.dismiss()

                        // The count is read again so that the decrement and the labels below use
                        // the value from before this question.
                        val freeAttempts = sharedPrefs.getInt("freeAttemptsForAi", 15)
                        if (!userCache.hasUserList() && freeAttempts > 0) {
                            sharedPrefs.edit().putInt("freeAttemptsForAi", freeAttempts - 1).apply()
                        }

                        // With freeAttempts = 3 the stored value drops to 2 and the label reads "2
                        // Free Questions Available"; at 1 this label is skipped and the
                        // locked-state block below sets it.
                        val textView = fifth as TextView?
                        if (freeAttempts > 1) {
                            textView!!.text = "${freeAttempts - 1} Free Questions Available"
                        }

                        // Reached only once the stored count has just fallen to 0 for a user
                        // without a list; the input is hidden and the access prompt is shown.
                        if (sharedPrefs.getInt("freeAttemptsForAi", 15) == 0 && !userCache.hasUserList()) {
                            val tvTitle = bottomSheetDialog.findViewById<TextView>(R.id.tvTitle)
                            val tvAskQues = bottomSheetDialog.findViewById<TextView>(R.id.tvAskQues)
                            tvTitle!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0)
                            bottomSheetDialog.findViewById<View>(R.id.etUserInput)!!.visibility = View.GONE
                            bottomSheetDialog.findViewById<View>(R.id.tvAccess)!!.visibility = View.VISIBLE

                            // Context.getColor(int) exists only from API 23, so older devices keep
                            // the existing colour.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tvAskQues!!.setTextColor(activityData.getColor(R.color.goldeb_text))
                            }

                            tvAskQues!!.text = "Upgrade to Infinity"
                            textView!!.text = "15/15 Free Questions Asked"
                        }
                    } else {
                        Toast.makeText(activityData, activityData.getString(R.string.please_explain_your_question), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Users with no list and no free attempts are sent to PaymentBaseActivity with
                    // bundleId 0, and the sheet is closed.
                    val bundle = Bundle().apply { putInt("bundleId", 0) }
                    val intent = Intent(activityData, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activityData.startActivity(intent)
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

}
