/*
 * Base for data-binding fragments that gives them Hilt support. It wraps the fragment's context in
 * a Hilt context wrapper, lazily builds a single FragmentComponentManager, and routes default
 * ViewModel creation through Hilt's fragment factory. Whichever onAttach overload runs first sets
 * the injected flag. It then casts the component to RecentDiscussionFragment_GeneratedInjector and
 * this to RecentDiscussionFragment, so any other subclass fails with ClassCastException.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmerix.base.BaseFragment;
import com.valmerix.base.BaseViewModel;

public abstract class HiltBaseBindingFragment<T extends androidx.databinding.ViewDataBinding, V extends BaseViewModel> extends BaseFragment<T, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first initContextWrapper call; after that it is reused for the fragment's
     * lifetime.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Read once when the wrapper is built; when true, getContext keeps returning that wrapper
     * after the host context is gone.
     */
    public boolean disableContextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager from
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the injection step runs only once per instance.
     */
    public boolean injected = false;

    /**
     * Only the first call does any work; later calls keep the first wrapper even if the host
     * context has changed.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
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
        // Without a host context the result is null, unless the flag read at wrapper creation
        // disabled the fix, in which case the stored wrapper is returned.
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
            RecentDiscussionFragment_GeneratedInjector injector = (RecentDiscussionFragment_GeneratedInjector) generatedComponent();
            RecentDiscussionFragment fragment = (RecentDiscussionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper so views it inflates see the Hilt context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper belongs to the same activity; otherwise
        // checkState throws IllegalStateException.
        boolean valid = this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RecentDiscussionFragment_GeneratedInjector injector = (RecentDiscussionFragment_GeneratedInjector) generatedComponent();
            RecentDiscussionFragment fragment = (RecentDiscussionFragment) this;
            injector.getClass();
        }
    }
}
