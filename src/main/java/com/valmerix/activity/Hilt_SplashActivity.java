/*
 * Base class for SplashActivity that performs its injection once. The constructor registers a
 * ContextInjectListener, and inject casts the generated component to SplashActivityInjector and
 * injects this instance as a SplashActivity, with the injected flag making later calls return at
 * once.
 */
package com.valmerix.activity;

public abstract class Hilt_SplashActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;

        SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();

        SplashActivity activity = (SplashActivity) this;
        injector.injectSplashActivity(activity);
    }
}
