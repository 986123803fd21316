/*
 * Gives its subclass Hilt injection through hand-written wiring. A FragmentComponentManager is
 * created lazily and supplies the component. Attaching wraps the host context in a component-aware
 * ContextWrapper and injects the fragment once. getContext and onGetLayoutInflater then hand out
 * that wrapped context. Injection casts this to BaseFragment_Motherr, so attaching any other
 * subclass throws ClassCastException.
 */
package com.valmerix.Course.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so that the double-checked lock in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;
    /**
     * Set before injecting. The androidx onAttach(Context) calls onAttach(Activity) when the host
     * is an Activity, so both overrides below run on one attach, and only the first one to reach
     * the check injects.
     */
    public boolean injected;
    /**
     * Built once, on the first attach or the first getContext call that passes its check. It is
     * never rebuilt afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper is built. getContext consults it.
     */
    public boolean getContextFixEnabled;

    public BaseHiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path. The second check stops two threads
        // that raced past the first from each creating a manager.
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
        // After detach, super.getContext() is null, and null is returned unless the flag is set.
        // With the flag set, the cached wrapper is returned.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory in the one Hilt provides for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext()
    {
        // Later calls keep the first context even across a reattach, which is why
        // onAttach(Activity) rejects a different activity.
        if (componentContext == null)
        {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            BaseFragment_Motherr_GeneratedInjector injector = ((BaseFragment_Motherr_GeneratedInjector) generatedComponent());
            injector.injectBaseFragment_Motherr((BaseFragment_Motherr) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so that views inflated by this fragment
        // resolve their context through the component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity, which is what happens when
        // a retained fragment is reattached.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            BaseFragment_Motherr_GeneratedInjector injector = ((BaseFragment_Motherr_GeneratedInjector) generatedComponent());
            injector.injectBaseFragment_Motherr((BaseFragment_Motherr) this);
        }
    }
}
