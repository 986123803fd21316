/*
 * Hilt base class for LearnFragmentNew. It wraps the fragment's context and inflater with
 * FragmentComponentManager contexts and creates one component manager lazily under a lock. On the
 * first attach it casts the generated component to LearnSelectionCallback and passes this
 * fragment, cast to LearnFragmentNew, to onLearnSelected. Only that subclass avoids a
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

public abstract class HiltLearnFragmentBase extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the onLearnSelected call happen once per instance, though both attach overloads reach
     * it.
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    public boolean useFlagContext = false;


    /**
     * Both fields are set together at the first call and never reset, even after the fragment
     * detaches.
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
        // The lock covers only creation. Once set, later calls skip synchronization.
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
        // The AndroidX implementation forwards to onAttach(Activity) when an activity hosts the
        // fragment, and that overload may run the component call first.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LearnSelectionCallback) generatedComponent())
                    .onLearnSelected((LearnFragmentNew) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt context wrapping the inflater's own context, tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects a second attach to a different activity with IllegalStateException, since the
      // wrapper keeps the first one.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
          injected = true;
          ((LearnSelectionCallback) generatedComponent())
                  .onLearnSelected((LearnFragmentNew) this);
      }
    }
}
