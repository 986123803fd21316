/*
 * Records a day's streak data. Streak date, duration and count go to streakPreferences, and the
 * duration is added to the running study_duration total. When all four streak fields are present,
 * a row is also inserted through the streak content provider.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.content.ContentValues
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.sqlite.StreakContract
import java.util.Calendar

fun HomeViewModel.saveStreakDataTask(streakData: DailyStreakData, streakDate: String, resolver: ContentResolver) {
    // A null or empty duration counts as 0.
    val finalDuration = streakData.duration?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L

    streakPreferences!!.edit().apply {
        putString("streak_date",streakDate)
        putLong("streak_duration",finalDuration)
        putInt("CurrentStreakCount", streakData.streakcount?.toInt() ?: 0)
        apply()
    }

    // Adds to the stored total, so calling twice with the same data counts the duration twice.
    defaultPreferences.edit().putLong("study_duration" , finalDuration
        + defaultPreferences.getLong("study_duration", 0)).apply()

    // Preferences are already written above, so incomplete data still updates them; only the
    // database insert is skipped.
    if(streakData.date.isNullOrEmpty() || streakData.duration.isNullOrEmpty() || streakData.streakcount.isNullOrEmpty() || streakData.totallearningdays.isNullOrEmpty())
        return

    val watchDate = AppConstants.SDF_WITHOUT_TIME.parse(streakData.date)
    val now = Calendar.getInstance()
    now.timeInMillis =  System.currentTimeMillis()
    val values = ContentValues().apply {
        // The row id is the current day of the year, for example 32 on 1 February, not the day of
        // the streak date.
        put("_id",   now.get(Calendar.DAY_OF_YEAR))
        put("date",      AppConstants.SDF_DATE.format(watchDate))
        put("duration",  finalDuration)
        put("streak_count", streakData.streakcount.toInt())
        put("longest_streak", 0)
        put("total_learning_days", streakData.totallearningdays.toInt())
    }
    try {
        resolver.insert(StreakContract.DailyStreakEntry.CONTENT_URI, values)

    }
    catch (e: Exception) {
        // Insert failures are only printed; the preference updates above remain.
        e.printStackTrace()
    }
}
