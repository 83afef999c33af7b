/*
 * Holds a payment error response and converts it to and from kotlinx.serialization formats.
 * Besides the status and errorMessage passed to StatusBase, it carries a status code, an optional
 * integer "mess" and a request number. The descriptor has five elements, "status", "errorMessage",
 * "req_status", "mess" and "tipo". Both the bitmask constructor and the serialize index numbers
 * follow that order, which differs from PaymentResponse: here "tipo" is last. deserialize collects
 * values and a presence mask, and the mask constructor requires "req_status" and "tipo". serialize
 * lets StatusBase.write go first, then writes indices 2 to 4.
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


@Serializable
public final class PaymentResponseError extends StatusBase {
    /**
     * Static entry point whose serializer() hands out the single serializer instance.
     */
    public static final PaymentResponseError.PaymentResponseErrorCompanion Companion = new PaymentResponseError.PaymentResponseErrorCompanion();
    /**
     * Sent as "req_status"; required on decode and returned by getStatus.
     */
    public final int status3;
    /**
     * An Integer rather than text, encoded with IntSerializer under "mess"; null when absent.
     */
    public final Integer mess;
    /**
     * Sent as "tipo" at index 4; required on decode and always written.
     */
    public final int requestNumber;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentResponseError(int seen1, Integer status, String errorMessage, int status3, Integer mess, int requestNumber) {
        // The mask and the decoded status and errorMessage go to StatusBase unchanged; this
        // constructor checks only bits 4, 8 and 16.
        super(seen1, status, errorMessage);
        // 20 = 4 + 16, the bits for index 2 ("req_status") and index 4 ("tipo"); for example seen1
        // = 7 (status, errorMessage and req_status) gives 7 & 20 = 4, so a missing-field exception
        // is raised.
        if (20 != (seen1 & 20)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 20, PaymentResponseErrorSerializer.descriptor);
            throw null;
        }
        this.status3 = status3;
        // Bit 8 is index 3 ("mess"), the only element of this class that may be absent.
        if ((seen1 & 8) == 0) {
            this.mess = null;
        } else {
            this.mess = mess;
        }

        this.requestNumber = requestNumber;
    }


    /**
     * Returns status3 boxed, so code reading the status through StatusBase sees the "req_status"
     * element rather than the decoded "status" element.
     */
    @Override
    public final Integer getStatus() {
        return this.status3;
    }

    /**
     * Compares only the three fields declared here; status and errorMessage held by StatusBase
     * take no part.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResponseError)) {
            return false;
        }
        PaymentResponseError error = (PaymentResponseError) other;
        if (this.status3 != error.status3) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mess, error.mess)) {
            return false;
        }
        return this.requestNumber == error.requestNumber;
    }

    @Override
    public final int hashCode() {
        // For example status3 2, a null mess and requestNumber 1 give (62 + 0) * 31 + 1 = 1923;
        // mess 5 instead gives (62 + 5) * 31 + 1 = 2078.
        int result = this.status3 * 31;
        return (result + (this.mess == null ? 0 : this.mess.hashCode())) * 31 + this.requestNumber;
    }

    @Override
    public final String toString() {
        // status3 is labelled "status" here; the text up to "requestNumber=" is built in place,
        // and requestNumber plus the closing parenthesis go to BindArgs.appendWithSuffix.
        return com.bugsnag.android.BindArgs.appendWithSuffix(new StringBuilder("PaymentResponseError(status=").append(this.status3)
                .append(", mess=").append(this.mess)
                .append(", requestNumber="), this.requestNumber, ')');
    }

    public static final class PaymentResponseErrorSerializer implements GeneratedSerializer {
        public static final PaymentResponseErrorSerializer INSTANCE = new PaymentResponseErrorSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Indices 0 to 4 follow these addElement calls, and childSerializers, serialize and
            // the deserialize cases depend on this order.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PaymentResponseError", INSTANCE, 5);
            desc.addElement("status", true);
            desc.addElement("errorMessage", true);
            desc.addElement("req_status", false);
            desc.addElement("mess", true);
            desc.addElement("tipo", false);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // In index order: nullable Int, nullable String, Int, nullable Int for mess, Int.
            return new KSerializer[] {BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer, BuiltinSerializersKt.getNullable(intSerializer), intSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentResponseError self = (PaymentResponseError) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // StatusBase.write is called first so that its part of the output precedes indices 2
            // to 4.
            StatusBase.write(self, output, desc);
            output.encodeIntElement(desc, 2, self.status3);
            // A null mess is left out unless the encoder asks for defaults, and decoding turns the
            // absence back into null.
            if(output.shouldEncodeElementDefault(desc, 3) || self.mess != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, self.mess);
            }
            // Written after mess because "tipo" sits at index 4 in this descriptor.
            output.encodeIntElement(desc, 4, self.requestNumber);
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
            Integer mess = null;
            boolean decoding = true;
            // Element index i sets bit 1 << i, so bits 1 to 16 cover indices 0 to 4.
            int seen = 0;
            int status3 = 0;
            int requestNumber = 0;
            // Reads until decodeElementIndex returns -1; an element seen twice overwrites the
            // earlier value, and an index outside 0 to 4 throws UnknownFieldException.
            while (decoding) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decoding = false;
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
                        status3 = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // Decoded as a nullable Int, matching the nullable IntSerializer listed
                        // for index 3.
                        mess = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, mess);
                        seen |= 8;
                        break;
                    case 4:
                        requestNumber = input.decodeIntElement(desc, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the mask constructor runs its required-field check.
            input.endStructure(desc);
            return new PaymentResponseError(seen, status, errorMessage, status3, mess, requestNumber);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentResponseErrorCompanion {
        public final KSerializer<PaymentResponseError> serializer() {
            return PaymentResponseErrorSerializer.INSTANCE;
        }
    }

}
