package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

/** Confirm of a warning dialog that only informs (a follow or reply the server refused). */
final class ErrorDialogListener implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}

/** Confirm of the warning shown when a reply is refused (ReplyPostClickListener). */
final class ReplyWarningDialogListener implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
