package com.valmerix.signin_signup.ui;

import com.valmerix.commondialog.CommonDialog;

/** OK on the account-limit dialog of the sign-in screen: the dialog only closes. */
public final class AccountLimitDialogListener implements CommonDialog.Listener {
    public AccountLimitDialogListener() {
    }

    @Override
    public void onClick(CommonDialog dialog, boolean positive) {
    }
}
