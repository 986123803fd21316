/*
 * Fills the marked-for-review screen's question list from the server reply, then refreshes its
 * adapter and empty-state view. Success and error both stop the loading shimmer, so the shimmer
 * ends whichever way the call finishes.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

/**
 * Reply of getAllMarkedForReviewQuestions for the marked-for-review screen: the marked questions
 * replace the list, and an empty reply shows the no-data view. Failures go through
 * ResponseResolver's error handling.
 */
public final class MarkedQuestionsCallback extends ResponseResolver<IncorrectQuesResponse> {
    public final MarkedForReviewActivity activity;

    public MarkedQuestionsCallback(MarkedForReviewActivity activity, Activity context, String params) {
        super(context, "GetAllMarkedForReviewQuestions", params);
        this.activity = activity;
    }

    @Override
    public final void success(IncorrectQuesResponse response) {
        CommonUtil.Companion.stopShimmer(activity.binding.shimmerLayout);
        // Cleared first, so a null reply shows the no-data view instead of the previous questions.
        activity.markedQuestions.clear();
        if (response != null && response.getQuestions() != null) {
            activity.markedQuestions.addAll(response.getQuestions());
        }
        // The refresh comes after the refill so the list redraws with the new contents.
        activity.questionAdapter.notifyDataSetChanged();
        // Visibility follows the final list size: zero questions, including after a null reply,
        // shows noDataLayout; one or more hides it.
        activity.binding.noDataLayout.setVisibility(activity.markedQuestions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onError(APIError error) {
        // Only the shimmer is stopped; the list and the no-data view keep whatever they showed
        // before.
        CommonUtil.Companion.stopShimmer(activity.binding.shimmerLayout);
    }
}
