package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** OK on the "test has expired" notice: the notice only informs, the dialog closes itself. */
public final class ExpiredDialogCallback implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
