/*
 * Base class for PaymentCardsActivity. Its constructor registers an ActivityInjectionCallback with
 * id 0, which injects the activity once its context is available. componentManager lazily creates
 * one ActivityComponentManager for each activity, and getDefaultViewModelProviderFactory wraps the
 * default factory through Hilt's DefaultViewModelFactories.
 */
package com.valmerix;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PaymentCardsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * ActivityInjectionCallback reads and sets this flag, so the activity is injected at most
	 * once.
	 */
	public boolean injected = false;

	public Hilt_PaymentCardsActivity() {
		addOnContextAvailableListener(new ActivityInjectionCallback(this, 0));
	}

	@Override
	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
		// Double-checked locking: the field is volatile and the second null test runs under
		// componentLock. Two threads therefore cannot each create a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
