/*
 * Exposes the list of LanguageSettings offered as available languages, as a Parcelable.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Language settings list as the rest of the program sees it; LanguageSettingsListImpl holds the data.
 */
public interface LanguageSettingsList extends Parcelable {
	List<LanguageSettings> getAvailableLanguages();
}
