/*
 * Reacts once to the rename reply posted on the view model's messageLiveData. Status 400 shows the
 * server message in an error dialog. Any other status writes the new name into the activity's
 * fields, its class details and the toolbar title (for example "Physics Group"). The observer then
 * unregisters itself.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.ApiResponse;

public final class GroupNameObserver implements Observer {
    public final GroupDetailActivity activity;
    public final String className;

    public GroupNameObserver(GroupDetailActivity activity, String className) {
        this.activity = activity;
        this.className = className;
    }

    @Override
    public final void onChanged(Object result) {

        ApiResponse apiResponse = (ApiResponse) result;
        if (apiResponse.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(activity, apiResponse.getMessage());
        } else {
            activity.groupNameChanged = true;
            activity.groupName = className;
            activity.classDetails.setClassName(className);
            ((ToolbarBinding) activity.binding.toolbar).titleView.setText(className + " Group");
        }
        activity.viewModel.messageLiveData.removeObserver(this);
    }
}
