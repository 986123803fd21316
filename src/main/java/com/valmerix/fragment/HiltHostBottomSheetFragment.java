/*
 * Hilt base class for a bottom-sheet dialog fragment hosting ViewedContentFragment. The fragment's
 * context and layout inflater are wrapped with FragmentComponentManager contexts. A single
 * component manager is created lazily under a lock. On the first attach the generated component is
 * cast to ResultCallback and this object to ViewedContentFragment. A subclass of any other type
 * fails at attach with a ClassCastException.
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

public abstract class HiltHostBottomSheetFragment extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile because generatedComponent reads it without the lock on the fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents the attach-time casts from running twice. AndroidX calls onAttach(Activity) from
     * onAttach(Context).
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from Hilt's getContext flag when the wrapper is built. While detached, getContext
     * returns the old wrapper instead of null only if this is true.
     */
    public boolean useFlagContext = false;


    /**
     * Runs its body only while contextWrapper is null, so the first attached context wins for the
     * fragment's lifetime.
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
        // Checks once without the lock and once inside it, so at most one manager is created.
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
        // Returning from super may already have run onAttach(Activity), which sets injected before
        // this method checks it.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            ResultCallback component = (ResultCallback) generatedComponent();
            ViewedContentFragment fragment = (ViewedContentFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request yields a clone whose context is a Hilt wrapper bound to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper's activity matches. Reattaching to a
        // new activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            ResultCallback component = (ResultCallback) generatedComponent();
            ViewedContentFragment fragment = (ViewedContentFragment) this;
            component.getClass();
        }
    }
}
