package com.valmerix.activity;

import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply of the AddPassword call sent by PasswordButtonListener: the server's message is shown, and the screen closes
 * once the password is set (status 200). Failures go through ResponseResolver's error handling.
 */
public final class AddPasswordCallback extends ResponseResolver<ApiResponse> {
    public final PasswordButtonListener listener;
    public final SetPasswordActivity activity;

    public AddPasswordCallback(PasswordButtonListener listener, SetPasswordActivity activity, String params) {
        super(activity, "AddPassword", params);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void success(ApiResponse response) {
        if (response == null) {
            return;
        }
        Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        if (response.getStatusCode() == 200) {
            activity.finish();
        }
    }

    @Override
    public final void onError(APIError error) {
    }
}
