/*
 * Base activity for LoginActivity's injection. The constructor registers an injection callback,
 * generatedComponent creates the component manager once on first request, and ViewModels are built
 * through Hilt's activity factory, which wraps the platform default.
 */
package com.valmerix.signin_signup.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.ActivityInjectionCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LoginActivity
    extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager
        componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Context-available listeners run inside super.onCreate, so injection is finished before
        // any subclass code that follows that call.
        addOnContextAvailableListener(new ActivityInjectionCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager =
                            new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory
        getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
