// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (no Maven artifact exists).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING
}
