/*
 * Click listener that dismisses its dialog whichever view was clicked.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;

/** Closes the group screen's dialog. */
public final class MessageDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public MessageDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The screen stays open; only the dialog closes.
        dialog.dismiss();
    }
}
