/*
 * Context-available listener that triggers Hilt injection on its target activity. Kind 0 treats
 * the target as a splash-screen activity, and every other kind treats it as a forgot-password
 * activity.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAwareInjector2 implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity target;

    public ContextAwareInjector2(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((Hilt_SplashScreenActivity) this.target).inject();
                break;
            // The cast throws ClassCastException if the target is not that activity type.
            default:
                ((com.valmerix.signin_signup.ui.ForgotPasswordInjectActivity) this.target).inject();
                break;
        }
    }
}
