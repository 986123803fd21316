package com.valmerix.fragment;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/** Closes a confirmation dialog a moment after it was shown, while its screen is still there. */
public final class DelayedDismissRunnable implements Runnable {
    public final Fragment fragment;
    public final Dialog dialog;

    public DelayedDismissRunnable(Fragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (fragment.isAdded() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
