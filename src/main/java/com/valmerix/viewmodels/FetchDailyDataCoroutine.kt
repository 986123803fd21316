/*
 * Loads the current streak record, reading from the local streak content provider first and using
 * the server only when that is not possible. It first checks that the provider holds any rows. It
 * then picks a day: today, or the day saved under streak_date in the model's streak preferences.
 * It reads that day's row by appending the API-formatted date to the content URI, posts the result
 * to model.lastStreakData and records the chosen day in model.apiPassDateValue. When the table is
 * empty or any step throws, it builds token and apiKey parameters and hands off to
 * model.getLastStreakData.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.sqlite.StreakContract
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class FetchDailyDataCoroutine(
    val resolver: ContentResolver,
    val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val projection = arrayOf(
            "date", "duration", "duration_web",
            "streak_count", "longest_streak", "total_learning_days"
        )
        val contentUri = StreakContract.DailyStreakEntry.CONTENT_URI
        val cursor = resolver.query(
            contentUri,
            projection,
            null, null, null
        )
        // The first query only tests whether the table has rows. Its contents are never read, and
        // it is closed on both branches.
        if (cursor != null && cursor.count > 0) {
            try {
                val date = Date(System.currentTimeMillis())
                val apiDateFormatData = AppConstants.apiDateFormat.format(date)
                // Formatting today's date and then parsing it back drops every field the API
                // format does not hold, so finalDate is today cut down to that format.
                val finalDate: Date? =
                    AppConstants.apiDateFormat.parse(apiDateFormatData ?: AppConstants.apiDateFormat.format(date))
                if (finalDate == null)
                    throw IllegalArgumentException("Invalid date")
                val currentStreakDate: String = AppConstants.streakDateFormat.format(finalDate)
                Log.e("#streak", "___savingdd$currentStreakDate")
                // With no streak_date saved, the default is today's streak-formatted string, so
                // the comparison below picks today's row.
                val dataStreakDate = AppConstants.streakDateFormat.parse(
                    model.streakPreferences.getString(
                        "streak_date",
                        currentStreakDate
                    ).toString()
                )
                val finalDate2 = Calendar.getInstance()
                finalDate2.setTimeInMillis(dataStreakDate?.time ?: 0)
                val getDate = Calendar.getInstance()
                getDate.setTimeInMillis(date.time)
                val uri: Uri
                // Use today's row if the stored streak date is today, otherwise the stored day's row
                if (getDate.get(Calendar.DAY_OF_MONTH) == finalDate2.get(Calendar.DAY_OF_MONTH) &&
                    (getDate.get(Calendar.MONTH) == finalDate2.get(Calendar.MONTH)) &&
                    (getDate.get(Calendar.YEAR) == finalDate2.get(Calendar.YEAR))
                ) {
                    uri = Uri.withAppendedPath(
                        contentUri,
                        AppConstants.apiDateFormat.format(date)
                    )
                    model.apiPassDateValue = date
                } else {
                    // Example: if streak_date holds yesterday, the row keyed by yesterday's
                    // API-formatted date is read, and apiPassDateValue becomes yesterday.
                    uri = Uri.withAppendedPath(
                        contentUri,
                        AppConstants.apiDateFormat.format(dataStreakDate!!)
                    )
                    model.apiPassDateValue = dataStreakDate
                }
                val resultDb = resolver.query(
                    uri,
                    projection,
                    null, null, null
                )
                if (resultDb != null && resultDb.moveToFirst()) {
                    val data = DailyStreakData()
                    // Columns are read by index in projection order: 0 date, 1 duration, 2
                    // duration_web, 3 streak_count, 5 total_learning_days.
                    data.date = resultDb.getInt(0).toString()
                    data.duration = resultDb.getInt(1).toString()
                    data.durationWeb = resultDb.getInt(2).toString()
                    data.streakCount = resultDb.getInt(3).toString()
                    data.totalLearningDays = resultDb.getInt(5).toString()
                    model.lastStreakData?.postValue(data)
                } else {
                    // Posting null tells observers that the chosen day has no row. Unlike the
                    // exception and empty-table paths, this path makes no server request.
                    model.lastStreakData?.postValue(null)
                }
                resultDb?.close()
            } catch (e: Exception) {
                e.message
                e.printStackTrace()

                // Local data could not be read, fall back to the server
                val builder = CommonParams.Builder()
                builder.putParam(model.userData?.token, "token")
                builder.putParam("API_KEY_PLACEHOLDER", "apiKey")
                val map: HashMap<String, String> = CommonParams(builder).map

                model.getLastStreakData(resolver, map)

            }
            cursor.close()
        } else {
            cursor?.close()
            val builder = CommonParams.Builder()
            builder.putParam(model.userData?.token, "token")
            builder.putParam("API_KEY_PLACEHOLDER", "apiKey")
            val map: HashMap<String, String> = CommonParams(builder).map

            model.getLastStreakData(resolver, map)
        }
    }
}
