package com.valmerix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base that swaps its Context and LayoutInflater for wrappers bound to this fragment and
 * injects on attach.
 */
public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.b {

    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.f componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built once from the host Context; later attaches reuse this wrapper, which is why a
            // different Activity is refused below.
            this.componentContext = new dagger.hilt.android.internal.managers.h(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null like a plain Fragment instead of
        // returning the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed to child views carry a wrapper bound to this fragment, so views
        // inflated here resolve to its component.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.h(onGetLayoutInflater, this));
    }

    public dagger.hilt.internal.b componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.f getComponentManager() {
        // Same double-checked lazy creation as the activity; createComponentManager runs at most
        // once per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.f createComponentManager() {
        return new dagger.hilt.android.internal.managers.f(this);
    }

    public void inject() {
        // Both onAttach overloads can run on one attach, so the flag keeps injection to a single
        // pass.
        if (!this.injected) {
            this.injected = true;
            // The component declares no injection methods, so only the casts remain.
            AnalysisFragNewKotComponent component = (AnalysisFragNewKotComponent) generatedComponent();
            AnalysisFragNewKot analysisFragment = (AnalysisFragNewKot) this;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment reattached to a new Activity would keep the old wrapper, so that
        // case is rejected.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.f.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        com.payu.custombrowser.util.d.q(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
