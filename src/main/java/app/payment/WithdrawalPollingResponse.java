/*
 * Carries the reply to a withdrawal poll: a type and request status that must be present, plus an
 * optional transaction id, withdraw status and PaymentDetailsWithdrawn. Two more values, status
 * and errorMessage, are handed to StatusBase. The serializer lays out seven elements, and indices
 * 0 and 1 are the values passed to the base class. deserialize gathers all seven with a bit mask
 * and calls the mask-aware constructor, which passes the mask and the first two values up,
 * requires "tipo" and "req_status", and nulls any optional field whose bit is clear. serialize
 * lets StatusBase.write emit the first two elements, then writes indices 2 to 6 in order.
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
public final class WithdrawalPollingResponse extends StatusBase {
    public static final WithdrawalPollingResponse.Companion Companion = new WithdrawalPollingResponse.Companion();

    /**
     * Has no default: a missing "tipo" makes the constructor throw instead of substituting a
     * value.
     */
    public final int type;

    public final int requestStatus;

    public final String transactionId;

    public final Integer withdrawStatus;

    public final PaymentDetailsWithdrawn paymentDetails;

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public WithdrawalPollingResponse(int seenFields, Integer status, String errorMessage, int type, int requestStatus, String transactionId, Integer withdrawStatus, PaymentDetailsWithdrawn paymentDetails) {
        // Hands the whole mask to StatusBase together with elements 0 and 1, so the base
        // constructor sees the same presence bits; Java requires this call to come first.
        super(seenFields, status, errorMessage);
        // Mask 12 covers bit 4 ("tipo") and bit 8 ("req_status"). Example: seenFields 23 (bits 1,
        // 2, 4 and 16) has "tipo" but not "req_status", and 23 & 12 is 4, so the missing-field
        // exception is thrown.
        if (12 != (seenFields & 12)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 12, WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.requestStatus = requestStatus;
        // Bits 16, 32 and 64 correspond to descriptor indices 4, 5 and 6.
        if ((seenFields & 16) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = transactionId;
        }
        if ((seenFields & 32) == 0) {
            this.withdrawStatus = null;
        } else {
            this.withdrawStatus = withdrawStatus;
        }
        if ((seenFields & 64) == 0) {
            this.paymentDetails = null;
        } else {
            this.paymentDetails = paymentDetails;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares only the five fields declared here, so responses that differ only in status or
        // errorMessage compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalPollingResponse)) {
            return false;
        }
        WithdrawalPollingResponse withdrawalPollingResponse = (WithdrawalPollingResponse) obj;
        if (this.type != withdrawalPollingResponse.type) {
            return false;
        }
        if (this.requestStatus != withdrawalPollingResponse.requestStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, withdrawalPollingResponse.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.withdrawStatus, withdrawalPollingResponse.withdrawStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentDetails, withdrawalPollingResponse.paymentDetails);
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the 31-multiplier scheme, counting null as 0. Example: type 1,
        // requestStatus 2 and the rest null gives 2 + 31 = 33, then 33 * 31 = 1023, then 1023 * 31
        // * 31 = 983103.
        int requestStatus = this.requestStatus;
        int type = this.type;
        int hash = requestStatus + (type * 31);
        String transactionId = this.transactionId;
        int hash2 = (hash * 31) + (transactionId == null ? 0 : transactionId.hashCode());
        Integer withdrawStatus = this.withdrawStatus;
        int hash3 = (hash2 * 31 + (withdrawStatus == null ? 0 : withdrawStatus.hashCode())) * 31;
        PaymentDetailsWithdrawn paymentDetails = this.paymentDetails;
        return hash3 + (paymentDetails == null ? 0 : paymentDetails.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WithdrawalPollingResponse(type=");
        sb.append(this.type);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", withdrawStatus=");
        sb.append(this.withdrawStatus);
        sb.append(", paymentDetails=");
        sb.append(this.paymentDetails);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<WithdrawalPollingResponse> serializer() {
            return WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalPollingResponseSerializer implements GeneratedSerializer {

        public static final WithdrawalPollingResponse.WithdrawalPollingResponseSerializer INSTANCE = new WithdrawalPollingResponse.WithdrawalPollingResponseSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Indices 0 and 1 are optional elements passed to the base class, 2 and 3 are
            // required, and 4 to 6 are optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("WithdrawalPollingResponse", INSTANCE, 7);
            pluginDescriptor.addElement("status", true);
            pluginDescriptor.addElement("errorMessage", true);
            pluginDescriptor.addElement("tipo", false);
            pluginDescriptor.addElement("req_status", false);
            pluginDescriptor.addElement("id", true);
            pluginDescriptor.addElement("withdraw_status", true);
            pluginDescriptor.addElement("payment_details", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Lists one serializer per element in descriptor order; payment_details delegates to
            // PaymentDetailsWithdrawn's own serializer, made nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String transactionId = null;
            PaymentDetailsWithdrawn paymentDetails = null;
            Integer status = null;
            Integer withdrawStatus = null;
            String errorMessage = null;
            boolean reading = true;
            int seenFields = 0;
            int requestStatus = 0;
            int type = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // Index n sets bit 1 << n, so index 6 sets 64. Index -1 stops the loop, and any
                // index beyond 6 throws UnknownFieldException.
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        seenFields |= 1;
                        status = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, status);
                        continue;
                    case 1:
                        seenFields |= 2;
                        errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorMessage);
                        continue;
                    case 2:
                        seenFields |= 4;
                        type = input.decodeIntElement(desc, 2);
                        continue;
                    case 3:
                        seenFields |= 8;
                        requestStatus = input.decodeIntElement(desc, 3);
                        continue;
                    case 4:
                        seenFields |= 16;
                        transactionId = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, transactionId);
                        continue;
                    case 5:
                        withdrawStatus = input.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, withdrawStatus);
                        seenFields |= 32;
                        continue;
                    case 6:
                        paymentDetails = input.decodeNullableSerializableElement(desc, 6, PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE, paymentDetails);
                        seenFields |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must run before the instance is built so the decoder finishes the
            // object.
            input.endStructure(desc);
            return new WithdrawalPollingResponse(seenFields, status, errorMessage, type, requestStatus, transactionId, withdrawStatus, paymentDetails);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WithdrawalPollingResponse withdrawalPollingResponse = (WithdrawalPollingResponse) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(withdrawalPollingResponse, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The base class writes elements 0 and 1.
            StatusBase.write(withdrawalPollingResponse, output, desc);
            // "tipo" and "req_status" are written on every call because the constructor requires
            // both when reading back.
            output.encodeIntElement(desc, 2, withdrawalPollingResponse.type);
            output.encodeIntElement(desc, 3, withdrawalPollingResponse.requestStatus);
            // Each optional element is skipped when null unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 4) || withdrawalPollingResponse.transactionId != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, withdrawalPollingResponse.transactionId);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || withdrawalPollingResponse.withdrawStatus != null) {
                output.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, withdrawalPollingResponse.withdrawStatus);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || withdrawalPollingResponse.paymentDetails != null) {
                output.encodeNullableSerializableElement(desc, 6, PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE, withdrawalPollingResponse.paymentDetails);
            }
            // Closes the structure after index 6, the last element.
            output.endStructure(desc);
        }
    }
}
