/*
 * Holds a language and country pair together with its kotlinx.serialization serializer, which
 * writes both as required string elements, language first and then country. Deserialization reads
 * elements in whatever order the decoder reports them and records each one in a bit mask. The
 * mask-taking constructor then throws a missing-field exception unless both elements were seen.
 * equals and hashCode both use the same two strings.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CDLanguage {

    /**
     * Callers obtain the serializer through Companion.serializer(), which always returns the
     * single CDLanguageSerializer instance.
     */
    public static final CDLanguageCompanion Companion = new CDLanguageCompanion();
    public final String country;
    public final String language;

    public static final class CDLanguageSerializer implements GeneratedSerializer {
        public static final CDLanguageSerializer INSTANCE = new CDLanguageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the element indices: 0 is language and 1 is
            // country. serialize and deserialize hard-code these indices, so reordering here would
            // swap the two values. Passing false marks each element as required.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDLanguage", INSTANCE, 2);
            desc.addElement("language", false);
            desc.addElement("country", false);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            CDLanguage value = (CDLanguage) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // Index 0 must match the first addElement call in the descriptor.
            beginStructure.encodeStringElement(desc, 0, value.language);
            beginStructure.encodeStringElement(desc, 1, value.country);
            beginStructure.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            // The result of decodeSequentially is discarded, so decoding always goes through the
            // element-index loop below.
            beginStructure.decodeSequentially();
            String country = null;
            boolean reading = true;
            // Bit 1 means language was read and bit 2 means country was read. For example, input
            // holding only country leaves the mask at 2.
            int seenMask = 0;
            String language = null;
            while (reading) {
                int index = beginStructure.decodeElementIndex(desc);
                // An index of -1 is the decoder's end-of-structure signal, and it stops the loop.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    } else {
                        country = beginStructure.decodeStringElement(desc, 1);
                        seenMask |= 2;
                    }
                } else {
                    language = beginStructure.decodeStringElement(desc, 0);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(desc);
            // Neither the loop nor this call checks that both fields arrived; the constructor does
            // that check using seenMask.
            return new CDLanguage(seenMask, language, country);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both elements are plain non-nullable strings, in descriptor order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    public static final class CDLanguageCompanion {
        public final KSerializer<CDLanguage> serializer() {
            return CDLanguageSerializer.INSTANCE;
        }
    }

    // Used by the deserializer; bits of seenMask tell which properties were read, both are required.
    public CDLanguage(int seenMask, String language, String country) {
        // Both bits must be set. For example, a mask of 1 gives 1 & 3 = 1, which is not 3, so the
        // missing-field exception is raised with the expected mask 3 and the descriptor.
        if (3 != (seenMask & 3)) {
            CDLanguageSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CDLanguageSerializer.descriptor);
            throw null;
        }
        this.language = language;
        this.country = country;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CDLanguage)) {
            return false;
        }
        CDLanguage other = (CDLanguage) o;
        if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value is language times 31 plus country. It uses exactly the two fields that equals
        // compares, so equal objects hash alike.
        return this.country.hashCode() + (this.language.hashCode() * 31);
    }

    @Override
    public String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("CDLanguage(language=").append(this.language).append(", country="), this.country, ')');
    }
}
