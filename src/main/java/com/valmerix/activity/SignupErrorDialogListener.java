package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** A rejected sign-up (400): after the message the join screen closes. */
public final class SignupErrorDialogListener implements MessageDialog.DialogCallback {
    public final SignupResolver resolver;

    public SignupErrorDialogListener(SignupResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onConfirm() {
        resolver.joinActivity.finish();
    }
}
