package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.InviteLinkResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of the class group's invitation link: posted to the view model's inviteLinkLiveData, which the screen observes. */
public final class InviteLinkCallback extends ResponseResolver<InviteLinkResponse> {
    public final InviteLinkViewModel viewModel;

    public InviteLinkCallback(InviteLinkViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "getClassGroupInvitationLink", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(InviteLinkResponse body) {
        viewModel.inviteLinkLiveData.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
