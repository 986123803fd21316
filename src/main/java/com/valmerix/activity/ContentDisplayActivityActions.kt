package com.valmerix.activity

import android.view.View

/**
 * Entry points of the content screen under the names the shared runnables and listeners call
 * (androidx.credentials.playservices.b kind 3, MultiCallbackAdapter kind 2).
 */

/** Counts this view against the content limit, or opens the content (see showLimitReachedScreen). */
fun ContentDisplayActivity.Companion.showLimitReachedScreen(activity: ContentDisplayActivity) {
    activity.showLimitReachedScreen(activity.mContVModel.contentDetails.value)
}

/** A tapped video timeline entry: the video seeks to its start time. */
@Suppress("UNUSED_PARAMETER")
fun ContentDisplayActivity.Companion.setVideoTimelineAction43(activity: ContentDisplayActivity, view: View?, pos: Int) {
    if (pos != -1) {
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_click", null)
        activity.mContVModel.seekTime = activity.mContVModel.videopartsTopicsLists[pos].startTime
    }
}
