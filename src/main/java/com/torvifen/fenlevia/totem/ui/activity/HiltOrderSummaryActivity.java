/*
 * Provides a Hilt activity component on top of BaseLocaleActivity and defers injection to the
 * first available context. The constructor registers OrderSummaryActivityContextListener, which
 * reads and sets the injected flag here. generatedComponent() and the view-model factory share the
 * one ActivityComponentManager that componentManager() creates lazily.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.self.commons.ui.activity.BaseLocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltOrderSummaryActivity extends BaseLocaleActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so a manager published inside the lock is seen fully built by threads that skip the
	 * lock.
	 */
	public volatile ActivityComponentManager componentManager;

	/**
	 * Dedicated lock object for the double-checked creation in componentManager().
	 */
	public final Object componentLock = new Object();

	/**
	 * OrderSummaryActivityContextListener sets this before injecting, so injection runs at most
	 * once per instance.
	 */
	public boolean injected = false;

	// Lazily creates the component manager using double-checked locking.
	@Override
	public final ActivityComponentManager componentManager() {
		// The check without the lock lets every call after creation skip synchronization.
		if (componentManager == null) {
			synchronized(componentLock) {
				// Checking again inside the lock keeps a thread that waited from building a second
				// manager.
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	public HiltOrderSummaryActivity() {
		super();
		// Injection is deferred until the activity has a context; registering here makes it run
		// before any subclass onCreate code uses injected fields.
		addOnContextAvailableListener(new OrderSummaryActivityContextListener(this));
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so Hilt view models resolve first and others fall back to
		// the default.
		return DefaultViewModelFactories.getActivityFactory(
		/* activity= */ this, 
		/* delegate= */ super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
