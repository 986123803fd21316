/*
 * Handles the server's reply to removing a timeline item from the saved list by showing the
 * server's message as a short toast.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply to removeFromSavedList from a timeline row's menu (RemoveFromListMenuItemClickListener),
 * which already shows the row as unsaved: the server's message is shown.
 */
public final class RemoveFromListCallback extends ResponseResolver<ApiResponse> {
    public final RemoveFromListMenuItemClickListener listener;
    private final Activity activity;

    public RemoveFromListCallback(RemoveFromListMenuItemClickListener listener, Activity activity, String params) {
        super(activity, false, true, "RemoveFromSavedList", params);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        // No toast appears when the activity, the response or its message is missing, or when the
        // message is empty.
        if (activity != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request shows nothing from this class.
     */
    @Override
    public void onError(APIError error) {
    }
}
