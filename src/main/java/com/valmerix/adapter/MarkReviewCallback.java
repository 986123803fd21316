package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply to markForReview with selectedValue 0 (MarkReviewClickListener): the question is no longer
 * marked for review, so its row leaves the marked-for-review list.
 */
public final class MarkReviewCallback extends ResponseResolver<ApiResponse> {
    public final MarkReviewClickListener listener;

    public MarkReviewCallback(MarkReviewClickListener listener, Activity activity, String params) {
        super(activity, false, true, "MarkForReview", params);
        this.listener = listener;
    }

    @Override
    public void success(ApiResponse response) {
        MarkedQuestionsAdapter adapter = listener.adapter;
        int position = listener.holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
