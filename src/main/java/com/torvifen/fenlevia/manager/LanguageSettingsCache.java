package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings;
import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettingsList;
import com.torvifen.fenlevia.app.db.settings.entity.impl.LanguageSettingsImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import app.database.SharedDatabase;
import kotlin.collections.CollectionsKt;
import locale.LocaleProvider;
import app.ticket.SettingKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide cache of language settings, loaded once when the class initializes.
 */
public final class LanguageSettingsCache {
    public static final LanguageSettingsCache INSTANCE = new LanguageSettingsCache();

    /**
     * Holds the list of languages installed and activated on the device (Setting Language).
     */
    public static final ArrayList<LanguageSettings> cachedLanguages = new ArrayList<>();

    /**
     * Returns the list of languages from the local storage, or, if none is cached, the language
     * from the active locale on the device.
     */
    public static ArrayList<LanguageSettings> getLanguageSettings() {
        // When the cache is empty, a fresh one-entry list built from the device locale is
        // returned, and it is never stored in the cache. So there is always at least one language.
        ArrayList languageSettingsCache = cachedLanguages;
        if (languageSettingsCache.isEmpty()) {
            languageSettingsCache = new ArrayList<>();
            Locale deviceDefaultLocale = LocaleProvider.getLocale();
            String deviceCurrLang = deviceDefaultLocale.getLanguage();
            String deviceCurrCountry = deviceDefaultLocale.getCountry();
            LanguageSettingsImpl defLangSetting = new LanguageSettingsImpl();
            defLangSetting.language = deviceCurrLang;
            defLangSetting.country = deviceCurrCountry;
            languageSettingsCache.add(defLangSetting);
        }
        return languageSettingsCache;
    }

    /**
     * Returns the names of the language settings (languages installed and activated on the device, Setting Language)
     */
    public static ArrayList<String> getLanguageNames() {
        Iterable<LanguageSettings> deviceLanguages = LanguageSettingsCache.getLanguageSettings();
        // Pre-sizes the list to the collection size, using 10 only when the size is unknown.
        ArrayList<String> languageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceLanguages, 10));
        for (LanguageSettings deviceLanguage : deviceLanguages) {
            String languageName = deviceLanguage.getLanguage();
            languageNames.add(languageName);
        }
        return languageNames;
    }

    /**
     * Reloads the list of installed and activated languages on the device (Setting Language) from the database.
     */
    public static void reloadLanguageSettings() {
        try {
            SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            LanguageSettingsList languageSettingsList = (LanguageSettingsList) StorageManager.getInstance().getSettingValue(db, SettingKey.Language.INSTANCE);
            // With no stored setting the previous cache is kept. With a setting whose list is null
            // the cache becomes empty, so the locale fallback is used.
            if (languageSettingsList != null) {
                ArrayList<LanguageSettings> languageSettingsCache = cachedLanguages;
                languageSettingsCache.clear();
                List<LanguageSettings> availableLanguageSettings = languageSettingsList.getAvailableLanguages();
                if (availableLanguageSettings != null) {
                    languageSettingsCache.addAll(availableLanguageSettings);
                }
            }
        } finally {
            // Releases the shared database even if reading fails, balancing the acquire above.
            SharedDatabase.getInstance().release();
        }
    }

    static {
        // Runs on first use of the class, so that first access hits the database.
        reloadLanguageSettings();
    }
}
