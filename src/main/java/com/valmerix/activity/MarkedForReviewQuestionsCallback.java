/*
 * Turns the GetAllMarkedForReviewQuestions reply into the dynamic tests screen's practice list,
 * replacing whatever the list held before; an error leaves the list untouched.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The user's marked (saved) questions on the dynamic tests screen: they become the screen's
 * practice list.
 */
public final class MarkedForReviewQuestionsCallback extends ResponseResolver<IncorrectQuesResponse> {
    public final DynamicPopularTestActivity activity;

    public MarkedForReviewQuestionsCallback(DynamicPopularTestActivity activity, Activity host, String params) {
        // The host activity goes to ResponseResolver with the call name, while the screen itself
        // is kept only to reach practiceList.
        super(host, "GetAllMarkedForReviewQuestions", params);
        this.activity = activity;
    }

    @Override
    public void success(IncorrectQuesResponse response) {
        // Cleared before the null check, so a null reply or a null question list leaves the
        // practice list empty rather than stale.
        activity.practiceList.clear();
        if (response != null && response.getQuestions() != null) {
            activity.practiceList.addAll(response.getQuestions());
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
