/*
 * Derives locale strings from the JVM default locale, which is read afresh on every call.
 */
package com.fenvevo.base.common.util;

import java.util.Locale;

public class LocaleUtils {

    public static String getDashedLocale() {
        // Only the first underscore is replaced, so en_US becomes en-US and a bare en stays en.
        return Locale.getDefault().toString().replaceFirst("_", "-");
    }

    public static String getLowerCaseLocale() {
        return getDashedLocale().toLowerCase();
    }

    public static String getLocaleCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getLocaleLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
