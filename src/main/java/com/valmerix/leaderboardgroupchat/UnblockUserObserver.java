package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.ApiResponse;

import java.util.ArrayList;
import com.valmerix.datamodels.ClassGroupUsers;

/**
 * Answer of unblocking a user: a 400 shows the server's message; otherwise the user leaves the
 * blocked list, which is shown again (or hidden when empty). Detaches after the first answer.
 */
public final class UnblockUserObserver implements Observer<ApiResponse> {
    public final GroupDetailActivity activity;

    public UnblockUserObserver(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse response) {
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(activity, response.getMessage());
        } else {
            ArrayList<ClassGroupUsers.GroupUser> blocked = activity.groupUsers.getBlockedUsers();
            if (activity.selectedBlockedPosition < blocked.size()) {
                blocked.remove(activity.selectedBlockedPosition);
            }
            activity.setupContactsList(blocked);
        }
        activity.viewModel.unblockResult.removeObserver(this);
    }
}
