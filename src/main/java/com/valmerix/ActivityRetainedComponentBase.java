package com.valmerix;

/**
 * Marker base combining the retained-component interfaces that ApplicationComponentImpl fulfils.
 */
public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.a,
        dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.c.c_2,
        dagger.hilt.internal.a {
}
