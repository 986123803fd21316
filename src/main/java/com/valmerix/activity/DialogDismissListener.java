/*
 * Handles a dialog's dismissal by reading HeaderSingleViewActivity.INITIAL_POSITION into a local
 * value.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int position = HeaderSingleViewActivity.INITIAL_POSITION;
    }
}
