/*
 * Models a serializable request with an integer type that defaults to 20 and an optional operator
 * name, together with the kotlinx.serialization serializer for it. Encoding writes a field only
 * when it differs from its default or when the format asks for defaults. Decoding records which
 * fields arrived in a bit mask and passes that mask to the mask constructor, which gives each
 * missing field its default. The companion returns the single serializer instance, whose
 * descriptor names the wire elements "tipo" and "opName" at indexes 0 and 1.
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
 * Richiesta di informazioni sulle componenti periferiche (hopper, riciclatore, ...)
 * @property type int Tipo di richiesta (predefinito 20)
 * @property operatorName nome dell'operatore
 */
@Serializable
public final class DeviceStatusRequest extends RequestBase {

    /**
     * Request type code: 20 unless decoding read element "tipo", or unless the two-argument
     * constructor got a mask with bit 0 clear.
     */
    public final int type;

    /**
     * Operator name, wire element "opName". It is null unless the decoding constructor received it
     * with bit 1 of its mask set.
     */
    public final String operatorName;

    public static final DeviceStatusRequestCompanion Companion = new DeviceStatusRequestCompanion();

    /**
     * Two requests are equal when both are DeviceStatusRequest objects with the same type and
     * operator names that are both null or equal strings.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceStatusRequest) {
                if (this.type == ((DeviceStatusRequest)other).type && Intrinsics.areEqual(operatorName, ((DeviceStatusRequest)other).operatorName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes type * 31 plus the name's hash, or plus 0 for a null name. For example, type 20
     * with no name hashes to 620. Objects that equals treats as equal get the same value.
     */
    @Override
    public final int hashCode() {
        int typeHash = type * 31;
        String name = operatorName;
        int nameHash = name != null ? name.hashCode() : 0;
        return typeHash + nameHash;
    }

    @Override
    public final String toString() {
        return "DeviceStatusRequest(type=" + this.type + ", operatorName=" + operatorName + ")";
    }

    /**
     * Bit 0 of defaults replaces the given type with the default 20. For example, (5, 0) keeps 5
     * and (5, 1) gives 20. The operator name is always null here.
     */
    public DeviceStatusRequest(int type, int defaults) {
        if ((defaults & 1) != 0) {
            type = 20;
        }
        this.type = type;
        this.operatorName = null;
    }

    /**
     * Mask 3 has bit 0 set, so the result has type 20 and a null name whatever the first argument.
     */
    public DeviceStatusRequest() {
        this(0, 3);
    }

    /**
     * Lookup point for this class's serializer.
     */
    public static final class DeviceStatusRequestCompanion {

        public final KSerializer<DeviceStatusRequest> serializer() {
            return DeviceStatusRequest.DeviceStatusRequestSerializer.INSTANCE;
        }
    }
    /**
     * Used by deserialize. Bit 0 of seen means "tipo" was read and bit 1 means "opName" was read;
     * a clear bit leaves that field at its default (20 or null). For example, seen 2 with name "x"
     * gives type 20 and name "x", even if the type argument is 7.
     */
    public DeviceStatusRequest(int seen, int type, String operatorName) {
        super(0);
        if ((seen & 1) == 0) {
            this.type = 20;
        } else {
            this.type = type;
        }

        if ((seen & 2) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }

    }
    /**
     * Stateless singleton serializer that maps type to descriptor index 0 and operatorName to
     * index 1.
     */
    public static final class DeviceStatusRequestSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final DeviceStatusRequest.DeviceStatusRequestSerializer INSTANCE;


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DeviceStatusRequest request = (DeviceStatusRequest)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(request, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // A type equal to 20 is left out unless the encoder writes defaults. A reader then
            // rebuilds 20 from the constructor default, so the round trip keeps the value.
            if (output.shouldEncodeElementDefault(desc, 0) || request.type != 20) {
                output.encodeIntElement(desc, 0, request.type);
            }
            // A null name is left out unless defaults are encoded; on decode, an absent name
            // becomes null again.
            if (output.shouldEncodeElementDefault(desc, 1) || request.operatorName != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, request.operatorName);
            }

            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String operatorName = null;
            // Mask of the elements actually read: bit 0 for type, bit 1 for the name.
            int seen = 0;
            int type = 0;
            boolean reading = true;

            // Reads elements in whatever order the decoder reports them until it returns -1. A
            // repeated element overwrites the earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The previous value is passed along so the decoder can merge with it or
                        // replace it.
                        operatorName = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, operatorName);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new DeviceStatusRequest(seen, type, operatorName);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order: a plain int for the type and a nullable
            // string for the name.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        static {
            DeviceStatusRequest.DeviceStatusRequestSerializer serializer = new DeviceStatusRequest.DeviceStatusRequestSerializer();
            INSTANCE = serializer;
            // Both elements are added as optional (true), so input missing either one still
            // decodes and gets the constructor default.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("DeviceStatusRequest", serializer, 2);
            desc.addElement("tipo", true);
            desc.addElement("opName", true);
            descriptor = desc;
        }
    }


}
