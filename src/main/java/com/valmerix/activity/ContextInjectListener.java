/*
 * Runs the splash screen's dependency injection as soon as a context is available, by calling
 * inject on the Hilt_SplashActivity that registered this listener.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public ContextInjectListener(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
