/*
 * Click handler for the trouble-signing-in sheet: it logs an analytics event, dismisses the sheet,
 * and then starts ForgotPasswordActivity from the LoginActivity it holds.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** "Forgot password" in the trouble-signing-in sheet: closes the sheet and opens the reset screen. */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final BottomSheetDialog dialog;

    public ForgotPasswordClickListener(LoginActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.logEvent("LoginScr_forgot_password_click", null);
        // The sheet is dismissed before the new screen starts, so it is not still open when the
        // user returns to LoginActivity.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }
}
