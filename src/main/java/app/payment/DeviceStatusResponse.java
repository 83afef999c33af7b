/*
 * Models a serializable device status reply: an optional request type, an optional request status,
 * and optional recycler and hopper status objects, on top of the status code and error message
 * inherited from StatusBase. Its serializer first writes the inherited fields at descriptor
 * indexes 0 and 1 through StatusBase.write, then its own fields at indexes 2 to 5. Each field is
 * skipped when null unless defaults are encoded. Decoding collects all six elements into a six-bit
 * mask and passes values and mask to the mask constructor. There StatusBase applies bits 0 and 1,
 * and this class sets each of its own fields to null when its bit is clear.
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
 * Risposta ad una richiesta informazioni sulle componenti periferiche
 * [DeviceStatusRequest]
 * @property tipoRequest valore della richiesta
 * @property typeRequestStatus stato della richiesta
 * @property recycler dettagli del riciclatore [RecyclerStatus]
 * @property hopper stato dell'hopper [HopperStatus]
 */
@Serializable
public final class DeviceStatusResponse extends StatusBase {

    /**
     * Request type carried in the reply, wire name "tipo", index 2; null when absent.
     */
    public final Integer tipoRequest;

    /**
     * Request status, wire name "req_status", index 3; null when absent.
     */
    public final Integer typeRequestStatus;

    /**
     * Recycler details, encoded with the RecyclerStatus serializer at index 4.
     */
    public final RecyclerStatus recycler;

    /**
     * Hopper details, encoded with the HopperStatus serializer at index 5.
     */
    public final HopperStatus hopper;

    public static final DeviceStatusResponseCompanion Companion = new DeviceStatusResponseCompanion();

    /**
     * Compares the four own fields with null-aware equality. The inherited status and errorMessage
     * are not compared, so two replies that differ only there are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceStatusResponse) {
                if (Intrinsics.areEqual(this.tipoRequest, ((DeviceStatusResponse)other).tipoRequest) && Intrinsics.areEqual(this.typeRequestStatus, ((DeviceStatusResponse)other).typeRequestStatus) && Intrinsics.areEqual(this.recycler, ((DeviceStatusResponse)other).recycler) && Intrinsics.areEqual(this.hopper, ((DeviceStatusResponse)other).hopper)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the four own fields left to right with multiplier 31, using 0 for null. For example,
     * tipoRequest 20 with everything else null gives ((20*31)*31)*31 = 595820, and all-null fields
     * give 0. Inherited fields are left out, consistent with equals.
     */
    @Override
    public final int hashCode() {
        int hopperHash = 0;
        int tipoHash = this.tipoRequest != null ? this.tipoRequest.hashCode() : 0;
        byte prime = 31;
        int statusHash = this.typeRequestStatus != null ? this.typeRequestStatus.hashCode() : 0;
        int recyclerHash = this.recycler != null ? this.recycler.hashCode() : 0;
        if (this.hopper != null) {
            hopperHash = this.hopper.hashCode();
        }

        return ((tipoHash * prime + statusHash) * prime + recyclerHash) * prime + hopperHash;
    }

    /**
     * The text shows only the four own fields, not status or errorMessage.
     */
    @Override
    public final String toString() {
        return "DeviceStatusResponse(tipoRequest=" + this.tipoRequest + ", typeRequestStatus=" + this.typeRequestStatus + ", recycler=" + this.recycler + ", hopper=" + this.hopper + ")";
    }

    /**
     * Starts with status 1, no error message and all own fields null.
     */
    public DeviceStatusResponse() {
        super(Integer.valueOf(1), null);
        this.tipoRequest = null;
        this.typeRequestStatus = null;
        this.recycler = null;
        this.hopper = null;
    }



    /**
     * Lookup point for this class's serializer.
     */
    public final static class DeviceStatusResponseCompanion {

        public final KSerializer<DeviceStatusResponse> serializer() {
            return DeviceStatusResponse.DeviceStatusResponseSerializer.INSTANCE;
        }
    }
    /**
     * Stateless singleton serializer covering the inherited fields and the four own fields.
     */
    public static final class DeviceStatusResponseSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final DeviceStatusResponse.DeviceStatusResponseSerializer INSTANCE;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DeviceStatusResponse response = (DeviceStatusResponse)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(response, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The inherited fields go first through the shared helper. This descriptor lists them
            // at indexes 0 and 1, the same indexes the helper writes to.
            StatusBase.write(response, output, desc);
            // Each own field is written only when non-null or when the encoder writes defaults;
            // absent fields decode back to null.
            if (output.shouldEncodeElementDefault(desc, 2) || response.tipoRequest != null) {
                output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, response.tipoRequest);
            }

            if (output.shouldEncodeElementDefault(desc, 3) || response.typeRequestStatus != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, response.typeRequestStatus);
            }

            if (output.shouldEncodeElementDefault(desc, 4) || response.recycler != null) {
                output.encodeNullableSerializableElement(desc, 4, RecyclerStatus.RecyclerStatusSerializer.INSTANCE, response.recycler);
            }

            if (output.shouldEncodeElementDefault(desc, 5) || response.hopper != null) {
                output.encodeNullableSerializableElement(desc, 5, HopperStatus.HopperStatusSerializer.INSTANCE, response.hopper);
            }

            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            Integer status = null;
            String errorMessage = null;
            Integer tipoRequest = null;
            Integer typeRequestStatus = null;
            RecyclerStatus recycler = null;
            HopperStatus hopper = null;
            // Mask bits: 1 status, 2 errorMessage, 4 tipo, 8 req_status, 16 recycler, 32 hopper.
            int seen = 0;
            boolean reading = true;

            // Reads elements in any order until the decoder returns -1. A repeated element
            // overwrites the earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        status = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, status);
                        seen |= 1;
                        break;
                    case 1:
                        errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorMessage);
                        seen |= 2;
                        break;
                    case 2:
                        tipoRequest = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, tipoRequest);
                        seen |= 4;
                        break;
                    case 3:
                        typeRequestStatus = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, typeRequestStatus);
                        seen |= 8;
                        break;
                    case 4:
                        recycler = input.decodeNullableSerializableElement(desc, 4, RecyclerStatus.RecyclerStatusSerializer.INSTANCE, recycler);
                        seen |= 16;
                        break;
                    case 5:
                        hopper = input.decodeNullableSerializableElement(desc, 5, HopperStatus.HopperStatusSerializer.INSTANCE, hopper);
                        seen |= 32;
                        break;
                    // Any index outside -1 to 5 stops decoding with an exception.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // For example, a reply carrying only status and hopper gives seen 1 | 32 = 33, so
            // tipoRequest, typeRequestStatus, recycler and errorMessage end up null.
            return new DeviceStatusResponse(seen, status, errorMessage, tipoRequest, typeRequestStatus, recycler, hopper);
        }


        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array positions must match the descriptor indexes 0 to 5. Every element is nullable,
            // including the nested status objects.
            KSerializer[] serializers = new KSerializer[6];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(RecyclerStatus.RecyclerStatusSerializer.INSTANCE);
            serializers[5] = BuiltinSerializersKt.getNullable(HopperStatus.HopperStatusSerializer.INSTANCE);
            return serializers;
        }

        static {
            DeviceStatusResponse.DeviceStatusResponseSerializer serializer = new DeviceStatusResponse.DeviceStatusResponseSerializer();
            INSTANCE = serializer;
            // Six elements, all marked optional, so a reply missing any of them still decodes.
            // Index order is status, errorMessage, tipo, req_status, recycler, hopper.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("DeviceStatusResponse", serializer, 6);
            desc.addElement("status", true);
            desc.addElement("errorMessage", true);
            desc.addElement("tipo", true);
            desc.addElement("req_status", true);
            desc.addElement("recycler", true);
            desc.addElement("hopper", true);
            descriptor = desc;
        }
    }
    /**
     * Decoding constructor. Bits 0 and 1 are handed to StatusBase for status and errorMessage.
     * Bits 2 to 5 control the own fields, and a clear bit gives null even when a value was passed.
     */
    public DeviceStatusResponse(int seen, Integer status, String errorMessage, Integer tipoRequest, Integer typeRequestStatus, RecyclerStatus recycler, HopperStatus hopper) {
        super(seen, status, errorMessage);
        if ((seen & 4) == 0) {
            this.tipoRequest = null;
        } else {
            this.tipoRequest = tipoRequest;
        }

        if ((seen & 8) == 0) {
            this.typeRequestStatus = null;
        } else {
            this.typeRequestStatus = typeRequestStatus;
        }

        if ((seen & 16) == 0) {
            this.recycler = null;
        } else {
            this.recycler = recycler;
        }

        if ((seen & 32) == 0) {
            this.hopper = null;
        } else {
            this.hopper = hopper;
        }

    }
}
