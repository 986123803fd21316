package com.valmerix.activity;

import android.app.Dialog;

/** Closes a confirmation dialog some seconds after it was shown, if it is still up. */
public final class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
