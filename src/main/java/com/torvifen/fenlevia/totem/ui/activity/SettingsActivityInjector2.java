/*
 * Context-available listener that injects the SettingsActivity behind its HiltSettingsActivity
 * once, through that activity's component.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsActivityInjector2 implements OnContextAvailableListener {
	public final HiltSettingsActivity activity;

	public SettingsActivityInjector2(HiltSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltSettingsActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Set before injecting so a repeated callback returns early; the activity must be a
			// SettingsActivity or the cast throws.
			hiltActivity.injected = true;
			((SettingsActivityInjector) hiltActivity.generatedComponent()).inject((SettingsActivity) hiltActivity);
		}
	}
}
