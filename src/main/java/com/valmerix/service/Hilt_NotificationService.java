/*
 * Service base that lazily builds a Hilt ServiceComponentManager and injects the
 * NotificationService subclass in onCreate, before the superclass runs.
 */
package com.valmerix.service;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

public abstract class Hilt_NotificationService extends LifecycleService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent creates the manager once across
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag keeps injection to a single pass even if onCreate is called again on the same
        // object.
        if (!injected) {
            injected = true;
            ((NotificationServiceInjector) generatedComponent()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
