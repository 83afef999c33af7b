/*
 * Context-available listener that injects the SplashActivity behind its HiltSplashActivity once,
 * through that activity's component.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashActivityInjector2 implements OnContextAvailableListener {
	public final HiltSplashActivity activity;

	public SplashActivityInjector2(HiltSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltSplashActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Set before injecting so a repeated callback returns early; the activity must be a
			// SplashActivity or the cast throws.
			hiltActivity.injected = true;
			((SplashActivityInjector) hiltActivity.generatedComponent()).inject((SplashActivity) hiltActivity);
		}
	}
}
