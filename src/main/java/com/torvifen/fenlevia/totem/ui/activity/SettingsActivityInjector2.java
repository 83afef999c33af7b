package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;

public final class SettingsActivityInjector2 implements c.b_2 {
	public final HiltSettingsActivity activity;

	public SettingsActivityInjector2(HiltSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Context context) {
		HiltSettingsActivity hiltActivity = this.activity;
		// Flag first, then inject: a repeated callback on this activity is a no-op.
		if (!hiltActivity.injected) {
			hiltActivity.injected = true;
			((SettingsActivityInjector) hiltActivity.n()).inject((SettingsActivity) hiltActivity);
		}
	}
}
