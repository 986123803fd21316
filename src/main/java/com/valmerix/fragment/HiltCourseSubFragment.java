/*
 * Hilt base class for CourseSubFragment. It wraps the fragment's context and inflater with
 * FragmentComponentManager contexts. It lazily creates one component manager under a lock. On the
 * first attach it casts the generated component to CourseSubFragmentComponent and calls inject
 * with this fragment cast to CourseSubFragment. Only CourseSubFragment can extend it without a
 * ClassCastException.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCourseSubFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Read outside the lock, so it is volatile to make a fully built manager visible to every
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures inject runs once across both onAttach overloads and any repeated attach.
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    public boolean useFlagContext = false;

    /**
     * The wrapper and flag are fixed at the first call. Reattaching never replaces them.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useFlagContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a thread that loses the race finds the manager already set and
        // reuses it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Stays null while detached unless the getContext() fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !useFlagContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

    @Override
    public void onAttach(Context context) {
        // When a host activity exists, the AndroidX implementation calls onAttach(Activity) from
        // here, so injection may already be done when control returns.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CourseSubFragmentComponent) generatedComponent())
                    .inject((CourseSubFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views see a Hilt context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException when a retained fragment comes back attached to a different
      // activity than the one its wrapper holds.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
          injected = true;
          ((CourseSubFragmentComponent) generatedComponent())
                  .inject((CourseSubFragment)this);
      }
    }
}
