/*
 * Context-available listener that injects the TotemModeActivity behind its Hilt_TotemModeActivity
 * once, through that activity's component.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TotemModeActivityInjector implements OnContextAvailableListener {
	public final Hilt_TotemModeActivity activity;

	public TotemModeActivityInjector(Hilt_TotemModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		Hilt_TotemModeActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Set before injecting so a repeated callback returns early; the activity must be a
			// TotemModeActivity or the cast throws.
			hiltActivity.injected = true;
			((TotemModeActivityComponent) hiltActivity.generatedComponent()).inject((TotemModeActivity) hiltActivity);
		}
	}
}
