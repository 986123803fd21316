package com.valmerix.activity

import android.media.MediaPlayer
import android.view.View

/**
 * The native video player finished preparing the content's video: the loading spinner is hidden
 * and playback starts.
 */
class PreparedListener(
    private val activity: ContentDisplayActivity,
    private val task: ContentDisplayActivity.BackgroundTask
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.progressBar.visibility = View.GONE
        mp.start()
    }
}
