/*
 * Base activity that builds a single Hilt ActivityComponentManager per instance, on first request,
 * and gives the framework Hilt's view-model factory.
 */
package com.valmerix.home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.Course.SubCourseInjectListener;

/** Hilt base class of {@link HomeActivity}; creates its component manager lazily. */
public abstract class Hilt_HomeActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built manager in the
     * double-checked lock below.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HomeActivity() {
        // Registered in the constructor so the listener runs once the activity's context becomes
        // available.
        addOnContextAvailableListener(new SubCourseInjectListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads cannot both create a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory, which returns the factory used
        // for this activity's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
