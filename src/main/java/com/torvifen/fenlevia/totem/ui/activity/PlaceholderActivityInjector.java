package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;

public final class PlaceholderActivityInjector implements c.b_2 {
	public final Hilt_PlaceholderActivity activity;

	public PlaceholderActivityInjector(Hilt_PlaceholderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Context context) {
		Hilt_PlaceholderActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Guarded by the flag so the component is asked to inject at most once per activity.
			hiltActivity.injected = true;
			((MenuActivityStubInjector) hiltActivity.n()).inject();
		}
	}
}
