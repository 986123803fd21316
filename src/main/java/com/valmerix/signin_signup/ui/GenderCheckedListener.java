package com.valmerix.signin_signup.ui;

import android.widget.CompoundButton;

/** A tick on the sign-up form: the create-account button is checked again against the form. */
public final class GenderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NewSignUpActivity activity;

    public GenderCheckedListener(NewSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateSignUpButton();
    }
}
