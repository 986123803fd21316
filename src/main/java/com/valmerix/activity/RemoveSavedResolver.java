/*
 * Handles the reply to a request that removes the current question from the user's saved list. On
 * success it clears isSaved, restores the unsaved icon and shows a "removed" confirmation card for
 * 1200 ms. Errors leave the icon and flag unchanged.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemoveSavedResolver extends ResponseResolver<ApiResponse> {
    public final QuestionActivity activity;

    public RemoveSavedResolver(QuestionActivity activity, Activity context, String msg) {
        super(context, false, true, "RemoveFromUsersSavedList", msg);
        this.activity = activity;
    }

    @Override
    public final void onError(APIError error) {

    }

    @Override
    public void success(ApiResponse response) {
        activity.isSaved = false;
        activity.saveIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_doubt_save));
        activity.markedCard.setVisibility(View.VISIBLE);
        activity.markedText.setText(activity.getString(R.string.removed_my_saved_list));

        // The Handler is not stored, so this pending hide cannot be cancelled. If another save or
        // remove shows the card within 1200 ms, this post still hides it on schedule.
        new Handler().postDelayed(() ->
                activity.markedCard.setVisibility(View.GONE), 1200);
    }
}
