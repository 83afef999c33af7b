/*
 * Performs OrderSummaryActivity's member injection itself instead of calling an inject() method:
 * it checks and sets the activity's injected flag, then casts generatedComponent() to
 * OrderSummaryActivityInjector.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrderSummaryActivityContextListener implements OnContextAvailableListener {
	public final HiltOrderSummaryActivity activity;

	public OrderSummaryActivityContextListener(HiltOrderSummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// The later cast to OrderSummaryActivity requires the activity to really be one, or
		// injection throws ClassCastException.
		HiltOrderSummaryActivity hiltActivity = this.activity;
		// The flag is set before injecting, so a second context-available callback on the same
		// activity never injects twice.
		if (!hiltActivity.injected) {
			hiltActivity.injected = true;
			((OrderSummaryActivityInjector) hiltActivity.generatedComponent()).inject((OrderSummaryActivity) hiltActivity);
		}
	}
}
