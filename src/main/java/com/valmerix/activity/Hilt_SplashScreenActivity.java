package com.valmerix.activity;

/**
 * Hilt base of the splash screen: injection runs once the context is available (kind 0 of
 * ContextAwareInjector2). The splash screen has no injected members, so injecting only marks it
 * done.
 */
public abstract class Hilt_SplashScreenActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SplashScreenActivity() {
        addOnContextAvailableListener(new ContextAwareInjector2(this, 0));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
