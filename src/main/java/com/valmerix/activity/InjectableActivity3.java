package com.valmerix.activity;

/**
 * Hilt base of an activity without injected members: injection (kind 0 of
 * InjectOnContextAvailableListener) runs once its context is available and only marks it done.
 */
public abstract class InjectableActivity3 extends BaseActivity {
    public boolean injected = false;

    public InjectableActivity3() {
        addOnContextAvailableListener(new InjectOnContextAvailableListener(this, 0));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }
}
