/*
 * Context-available listener that, on its first call, marks its Hilt_PlaceholderActivity injected
 * and calls the argument-less inject() on its component cast to MenuActivityStubInjector.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PlaceholderActivityInjector implements OnContextAvailableListener {
	public final Hilt_PlaceholderActivity activity;

	public PlaceholderActivityInjector(Hilt_PlaceholderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		Hilt_PlaceholderActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Setting the flag first keeps repeated callbacks from injecting again.
			hiltActivity.injected = true;
			((MenuActivityStubInjector) hiltActivity.generatedComponent()).inject();
		}
	}
}
