package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** Sign-up answered without a usable account (no user id): after the warning the screen closes. */
public final class SignupCredentialsDialogListener implements MessageDialog.DialogCallback {
    public final SignupResolver resolver;

    public SignupCredentialsDialogListener(SignupResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onConfirm() {
        resolver.joinActivity.finish();
    }
}
