package com.valmerix;

import android.app.Application;

/**
 * Application base that owns the single-app component manager and runs its setup once.
 */
public abstract class HiltApplicationBase extends Application implements dagger.hilt.internal.b {
	public final dagger.hilt.android.internal.managers.d componentManager =
			new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {
			});

	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		// The flag keeps setup from running twice if onCreate is called again.
		if (!injected) {
			injected = true;
			ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
			MyApplication application = (MyApplication) this;
			// Only null-checks the component; no fields of the application are injected.
			component.getClass();
		}
		// The component is created before the superclass onCreate runs.
		super.onCreate();
	}
}
