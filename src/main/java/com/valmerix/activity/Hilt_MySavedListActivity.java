package com.valmerix.activity;

/**
 * Hilt base of the saved-list screen: injection runs once the context is available (kind 0 of
 * ActivityInjectionCallback). The screen has no injected members, so injecting only marks it done.
 */
public abstract class Hilt_MySavedListActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MySavedListActivity() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this, 0));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
