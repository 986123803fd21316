/*
 * Handles the "Recommendations" API response for a RecommendedDocFragment. On success it stores
 * the response as JSON and the current date in the fragment's preferences, then shows the response
 * if the fragment is still attached. Errors are ignored, so any earlier stored response stays in
 * place.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.AppReminderUtil;
import com.google.gson.Gson;

public final class RecommendedDocResponseResolver extends ResponseResolver<RecommendationsResponse> {

    public final RecommendedDocFragment fragment;


    public RecommendedDocResponseResolver(RecommendedDocFragment fragment,FragmentActivity activity,String requestParams) {
        super(activity,"Recommendations", requestParams);
        this.fragment = fragment;
    }

    @Override
    public void onError(APIError error) {
    }

    @Override
    public void success(RecommendationsResponse response) {

        RecommendedDocFragment fragment = this.fragment;

        // Save API response
        fragment.preferences.edit()
                .putString(
                        "RECOMMENDED_API_RESPONSE",
                        new Gson().toJson(response)
                )
                .apply();

        // Save API call date
        fragment.preferences.edit()
                .putString(
                        "RECOMENDATION_API_DATE",
                        AppReminderUtil.getCurrentDate()
                )
                .apply();

        // Both values are saved even when the fragment has been detached; a null response is
        // stored as Gson's "null" text but never shown, and the isAdded check keeps
        // showRecommendations off a fragment that has left its activity.
        if (fragment.isAdded() && response != null) {
            fragment.showRecommendations(response);
        }
    }
}
