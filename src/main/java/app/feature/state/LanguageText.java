/*
 * Pairs a language code with an optional text and supplies a kotlinx.serialization serializer for
 * it. Serialization writes the language as element 0 and the possibly null text as element 1.
 * Deserialization reads elements in whatever order the decoder returns them and records each one
 * in a bitmask. It then passes the mask to a dedicated constructor that throws unless both
 * elements were seen, so an encoded text must be present even when its value is null. equals and
 * hashCode cover both fields.
 */
package app.feature.state;



import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LanguageText {
    /**
     * Entry point for callers that need the serializer; it returns the shared singleton.
     */
    public static final LanguageTextCompanion Companion = new LanguageTextCompanion();

    @NotNull
    public final String language;

    @Nullable
    public final String text;

    public static final class LanguageTextSerializer implements GeneratedSerializer {
        public static final LanguageTextSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LanguageTextSerializer languageTextSerializer = new LanguageTextSerializer();
            INSTANCE = languageTextSerializer;
            // Descriptor with two elements, whose indexes 0 and 1 are the ones serialize and
            // deserialize use.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.torvifen.fenlevia.self.commons.ui.utils.LanguageText", languageTextSerializer, 2);
            // Both elements are marked non-optional, so neither key may be left out of encoded
            // data.
            serialDesc.addElement("language", false);
            serialDesc.addElement("text", false);
            descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            LanguageText languageText = (LanguageText) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(languageText, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, languageText.language);
            // A null text is written as an explicit null element rather than skipped.
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, languageText.text);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String str;
            String str1;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            String text = null;
            boolean reading = true;
            int seen = 0;
            String language = null;
            while (reading) {
                // -1 is the decoder's end-of-structure marker and ends the loop.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    language = input.decodeStringElement(serialDesc, 0);
                    // Bit 1 records the language and bit 2 the text. For input holding only the
                    // language, the mask ends at 1.
                    seen |= 1;
                } else if (index == 1) {
                    // The previous value is passed along, and a repeated key overwrites the
                    // earlier value.
                    text = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, text);
                    seen |= 2;
                } else {
                    // Any index other than 0, 1 or the end marker is rejected.
                    throw new UnknownFieldException(index);
                }
            }
            i = seen;
            str = text;
            str1 = language;
            input.endStructure(serialDesc);
            return new LanguageText(i, str1, str);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order matches the element indexes, with the text serializer made nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class LanguageTextCompanion {
        public final KSerializer<LanguageText> serializer() {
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
        if (!Intrinsics.areEqual(this.language, language)) {
            return false;
        }
        text = other2.text;
        if (!Intrinsics.areEqual(this.text, text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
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
        // A null text appears as the word null.
        String language = "LanguageText(language=" + this.language + ", text=";
        return language + this.text + ')';
    }

    /**
     * Called by deserialize with the seen-mask, where 3 means both bits are set. A mask of 1 fails
     * with a missing-field exception for text, and because the helper throws, the throw null after
     * it is not reached.
     */
    public LanguageText(int seen, String language, String text) {
        super();
        if (3 != (seen & 3)) {
            LanguageTextSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LanguageTextSerializer.descriptor);
            throw null;
        }
        this.language = language;
        this.text = text;
    }
}
