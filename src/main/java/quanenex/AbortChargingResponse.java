/*
 * Holds the reply body for an abort-charging request: two optional strings, amountReturned and
 * error, with value-based equality and a kotlinx.serialization serializer. The nested serializer
 * decodes JSON fields by index into locals and records in a bit mask which ones arrived. It hands
 * both to the mask-taking constructor, which keeps only the flagged values. Encoding goes the
 * other way and skips null fields unless the encoder asks for defaults. The Companion returns the
 * single serializer instance, which QuanenexClient.parseResponse uses to read ABRC replies.
 */
package quanenex;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AbortChargingResponse extends Payload {
    public static final Companion Companion = new Companion();

    public final String amountReturned;

    public final String error;

    public static final class Companion {
        public final KSerializer<AbortChargingResponse> serializer() {
            return AbortChargingResponse.AbortChargingResponseSerializer.INSTANCE;
        }
    }

    /**
     * Both fields start null, so an instance built this way encodes to an empty object when the
     * encoder skips defaults.
     */
    public AbortChargingResponse() {
        this.amountReturned = null;
        this.error = null;
    }

    // Used by the serializer; seen1 marks which fields were present
    public AbortChargingResponse(int seen1, String amountReturned, String error) {
        super(0);
        // Bit 1 stands for amountReturned and bit 2 for error, matching element indices 0 and 1.
        // For example, seen1 = 2 keeps error and nulls amountReturned even when a value was passed
        // for it.
        if ((seen1 & 1) == 0) {
            this.amountReturned = null;
        } else {
            this.amountReturned = amountReturned;
        }
        if ((seen1 & 2) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbortChargingResponse)) {
            return false;
        }
        AbortChargingResponse other2 = (AbortChargingResponse) other;
        String str = other2.amountReturned;
        // Intrinsics.areEqual compares with null awareness, so two instances whose fields are both
        // null are equal.
        if (!Intrinsics.areEqual(this.amountReturned, str)) {
            return false;
        }
        String str2 = other2.error;
        return Intrinsics.areEqual(this.error, str2);
    }

    @Override
    public final int hashCode() {
        String str = this.amountReturned;
        // Combines as 31 * hash(amountReturned) + hash(error), with null counting as 0, so an
        // instance with both fields null hashes to 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.error;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder already holds the class name, amountReturned and the error label; the helper
        // is given error and ')' to finish the text.
        return BindArgs.appendWithSuffix(new StringBuilder("AbortChargingResponse(amountReturned=").append(this.amountReturned).append(", error="), this.error, ')');
    }

    public static final class AbortChargingResponseSerializer implements GeneratedSerializer {
        public static final AbortChargingResponseSerializer INSTANCE = new AbortChargingResponseSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element order here fixes indices 0 and 1 for childSerializers, deserialize and
            // serialize. The true flag marks each element optional, so a reply missing either key
            // still decodes.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.AbortChargingResponse", INSTANCE, 2);
            descriptor2.addElement("amountReturned", true);
            descriptor2.addElement("error", true);
            descriptor = descriptor2;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor order, so a JSON null is
            // accepted for either field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            String amountReturned = null;
            String error = null;
            boolean reading = true;
            int seen = 0;
            // Reads element indices until the decoder returns -1 (done). Each known index stores
            // its value and sets its bit in seen, and any other index throws
            // UnknownFieldException; a body of {"error":"x"} ends with seen = 2.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    amountReturned = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, amountReturned);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    error = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, error);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The constructor uses seen to decide which decoded values to keep.
            return new AbortChargingResponse(seen, amountReturned, error);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            AbortChargingResponse response = (AbortChargingResponse) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(response, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // A null field is written only when shouldEncodeElementDefault is true, which for JSON
            // follows the encodeDefaults setting. Under Json.Default, a response with only error
            // set becomes an object holding just the error key.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || response.amountReturned != null) {
                output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, response.amountReturned);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || response.error != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, response.error);
            }
            output.endStructure(descriptor2);
        }
    }
}
