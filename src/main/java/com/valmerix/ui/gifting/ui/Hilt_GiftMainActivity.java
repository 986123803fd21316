/*
 * Hilt base class for the gift activity, built on BaseActivityKot with GiftViewModel and a view
 * binding VB. The constructor registers a CourseInjectListener that runs once a context is
 * available. The component manager is created lazily on first request, and view model creation
 * goes through Hilt's activity factory.
 */
package com.valmerix.ui.gifting.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.Course.CourseInjectListener;
import com.valmerix.ui.base.BaseActivityKot;
import com.valmerix.viewmodels.GiftViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GiftMainActivity<VB extends ViewBinding> extends BaseActivityKot<GiftViewModel, VB>
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_GiftMainActivity() {
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    addOnContextAvailableListener(new CourseInjectListener(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked with a volatile field, so only one ActivityComponentManager is ever stored,
    // even when threads race.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates its own view models and falls back to the superclass factory for
    // others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
