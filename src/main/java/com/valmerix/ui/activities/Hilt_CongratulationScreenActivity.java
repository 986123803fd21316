/*
 * Base for the congratulation screen activity that ties it to Hilt. The constructor registers a
 * SubCourseInjectListener built with code 3 as a context-available listener, generatedComponent
 * lazily creates one ActivityComponentManager for the activity, and the default view model factory
 * is wrapped in Hilt's activity factory.
 */
package com.valmerix.ui.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.Course.SubCourseInjectListener;
import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_CongratulationScreenActivity<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CongratulationScreenActivity() {
        addOnContextAvailableListener(new SubCourseInjectListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager published under the lock
        // visible to the unlocked first check, and the second check stops two threads from each
        // creating one.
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
