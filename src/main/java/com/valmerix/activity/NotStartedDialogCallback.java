package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Confirm button of a message dialog that only informs: the dialog closes itself on confirm, and
 * nothing else is done.
 */
public final class NotStartedDialogCallback implements MessageDialog.DialogCallback {
    @Override
    public final void onConfirm() {
    }
}
