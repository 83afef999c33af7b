/*
 * Represents a request payload carrying two required strings, correlationID and value, together
 * with the serializer that writes and reads them as two elements. Decoding records which elements
 * arrived in a two-bit mask, and the constructor throws unless both bits are set, so neither field
 * is null on a decoded instance. Encoding writes both elements in index order with no default
 * checks. The type is registered in the RequestBody sealed serializer.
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



@Serializable
public final class SignatureRequestBody extends RequestBody {
    public static final Companion Companion = new Companion();
    /**
     * Both fields are non-null after decoding; hashCode and serialize use them without null
     * checks.
     */
    public final String correlationID;
    public final String value;

    public static final class Companion {
        public final KSerializer<SignatureRequestBody> serializer() {
            return SignatureRequestBodySerializer.INSTANCE;
        }
    }

    /**
     * seen uses bit 1 for correlationID and bit 2 for value, and the check needs both, hence 3.
     */
    public SignatureRequestBody(int seen, String correlationID, String value) {
        super(0);
        // Each bit of seen marks a field that was present in the decoded input.
        if (3 != (seen & 3)) {
            SignatureRequestBodySerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SignatureRequestBodySerializer.descriptor);
            throw null;
        }
        this.correlationID = correlationID;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureRequestBody)) {
            return false;
        }
        SignatureRequestBody signatureRequestBody = (SignatureRequestBody) obj;
        // Two instances are equal only when both strings match.
        return Intrinsics.areEqual(this.correlationID, signatureRequestBody.correlationID) && Intrinsics.areEqual(this.value, signatureRequestBody.value);
    }

    @Override
    public int hashCode() {
        // Example: correlationID "a" (hash 97) and value "b" (hash 98) give 97*31 + 98 = 3105.
        return (this.correlationID.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SignatureRequestBody(correlationID=" + this.correlationID + ", value=" + this.value + ')';
    }

    public static final class SignatureRequestBodySerializer implements GeneratedSerializer {
        public static final SignatureRequestBodySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SignatureRequestBodySerializer signatureRequestBodySerializer = new SignatureRequestBodySerializer();
            INSTANCE = signatureRequestBodySerializer;
            // Both elements are required, and their order fixes index 0 for correlationID and 1
            // for value, matching serialize and deserialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.SignatureRequestBody", signatureRequestBodySerializer, 2);
            desc.addElement("correlationID", false);
            desc.addElement("value", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SignatureRequestBody body = (SignatureRequestBody) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(body, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written in index order; the field named value goes into element 1.
            output.encodeStringElement(desc, 0, body.correlationID);
            output.encodeStringElement(desc, 1, body.value);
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
            String correlationID = null;
            String value = null;
            boolean reading = true;
            int seen = 0;

            while (reading) {
                // Pulls indexes until -1; input order does not matter, and any index other than 0
                // or 1 throws.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    value = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    correlationID = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Example: input with only value gives seen = 2. Since 2 & 3 is not 3, the constructor
            // throws a missing-field error for correlationID.
            return new SignatureRequestBody(seen, correlationID, value);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Both elements are non-nullable strings.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }
}
