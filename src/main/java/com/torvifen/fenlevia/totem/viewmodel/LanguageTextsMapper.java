package com.torvifen.fenlevia.totem.viewmodel;

import app.feature.state.LanguageText;
import app.feature.state.LanguageTextMapper;
import java.util.List;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a list of language texts into a wrapped text by taking the entry chosen by LanguageTextMapper.findActiveLanguageText.
 */
public final class LanguageTextsMapper extends Lambda implements Function1 {
    public static final LanguageTextsMapper INSTANCE = new LanguageTextsMapper();

    public LanguageTextsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List languageTexts = (List)obj;

        Intrinsics.checkNotNullParameter(languageTexts, "languageTexts");

        LanguageTextMapper.INSTANCE.getClass();
        LanguageText languageText = LanguageTextMapper.findActiveLanguageText(languageTexts);
        // A null pick fails here, so the list must yield an entry; the text of that entry is
        // what gets wrapped.
        Intrinsics.checkNotNull(languageText);

        return Optional.fromNullable(languageText.text);
    }
}
