// Stand-in for the YouTube Android Player API's YouTubePlayer (a jar download only, no Maven artifact).
// A video player is a device/renderer: no player service exists here, so no YouTubePlayer is ever handed out.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void pause();

    void release();

    void setPlayerStyle(PlayerStyle style);

    void setFullscreen(boolean fullscreen);

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
