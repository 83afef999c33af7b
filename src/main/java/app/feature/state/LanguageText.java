package app.feature.state;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@fp.l_2
public final class LanguageText {
    public static final LanguageTextCompanion Companion = new LanguageTextCompanion();

    @NotNull
    public final String language;

    @Nullable
    public final String text;

    /**
     * Serializer for the two fields; both are marked required in the descriptor, and text may be
     * null.
     */
    public static final class LanguageTextSerializer implements h0_2 {
        public static final LanguageTextSerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            LanguageTextSerializer languageTextSerializer = new LanguageTextSerializer();
            INSTANCE = languageTextSerializer;
            // The serial name is kept as written; changing it alters the serialized form.
            j1_2 serialDesc = new j1_2("com.torvifen.fenlevia.self.commons.ui.utils.LanguageText", languageTextSerializer, 2);
            serialDesc.b("language", false);
            serialDesc.b("text", false);
            descriptor = serialDesc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            LanguageText languageText = (LanguageText) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(languageText, "value");
            j1_2 serialDesc = descriptor;
            ip.d_2 output = encoder.b(serialDesc);
            output.t(serialDesc, 0, languageText.language);
            // text is written through the nullable string serializer so a null value round-trips.
            output.l(serialDesc, 1, v1_2.INSTANCE, languageText.text);
            output.c(serialDesc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            String str;
            String str1;
            int i;
            zl.o_2.f(decoder, "decoder");
            j1_2 serialDesc = descriptor;
            ip.c_2 input = decoder.b(serialDesc);
            input.u();
            String str2 = null;
            boolean z = true;
            // Bit mask of fields seen: 1 for language, 2 for text.
            int i2 = 0;
            String str3 = null;
            while (z) {
                int index = input.d(serialDesc);
                if (index == -1) {
                    z = false;
                } else if (index == 0) {
                    str3 = input.s(serialDesc, 0);
                    i2 |= 1;
                } else if (index == 1) {
                    str2 = (String) input.A(serialDesc, 1, v1_2.INSTANCE, str2);
                    i2 |= 2;
                } else {
                    // Any index other than 0, 1 or -1 is rejected as unknown.
                    throw new t_2(index);
                }
            }
            i = i2;
            str = str2;
            str1 = str3;
            input.c(serialDesc);
            return new LanguageText(i, str1, str);
        }

        @Override
        public final fp.c_2<?>[] e() {
            // language uses the plain string serializer; text uses its nullable wrapper.
            return new fp.c_2[]{v1_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
        }
    }

    public static final class LanguageTextCompanion {
        public final fp.c_2<LanguageText> serializer() {
            return LanguageTextSerializer.INSTANCE;
        }
    }

    public LanguageText(@NotNull String language, @Nullable String text) {
        this.language = language;
        this.text = text;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        LanguageText other2;
        String language;
        String text;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageText)) {
            return false;
        }
        other2 = (LanguageText) other;
        language = other2.language;
        if (!zl.o_2.a(this.language, language)) {
            return false;
        }
        text = other2.text;
        if (!zl.o_2.a(this.text, text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: language hash 5 and null text give 5 * 31 + 0 = 155.
        int hashCode = this.language.hashCode() * 31;
        String string = this.text;
        int hashCode2;
        if (string == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = string.hashCode();
        }
        return hashCode + hashCode2;
    }

    @Override
    public final String toString() {
        String language = "LanguageText(language=" + this.language + ", text=";
        return language + this.text + ')';
    }

    /**
     * Deserialization constructor; the mask must have both bits set (3), otherwise it reports the
     * missing fields and throws.
     */
    public LanguageText(int i, String str, String str2) {
        super();
        if (3 != (i & 3)) {
            LanguageTextSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 3, LanguageTextSerializer.descriptor);
            throw null;
        }
        this.language = str;
        this.text = str2;
    }
}
