/*
 * Keeps the chosen locale in one static field that every getter reads, using the JVM default until
 * setLocale runs. setLocale also rewrites the given context's resource configuration so that later
 * text lookups use the new locale. The device locale comes from the system resources, so the app's
 * choice never affects it.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the locale chosen on the kiosk (the process default until one is chosen),
 * and the device's own locale.
 */
public final class LocaleProvider {

    public static final LocaleProvider INSTANCE = new LocaleProvider();

    private static Locale sLocale;

    private LocaleProvider() {
    }

    /** The chosen locale, or the process default when none was chosen. */
    public static Locale getLocale() {
        return sLocale != null ? sLocale : Locale.getDefault();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    /** Language code of the chosen locale, such as "it". */
    public static String getLanguage() {
        return getLocale().getLanguage();
    }

    /** Keeps the locale and makes the context's resources load their texts in it. */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, Locale locale) {
        sLocale = locale;
        Resources resources = context.getResources();
        // A copy is changed rather than the live configuration object, and then applied through
        // the deprecated updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Only the resources of the context passed in are updated here.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The locale the device is set to, whatever the app shows. */
    public static Locale getDeviceLocale() {
        // Index 0 is the first and most preferred entry in the system's locale list.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static String getDeviceLanguage() {
        return getDeviceLocale().getLanguage();
    }
}
