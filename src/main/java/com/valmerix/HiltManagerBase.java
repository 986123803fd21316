package com.valmerix;

/**
 * Application-level component base, combining the app component with the Hilt manager and flag
 * interfaces.
 */
public abstract class HiltManagerBase implements ApplicationComponent, dagger.hilt.android.flags.a.a_2,
		dagger.hilt.android.internal.managers.c.a, dagger.hilt.android.internal.managers.g.a,
		dagger.hilt.internal.a
{
}
