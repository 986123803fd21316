/*
 * Base for the forgot-password screen. It registers a context-available listener at construction,
 * and inject() fetches the generated component only on the first call because the injected flag
 * turns later calls into no-ops.
 */
package com.valmerix.signin_signup.ui;

import com.valmerix.activity.BaseActivity;
import com.valmerix.activity.ContextAwareInjector2;

public abstract class ForgotPasswordInjectActivity
    extends BaseActivity {
    public boolean injected = false;

    public ForgotPasswordInjectActivity() {
    addOnContextAvailableListener(
        new ContextAwareInjector2(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ForgotPasswordComponent component = (ForgotPasswordComponent) generatedComponent();
            ForgotPasswordActivity activity = (ForgotPasswordActivity) this;
            component.getClass();
        }
    }
}
