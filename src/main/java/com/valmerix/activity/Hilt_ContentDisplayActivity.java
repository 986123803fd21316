package com.valmerix.activity;

/**
 * Hilt base of the content player: injection runs once the context is available. The player has
 * no injected fields (its view models come from viewModels()), so injecting only marks it done.
 */
public abstract class Hilt_ContentDisplayActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ContentDisplayActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
