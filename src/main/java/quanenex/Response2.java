/*
 * Wraps a success flag and an optional Payload. Its kotlinx.serialization serializer writes
 * isSuccess as boolean element 0 and payload as nullable element 1, handing the payload to
 * Payload's own serializer. Decoding tracks the elements it has seen in a bit mask and passes it
 * to the mask-taking constructor. That constructor requires both elements to appear in the input,
 * although payload may appear as an explicit null. A second constructor builds instances directly,
 * with no presence check.
 */
package quanenex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Response2 {
    public static final Companion Companion = new Companion();
    public final Payload payload;
    public final boolean isSuccess;

    // Used by the generated serializer; each bit of the mask marks a decoded property.
    public Response2(int mask, boolean isSuccess, Payload payload) {
        // Both bits must be set: input with only isSuccess gives mask 1 and fails. Input with both
        // elements, where payload is an explicit null, gives mask 3 and passes with a null
        // payload.
        if (3 != (mask & 3)) {
            // Fails because a required property is missing.
            ResponseSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(mask, 3, ResponseSerializer.descriptor);
            throw null;
        }
        this.isSuccess = isSuccess;
        this.payload = payload;
    }

    /**
     * Direct construction does no mask check, and payload may be null.
     */
    public Response2(boolean isSuccess, Payload payload) {
        this.isSuccess = isSuccess;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response2)) {
            return false;
        }
        Response2 response2 = (Response2) obj;
        // The flag is compared first, so a mismatch returns before the payload comparison runs.
        if (this.isSuccess != response2.isSuccess) {
            return false;
        }
        if (Intrinsics.areEqual(this.payload, response2.payload)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int payloadHash;
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        int successHash = this.isSuccess ? 1231 : 1237;
        Payload payload = this.payload;
        // A null payload contributes 0; for example, isSuccess true with a null payload hashes to
        // 1231 * 31 + 0 = 38161.
        if (payload == null) {
            payloadHash = 0;
        } else {
            payloadHash = payload.hashCode();
        }
        return (successHash * 31) + payloadHash;
    }

    @Override
    public final String toString() {
        return "Response(isSuccess=" + this.isSuccess + ", payload=" + this.payload + ')';
    }

    public static final class ResponseSerializer implements GeneratedSerializer {
        public static final ResponseSerializer INSTANCE = new ResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are marked required with false, which is why the constructor demands
            // mask 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.Response", INSTANCE, 2);
            serialDescriptor.addElement("isSuccess", false);
            serialDescriptor.addElement("payload", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            boolean decoding = true;
            Payload payload = null;
            int mask = 0;
            boolean isSuccess = false;
            while (decoding) {
                // Reads elements in whatever order the input gives, until -1 ends the structure;
                // any index other than 0 or 1 is rejected.
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    isSuccess = composite.decodeBooleanElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    // The current payload is passed as the previous value, which the decoder may
                    // use if the element repeats; bit 1 is set even when the decoded value is
                    // null.
                    payload = composite.decodeNullableSerializableElement(desc, 1, Payload.PayloadSerializer.INSTANCE, payload);
                    mask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            return new Response2(mask, isSuccess, payload);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order matches the descriptor: a boolean for element 0, then a nullable wrapper
            // around Payload's serializer for element 1.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Payload.PayloadSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Response2 response2 = (Response2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(response2, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            composite.encodeBooleanElement(desc, 0, response2.isSuccess);
            // Payload is always written, including when it is null, because it is a required
            // element with no default to skip.
            composite.encodeNullableSerializableElement(desc, 1, Payload.PayloadSerializer.INSTANCE, response2.payload);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<Response2> serializer() {
            // Returns the shared serializer for this type.
            return ResponseSerializer.INSTANCE;
        }
    }
}
