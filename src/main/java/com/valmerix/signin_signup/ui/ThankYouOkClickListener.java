package com.valmerix.signin_signup.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** OK on the thank-you sheet shown after a support request: closes the sheet. */
public final class ThankYouOkClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public ThankYouOkClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
