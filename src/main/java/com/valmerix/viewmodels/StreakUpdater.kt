/*
 * Builds a parameter map from the user token, an API key, the formatted date and the streak's read
 * time, streak count and total days. It then passes the map to saveStreak.
 */
package com.valmerix.viewmodels

import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.retrofit2.CommonParams

import java.util.Date

class StreakUpdater(
    private val viewModel: HomeViewModel,
    private val date: Date,
    private val streak: DailyStreakData
)
{
    fun run() {
        val builder = CommonParams.Builder()
        builder.add(viewModel.userData?.token, "token")
        builder.add("API_KEY_PLACEHOLDER", "apiKey")
        builder.add(AppConstants.DATE_FORMAT.format(date), "date")
        // Null fields default to "0". A non-numeric string makes toLong or toInt throw
        // NumberFormatException, which is not caught here.
        builder.add((streak.readTime ?: "0").toLong(), "readtime")
        builder.add((streak.streakCount ?: "0").toInt(), "streakcount")
        builder.add((streak.totalDays ?: "0").toInt(), "totaldays")

        viewModel.saveStreak(CommonParams(builder).map)
    }
}
