/*
 * Runs injection when a Context becomes available, passing each onContextAvailable callback to the
 * held InjectableActivity's inject().
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity injector;

    public ActivityContextListener(InjectableActivity injector) {
        this.injector = injector;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.injector.inject();
    }
}
