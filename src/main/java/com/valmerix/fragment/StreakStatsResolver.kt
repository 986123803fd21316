/*
 * Handles the streak-data response for StreakDetailsBottomSheet by showing today's reading time,
 * filling the sheet's date-keyed map and date list, and refreshing its adapter; errors are
 * ignored.
 */
package com.valmerix.fragment

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.StreakDate
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class StreakStatsResolver(
    private val fragment: StreakDetailsBottomSheet,
    activity: FragmentActivity?,
    requestTag: String?
) : ResponseResolver<ArrayList<StreakDate>>(activity, false, "GetStreakUserData", requestTag) {
    override fun onError(error: APIError) {
    }

    override fun success(streakStats: ArrayList<StreakDate>) {
        for (streakDate in streakStats) {
            if(streakDate.isToday) {
                val readTime = streakDate.readTime
                // readTime is divided by 60 with integer division and then capped at 10: "725"
                // gives 12, shown as 10/10 min; "90" gives 1; an empty value gives 0.
                var streakMin = if(!TextUtils.isEmpty(readTime)) {
                    readTime.toInt() / 60
                }else 0
                if (streakMin > 10) {
                    streakMin = 10
                }
                fragment.binding!!.readTimeText.text = streakMin.toString() + "/10 min "
            }
            val key = streakDate.date
            // Entries with the same date overwrite each other, so the map keeps the last one.
            fragment.streakDates!![key] = streakDate
        }

        fragment.dateList!!.addAll(fragment.streakDates!!.keys)
        fragment.streakAdapter!!.notifyDataSetChanged()

        streakStats.toString()
    }
}
