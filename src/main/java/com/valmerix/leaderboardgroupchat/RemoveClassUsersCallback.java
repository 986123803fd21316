package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of removing, blocking or demoting a member: posted to the view model's removeUsersResult, which the group screen observes. */
public final class RemoveClassUsersCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public RemoveClassUsersCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "removeUsersFromClassGroup", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.removeUsersResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
