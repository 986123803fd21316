/*
 * Abstract marker combining the app component with Hilt's entry points for fragment context,
 * activity-retained component builders and service component builders.
 */
package com.valmerix;

public abstract class HiltManagerBase implements ApplicationComponent,
		dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent
{
}
