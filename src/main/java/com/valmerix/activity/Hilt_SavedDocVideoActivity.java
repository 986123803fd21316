package com.valmerix.activity;

/**
 * Hilt base of the saved docs and videos screen. The screen has no injected members, so injecting
 * only marks it done.
 */
public abstract class Hilt_SavedDocVideoActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
