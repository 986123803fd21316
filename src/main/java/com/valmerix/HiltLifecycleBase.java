package com.valmerix;

/**
 * Component base used for lifecycle-scoped injection.
 */
public abstract class HiltLifecycleBase implements dagger.hilt.android.internal.lifecycle.c.b, dagger.hilt.internal.a
{
}
