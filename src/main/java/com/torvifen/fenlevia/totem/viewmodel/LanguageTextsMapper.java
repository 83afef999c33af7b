package com.torvifen.fenlevia.totem.viewmodel;

import java.util.List;

/**
 * Turns a list of language texts into a wrapped text by taking the entry chosen by og.i_2.b.
 */
public final class LanguageTextsMapper extends zl.q_2 implements yl.l_2 {
    public static final LanguageTextsMapper INSTANCE = new LanguageTextsMapper();

    public LanguageTextsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List languageTexts = (List)obj;

        zl.o_2.f(languageTexts, "languageTexts");

        og.i_2.INSTANCE.getClass();
        og.j_2 languageText = og.i_2.b(languageTexts);
        // A null pick fails here, so the list must yield an entry; the field b of that entry is
        // what gets wrapped.
        zl.o_2.c(languageText);

        return u5.e_2.a(languageText.b);
    }
}
