/*
 * Hilt plumbing for a bottom-sheet dialog fragment. The fragment's context and layout inflater are
 * wrapped with a context from FragmentComponentManager. The component manager is created lazily
 * and shared. On the first attach it fetches the generated component and casts it to
 * BottomSheetComponent, and casts this object to AttemptedTestsBottomDialog. Any other subclass
 * would therefore fail with a ClassCastException at attach.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the attach-time component work so it runs once, even though both onAttach overloads
     * reach it.
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from Hilt's getContext flag when the wrapper is first built. getContext reads it to
     * decide between returning null and the wrapper.
     */
    public boolean useFlagContext = false;


    /**
     * Builds the wrapper and reads the flag only once. Later calls return at once, so the wrapper
     * stays bound to the first attached context.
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
        // The second null check inside the lock stops two threads that both saw null from creating
        // separate managers.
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
    public final void onAttach(Context context) {
        // The AndroidX onAttach(Context) also calls onAttach(Activity) when a host activity
        // exists. That is why the injected flag is needed.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            BottomSheetComponent component = (BottomSheetComponent) generatedComponent();
            AttemptedTestsBottomDialog dialog = (AttemptedTestsBottomDialog) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a Hilt wrapper around the inflater's context, so
        // they can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the fragment was first attached to one activity and
        // is now attached to another. The wrapper from the first attach is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            BottomSheetComponent component = (BottomSheetComponent) generatedComponent();
            AttemptedTestsBottomDialog dialog = (AttemptedTestsBottomDialog) this;
            component.getClass();
        }
    }
}
