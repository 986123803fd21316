/*
 * Base Application that owns the singleton component manager. The manager's supplier builds an
 * AppComponent from a new NetworkModule and an ApplicationContextModule for this application.
 * onCreate obtains that component once, before the framework's own onCreate runs.
 */
package com.valmerix;

import android.app.Application;

public abstract class HiltApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
			new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
				@Override
				public Object get() {
					// Runs when the manager first needs the component; generatedComponent returns
					// the component the manager holds after that.
					return new AppComponent(new com.valmerix.di.NetworkModule(),
							new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltApplicationBase.this));
				}
			});

	@Override
	public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
		return componentManager;
	}

	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		// The injected flag keeps a repeated onCreate from resolving the component again. The cast
		// to MyApplication throws ClassCastException if this class is extended by anything other
		// than MyApplication.
		if (!injected) {
			injected = true;
			ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
			MyApplication application = (MyApplication) this;
			component.getClass();
		}
		// The component is obtained before super.onCreate is called.
		super.onCreate();
	}
}
