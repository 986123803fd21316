/*
 * Handles the reply to a request that adds the current question to the user's saved list. On
 * success it sets the activity's save icon and isSaved flag to the saved state and briefly shows a
 * confirmation card. Errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class AddSavedResolver extends ResponseResolver<ApiResponse> {
    public final QuestionActivity activity;

    public AddSavedResolver(QuestionActivity activity, Activity context, String msg) {
        super(context, false, true, "AddToUsersSavedList", msg);
        this.activity = activity;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(ApiResponse response) {
        activity.saveIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_doubt_saved));
        activity.isSaved = true;
        activity.markedCard.setVisibility(View.VISIBLE);
        activity.markedText.setText(activity.getString(R.string.added_to_saved_list));

        // The card stays visible for 1200 ms and is then hidden. The Handler has no Looper
        // argument, so it posts to the looper of the thread that runs success.
        new Handler().postDelayed(() ->
                activity.markedCard.setVisibility(View.GONE), 1200);
    }
}
