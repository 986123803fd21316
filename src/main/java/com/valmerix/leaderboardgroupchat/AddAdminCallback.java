package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of making a member an admin: posted to the view model's addAdminResult, which the group screen observes. */
public final class AddAdminCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public AddAdminCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "addAsAdmin", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.addAdminResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
