/*
 * Wraps a CDSettings value as a response payload and serializes it as a structure with one
 * required element named settings. The nested value is handled by CDSettings' own serializer.
 * Decoding reads that element, sets bit 1 in a mask and passes the mask to the constructor, which
 * fails if the element never arrived. The type is one of the subtypes the ResponseBody sealed
 * serializer dispatches to.
 */
package app.display.entity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import customerdisplay.entity.CDSettings;



@Serializable
public final class SettingsResponseBody extends ResponseBody {
    public static final Companion Companion = new Companion();
    /**
     * Non-null on a decoded instance; hashCode calls settings.hashCode() directly.
     */
    public final CDSettings settings;

    public static final class Companion {
        public final KSerializer<SettingsResponseBody> serializer() {
            return SettingsResponseBodySerializer.INSTANCE;
        }
    }

    /**
     * i is the presence mask, whose only bit, 1, stands for settings.
     */
    public SettingsResponseBody(int i, CDSettings settings) {
        super(0);
        // Each bit of i marks a field that was present in the decoded input.
        if (1 != (i & 1)) {
            SettingsResponseBodySerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, SettingsResponseBodySerializer.descriptor);
            throw null;
        }
        this.settings = settings;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing depend only on settings, so CDSettings' own equals and hashCode
        // decide the result.
        return this == obj || (obj instanceof SettingsResponseBody) && Intrinsics.areEqual(this.settings, ((SettingsResponseBody) obj).settings);
    }

    @Override
    public int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsResponseBody(settings=" + this.settings + ')';
    }

    public static final class SettingsResponseBodySerializer implements GeneratedSerializer {
        public static final SettingsResponseBodySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SettingsResponseBodySerializer settingsResponseBodySerializer = new SettingsResponseBodySerializer();
            INSTANCE = settingsResponseBodySerializer;
            // A single element, registered with false so it is required; 0 is its only valid
            // index.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.SettingsResponseBody", settingsResponseBodySerializer, 1);
            desc.addElement("settings", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SettingsResponseBody body = (SettingsResponseBody) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(body, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The nested object is written as element 0 by CDSettings' serializer, so its shape
            // comes entirely from that class.
            output.encodeSerializableElement(desc, 0, CDSettings.CDSettingsSerializer.INSTANCE, body.settings);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            boolean reading = true;
            CDSettings settings = null;
            int i = 0;

            // Loops until -1. A repeated settings element is decoded again with the previous value
            // passed in, and any index other than 0 throws.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                settings = input.decodeSerializableElement(desc, 0, CDSettings.CDSettingsSerializer.INSTANCE, settings);
                i |= 1;
            }

            input.endStructure(desc);
            // Example: an empty structure leaves i = 0, so the constructor throws instead of
            // storing a null settings.
            return new SettingsResponseBody(i, settings);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The single entry matches element 0.
            return new KSerializer[]{CDSettings.CDSettingsSerializer.INSTANCE};
        }
    }
}
