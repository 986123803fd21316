/*
 * Hilt support for a plain Fragment, with the same steps as the data-binding base but tied to
 * SubCourseFragment. The host context is wrapped once in a Hilt context wrapper. One
 * FragmentComponentManager is built lazily under a lock, and ViewModels come from Hilt's fragment
 * factory wrapped around the default one. On the first onAttach of either kind, the component is
 * cast to SubCourseFragment_GeneratedInjector and this to SubCourseFragment. A subclass of any
 * other type throws ClassCastException there.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on first use and kept thereafter, so a new host context does not replace it.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper; decides whether getContext may return the wrapper when the
     * fragment has no host.
     */
    public boolean disableContextWrapper;
    /**
     * Volatile to make the double-checked creation in generatedComponent see a complete object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time injection step, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while no manager exists, and rechecking inside it keeps
            // creation to a single instance.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the fix flag was disabled, in which case the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SubCourseFragment_GeneratedInjector injector = (SubCourseFragment_GeneratedInjector) generatedComponent();
            SubCourseFragment fragment = (SubCourseFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto a Hilt wrapper makes inflated views receive the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity than the wrapper's fails checkState with
        // IllegalStateException; a first attach always passes.
        boolean valid = this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SubCourseFragment_GeneratedInjector injector = (SubCourseFragment_GeneratedInjector) generatedComponent();
            SubCourseFragment fragment = (SubCourseFragment) this;
            injector.getClass();
        }
    }
}
