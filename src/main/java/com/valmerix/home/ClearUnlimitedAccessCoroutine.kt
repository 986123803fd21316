/*
 * Resets the weekly unlimited-access data kept in the view model's default preferences. On a
 * Monday it can remove "unlimited_access_count" and "OPENED_QUESTION_DATA", store today's date
 * under "UNLIMITED_ACCESS_DATE" and set "UNLIMITED_ACCESS_CLEAR" to true. On any other day it only
 * sets that flag back to false, so the next Monday run sees it unset.
 */
package com.valmerix.home

import android.text.TextUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ClearUnlimitedAccessCoroutine(val homeActivity: HomeActivity) {

    fun run() {
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        if (dayOfWeek == Calendar.MONDAY) { // 2 = Monday
            val today = Calendar.getInstance()
            val savedDate = Calendar.getInstance()
            val savedDateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var executeAccess = false
            try {
                val lastClearDate = homeActivity.homeViewModel.defaultPreferences!!.getString(
                    "UNLIMITED_ACCESS_DATE",
                    ""
                )
                if (!TextUtils.isEmpty(lastClearDate)) {
                    today.time = Date()
                    savedDate.time = savedDateFormat.parse(lastClearDate!!)
                    // The stored date parses to midnight of that day, so executeAccess is true
                    // only when that midnight is not before now; a date saved earlier the same day
                    // is already before now and gives false.
                    executeAccess = today.after(savedDate).not()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                // An unparseable date counts as access, so the reset then depends only on the
                // flag.
                executeAccess = true
            }

            // The reset is skipped only when executeAccess is true and the flag is already set; an
            // empty stored date keeps executeAccess false and always resets.
            if (!executeAccess ||
                !homeActivity.homeViewModel.defaultPreferences!!.getBoolean(
                    "UNLIMITED_ACCESS_CLEAR",
                    false
                )
            ) {
                homeActivity.homeViewModel.defaultPreferences!!.edit()
                    .remove("unlimited_access_count").apply()
                homeActivity.homeViewModel.defaultPreferences!!.edit()
                    .remove("OPENED_QUESTION_DATA").apply()
                val formattedDate = dateFormat.format(Date())
                homeActivity.homeViewModel.defaultPreferences!!.edit()
                    .putString("UNLIMITED_ACCESS_DATE", formattedDate).apply()
                homeActivity.homeViewModel.defaultPreferences!!.edit()
                    .putBoolean("UNLIMITED_ACCESS_CLEAR", true).apply()
            }
        } else {
            homeActivity.homeViewModel.defaultPreferences!!.edit()
                .putBoolean("UNLIMITED_ACCESS_CLEAR", false).apply()
        }
    }
}
