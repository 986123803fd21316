package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * saveFacebookContacts: the uploaded friends are kept on the activity and the server's message
 * is shown; the screen then closes, as its only purpose was the upload.
 */
public final class FacebookContactsCallback extends ResponseResolver<ApiResponse> {
    public final FriendsActivity1 activity;

    public FacebookContactsCallback(FriendsActivity1 activity, Activity host, String params) {
        super(host, true, true, "saveFacebookContacts", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(APIError error) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Toast.makeText(activity, "Could not save your friends, please try again", Toast.LENGTH_SHORT).show();
    }
}
