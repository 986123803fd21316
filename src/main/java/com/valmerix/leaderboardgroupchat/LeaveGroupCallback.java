package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of leaving the group: posted to the view model's leaveGroupResult, which the group screen observes. */
public final class LeaveGroupCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public LeaveGroupCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "leaveClassGroup", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.leaveGroupResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
