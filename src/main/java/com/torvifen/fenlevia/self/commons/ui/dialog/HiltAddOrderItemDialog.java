/*
 * Hilt base for AddOrderItemDialog that lazily creates one FragmentComponentManager and wraps the
 * fragment context and layout inflater for it. On the first attach it casts the component to
 * AddOrderItemDialogInjector and injects the concrete dialog. Both onAttach overloads can do the
 * injection, but the injected flag lets only the first one run it.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class HiltAddOrderItemDialog extends LargeThemedDialog implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that the unlocked null check in componentManager sees a manager published by
	 * another thread.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final FragmentComponentManager componentManager() {
		// The lock is taken only while no manager exists. The second check inside it stops two
		// racing threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	public ContextWrapper contextWrapper;

	public boolean contextInjected;

	public final void initContextWrapper() {
		// Runs once: later calls keep the first wrapper and the contextInjected value read along
		// with it.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentContextFix.isContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Before attach this returns null. After detach, the stored wrapper is still returned if
		// contextInjected was true.
		if (super.getContext() == null && !contextInjected) {
			return null;
		} else {
			initContextWrapper();
			return contextWrapper;
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		// Set before injecting, so if both overloads run for one attach, only the first one
		// injects.
		if (!injected) {
			injected = true;
			((AddOrderItemDialogInjector) generatedComponent()).injectAddOrderItemDialog((AddOrderItemDialog) this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			((AddOrderItemDialogInjector) generatedComponent()).injectAddOrderItemDialog((AddOrderItemDialog) this);
		}
	}

}
