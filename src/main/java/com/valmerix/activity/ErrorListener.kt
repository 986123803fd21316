package com.valmerix.activity

import android.media.MediaPlayer

/** The native video player failed: the retry view is offered. Returns true, the error is handled. */
class ErrorListener(private val activity: ContentDisplayActivity) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        activity.showRetryVideoPlay()
        return true
    }
}
