/*
 * Injects HiltFirstSyncActivity's fields once its context becomes available. It casts the
 * component returned by generatedComponent to FirstSyncActivityInjector and passes the activity to
 * it as a FirstSyncActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class FirstSyncActivityContextListener implements OnContextAvailableListener {
	/**
	 * Kept so the callback can reach the activity's injected flag and its component.
	 */
	public final HiltFirstSyncActivity activity;

	public FirstSyncActivityContextListener(HiltFirstSyncActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltFirstSyncActivity hiltActivity = this.activity;
		// The flag is set before injecting, so a second context-available callback on the same
		// activity never injects twice.
		if (!hiltActivity.injected) {
			hiltActivity.injected = true;
			((FirstSyncActivityInjector) hiltActivity.generatedComponent()).inject((FirstSyncActivity) hiltActivity);
		}
	}
}
