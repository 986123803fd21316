package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The reply to discussContent from the ask screen: once the question is attached to the content,
 * the user is told and the screen closes with RESULT_OK, which the screen that opened it waits for.
 */
public final class DiscussCallback extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 activity;

    public DiscussCallback(ForumActivity2 activity, Activity host, String params) {
        super(host, "DiscussContent", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        String message = response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "Your question has been posted.";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
