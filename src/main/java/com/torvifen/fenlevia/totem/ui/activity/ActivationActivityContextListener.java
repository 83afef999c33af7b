/*
 * Injects HiltActivationActivity's fields once its context becomes available. It casts the
 * component returned by generatedComponent to ActivationActivityInjector and passes the activity
 * to it as an ActivationActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivationActivityContextListener implements OnContextAvailableListener {
	/**
	 * Kept so the callback can reach the activity's injected flag and its component.
	 */
	public final HiltActivationActivity activity;

	public ActivationActivityContextListener(HiltActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltActivationActivity hiltActivity = this.activity;
		// The flag is set before injecting, so a second context-available callback on the same
		// activity never injects twice.
		if (!hiltActivity.injected) {
			hiltActivity.injected = true;
			((ActivationActivityInjector) hiltActivity.generatedComponent()).inject((ActivationActivity) hiltActivity);
		}
	}
}
