package com.valmerix.activity;

import com.valmerix.commondialog.DoubleButtonDialog;

/**
 * The sign-up limit reply (402): the join screen's content is hidden, so either button closes it.
 */
public final class SignupLimitDialogListener implements DoubleButtonDialog.DoubleDialogCallback {
    public final SignupResolver resolver;

    public SignupLimitDialogListener(SignupResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onPositive() {
        resolver.joinActivity.finish();
    }

    @Override
    public void onNegative() {
        resolver.joinActivity.finish();
    }
}
