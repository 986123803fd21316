package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * The warning dialog of a refused follow (FollowClickListener): its Okay only closes the dialog,
 * which MessageDialog does itself.
 */
public final class FollowClickListener$FollowResolver$WarningDialogListener implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
