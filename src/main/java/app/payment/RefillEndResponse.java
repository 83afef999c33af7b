/*
 * Holds a reply with a required type code and request status on top of StatusBase's status fields,
 * and converts it with kotlinx.serialization under the keys tipo and req_status. The serializer
 * reads elements by index into locals and sets one bit per element in a seen mask. It passes that
 * mask to the constructor, which throws when either required key is missing. Encoding writes the
 * inherited part through StatusBase, then both integers unconditionally.
 */
package app.payment;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


/**
 * Unlike RefillEndRequest, type has no default here: a missing tipo is an error rather than 31.
 */
@Serializable
public final class RefillEndResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    public final int type;
    /**
     * Always comes from req_status, since the constructor rejects payloads without it.
     */
    public final int requestStatus;

    /**
     * Bits of seen: 1 status, 2 errorMessage, 4 tipo, 8 req_status. StatusBase receives the full
     * mask and the first two values.
     */
    public RefillEndResponse(int seen, Integer status, String errorMessage, int type, int requestStatus) {
        super(seen, status, errorMessage);
        // "tipo" and "req_status" must both have been read
        if (12 != (seen & 12)) {
            // Example: a payload with status and tipo only gives seen = 5. Since 5 & 12 = 4, not
            // 12, this throws, naming the missing key from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 12, RefillEndResponseSerializer.descriptor);
            // Never reached, because the call above always throws; it ends the branch so Java's
            // flow rules see the final fields as assigned on every path that continues.
            throw null;
        }
        this.type = type;
        this.requestStatus = requestStatus;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefillEndResponse)) {
            return false;
        }
        RefillEndResponse refillEndResponse = (RefillEndResponse) obj;
        // Only type and requestStatus are compared; the inherited status and errorMessage take no
        // part.
        if (this.type != refillEndResponse.type) {
            return false;
        }
        return this.requestStatus == refillEndResponse.requestStatus;
    }


    @Override
    public final int hashCode() {
        // Example: type 2 and requestStatus 1 give 2*31 + 1 = 63.
        return (this.type * 31) + this.requestStatus;
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RefillEndResponse(type=");
        builder.append(this.type);
        builder.append(", requestStatus=");
        return com.bugsnag.android.BindArgs.appendWithSuffix(builder, this.requestStatus, ')');
    }


    public static final class RefillEndResponseSerializer implements GeneratedSerializer {
        public static final RefillEndResponseSerializer INSTANCE = new RefillEndResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Four elements: the two optional inherited ones come first, so the declared fields
            // start at index 2, and both of those are required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("RefillEndResponse", INSTANCE, 4);
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            serialDescriptor.addElement("tipo", false);
            serialDescriptor.addElement("req_status", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RefillEndResponse refillEndResponse = (RefillEndResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(refillEndResponse, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Written before the two integers so that elements go out in descriptor order.
            StatusBase.write(refillEndResponse, output, descriptor2);
            output.encodeIntElement(descriptor2, 2, refillEndResponse.type);
            output.encodeIntElement(descriptor2, 3, refillEndResponse.requestStatus);
            output.endStructure(descriptor2);
        }


        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            input.decodeSequentially();
            Integer status = null;
            String errorMessage = null;
            boolean running = true;
            int seen = 0;
            int type = 0;
            // Both locals start at 0 but survive only when their bits are set; otherwise the
            // constructor throws.
            int requestStatus = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    status = input.decodeNullableSerializableElement(descriptor2, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.decodeIntElement(descriptor2, 2);
                    seen |= 4;
                } else if (index != 3) {
                    // Any index outside 0..3, including the library's unknown-name marker, aborts
                    // decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    requestStatus = input.decodeIntElement(descriptor2, 3);
                    seen |= 8;
                }
            }
            input.endStructure(descriptor2);
            // Required-key checking happens inside this constructor, after the structure has been
            // closed.
            return new RefillEndResponse(seen, status, errorMessage, type, requestStatus);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry per element in descriptor order, with nullable wrappers for the two
            // inherited values.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        /**
         * Always returns the single shared serializer instance.
         */
        public final KSerializer<RefillEndResponse> serializer() {
            return RefillEndResponseSerializer.INSTANCE;
        }
    }
}
