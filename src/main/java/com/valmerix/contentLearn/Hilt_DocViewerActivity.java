/*
 * Base class whose constructor registers a ContextAwareInjector as a context-available listener;
 * inject() runs its body once, guarded by the injected flag, and casts this to DocViewerActivity,
 * so any other subclass fails there with a ClassCastException.
 */
package com.valmerix.contentLearn;

import com.valmerix.activity.BaseActivity;
import com.valmerix.activity.ContextAwareInjector;

public abstract class Hilt_DocViewerActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_DocViewerActivity() {
        addOnContextAvailableListener(new ContextAwareInjector(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component declares no members to inject into this activity.
            DocViewerInjector injector = (DocViewerInjector) generatedComponent();
            DocViewerActivity activity = (DocViewerActivity) this;
        }
    }
}
