/*
 * Gives a data-binding fragment its Hilt wiring and maps the base fragment's binding steps onto
 * three abstract methods. On attach it wraps the host context in a component-aware ContextWrapper,
 * builds the component manager lazily under a lock and injects once. getContext and the layout
 * inflater then hand out that wrapper, and default view models come from Hilt's factory. The
 * wrapper, the context-fix flag and the injected flag are per-instance state shared by both
 * onAttach overloads and getContext.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmerix.base.BaseFragment;
import com.valmerix.base.BaseViewModel;

public abstract class BaseHiltBindingFragment<T extends androidx.databinding.ViewDataBinding, V extends BaseViewModel> extends BaseFragment<T, V>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  public android.content.ContextWrapper componentManager;
  public boolean injectedFlagDisabled;
  public boolean injected = false;

  /**
   * Builds the wrapper only on the first call and records the context-fix flag at the same moment,
   * so whichever of onAttach or getContext runs first creates it and later calls reuse it.
   */
  public final void initComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectedFlagDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps a second manager from being created by a racing call.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return this.generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the recorded flag is true; with the flag set it keeps
    // returning the existing wrapper even while the base context is null.
    if (super.getContext() == null && !this.injectedFlagDisabled) {
      return null;
    } else {
      this.initComponentManager();
      return this.componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    // An androidx attach can run both overloads, so this flag limits injection to the first one.
    if (!this.injected) {
      // The component is cast to ItemSelectListener and given this fragment as a
      // MyActivityFragment, so a subclass of any other type fails here with a ClassCastException.
      this.injected = true;
      ((ItemSelectListener) this.generatedComponent()).onItemSelected((MyActivityFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach, when no wrapper exists; on a later attach it throws if the
    // activity differs from the one the existing wrapper was built from.
    dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    if (!this.injected) {
      this.injected = true;
      ((ItemSelectListener) this.generatedComponent()).onItemSelected((MyActivityFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper, so views this fragment inflates see the
    // component-aware context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // The base fragment's binding steps under the names its fragment (MyActivityFragment) gives
  // them: the binding variable id, the view model to bind and the view setup.
  public abstract int getViewModelId();

  public abstract BaseViewModel getViewModelBase();

  public abstract void setupViews(androidx.databinding.ViewDataBinding dataBinding);

  @Override
  public int getBindingVariable() {
    return getViewModelId();
  }

  @Override
  public void bindViewModel(T binding) {
    setupViews(binding);
  }

  @Override
  @SuppressWarnings("unchecked")
  public V createViewModel() {
    // Unchecked cast: getViewModelBase must return an instance of V, or the error appears later
    // where the caller uses the result as V.
    return (V) getViewModelBase();
  }
}
