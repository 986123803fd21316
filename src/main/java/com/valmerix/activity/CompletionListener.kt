package com.valmerix.activity

import android.media.MediaPlayer

/** The native video player reached the end: the end screen is shown as for the web player. */
class CompletionListener(private val activity: ContentDisplayActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        activity.showVideoEndView()
    }
}
