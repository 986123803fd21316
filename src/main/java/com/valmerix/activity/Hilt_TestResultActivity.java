/*
 * Base activity that registers a type-0 HiltInjectListener in its constructor, so inject runs once
 * the context becomes available. The injected flag limits that work to a single pass.
 */
package com.valmerix.activity;

public abstract class Hilt_TestResultActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TestResultActivity() {
        addOnContextAvailableListener(new HiltInjectListener(this, 0));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            TestResultInjector component = ((TestResultInjector) generatedComponent());
            TestResultActivity activity = (TestResultActivity) this;
            component.getClass();
        }
    }
}
