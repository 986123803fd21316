/*
 * Base for the flash card activity that ties it to Hilt. The constructor registers a
 * ContextInjectListener with code 0 so injection runs once a context exists, generatedComponent
 * creates the ActivityComponentManager lazily, and the view model factory wraps the default one in
 * Hilt's activity factory.
 */
package com.valmerix.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_FlashCardActivityNew<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_FlashCardActivityNew() {
        addOnContextAvailableListener(new ContextInjectListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the lock-free first check see a manager
        // published by another thread, and the second check under the lock keeps two threads from
        // each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
