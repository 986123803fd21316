package com.valmerix.signin_signup.ui;

import com.valmerix.commondialog.MessageDialog;

/** OK on a sign-in or sign-up message dialog: the dialog only closes. */
public final class SignUpWarningListener implements MessageDialog.DialogCallback {
    public SignUpWarningListener() {
    }

    @Override
    public void onConfirm() {
    }
}
