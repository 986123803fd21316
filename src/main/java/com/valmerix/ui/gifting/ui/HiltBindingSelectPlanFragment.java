/*
 * Hilt base class for a view-binding fragment whose concrete subclass must be SelectPlanFragment,
 * bound to a SelectPlanComponent. The constructor hands the binding inflater to
 * BaseBindingFragment. On the first attach one context wrapper is created, and getContext and
 * onGetLayoutInflater use it afterwards. A lock guards the lazy creation of the component manager,
 * and view model creation is routed through Hilt's fragment factory.
 */
package com.valmerix.ui.gifting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function3;

public abstract class HiltBindingSelectPlanFragment<T extends ViewBinding> extends BaseBindingFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Host context wrapped with this fragment, created once on the first attach and returned by
   * getContext.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Hilt's flag saying whether the getContext fix is disabled, read when the wrapper is made; when
   * true, getContext keeps answering after a detach.
   */
  public boolean contextAvailable;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped by the first onAttach overload to run, so the second one skips the component lookup.
   */
  public boolean injected = false;

  /**
   * The inflater function is handed unchanged to BaseBindingFragment, which builds the binding of
   * type T with it.
   */
  public HiltBindingSelectPlanFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach, and after a detach only when the flag was read as
    // false.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper that leads back to this fragment instead of the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only resolves the component and checks the fragment type; nothing is injected.
      SelectPlanComponent component = (SelectPlanComponent) generatedComponent();
      // The cast goes through Object and throws ClassCastException if this instance is not a
      // SelectPlanFragment.
      SelectPlanFragment fragment = (SelectPlanFragment) (Object) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Fails with this message when the wrapper already belongs to a different activity, so one
    // instance cannot be attached to two hosts.
    dagger.hilt.internal.Preconditions.checkState(componentManager == null
        || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      SelectPlanComponent component = (SelectPlanComponent) generatedComponent();
      SelectPlanFragment fragment = (SelectPlanFragment) (Object) this;
      component.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // With the volatile field and a second check inside componentLock, concurrent first calls
    // still share one manager.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory provides its own view models and falls back to the superclass factory for any
    // other type.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
