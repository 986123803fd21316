/*
 * Supplies the Hilt setup for PaymentFailureDialog. getContext and layout inflation go through a
 * Hilt context wrapper, the component manager is created lazily, and default ViewModel creation
 * uses Hilt's fragment factory. Either onAttach overload builds the wrapper through initInjector
 * and runs the one-time injection step guarded by injectionDone. A subclass other than
 * PaymentFailureDialog, or a component other than PaymentOptionsComponent, fails the casts on
 * first attach.
 */
package com.valmerix.commondialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/** Hilt base bottom sheet for {@link PaymentFailureDialog}. */
public abstract class InjectedBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object>
{

    /**
     * Null until initInjector first runs, then kept for the fragment's life.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean injectionDone = false;

    /**
     * Holds the isFragmentGetContextFixDisabled result, read together with the wrapper; getContext
     * consults it.
     */
    public boolean hiltEnabled;

    public final void initInjector()
    {
        // Both values are set only on the first call, so later calls keep the wrapper made from
        // the first context.
        if (contextWrapper == null)
        {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // With no base context, as before attach or after detach, this returns null unless the
        // flag was set true by an earlier initInjector, in which case that wrapper is returned.
        if (super.getContext() == null && !hiltEnabled)
        {
            return null;
        }
        initInjector();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily on first use
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            // Double-checked locking on the volatile field means concurrent first calls still
            // create a single manager.
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initInjector();
        // Both onAttach overloads can run for one attach; the flag lets the injection step happen
        // only once.
        if (!this.injectionDone)
        {
            this.injectionDone = true;
            // Only checks that the component and this fragment have the expected types
            PaymentOptionsComponent component = (PaymentOptionsComponent) generatedComponent();
            PaymentFailureDialog dialog = (PaymentFailureDialog) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists and belongs to a different
        // activity than this attach.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initInjector();
        if (!this.injectionDone)
        {
            this.injectionDone = true;
            // Only checks that the component and this fragment have the expected types
            PaymentOptionsComponent component = (PaymentOptionsComponent) generatedComponent();
            PaymentFailureDialog dialog = (PaymentFailureDialog) this;
            component.getClass();
        }
    }
}
