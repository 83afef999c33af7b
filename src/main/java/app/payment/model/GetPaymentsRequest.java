/*
 * Describes a request for the payments of one device: a required numeric device id and optional
 * JSON metadata, with a kotlinx.serialization serializer for both. Writing emits idDevice as a
 * long element, and emits metadata only when it is non-null or defaults are requested. Reading
 * gathers both into locals with a seen bitmask. The mask-taking constructor then enforces that
 * idDevice was present and nulls metadata if it was absent.
 */
package app.payment.model;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;





@Serializable
public final class GetPaymentsRequest {

    public static final GetPaymentsRequestCompanion Companion = new GetPaymentsRequestCompanion();

    public final JsonObject metadata;
    public final long idDevice;

    /**
     * Direct constructor. Passing null metadata gives the same state that deserialization produces
     * when the element is missing.
     */
    public GetPaymentsRequest(long idDevice, JsonObject metadata) {
        this.idDevice = idDevice;
        this.metadata = metadata;
    }


    /**
     * Bit 1 of seen means idDevice was read and is required; bit 2 means metadata was read.
     * Example: input with only idDevice gives seen 1, which passes and leaves metadata null. Input
     * with only metadata gives 2, and 2 & 1 is 0, so construction throws.
     */
    public GetPaymentsRequest(int seen, long idDevice, JsonObject metadata) {
        if (1 != (seen & 1)) {
            GetPaymentsRequestSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GetPaymentsRequestSerializer.descriptor);
            throw null;
        }
        this.idDevice = idDevice;
        if ((seen & 2) == 0) {
            this.metadata = null;
        } else {
            this.metadata = metadata;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPaymentsRequest)) {
            return false;
        }
        GetPaymentsRequest other = (GetPaymentsRequest) obj;
        long otherIdDevice = other.idDevice;
        long ownIdDevice = this.idDevice;
        if (ownIdDevice != otherIdDevice) {
            return false;
        }
        return Intrinsics.areEqual(this.metadata, other.metadata);
    }

    /**
     * Folds the long id into an int the way Long.hashCode does (XOR of its two 32-bit halves),
     * multiplies by 31, then adds the metadata hash or 0. Example: idDevice 5 with no metadata
     * hashes to 155.
     */
    @Override
    public final int hashCode() {
        long ownIdDevice = this.idDevice;
        int deviceHash = ((int) (ownIdDevice ^ (ownIdDevice >>> 32))) * 31;
        JsonObject ownMetadata = this.metadata;
        return (ownMetadata == null ? 0 : ownMetadata.hashCode()) + deviceHash;
    }

    @Override
    public final String toString() {
        return "GetPaymentsRequest(idDevice=" + this.idDevice + ", metadata=" + this.metadata + ")";
    }

    public static final class GetPaymentsRequestCompanion {

        public final KSerializer<GetPaymentsRequest> serializer() {
            return GetPaymentsRequestSerializer.INSTANCE;
        }
    }

    public static final class GetPaymentsRequestSerializer implements GeneratedSerializer {
        public static final GetPaymentsRequestSerializer INSTANCE = new GetPaymentsRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.payments.model.GetPaymentsRequest", INSTANCE, 2);
            desc.addElement("idDevice", false);
            desc.addElement("metadata", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GetPaymentsRequest request = (GetPaymentsRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(request, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // idDevice is primitive and required, so it is always written.
            output.encodeLongElement(desc, 0, request.idDevice);
            boolean forceMetadata = output.shouldEncodeElementDefault(desc, 1);
            JsonObject metadata = request.metadata;
            if (forceMetadata || metadata != null) {
                // JsonObjectSerializer works only with the Json format, so writing or reading a
                // metadata value needs a Json encoder or decoder.
                output.encodeNullableSerializableElement(desc, 1, JsonObjectSerializer.INSTANCE, metadata);
            }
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
            JsonObject metadata = null;
            // 0 is only a placeholder. If element 0 never arrives, the constructor rejects the
            // object, so the placeholder never becomes the stored id.
            long idDevice = 0L;
            boolean reading = true;
            int seen = 0;
            // Reads elements until the decoder reports the end of the structure (-1)
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        idDevice = input.decodeLongElement(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        metadata = input.decodeNullableSerializableElement(desc, 1, JsonObjectSerializer.INSTANCE, metadata);
                        seen |= 2;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new GetPaymentsRequest(seen, idDevice, metadata);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
        }
    }
}
