/*
 * Represents a body with no fields. Its serializer writes an empty structure, {} in JSON, and
 * reads a structure only if it contains no elements.
 */
package quanenex;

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

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EmptyPayload extends Payload {
    /**
     * Its serializer() returns the single EmptyPayloadSerializer instance.
     */
    public static final EmptyPayloadCompanion Companion = new EmptyPayloadCompanion();

    public EmptyPayload() {
    }

    // Used by the serializer
    public EmptyPayload(int seen1) {
        super(0);
    }

    public static final class EmptyPayloadCompanion {
        public final KSerializer<EmptyPayload> serializer() {
            return EmptyPayload.EmptyPayloadSerializer.INSTANCE;
        }
    }

    public static final class EmptyPayloadSerializer implements GeneratedSerializer {
        public static final EmptyPayloadSerializer INSTANCE = new EmptyPayloadSerializer();

        /**
         * The descriptor has zero elements, so deserialize has no indices to accept and
         * childSerializers returns an empty array.
         */
        public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.EmptyPayload", INSTANCE, 0);

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            // The first index read must be -1 (done), and any element index throws
            // UnknownFieldException, so only an empty object decodes. With no fields there is
            // nothing to track, hence 0 is passed to the constructor.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(descriptor2);
            return new EmptyPayload(0);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            EmptyPayload payload = (EmptyPayload) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payload, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            // Begins and ends the structure without writing anything, which gives {} for JSON
            // output.
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            output.endStructure(descriptor2);
        }
    }
}
