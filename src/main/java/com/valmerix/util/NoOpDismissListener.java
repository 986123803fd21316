package com.valmerix.util;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialogInterface The dialog that was dismissed will be passed into the
     *                        method.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
