/*
 * Adds Hilt support to a plain androidx Fragment whose concrete type is QuizScoreFragment.
 * Attaching creates a component-aware ContextWrapper once and records the context-fix flag. The
 * component manager is created lazily and thread-safely when generatedComponent is first called.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then route through Hilt,
 * so the order that matters is attach before any context or component use.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltQuizScoreFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentManager;
    public boolean componentManagerFlag;
    public boolean injected = false;

    /**
     * The null check makes this a one-time setup; the flag read here decides later whether
     * getContext may return the wrapper without a live base context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentManagerFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still create only one manager.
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
        // Example: before attach with the flag false, super.getContext() is null and this returns
        // null; after attach it returns the wrapper built in initComponentManager.
        if (super.getContext() == null && !this.componentManagerFlag) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory go through Hilt, falling back to the
        // fragment's base factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Both attach overloads can fire for one attach, so injection is gated on this flag; the
        // casts below fail with ClassCastException for any subclass other than QuizScoreFragment.
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            QuizScoreFragment_GeneratedInjector injector = (QuizScoreFragment_GeneratedInjector) this.generatedComponent();
            QuizScoreFragment fragment = (QuizScoreFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the wrapper is null and the check passes; a later attach from
        // another activity is refused with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            QuizScoreFragment_GeneratedInjector injector = (QuizScoreFragment_GeneratedInjector) this.generatedComponent();
            QuizScoreFragment fragment = (QuizScoreFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a Hilt wrapper lets views inflated for this fragment resolve
        // the component-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
