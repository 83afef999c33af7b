/*
 * Models a serializable request whose integer type defaults to 12, with an optional operator name,
 * together with its serializer. Encoding leaves out a field that equals its default unless
 * defaults are forced. Decoding collects elements with a bit mask, and the mask constructor fills
 * in each missing field with its default. The wire elements are "tipo" and "opName" at indexes 0
 * and 1, and the companion returns the single serializer instance.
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
 * Richiesta di conclusione ritiro banconote
 * @property type int Tipo di richiesta (predefinito 12)
 * @property operatorName nome dell'operatore
 */
@Serializable
public final class EndWithdrawalRequest extends RequestBase {

    /**
     * Request type code: 12 unless decoding read element "tipo".
     */
    public final int type;

    /**
     * Operator name, wire element "opName"; null unless decoded with bit 1 of the mask set.
     */
    public final String operatorName;

    public static final EndWithdrawalRequestCompanion Companion = new EndWithdrawalRequestCompanion();

    /**
     * Two requests are equal when both are EndWithdrawalRequest objects with the same type and
     * operator names that are both null or equal strings.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EndWithdrawalRequest) {
                if (this.type == ((EndWithdrawalRequest)other).type && Intrinsics.areEqual(operatorName, ((EndWithdrawalRequest)other).operatorName)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Computes type * 31 plus the name's hash, or plus 0 when the name is null. For example, type
     * 12 with no name gives 372.
     */
    @Override
    public final int hashCode() {
        int typeHash = type * 31;
        String name = operatorName;
        return typeHash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EndWithdrawalRequest(type=" + this.type + ", operatorName=" + operatorName + ")";
    }

    /**
     * Yields type 12 and a null operator name.
     */
    public EndWithdrawalRequest(int type) {


        this.type = 12;
        this.operatorName = null;
    }

    /**
     * Gives the same object as the one-argument constructor: type 12, no name.
     */
    public EndWithdrawalRequest() {
        this(0);

    }

    /**
     * Used by deserialize. Bit 0 of seen keeps the decoded type and bit 1 keeps the decoded name;
     * a clear bit gives 12 or null. For example, seen 1 with type 7 yields type 7 and a null name.
     */
    public EndWithdrawalRequest(int seen, int type, String operatorName) {
        super(0);
        if ((seen & 1) == 0) {
            this.type = 12;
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
     * Stateless singleton serializer that maps type to index 0 and operatorName to index 1.
     */
    public final static class EndWithdrawalRequestSerializer implements GeneratedSerializer {
        public final static PluginGeneratedSerialDescriptor descriptor;
        public final static EndWithdrawalRequest.EndWithdrawalRequestSerializer INSTANCE;


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, Object value) {
            EndWithdrawalRequest request = (EndWithdrawalRequest)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(request, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // A type of 12 is left out unless defaults are encoded, because the decoding
            // constructor restores 12 when "tipo" is missing.
            if (output.shouldEncodeElementDefault(desc, 0) || request.type != 12) {
                output.encodeIntElement(desc, 0, request.type);
            }

            // A null name is left out unless defaults are encoded.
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
            // Mask of the elements read: bit 0 for type, bit 1 for the name.
            int seen = 0;
            int type = 0;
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
                        type = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        operatorName = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, operatorName);
                        seen |= 2;
                        break;
                    // Any index other than -1, 0 or 1 stops decoding with an exception.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new EndWithdrawalRequest(seen, type, operatorName);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order: a plain int and a nullable string.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        static {
            EndWithdrawalRequest.EndWithdrawalRequestSerializer serializer = new EndWithdrawalRequest.EndWithdrawalRequestSerializer();
            INSTANCE = serializer;
            // Both elements are optional, so an empty object decodes to type 12 and no name.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("EndWithdrawalRequest", serializer, 2);
            desc.addElement("tipo", true);
            desc.addElement("opName", true);
            descriptor = desc;
        }
    }

    /**
     * Lookup point for this class's serializer.
     */
    public static final class EndWithdrawalRequestCompanion {

        public final KSerializer<EndWithdrawalRequest> serializer() {
            return EndWithdrawalRequestSerializer.INSTANCE;
        }
    }

}
