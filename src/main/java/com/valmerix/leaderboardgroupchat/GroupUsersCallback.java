package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassGroupUsers;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of the group's members, blocked users and contacts: posted to the view model's groupUsersResult, which the group screen observes. */
public final class GroupUsersCallback extends ResponseResolver<ClassGroupUsers> {
    public final ClassGroupViewModel viewModel;

    public GroupUsersCallback(ClassGroupViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "getClassGroupUsers", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ClassGroupUsers body) {
        viewModel.groupUsersResult.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
