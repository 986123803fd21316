/*
 * Supplies Hilt wiring for a bottom-sheet dialog fragment. The first attach creates a
 * component-aware ContextWrapper around the host context and records whether the context fix is
 * disabled; the component manager itself is built lazily on first demand. After that, getContext,
 * the layout inflater and the default view-model factory all go through Hilt, and the one-time
 * injection step only casts the component and this instance to the types for
 * QuestionBottomSheetFragment.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  public android.content.ContextWrapper componentManager;
  public boolean componentManagerFlag;
  public boolean injected = false;

  /**
   * Idempotent: only the first call builds the wrapper and reads the flag, so repeated attach or
   * getContext calls keep the same wrapper.
   */
  public final void initComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.componentManagerFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the locked second check mean concurrent callers still end up sharing
    // one manager.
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
    // Returns null while the base context is missing unless the recorded flag is true, in which
    // case the previously built wrapper is returned.
    if (super.getContext() == null && !this.componentManagerFlag) {
      return null;
    } else {
      this.initComponentManager();
      return this.componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is consulted first, with the dialog fragment's own default factory
    // passed as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    // Guards against the second overload running during the same attach; the casts below still
    // throw ClassCastException if this instance is not a QuestionBottomSheetFragment.
    if (!this.injected) {
      this.injected = true;
      // the generated injector has nothing to inject here
      QuestionBottomSheetFragment_GeneratedInjector injector = (QuestionBottomSheetFragment_GeneratedInjector) this.generatedComponent();
      QuestionBottomSheetFragment fragment = (QuestionBottomSheetFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach always passes because no wrapper exists yet; re-attaching to a different
    // activity than the wrapper's throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    if (!this.injected) {
      this.injected = true;
      // the generated injector has nothing to inject here
      QuestionBottomSheetFragment_GeneratedInjector injector = (QuestionBottomSheetFragment_GeneratedInjector) this.generatedComponent();
      QuestionBottomSheetFragment fragment = (QuestionBottomSheetFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the Hilt-aware context through this cloned inflater.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
