package com.valmerix.activity;

import com.valmerix.commondialog.DoubleButtonDialog;

/** The profile screen's load error dialog: retry loads the profile again, cancel leaves. */
public final class ProfileInfoEmptyDialogListener implements DoubleButtonDialog.DoubleDialogCallback {
    public final ProfileInfoResolver resolver;

    public ProfileInfoEmptyDialogListener(ProfileInfoResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onNegative() {
        resolver.owner.loadUserInfo();
    }

    @Override
    public void onPositive() {
        resolver.owner.finish();
    }
}
