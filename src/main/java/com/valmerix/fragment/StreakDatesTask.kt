/*
 * Computes a seven-day window ending today and stores its formatted parts on the fragment, then
 * decides whether to request streak data for that window. One shared calendar is moved in place,
 * so each time is read before the next add. If the seven-day pop flag is unset, it fetches only
 * when the stored last call date is before today and otherwise records today. If the flag is set,
 * it fetches when the two stored day numbers match and the shown day is earlier than today.
 */
package com.valmerix.fragment

import com.valmerix.util.AppReminderUtil
import kotlinx.coroutines.CoroutineScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Populates shared streak-related formatted date fields on the fragment. */
class StreakDatesTask(private val fragment: LearnFragmentNew) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.calendar = Calendar.getInstance()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateFormatDate: DateFormat = SimpleDateFormat("dd", Locale.getDefault())
        val dateFormatMonth: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
        val date = Date()
        val currentDate = dateFormatDate.format(date)
        fragment.calendar!!.time = date
        val endDate = fragment.calendar!!.time
        // If today is the 20th, endDate is the 20th and this makes startDate the 14th, a seven-day
        // inclusive window.
        fragment.calendar!!.add(Calendar.DATE, -6)
        val startDate = fragment.calendar!!.time
        // Adds 7 to the already shifted date, so the result lands 1 day after today (the 21st in
        // the example).
        fragment.calendar!!.add(Calendar.DATE, 7)
        val weekAfterStartDate = fragment.calendar!!.time
        val fromDate = format.format(startDate)
        fragment.lastAppCallDate = format.format(endDate)
        // At a month's end the day after today falls in the next month, so this month can differ
        // from the one stored in referralCode.
        fragment.lastPopShownDate = dateFormatMonth.format(weekAfterStartDate)
        fragment.referralCode = dateFormatMonth.format(startDate)
        fragment.popShownDate = dateFormatDate.format(weekAfterStartDate)

        if (!fragment.learnViewModel.defaultPreferences!!.getBoolean("IS_SEVEN_DAY_POP_SHOWN", false)) {
            val lastAppCall = fragment.learnViewModel.defaultPreferences
                .getString("SEVEN_DAY_CHALLENGE_LAST_APP_CALL_DATE", "")
            if (AppReminderUtil.isBeforeToday(lastAppCall!!)) {
                // Requests streak data from the window's first day through today.
                fragment.fetchStreakData(fromDate!!, fragment.lastAppCallDate!!)
            } else {
                // Otherwise today's date is recorded as the last call date, with no fetch.
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                    .putString("SEVEN_DAY_CHALLENGE_LAST_APP_CALL_DATE", fragment.lastAppCallDate!!).apply()
            }
        } else {
            val str = fragment.learnViewModel.defaultPreferences.getString("POP_SHOWN_DATE", "0")
            // Stored values are parsed as integers with "0" as the default; if both are 12, today
            // being the 15th fetches and the 12th does not.
            if (fragment.learnViewModel.defaultPreferences!!.getString("START_MONTH_SHOW_DATE", "0")!!
                    .toInt() == fragment.learnViewModel.defaultPreferences.getString("POP_SHOWN_DATE", "0")!!
                    .toInt() && str!!.toInt() < currentDate!!.toInt()
            ) {
                fragment.fetchStreakData(fromDate!!, fragment.lastAppCallDate!!)
            }
        }
    }
}
