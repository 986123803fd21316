package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.ApiResponse;

/**
 * Answer of removing a member's admin rights. A 400 shows the server's message; otherwise the member at selectedPosition is marked and the
 * list redrawn. Detaches after the first answer.
 */
public final class RemoveAdminObserver implements Observer<ApiResponse> {
    public final GroupDetailActivity activity;

    public RemoveAdminObserver(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse response) {
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(activity, response.getMessage());
        } else {
            activity.groupUsers.getClassUsers().get(activity.selectedPosition).admin = false;
            activity.blockedAdapter.notifyDataSetChanged();
        }
        activity.viewModel.removeUsersResult.removeObserver(this);
    }
}
