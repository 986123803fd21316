package com.valmerix.signin_signup.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of the sign-in button's colour swap: the button reads "Success!". */
public final class LoginAnimationListener extends AnimatorListenerAdapter {
    public final LoginActivity activity;

    public LoginAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.btnLogin.setText(com.valmerix.R.string.success_);
    }
}
