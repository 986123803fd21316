/*
 * A Hilt base for an activity. It lazily creates one ActivityComponentManager and exposes that
 * manager's component. It also routes default view model creation through Hilt's activity factory,
 * with the platform factory as the fallback.
 */
package com.valmerix.payment.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.activity.HiltInjectListener;

public abstract class Hilt_PaymentOtherOptionActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PaymentOtherOptionActivity() {
        addOnContextAvailableListener(new HiltInjectListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Called for its side effect of creating componentManager, so the field returned next is
        // always non-null.
        generatedComponent();
        return componentManager;
    }
}
