/*
 * Abstract marker joining Hilt's view-model component with the entry point for view-model
 * factories.
 */
package com.valmerix;

public abstract class HiltLifecycleBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
