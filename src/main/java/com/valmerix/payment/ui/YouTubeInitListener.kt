/*
 * Receives the YouTube player once it is initialized. Unless the player was restored, it stores
 * the player on the fragment, applies the minimal style, then cues or loads the fragment's
 * badgeUrl video depending on whether the preview is open. A failed initialization changes
 * nothing.
 */
package com.valmerix.payment.ui

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

class YouTubeInitListener(private val fragment: PlansPurchaseFragment) : YouTubePlayer.OnInitializedListener {

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // For a restored player, fragment.youTubePlayer is not assigned and no video is set.
        if (!wasRestored) {
            fragment.youTubePlayer = player
            try {
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
                // cueVideo prepares the video without starting it, while loadVideo starts
                // playback, which happens when the preview is already open.
                if (!fragment.isPreviewOpen) {
                    fragment.youTubePlayer!!.cueVideo(fragment.badgeUrl)
                } else {
                    fragment.youTubePlayer!!.loadVideo(fragment.badgeUrl)
                }
            } catch (e: Exception) {
            }
        }
    }
}
