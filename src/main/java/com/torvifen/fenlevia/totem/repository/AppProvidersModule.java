package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.Context;

/**
 * Provides the {@link Application} and its {@link Context}, failing on null.
 */
public final class AppProvidersModule implements kl.a_2 {
	/**
	 * The value from the module passes through the same check before it is returned.
	 */
	public static Application provideApplication(ji.a_2 module) {
		Application application = module.a();
		androidx.emoji2.text.n_2.h(application);
		return application;
	}

	public static Context provideContext(ji.a_2 module) {
		Context context = module.b();
		androidx.emoji2.text.n_2.h(context);
		return context;
	}
}
