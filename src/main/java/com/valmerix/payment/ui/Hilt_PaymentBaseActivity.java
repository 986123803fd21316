/*
 * A base activity that registers a context-available listener in its constructor. inject is
 * guarded by the injected flag, so only the first call asks the generated component to inject, and
 * the cast requires the concrete object to be a PaymentBaseActivity.
 */
package com.valmerix.payment.ui;

import com.valmerix.activity.BaseActivity;
import com.valmerix.activity.InjectOnContextAvailableListener;

public abstract class Hilt_PaymentBaseActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_PaymentBaseActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailableListener(this, 1));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;

        PaymentActivityComponent component = (PaymentActivityComponent) generatedComponent();
        component.inject((PaymentBaseActivity) this);
    }
}
