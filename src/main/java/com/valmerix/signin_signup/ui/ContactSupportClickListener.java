package com.valmerix.signin_signup.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.ui.fragments.PhoneVerificationFragment;

/**
 * "Contact support" in the trouble-signing-in sheet: closes the sheet and opens the support
 * request form; LoginActivity hears when the request is sent.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final BottomSheetDialog dialog;

    public ContactSupportClickListener(LoginActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new PhoneVerificationFragment().show(activity.getSupportFragmentManager(), "SupportRequestFragment");
    }
}
