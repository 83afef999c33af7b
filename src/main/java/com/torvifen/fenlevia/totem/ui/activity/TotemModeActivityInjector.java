package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;

public final class TotemModeActivityInjector implements c.b_2 {
	public final Hilt_TotemModeActivity activity;

	public TotemModeActivityInjector(Hilt_TotemModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Context context) {
		Hilt_TotemModeActivity hiltActivity = this.activity;
		// Flag first, then inject: a repeated callback on this activity is a no-op.
		if (!hiltActivity.injected) {
			hiltActivity.injected = true;
			((TotemModeActivityComponent) hiltActivity.n()).inject((TotemModeActivity) hiltActivity);
		}
	}
}
