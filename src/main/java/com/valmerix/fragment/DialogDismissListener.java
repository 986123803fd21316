/*
 * Calls onDialogDismissed on UnAttemptedTestFragment's static sharedCallback whenever the dialog
 * this listener is attached to is dismissed.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        UnAttemptedTestFragment.sharedCallback.onDialogDismissed();
    }
}
