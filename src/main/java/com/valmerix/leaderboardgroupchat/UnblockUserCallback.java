package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of unblocking a user: posted to the view model's unblockResult, which the group screen observes. */
public final class UnblockUserCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public UnblockUserCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "unblockClassGroup", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.unblockResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
