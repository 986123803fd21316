// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (no Maven artifact exists).
// The YouTube app's player service is not on this machine: initialize reports SERVICE_MISSING, as the
// real fragment does on a device without it. Its callers find it through an androidx FragmentManager,
// so it is an androidx Fragment.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
