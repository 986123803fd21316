/*
 * Base fragment that connects Hilt to the app's data-binding BaseFragment by hand. It wraps the
 * fragment's context and layout inflater in Hilt context wrappers, builds the fragment component
 * lazily on first request, and routes default ViewModel creation through Hilt's factory. Both
 * onAttach overloads create the context wrapper and run the injection block, guarded by isInjected
 * so it runs once.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.base.BaseFragment;
import com.valmerix.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<T extends androidx.databinding.ViewDataBinding, V extends BaseViewModel> extends BaseFragment<T, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  public android.content.ContextWrapper baseContextWrapper;
  public boolean hasHiltFlag;
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean isInjected = false;

  /**
   * Builds the wrapper only on the first call and keeps it, so the context handed out by
   * getContext stays tied to the activity of the first attach.
   */
  public final void initHiltManager() {
    if (baseContextWrapper == null) {
      Context baseContext = super.getContext();
      baseContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
      hasHiltFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: concurrent first calls create only one
    // FragmentComponentManager, and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no host context and hasHiltFlag is false; otherwise it
    // hands out the Hilt wrapper instead of the raw context.
    if (super.getContext() == null && !hasHiltFlag) {
      return null;
    }
    initHiltManager();
    return baseContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment get the
    // fragment's component context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initHiltManager();
    // isInjected makes this block run once, even though both onAttach overloads reach it.
    if (!isInjected) {
      isInjected = true;
      // Hilt injection point; no members are injected into this fragment
      ScrollStateListener injector = (ScrollStateListener) generatedComponent();
      TopDoubtsFragment target = (TopDoubtsFragment) this;
    }
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails if the wrapper was already built for a different activity, because the kept wrapper
    // would still point at the old one.
    dagger.hilt.internal.Preconditions.checkState(baseContextWrapper == null || FragmentComponentManager.findActivity(baseContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltManager();
    if (!isInjected) {
      isInjected = true;
      ScrollStateListener injector = (ScrollStateListener) generatedComponent();
      TopDoubtsFragment target = (TopDoubtsFragment) this;
    }
  }
}
