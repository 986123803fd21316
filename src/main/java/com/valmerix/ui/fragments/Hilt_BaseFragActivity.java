/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and routes default view model
 * creation through Hilt's activity factory, with injection hooked to the context-available
 * listener the constructor registers.
 */
package com.valmerix.ui.fragments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.activity.ActivityInjector;
import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_BaseFragActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile, so the double-checked locking in generatedComponent publishes a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BaseFragActivity() {
    addOnContextAvailableListener(new ActivityInjector(this,2));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two threads racing here create only one manager.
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
}
