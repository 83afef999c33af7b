/*
 * Models a serializable request body pairing a correlation ID with a string value, paired with a
 * hand-wired kotlinx.serialization serializer. The deserializer gathers both elements and records
 * each in a bitmask, 1 for correlationID and 2 for value. The mask-taking constructor throws when
 * either element is missing. The serializer writes both as strings in index order, and the
 * Companion exposes it.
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
import kotlinx.serialization.internal.StringSerializer;
import androidx.annotation.NonNull;



@Serializable
public final class NFCRequestBody extends RequestBody {
    public static final NFCRequestBodyCompanion Companion = new NFCRequestBodyCompanion();

    @NonNull
    public final String correlationId;
    @NonNull
    public final String value;

    /**
     * This is the only constructor, so code building a body directly passes seen = 3. For seen = 2
     * (no correlationID), 2 & 3 = 2 and the missing-field exception is thrown; for seen = 3 both
     * fields are stored.
     */
    public NFCRequestBody(int seen, String correlationId, String value) {
        super(0);
        if (3 != (seen & 3)) {
            NFCRequestBodySerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, NFCRequestBodySerializer.descriptor);
            // The call above always throws; this statement only ends the branch for the compiler.
            throw null;
        }
        this.correlationId = correlationId;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NFCRequestBody)) {
            return false;
        }

        // Both strings must match for equality, compared null-safely.
        String ownValue = this.correlationId;
        String otherValue = ((NFCRequestBody)other).correlationId;
        if (!Intrinsics.areEqual(ownValue, otherValue)) {
            return false;
        }

        ownValue = this.value;
        otherValue = ((NFCRequestBody)other).value;
        return Intrinsics.areEqual(ownValue, otherValue);
    }

    public final int hashCode() {
        // For correlation hash c and value hash v the result is c * 31 + v, built from the same
        // two fields that equals compares.
        return this.correlationId.hashCode() * 31 + this.value.hashCode();
    }

    @NonNull
    public final String toString() {
        return "NFCRequestBody(correlationID=" + this.correlationId + ", value=" + this.value + ')';
    }

    public static final class NFCRequestBodyCompanion {
        @NonNull
        public final KSerializer<NFCRequestBody> serializer() {
            return NFCRequestBodySerializer.INSTANCE;
        }
    }

    public static final class NFCRequestBodySerializer implements GeneratedSerializer {
        @NonNull
        public static final NFCRequestBodySerializer INSTANCE = new NFCRequestBodySerializer();
        @NonNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NonNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NonNull
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NonNull
        public final KSerializer<?>[] childSerializers() {
            // Both elements are non-null strings, so no nullable wrapper is used.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(@NonNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            boolean reading = true;
            String correlationId = null;
            String value = null;
            int seen = 0;

            while(reading) {
                // -1 means the structure is exhausted; 0 and 1 are the only known indices, and any
                // other index raises UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    // A repeated value element overwrites the earlier string and sets bit 2 again,
                    // so the last occurrence wins.
                    value = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    correlationId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Input holding only a value element reaches here with seen = 2 and fails in the
            // constructor.
            return new NFCRequestBody(seen, correlationId, value);
        }

        @Override
        public final void serialize(@NonNull Encoder encoder, @NonNull Object object) {
            NFCRequestBody value = (NFCRequestBody) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Elements are written in descriptor order, with the ID first under its serial name
            // "correlationID".
            output.encodeStringElement(desc, 0, value.correlationId);
            output.encodeStringElement(desc, 1, value.value);
            output.endStructure(desc);
        }

        static {
            // The element count of 2 and the names registered below define the wire keys, and both
            // elements are required; reordering them requires matching index changes in
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.NFCRequestBody", INSTANCE, 2);
            serialDescriptor.addElement("correlationID", false);
            serialDescriptor.addElement("value", false);
            descriptor = serialDescriptor;
        }
    }
}
