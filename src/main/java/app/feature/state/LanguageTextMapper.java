/*
 * Maps LanguageText lists onto the app's language settings. matchLanguageTexts returns one entry
 * per configured setting, in settings order. For each setting it takes the first input entry with
 * the same language, or a placeholder with null text, and it drops input entries for languages
 * that are not in the settings. findActiveLanguageText returns the first entry whose language
 * equals the current locale's language, or null.
 */
package app.feature.state;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings;
import com.torvifen.fenlevia.manager.LanguageSettingsCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import locale.LocaleProvider;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class LanguageTextMapper {
    public static final LanguageTextMapper INSTANCE = new LanguageTextMapper();

    @NotNull
    public static ArrayList matchLanguageTexts(@NotNull List languageText) {
        Intrinsics.checkNotNullParameter(languageText, "languageText");
        LanguageSettingsCache.INSTANCE.getClass();
        Iterable languageSettings = LanguageSettingsCache.getLanguageSettings();
        // Uses the settings' size as capacity when they form a Collection, otherwise 10.
        int size = CollectionsKt.collectionSizeOrDefault(languageSettings, 10);
        ArrayList list = new ArrayList<>(size);
        for (Object o1 : languageSettings) {
            LanguageSettings languageSetting = (LanguageSettings) o1;
            // The input is scanned again for every setting, so the cost grows with settings times
            // entries.
            Iterator it = ((Iterable) languageText).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // The loop variable doubles as the result, and null here means no entry
                    // matched.
                    o1 = null;
                    break;
                }
                o1 = it.next();
                LanguageText langText = (LanguageText) o1;
                if (Intrinsics.areEqual(langText.language, languageSetting.getLanguage())) {
                    break;
                }
            }
            // For example, settings en, de with input de "Hallo", fr "Salut" give en with a null
            // text, then de "Hallo".
            LanguageText langText1 = (LanguageText) o1;
            if (langText1 == null) {
                String language = languageSetting.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                langText1 = new LanguageText(language, null);
            }
            list.add(langText1);
        }
        return list;
    }

    public static LanguageText findActiveLanguageText(@NotNull List languageText) {
        Intrinsics.checkNotNullParameter(languageText, "languageText");
        Iterator it = ((Iterable) languageText).iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object item = it.next();
            LanguageText languageText2 = (LanguageText) item;
            String language = languageText2.language;
            LocaleProvider.INSTANCE.getClass();
            // The current locale is fetched again for each entry, and the comparison is exact
            // string equality.
            if (Intrinsics.areEqual(language, LocaleProvider.getCurrentLocale().getLanguage())) return (LanguageText) item;
        }
    }
}
