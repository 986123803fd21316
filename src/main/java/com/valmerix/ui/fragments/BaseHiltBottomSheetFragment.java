/*
 * Base for Hilt bottom sheet dialog fragments. It builds a component manager lazily, wraps the
 * host context and the layout inflater so lookups reach the fragment's component, and sends
 * default ViewModel creation through Hilt's fragment factory. Both onAttach overloads call
 * initInjector before injectIfNecessary, so the wrapper exists before the component is requested.
 * isInjected limits injection to one pass per instance. getContext hands out the wrapper, creating
 * it on demand, unless the host context is gone and the flag read from the Hilt setting is false.
 */
package com.valmerix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper hiltManager;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean isInjected = false;
    // When set, getContext() keeps returning the wrapped context even without a host context
    public boolean isContextAvailable;

    /**
     * Creates the Hilt context wrapper on first use and reads the get-context flag.
     */
    public final void initInjector() {
        if (this.hiltManager == null) {
            this.hiltManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and lock: only one manager is created even
        // if several threads ask first at once, and the outer check skips the lock once the field
        // is set.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and isContextAvailable is false; otherwise it returns
        // the wrapper, created by initInjector on the first call.
        return (super.getContext() == null && !isContextAvailable) ? null : injectorContext();
    }

    private Context injectorContext() {
        initInjector();
        return hiltManager;
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initInjector();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        if (!isInjected) {
            isInjected = true;
            // No members are injected; the casts only check the component and fragment types
            PhoneVerificationFragment_GeneratedInjector injector = (PhoneVerificationFragment_GeneratedInjector) this.generatedComponent();
            PhoneVerificationFragment fragment = (PhoneVerificationFragment) this;
        }
    }

    @NonNull
    @CallSuper
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a context wrapper so that views inflated in this fragment
        // see the fragment's component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltManager = this.hiltManager;
        // When a wrapper already exists, the activity it wraps must be this one; attaching a
        // second time to a different activity fails the state check.
        dagger.hilt.internal.Preconditions.checkState(hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        injectIfNecessary();
    }
}
