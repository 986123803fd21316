package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of deleting the group: posted to the view model's deleteGroupResult, which the group screen observes. */
public final class DeleteGroupCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public DeleteGroupCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "deleteClassGroup", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.deleteGroupResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
