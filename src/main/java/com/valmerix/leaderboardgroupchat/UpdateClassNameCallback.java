package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of renaming the group: posted to the view model's messageLiveData, which the group screen observes. */
public final class UpdateClassNameCallback extends ResponseResolver<ApiResponse> {
    public final ClassGroupViewModel viewModel;

    public UpdateClassNameCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "updateClassName", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResponse body) {
        viewModel.messageLiveData.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
