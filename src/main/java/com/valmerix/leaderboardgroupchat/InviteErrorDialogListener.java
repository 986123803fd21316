/*
 * Holds a dialog and closes it on click; the clicked view is not used.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog. */
public final class InviteErrorDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public InviteErrorDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing only hides the dialog; nothing else on the screen changes.
        dialog.dismiss();
    }
}
