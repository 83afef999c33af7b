/*
 * A kotlinx.serialization serializer for the device's plain response, whose two optional elements,
 * status and errorMessage, live in StatusBase. Encoding hands the elements to StatusBase.write
 * inside one structure. Decoding takes elements in whatever order the input gives, records in a
 * bitmask which ones appeared and passes that mask to the constructor with the values.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The VNE device's plain answer: only the optional "status" and "errorMessage" of the base.
 */
@Serializable
public final class DeviceResponse extends StatusBase {
    public static final Companion Companion = new Companion();

    /**
     * seen carries the decoder's bitmask, 1 for status and 2 for errorMessage, up to StatusBase
     * along with the values.
     */
    public DeviceResponse(int seen, Integer status, String errorMessage) {
        super(seen, status, errorMessage);
    }

    @Override
    public final String toString() {
        // Shows the fields as held, so a missing status prints as status=null.
        return "DeviceResponse(status=" + this.status + ", errorMessage=" + this.errorMessage + ")";
    }

    public static final class DeviceResponseSerializer implements GeneratedSerializer {
        public static final DeviceResponseSerializer INSTANCE = new DeviceResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixes the indices the decoder returns: status is 0, errorMessage
            // 1.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("DeviceResponse", INSTANCE, 2);
            // true marks the element optional, so input without it still decodes and the value
            // stays null.
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            DeviceResponse deviceResponse = (DeviceResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(deviceResponse, "value");
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // StatusBase.write emits the elements against this descriptor, so its element order
            // must match the one declared above.
            StatusBase.write(deviceResponse, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Integer status = null;
            String errorMessage = null;
            // Example: input holding only errorMessage ends with seen = 2; both elements give 3;
            // an empty object gives 0.
            int seen = 0;
            while (true) {
                // -1 is CompositeDecoder.DECODE_DONE: no elements are left in this structure.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    // The value so far is passed as the previous one, so a repeated key decodes
                    // again and the later value is kept.
                    status = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                } else {
                    // Any other index is an element the descriptor does not declare.
                    throw new UnknownFieldException(index);
                }
            }
            // Closes the structure before the object is built, as the decoder requires.
            input.endStructure(descriptor);
            return new DeviceResponse(seen, status, errorMessage);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Nullable wrappers in element order, matching what the loop decodes at indices 0 and
            // 1.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<DeviceResponse> serializer() {
            return DeviceResponseSerializer.INSTANCE;
        }
    }
}
