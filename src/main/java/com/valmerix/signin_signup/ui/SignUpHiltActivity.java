/*
 * Base activity that creates its ActivityComponentManager lazily on first use. It also wraps the
 * default view-model factory with the activity factory from DefaultViewModelFactories, and it
 * registers a LoginInjectCallback as a context-available listener at construction.
 */
package com.valmerix.signin_signup.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.activity.LoginInjectCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SignUpHiltActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager
        componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public SignUpHiltActivity() {
        addOnContextAvailableListener(new LoginInjectCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets the unsynchronized check see a
        // fully built manager, and the second check under the lock stops two threads from each
        // creating one.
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
