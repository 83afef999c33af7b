/*
 * Sets a primary and a secondary color and the ids of a slideshow and a splash screen for the
 * customer display; the interface has only setters that chain, and no getters.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Customer display settings as the rest of the program sees it; CustomerDisplaySettingsImpl holds the data.
 */
public interface CustomerDisplaySettings extends Parcelable {
	CustomerDisplaySettings setPrimaryColor(String primaryColor);
	CustomerDisplaySettings setSecondaryColor(String secondaryColor);
	CustomerDisplaySettings setIdSlideshow(String idSlideshow);
	CustomerDisplaySettings setIdSplashscreen(String idSplashscreen);
}
