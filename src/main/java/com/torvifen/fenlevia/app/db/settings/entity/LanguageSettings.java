/*
 * Exposes a language and country pair; only the country can be changed, through a setter that
 * chains.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Language settings as the rest of the program sees it; LanguageSettingsImpl holds the data.
 */
public interface LanguageSettings extends Parcelable {
	String getLanguage();
	String getCountry();
	LanguageSettings setCountry(String country);
}
