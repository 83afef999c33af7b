/*
 * Carries customer-display appearance settings: two colours, a splash screen, a list of slideshow
 * images and a list of selectable CDLanguage entries, all of them nullable. The nested serializer
 * treats every element as optional. It writes a field only when the field is non-null or the
 * encoder asks for defaults, and when reading it tracks which elements arrived in a bit mask. The
 * mask-taking constructor uses that mask to leave absent fields null. A shared childSerializers
 * array supplies the list serializers for the two list elements, and the per-language entries use
 * CDLanguage's serializer.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.ArrayListSerializer;
import com.bugsnag.android.BindArgs;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CDSettings {

    public static final CDSettingsCompanion Companion = new CDSettingsCompanion();
    public final List<CDLanguage> availableLanguages;
    public final String primaryColor;
    public final String secondaryColor;
    public final List<String> slideshowImages;
    public final String splashscreen;
    /**
     * Entries are indexed by element position. Slots 0 to 2 are null because the string elements
     * use StringSerializer directly; only slots 3 and 4 are read, by serialize, deserialize and
     * childSerializers().
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(CDLanguage.CDLanguageSerializer.INSTANCE)};

    public CDSettings() {
        // A mask of 31 (binary 11111) sets bits 1, 2, 4 and 8, so the default-arguments
        // constructor nulls every argument, and availableLanguages is null there anyway. The
        // result is an instance with all five fields null.
        this(null, null, null, null, 31);
    }

    public static final class CDSettingsCompanion {
        /**
         * Returns the single CDSettingsSerializer instance for this class.
         */
        public final KSerializer<CDSettings> serializer() {
            return CDSettingsSerializer.INSTANCE;
        }
    }

    public static final class CDSettingsSerializer implements GeneratedSerializer {
        public static final CDSettingsSerializer INSTANCE = new CDSettingsSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The five addElement calls fix indices 0 to 4, which serialize, deserialize and the
            // constructor bit masks depend on. Passing true marks each element optional, so input
            // missing any of them still decodes.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDSettings", INSTANCE, 5);
            desc.addElement("primaryColor", true);
            desc.addElement("secondaryColor", true);
            desc.addElement("splashscreen", true);
            desc.addElement("slideshowImages", true);
            desc.addElement("availableLanguages", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            CDSettings value = (CDSettings) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // A null field is omitted unless shouldEncodeElementDefault is true for that element.
            // For example, a null primaryColor with an encoder that skips defaults writes nothing
            // for index 0. The same rule applies to all five elements.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.primaryColor != null) {
                beginStructure.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.primaryColor);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.secondaryColor != null) {
                beginStructure.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.secondaryColor);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.splashscreen != null) {
                beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.splashscreen);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 3) || value.slideshowImages != null) {
                // The two list elements use the prebuilt list serializers from the shared array.
                beginStructure.encodeNullableSerializableElement(desc, 3, CDSettings.childSerializers[3], value.slideshowImages);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 4) || value.availableLanguages != null) {
                beginStructure.encodeNullableSerializableElement(desc, 4, CDSettings.childSerializers[4], value.availableLanguages);
            }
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
            KSerializer<Object>[] serializers = CDSettings.childSerializers;
            // The result of decodeSequentially is discarded, so decoding always uses the index
            // loop.
            beginStructure.decodeSequentially();
            String primaryColor = null;
            boolean reading = true;
            // The bits are 1 for primaryColor, 2 for secondaryColor, 4 for splashscreen, 8 for
            // slideshowImages and 16 for availableLanguages.
            int seenMask = 0;
            String secondaryColor = null;
            String splashscreen = null;
            List slideshowImages = null;
            List availableLanguages = null;
            while (reading) {
                int index = beginStructure.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The current local value is passed to the decoder as the previous value of
                    // the element.
                    primaryColor = beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, primaryColor);
                    seenMask |= 1;
                } else if (index == 1) {
                    secondaryColor = beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, secondaryColor);
                    seenMask |= 2;
                } else if (index == 2) {
                    splashscreen = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, splashscreen);
                    seenMask |= 4;
                } else if (index == 3) {
                    slideshowImages = (List) beginStructure.decodeNullableSerializableElement(desc, 3, serializers[3], slideshowImages);
                    seenMask |= 8;
                } else if (index != 4) {
                    throw new UnknownFieldException(index);
                } else {
                    availableLanguages = (List) beginStructure.decodeNullableSerializableElement(desc, 4, serializers[4], availableLanguages);
                    seenMask |= 16;
                }
            }
            beginStructure.endStructure(desc);
            // For example, input holding only primaryColor and availableLanguages yields a mask of
            // 1 | 16 = 17. The constructor keeps those two values and sets the other three to
            // null.
            return new CDSettings(seenMask, primaryColor, secondaryColor, splashscreen, slideshowImages, availableLanguages);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = CDSettings.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every element is described as nullable, matching the
            // encodeNullableSerializableElement and decodeNullableSerializableElement calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[3]), BuiltinSerializersKt.getNullable(serializers[4])};
        }
    }

    // Used by the deserializer; properties whose bit in seenMask is clear default to null.
    public CDSettings(int seenMask, String primaryColor, String secondaryColor, String splashscreen, List slideshowImages, List availableLanguages) {
        // The decoder's locals start as null, so a clear bit and an element that was never read
        // both end up as null here.
        if ((seenMask & 1) == 0) {
            this.primaryColor = null;
        } else {
            this.primaryColor = primaryColor;
        }
        if ((seenMask & 2) == 0) {
            this.secondaryColor = null;
        } else {
            this.secondaryColor = secondaryColor;
        }
        if ((seenMask & 4) == 0) {
            this.splashscreen = null;
        } else {
            this.splashscreen = splashscreen;
        }
        if ((seenMask & 8) == 0) {
            this.slideshowImages = null;
        } else {
            this.slideshowImages = slideshowImages;
        }
        if ((seenMask & 16) == 0) {
            this.availableLanguages = null;
        } else {
            this.availableLanguages = availableLanguages;
        }
    }

    /**
     * The lists are stored as the very references passed in; nothing is copied here.
     */
    public CDSettings(String primaryColor, String secondaryColor, String splashscreen, List<String> slideshowImages, List<CDLanguage> availableLanguages) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.splashscreen = splashscreen;
        this.slideshowImages = slideshowImages;
        this.availableLanguages = availableLanguages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CDSettings)) {
            return false;
        }
        CDSettings other = (CDSettings) o;
        // Each field is compared with the null-safe areEqual, so two null fields count as equal
        // and the lists are compared by List.equals.
        if (!Intrinsics.areEqual(this.primaryColor, other.primaryColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryColor, other.secondaryColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashscreen, other.splashscreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slideshowImages, other.slideshowImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableLanguages, other.availableLanguages)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String primaryColor = this.primaryColor;
        // The hash is a fold over the five fields with multiplier 31, where a null field
        // contributes 0. An instance with all fields null therefore hashes to 0.
        int hash1 = (primaryColor == null ? 0 : primaryColor.hashCode()) * 31;
        String secondaryColor = this.secondaryColor;
        int hash2 = (hash1 + (secondaryColor == null ? 0 : secondaryColor.hashCode())) * 31;
        String splashscreen = this.splashscreen;
        int hash3 = (hash2 + (splashscreen == null ? 0 : splashscreen.hashCode())) * 31;
        List<String> slideshowImages = this.slideshowImages;
        int hash4 = (hash3 + (slideshowImages == null ? 0 : slideshowImages.hashCode())) * 31;
        List<CDLanguage> availableLanguages = this.availableLanguages;
        return hash4 + (availableLanguages != null ? availableLanguages.hashCode() : 0);
    }

    @Override
    public String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("CDSettings(primaryColor=").append(this.primaryColor).append(", secondaryColor=").append(this.secondaryColor)
                .append(", splashscreen=").append(this.splashscreen).append(", slideshowImages=").append(this.slideshowImages)
                .append(", availableLanguages="), this.availableLanguages, ')');
    }

    // Default-arguments constructor: each set bit of defaultsMask replaces that argument with null.
    public CDSettings(String primaryColor, String secondaryColor, String splashscreen, ArrayList slideshowImages, int defaultsMask) {
        // Only mask bits 1, 2, 4 and 8 are consulted, and availableLanguages is always null from
        // this constructor. For example, a mask of 6 keeps primaryColor and slideshowImages and
        // nulls secondaryColor and splashscreen.
        this((defaultsMask & 1) != 0 ? null : primaryColor, (defaultsMask & 2) != 0 ? null : secondaryColor, (defaultsMask & 4) != 0 ? null : splashscreen, (defaultsMask & 8) != 0 ? null : slideshowImages,
                null);
    }
}
