/*
 * Represents a payment status reply. It has three required ints (type, requestStatus,
 * paymentStatus), an optional transaction id, optional PaymentDetails and an optional message,
 * plus two leading elements, status and errorMessage, that are passed to the StatusBase
 * constructor. deserialize gathers all eight elements into locals and a presence mask. The
 * mask-taking constructor then hands elements 0 and 1 and the mask to the superclass, throws if a
 * required element is missing, and sets absent optional ones to null. serialize calls
 * StatusBase.write first, then writes the required ints every time and each nullable element only
 * when it is non-null or the encoder asks for defaults.
 */
package app.payment;

import kotlinx.serialization.internal.PluginExceptionsKt;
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class StatusResponse extends StatusBase {

    public static final Companion Companion = new Companion();
    /**
     * Element 2, key "tipo", presence bit 4.
     */
    public final int type;
    /**
     * Element 3, key "req_status", presence bit 8.
     */
    public final int requestStatus;
    /**
     * Element 4, key "id", presence bit 16. It is null when absent.
     */
    public final String transactionId;
    /**
     * Element 5, key "payment_status", presence bit 32.
     */
    public final int paymentStatus;
    /**
     * Element 6, key "payment_details", presence bit 64, read and written with
     * PaymentDetails.PaymentDetailsSerializer. It is null when absent.
     */
    public final PaymentDetails paymentDetails;
    /**
     * Element 7, key "mess", presence bit 128. It is null when absent.
     */
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusResponse)) {
            return false;
        }
        final StatusResponse response = (StatusResponse) other;
        int thisType = this.type;
        int otherType = response.type;
        if (thisType != otherType) {
            return false;
        }
        if (this.requestStatus != response.requestStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, response.transactionId)) {
            return false;
        }
        if (this.paymentStatus != response.paymentStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentDetails, response.paymentDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, response.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.type * 31 + this.requestStatus) * 31;
        String transactionId = this.transactionId;
        int partial = (((result + (transactionId == null ? 0 : transactionId.hashCode())) * 31) + this.paymentStatus) * 31;
        PaymentDetails paymentDetails = this.paymentDetails;

        result = (partial + (paymentDetails == null ? 0 : paymentDetails.hashCode())) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaymentStatusResponse(type=");
        builder.append(this.type);
        builder.append(", requestStatus=");
        builder.append(this.requestStatus);
        builder.append(", transactionId=");
        builder.append(this.transactionId);
        builder.append(", paymentStatus=");
        builder.append(this.paymentStatus);
        builder.append(", paymentDetails=");
        builder.append(this.paymentDetails);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PaymentDetails.PaymentDetailsSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Integer status = null;
            String errorMessage = null;
            String transactionId = null;
            PaymentDetails paymentDetails = null;
            String message = null;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            int paymentStatus = 0;
            int requestStatus = 0;
            int reading = 1;
            int type = 0;
            // one bit per element found in the input
            int seen = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(desc);
                // -1 from decodeElementIndex ends the loop. Any other index outside 0 to 7 stops
                // decoding with UnknownFieldException.
                if (index != -1) {
                    switch (index) {
                    case 0:
                        status = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, status);
                        seen |= 1;
                        break;
                    case 1:
                        errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorMessage);
                        seen |= 2;
                        break;
                    case 2:
                        type = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        requestStatus = input.decodeIntElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        transactionId = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, transactionId);
                        seen |= 16;
                        break;
                    case 5:
                        paymentStatus = input.decodeIntElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        paymentDetails = input.decodeNullableSerializableElement(desc, 6, PaymentDetails.PaymentDetailsSerializer.INSTANCE, paymentDetails);
                        seen |= 64;
                        break;
                    case 7:
                        message = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, message);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = 0;
                }
            }

            input.endStructure(desc);
            // Arguments follow the constructor order: the mask, then elements 0 through 7.
            return new StatusResponse(seen, status, errorMessage, type, requestStatus, transactionId, paymentStatus, paymentDetails, message);
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            StatusResponse value = (StatusResponse) object;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // StatusBase.write gets the same encoder and descriptor and runs before element 2, so
            // anything it writes comes before this class's fields. Elements 0 and 1 are not
            // written anywhere else in this method.
            StatusBase.write(value, output, desc);
            // Elements 2 and 3 are written every time, matching their non-optional flag in the
            // descriptor.
            output.encodeIntElement(desc, 2, value.type);
            output.encodeIntElement(desc, 3, value.requestStatus);
            // A null transactionId is left out unless output.shouldEncodeElementDefault(desc, 4) returns true. A non-null one
            // is always written.
            boolean encodeTransactionId = output.shouldEncodeElementDefault(desc, 4);
            String transactionId = value.transactionId;
            if (encodeTransactionId || transactionId != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, transactionId);
            }

            // Element 5 is also written every time.
            output.encodeIntElement(desc, 5, value.paymentStatus);
            // Elements 6 and 7 follow the same rule as transactionId: a null is written only when
            // shouldEncodeElementDefault returns true.
            boolean encodePaymentDetails = output.shouldEncodeElementDefault(desc, 6);
            PaymentDetails paymentDetails = value.paymentDetails;
            if (encodePaymentDetails || paymentDetails != null) {
                output.encodeNullableSerializableElement(desc, 6, PaymentDetails.PaymentDetailsSerializer.INSTANCE, paymentDetails);
            }

            boolean encodeMessage = output.shouldEncodeElementDefault(desc, 7);
            String message = value.message;
            if (encodeMessage || message != null) {
                output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, message);
            }

            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Eight elements in index order. The boolean marks which ones are optional: "tipo",
            // "req_status" and "payment_status" get false, and the rest get true. Reordering these
            // calls would shift the indices that the decode switch, the presence bits and the mask
            // 44 depend on.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("PaymentStatusResponse", INSTANCE, 8);
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            serialDescriptor.addElement("tipo", false);
            serialDescriptor.addElement("req_status", false);
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("payment_status", false);
            serialDescriptor.addElement("payment_details", true);
            serialDescriptor.addElement("mess", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<StatusResponse> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Passes seen, status and errorMessage to StatusBase before any check in this constructor
     * runs.
     */
    public StatusResponse(int seen, Integer status, String errorMessage, int type, int requestStatus, String transactionId, int paymentStatus, PaymentDetails paymentDetails, String message) {
        super(seen, status, errorMessage);
        // "tipo", "req_status" and "payment_status" are required
        if (44 != (seen & 44)) {
            // 44 = 4 + 8 + 32. Example: seen = 12 (payment_status missing) gives 12 & 44 = 12,
            // which is not 44, so a MissingFieldException is thrown with the mask and descriptor.
            // seen = 255 passes.
            PluginExceptionsKt.throwMissingFieldException(seen, 44, Serializer.descriptor);
        }
        // Required ints are copied as given, with no fallback default.
        this.type = type;
        this.requestStatus = requestStatus;
        // Optional elements fall back to null when their bit (16, 64 or 128) is clear.
        if ((seen & 16) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = transactionId;
        }

        this.paymentStatus = paymentStatus;
        if ((seen & 64) == 0) {
            this.paymentDetails = null;
        } else {
            this.paymentDetails = paymentDetails;
        }

        if ((seen & 128) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }
}
