/*
 * Context-available listener that runs injection for its activity. Kind 0 injects a splash-screen
 * activity. Any other kind uses the sign-up activity's injected flag and component, setting the
 * flag before the component is fetched.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.signin_signup.ui.LoginOtpActivity;
import com.valmerix.signin_signup.ui.SignUpComponent;
import com.valmerix.signin_signup.ui.SignUpHiltActivity;

public final class LoginInjectCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public LoginInjectCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                ((Hilt_SplashScreenActivity) activity).inject();
                break;
            default:
                SignUpHiltActivity a = (SignUpHiltActivity) activity;
                // Injection runs only once per activity instance.
                if (!a.injected) {
                    a.injected = true;
                    SignUpComponent component = (SignUpComponent) a.generatedComponent();
                    // This cast throws ClassCastException unless the activity is a
                    // LoginOtpActivity, so other kinds must be used only with that activity.
                    LoginOtpActivity loginOtpActivity = (LoginOtpActivity) a;
                    component.getClass();
                }
        }
    }
}
