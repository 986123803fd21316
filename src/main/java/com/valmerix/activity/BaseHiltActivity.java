/*
 * Base activity that lazily builds a single Hilt activity component per instance and supplies
 * Hilt's view-model factory. The constructor registers an ActivityInjectionCallback with kind 1,
 * so injection is triggered once a context becomes available, before normal creation proceeds. The
 * injected flag starts false for subclasses or callbacks that check it.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.ActivityInjectionCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityInjectionCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass with Hilt's activity factory, so view
        // models obtained through this activity can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
