package com.valmerix.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the edit-post dialog: the dialog closes itself, nothing else is done.
 */
public final class CancelEditListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
