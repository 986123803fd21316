/*
 * Receives streak statistics from an RxJava stream and merges them into the streak bottom sheet,
 * where each count can only raise the value the sheet already holds. String fields that are empty
 * or "0" are skipped, and the others are parsed as numbers before they are compared. After
 * merging, the day progress is redrawn through StreakDetailsBottomSheet.updateDayProgress only
 * while the sheet is marked active. On error it is redrawn every time, with whatever values the
 * sheet already has.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.util.Log
import com.valmerix.datamodels.StreakStats
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class StreakStatsObserver(private val profileFragment: StreakDetailsBottomSheet) : Observer<StreakStats> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(streakStats: StreakStats) {



        if (!TextUtils.isEmpty(streakStats.totalReadTime) && !streakStats.totalReadTime.equals("0",true)) {

            // Seconds become whole minutes by integer division, so "150" gives 2, and totalMinutes
            // keeps the larger of the two values.
            val learnTime = streakStats.totalReadTime.toLong() / 60
            if (learnTime > profileFragment.totalMinutes) {
                profileFragment.totalMinutes = learnTime
            }
        }
        if (!TextUtils.isEmpty(streakStats.longestStreakCount) && !streakStats.longestStreakCount.equals("0",true)) {

            val currentstreak = streakStats.longestStreakCount.toInt()
            Log.d("currentstreak", "onNext: $currentstreak")
            if (currentstreak > profileFragment.streakDays) {
                profileFragment.streakDays = currentstreak
                // Chooses the plural, so 1 reads "1 Day" and 2 reads "2 Days"; the label only
                // changes when the value grows.
                if(profileFragment.streakDays>1)
                profileFragment.binding.currentStreakText.text="${profileFragment.streakDays } Days"
                else
                    profileFragment.binding.currentStreakText.text="${profileFragment.streakDays } Day"
            }
        }
        if (!TextUtils.isEmpty(streakStats.totalLearningDays) && !streakStats.totalLearningDays.equals("0",true)) {

            // totalLearningDays feeds bestStreak here and raises it only when the new value is
            // larger.
            val beststreak = streakStats.totalLearningDays.toInt()
            if (beststreak > profileFragment.bestStreak) {
                profileFragment.bestStreak = beststreak
            }
        }

        if (!TextUtils.isEmpty(streakStats.docCount) && !streakStats.docCount.equals("0",true)) {

            val totalNotes = streakStats.docCount.toInt()
            if (totalNotes > profileFragment.totalNotes) {
            }
        }

        if (!TextUtils.isEmpty(streakStats.testCount) && !streakStats.testCount.equals("0",true)) {

            val testCount = streakStats.testCount.toInt()
            if (testCount > profileFragment.totalTests) {
            }
        }

        if (!TextUtils.isEmpty(streakStats.videoCount) && !streakStats.videoCount.equals("0",true)) {

            val videoCount = streakStats.videoCount.toInt()
            if (videoCount > profileFragment.totalVideos) {
            }
        }


        if (!TextUtils.isEmpty(streakStats.streakCount) && !streakStats.streakCount.equals("0",true)) {

            // streakCount raises currentDay, so a smaller value arriving later never lowers it.
            var strcount = streakStats.streakCount.toInt()
                if (strcount > profileFragment.currentDay) {
                    profileFragment.currentDay = strcount
                }

        }
        // An inactive sheet keeps the merged values but is not redrawn.
        if(profileFragment.IsActive) {
            StreakDetailsBottomSheet.updateDayProgress(profileFragment)
        }
    }

    override fun onError(e: Throwable) {
        StreakDetailsBottomSheet.updateDayProgress(profileFragment)
        e.message
    }

    override fun onComplete() {
    }


}
