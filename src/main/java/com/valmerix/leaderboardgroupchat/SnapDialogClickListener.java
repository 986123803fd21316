package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;

/** OK on the error shown when the group can't be opened: closes the dialog and the screen. */
public final class SnapDialogClickListener implements View.OnClickListener {
    public final LeaderBoardGroupActivity activity;
    public final Dialog dialog;

    public SnapDialogClickListener(LeaderBoardGroupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
