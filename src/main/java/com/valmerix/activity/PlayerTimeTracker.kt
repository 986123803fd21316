/*
 * Handles each player time tick in seconds: it may trigger an ad, hides the retry view, and shows
 * or hides the end screen. When content details give a non-zero endScreenTime, the end screen is
 * scheduled one tick early, with playerStatus acting as a one-shot guard. Otherwise the video
 * duration decides when the end screen appears and disappears.
 */
package com.valmerix.activity

import com.valmerix.util.ViewVisibility
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.valmerix.contentLearn.model.ContentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reacts to each player time tick: ads, the retry view and the end screen.
class PlayerTimeTracker(
    private val activity: ContentDisplayActivity
) : suspend (Long) -> Unit {

    override suspend fun invoke(playerTime: Long) {
        // Show ad after 45 seconds if conditions met
        if (playerTime > 45) {
            if (!activity.isAdShown && !activity.isFullScreen) {
                activity.showAds()
            }
        }

        // Hides the retry overlay only when videoTimeNetOff is -1 and the overlay is currently
        // VISIBLE (visibility 0).
        if (activity.mContVModel.videoTimeNetOff == -1 && activity.binding.retryVideoLayout.visibility == 0) {
            activity.hideRetryVideo()
        }

        val contentDetails: ContentDetails? = activity.mContVModel.contentDetails.value
        val projectId: Int? = contentDetails?.endScreenTime
        if (projectId == null || projectId != 0) {
            val currentDetails: ContentDetails? = activity.mContVModel.contentDetails.value
            val projectId2: Int = currentDetails?.endScreenTime ?: 0
            val playerTimeInt = playerTime.toInt()
            // Example: with endScreenTime 120, tick 119 schedules the end view for 600 ms later
            // and sets playerStatus to 1, which blocks rescheduling. Tick 120 resets the status
            // without hiding the screen, and tick 121 hides it.
            if (projectId2 == playerTimeInt + 1) {
                if (activity.mContVModel.playerStatus == 0) {
                    Log.e("player", " playerStatus=1")
                    activity.mContVModel.playerStatus = 1
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.showVideoEndView()
                    }, 600L)
                }
            } else {
                val latestDetails: ContentDetails? = activity.mContVModel.contentDetails.value
                val projectId3: Int = latestDetails?.endScreenTime ?: 0
                if (projectId3 != playerTimeInt) {
                    if (activity.binding.llEndScreen.visibility == 0) {
                        Log.e("player sho", " callinghide=1")
                        ViewVisibility.gone(activity.binding.llEndScreen)
                    }
                }
                activity.mContVModel.playerStatus = 0
            }
        } else {
            // Example: with a duration of 300, tick 299 shows the end view, ticks below 291 hide
            // it, and ticks 291 to 298 leave it as it is.
            if (activity.durationSecond - 1L == playerTime) {
                Log.d("player shoing", "video end")
                withContext(Dispatchers.Main) { activity.showVideoEndView() }
            } else if (playerTime < activity.durationSecond - 9 && activity.binding.llEndScreen.visibility == 0) {
                Log.e("player sho", " callinghide=2")
                ViewVisibility.gone(activity.binding.llEndScreen)
            }
        }
    }
}
