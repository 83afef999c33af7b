/*
 * Holds the app's Resources and Context in public static fields that init fills, and reads strings
 * through them. Per-language variants are made by overriding the locale of a copied Configuration.
 * Per-language maps are keyed by the names from LanguageSettingsCache, and several helpers
 * transform or add suffixes to such maps. init must run first: before it, the plain string getters
 * return an empty string, but getCurrentLocale reads the resources field directly. Two BigDecimal
 * helpers round amounts half-up.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.manager.LanguageSettingsCache;

import locale.LocaleProvider;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ResourceUtils {

    @NonNull
    public static Locale getCurrentLocale() {
        Locale currentLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the configuration carries a locale list and its first entry is used;
            // older versions read the single locale field.
            currentLocale = LocaleUtils.firstLocale(resources.getConfiguration().getLocales());
        } else {
            currentLocale = resources.getConfiguration().locale;
        }
        return currentLocale;
    }

    @NonNull
    public static String getLocalizedString(int resId, @NonNull String locale, Object... formatArgs) {
        final Configuration oldConfiguration = resources.getConfiguration();
        // Working on a copy changes the locale for this lookup only and leaves the shared
        // configuration as it was; the language string becomes a bare locale such as "it".
        final Configuration newConfiguration = new Configuration(oldConfiguration);
        newConfiguration.setLocale(new Locale(locale));
        String localizedString;
        try {
            localizedString = mContext.createConfigurationContext(newConfiguration).getResources().getString(resId, formatArgs);
        } catch (Throwable e) {
            localizedString = ResourceUtils.getFormattedString(resId, formatArgs);
        }
        return localizedString;
    }

    @NonNull
    public static HashMap<String, String> localizedStringsByLanguage(int resId) {
        final List<String> languages = LanguageSettingsCache.getLanguageNames();
        // A HashMap keeps one entry per language name and, unlike emptyLanguageMap, keeps no key
        // order.
        final HashMap<String, String> result = new HashMap<>();
        for (String language : languages) {
            final String currLocalizedString = getLocalizedString(resId, language);
            result.put(language, currLocalizedString);
        }
        return result;
    }

    @NonNull
    public static HashMap<String, String> localizedFormattedStrings(int resId, Object[] formatArgs) {
        final List<String> languages = LanguageSettingsCache.getLanguageNames();
        final HashMap<String, String> result = new HashMap<>();
        for (String language : languages) {
            final String currLocalizedString = getLocalizedString(resId, language, formatArgs);
            result.put(language, currLocalizedString);
        }
        return result;
    }

    @NonNull
    public static LinkedHashMap<String, String> emptyLanguageMap() {
        final List<String> languages = LanguageSettingsCache.getLanguageNames();
        return emptyMapForLanguages(languages);
    }

    @NonNull
    public static LinkedHashMap<String, String> emptyMapForLanguages(@NonNull List<String> languages) {
        // Capacity is sized from the list's size through the Kotlin map-capacity helper and never
        // goes below 16.
        final LinkedHashMap<String, String> map = new LinkedHashMap<>(Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(languages, 10)), 16));
        for (String language : languages) {
            map.put(language, "");
        }
        return map;
    }

    @NonNull
    public static String getString2(int resId) {
        return ResourceUtils.resources != null ? ResourceUtils.resources.getString(resId) : "";
    }

    @NonNull
    public static String getFormattedString(int resId, Object... formatArgs) {
        return ResourceUtils.resources != null ? ResourceUtils.resources.getString(resId, formatArgs) : "";
    }

    @NonNull
    public static LinkedHashMap<String, String> transformValues(@NonNull LinkedHashMap<String, String> dict, @NonNull Function1<String, String> f) {
        Map<String, String> result = new LinkedHashMap<>(MapsKt.mapCapacity(dict.size()));
        for (Map.Entry<String, String> entry : dict.entrySet()) {
            result.put(entry.getKey(), f.invoke(entry.getValue()));
        }
        // The cast holds because result was created as a LinkedHashMap; keys keep dict's order and
        // only the values pass through f.
        return (LinkedHashMap<String, String>) result;
    }

    @NonNull
    public static LinkedHashMap<String, String> appendLocalizedBlock(@NonNull HashMap<String, String> dict, @NonNull Function1<String, String> block) {
        final LinkedHashMap<String, String> result = new LinkedHashMap<>(MapsKt.mapCapacity(dict.size()));
        for (Map.Entry<String, String> e : dict.entrySet()) {
            // Each value is followed by what block returns for it: "Total" with a block returning
            // ":" becomes "Total:". Iteration follows the HashMap, so the result's order is not
            // fixed.
            result.put(e.getKey(), e.getValue() + block.invoke(e.getValue()));
        }
        return result;
    }

    @NonNull
    public static LinkedHashMap<String, String> mapLocalizedValues(@NonNull LinkedHashMap<String, String> dict, @NonNull HashMap<String, String> values) {
        final LinkedHashMap<String, String> result = new LinkedHashMap<>(MapsKt.mapCapacity(dict.size()));
        for (Map.Entry<String, String> e : dict.entrySet()) {
            final String suffix;
            // The suffix for each key is chosen in this order: the same key in values, else the
            // current LocaleProvider language, else the value under the last key in values'
            // iteration order. With dict keys en and it, values {en: "€"} and English current,
            // both keys get "€". An empty values map gives a null suffix.
            if (!values.isEmpty()) {
                if (values.containsKey(e.getKey())) {
                    final String key = e.getKey();
                    suffix = values.get(key);
                } else if (values.containsKey(LocaleProvider.getLocale().getLanguage())) {
                    final String key2 = LocaleProvider.getLocale().getLanguage();
                    suffix = values.get(key2);
                } else {
                    final String last = CollectionsKt.last(values.keySet());
                    suffix = values.get(last);
                }
            } else {
                suffix = null;
            }
            result.put(e.getKey(), e.getValue() + suffix);
        }
        return result;
    }

    public static BigDecimal roundToScale(int scale, BigDecimal value) {
        // Half-up rounding at the given scale: 2.345 at scale 2 gives 2.35, and -2.345 gives
        // -2.35.
        return value.setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal scaledAmount(BigDecimal total, BigDecimal fixedValue, BigDecimal discount, int scale) {
        BigDecimal result;
        // A fixed value wins over a percentage. Otherwise discount is a percent of total: total 50
        // with discount 10 gives 5, rounded to 5.00 at scale 2. When neither is set, zero is
        // returned with scale 0 and no rounding.
        if (fixedValue != null) {
            result = roundToScale(scale, fixedValue);
        } else if (discount != null && total != null) {
            final BigDecimal percentDiscount = total.multiply(discount).divide(new BigDecimal("100"), MathContext.DECIMAL128);
            result = roundToScale(scale, percentDiscount);
        } else {
            result = new BigDecimal(0);
        }
        return result;
    }

    public static Resources resources;
    public static Context mContext;

    /**
     * Called by App.onCreate: the resources and context every lookup above reads.
     */
    public static void init(Resources resources, Context context) {
        ResourceUtils.resources = resources;
        ResourceUtils.mContext = context;
    }

    @NonNull
    public static String getString(int resId) {
        // Delegates to getString2, so it also yields an empty string before init.
        return getString2(resId);
    }
}
