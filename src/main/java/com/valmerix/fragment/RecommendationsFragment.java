package com.valmerix.fragment;

/**
 * A screen of recommended tests whose retry reloads the recommendations from scratch.
 */
public interface RecommendationsFragment {
    void resetState();

    void fetchOldRecommendations();
}
