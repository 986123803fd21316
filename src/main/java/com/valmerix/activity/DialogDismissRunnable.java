package com.valmerix.activity;

import android.app.Activity;
import android.app.Dialog;

/** Closes the savings dialog of the payment screen after its time, while the screen is alive. */
public final class DialogDismissRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissRunnable(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
