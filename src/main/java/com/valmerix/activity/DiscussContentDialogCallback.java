package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** OK on the server's notice after discussing a content: the notice only informs. */
public final class DiscussContentDialogCallback implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
