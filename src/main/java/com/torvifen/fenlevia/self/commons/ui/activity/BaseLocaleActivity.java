/*
 * Switches the app language at runtime and holds the flag that decides where the selector appears.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import java.util.Locale;

import locale.LocaleProvider;

/**
 * Base of the kiosk screens whose language the customer can change (the header's language
 * selector is shown only where localeChanged is set).
 */
public abstract class BaseLocaleActivity extends BaseDaggerActivity {

    public boolean localeChanged = false;

    /**
     * Makes the locale the process default and the stored one, then rebuilds the screen so that
     * its texts load in that language.
     */
    public final void changeLocale(final Locale locale) {
        // Both defaults are set before recreate, so the new instance reads the new locale from its
        // first texts.
        Locale.setDefault(locale);
        LocaleProvider.setLocale(this, locale);
        recreate();
    }
}
