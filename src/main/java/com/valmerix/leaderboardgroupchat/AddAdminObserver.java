package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.ApiResponse;

/**
 * Answer of making a member an admin. A 400 shows the server's message; otherwise the member at selectedPosition is marked and the
 * list redrawn. Detaches after the first answer.
 */
public final class AddAdminObserver implements Observer<ApiResponse> {
    public final GroupDetailActivity activity;

    public AddAdminObserver(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse response) {
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(activity, response.getMessage());
        } else {
            activity.groupUsers.getClassUsers().get(activity.selectedPosition).admin = true;
            activity.blockedAdapter.notifyDataSetChanged();
        }
        activity.viewModel.addAdminResult.removeObserver(this);
    }
}
