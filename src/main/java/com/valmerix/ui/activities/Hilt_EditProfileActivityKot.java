/*
 * Base for the edit profile activity that ties it to Hilt. The constructor registers a
 * ContextInjectListener with code 1, which takes that listener's non-flash-card branch;
 * generatedComponent lazily creates the ActivityComponentManager, and the view model factory wraps
 * the default in Hilt's activity factory.
 */
package com.valmerix.ui.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.ui.ContextInjectListener;
import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_EditProfileActivityKot<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ContextInjectListener reads and sets this flag, so the edit profile component is fetched
     * only on the first context-available callback.
     */
    public boolean injected = false;

    public Hilt_EditProfileActivityKot() {
        addOnContextAvailableListener(new ContextInjectListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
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
