/*
 * Static Hilt provider functions that take the Application and its Context out of an
 * ApplicationContextModule. Each one delegates to the matching generated factory and then passes
 * the result through Dagger's not-null check. A null value therefore fails at provision time
 * instead of reaching the code that consumes it.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link Application} and its {@link Context}, failing on null.
 */
public final class AppProvidersModule {
	public static Application provideApplication(ApplicationContextModule module) {
		Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
		Preconditions.checkNotNullFromProvides(application);
		return application;
	}

	public static Context provideContext(ApplicationContextModule module) {
		Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
		Preconditions.checkNotNullFromProvides(context);
		return context;
	}
}
