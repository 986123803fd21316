package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** The phone screen's "invalid number" message: Okay just closes it, so the number can be fixed. */
public final class PhoneVerifyActivity$InvalidNumberDialogListener implements MessageDialog.DialogCallback {
    @Override
    public void onConfirm() {
    }
}
