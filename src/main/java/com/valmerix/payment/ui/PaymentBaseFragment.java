/*
 * A Hilt base for PlansPurchaseFragment. On attach it builds a context wrapper once and injects
 * the fragment once, and it serves that wrapper from getContext and wraps the layout inflater for
 * this fragment. The component manager is created lazily under a lock and used for both injection
 * and the view model factory.
 */
package com.valmerix.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PaymentBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; once it is non-null, disableContextFix has also
   * been set.
   */
  public android.content.ContextWrapper contextWrapper;
  public boolean disableContextFix;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so injection runs at most once even if both are called.
   */
  public boolean injected = false;

  public PaymentBaseFragment() {
    super();
  }

  public PaymentBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // The check passes on the first attach while the wrapper is still null, and fails if a later
    // attach comes from a different activity than the one the wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();

    if (this.injected) {
      return;
    }
    injected = true;

    // The component must implement PlansPurchaseFragmentInjector and this object must be a
    // PlansPurchaseFragment; otherwise the casts throw ClassCastException.
    PlansPurchaseFragmentInjector injector = ((PlansPurchaseFragmentInjector) generatedComponent());
    injector.inject((PlansPurchaseFragment) this);
  }

  public final void initContextWrapper() {
    // Runs after super.onAttach in both overloads, so super.getContext() refers to the attached
    // host.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    if (this.injected) {
      return;
    }
    injected = true;

    PlansPurchaseFragmentInjector injector = ((PlansPurchaseFragmentInjector) generatedComponent());
    injector.inject((PlansPurchaseFragment) this);
  }

  @Override
  public final Context getContext() {
    // With no host context, null is returned unless the fix is disabled, in which case the wrapper
    // from an earlier attach is still returned.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned onto a wrapper for this fragment, so views inflated with it get a
    // context tied to the fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The same double-checked locking as the activity base: the volatile read is the fast path and
    // the re-check under the lock keeps a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }
}
