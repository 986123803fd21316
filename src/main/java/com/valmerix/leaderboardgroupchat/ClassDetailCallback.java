package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassDetails;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of the class group's details: posted to the view model's classLiveData, which the screen observes. */
public final class ClassDetailCallback extends ResponseResolver<ClassDetails> {
    public final LeaderBoardGroupViewModel viewModel;

    public ClassDetailCallback(LeaderBoardGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "getClassDetail", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ClassDetails body) {
        viewModel.classLiveData.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
