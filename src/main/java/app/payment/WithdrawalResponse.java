/*
 * Represents the reply to a withdrawal: a type code, an optional amount, a request status, a
 * transaction id and a message, on top of two values held by StatusBase. Its serializer lays out
 * seven elements. The first two, status and errorMessage, are written through StatusBase.write and
 * passed to the base constructor; tipo, importo, req_status, id and mess belong to this class.
 * Deserialization gathers all seven into locals and a seen bitmask. The mask constructor forwards
 * the base part, insists on tipo and req_status, and nulls optional fields whose bits are clear.
 * equals, hashCode and toString look only at this class's five fields.
 */
package app.payment;

import kotlinx.serialization.internal.PluginExceptionsKt;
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

@Serializable
public final class WithdrawalResponse extends StatusBase {
    public final int type;
    public final Integer amount;
    public final int requestStatus;
    public final String transactionId;
    public final String message;

    /**
     * Arguments after the mask follow element order 0 to 6. The second and third go to StatusBase,
     * the fourth to type and the fifth to amount. The sixth fills requestStatus, the seventh
     * transactionId and the eighth message.
     */
    public WithdrawalResponse(int status, Integer statusCode, String transactionId, int type, Integer amount, int remainingAmount, String message, String status2) {
        // Runs before the required-field check and hands the base the full mask along with the
        // values of elements 0 and 1.
        super(status, statusCode, transactionId);
        // type and requestStatus are required fields
        if ((status & 20) != 20) {
            WithdrawalResponseSerializer.INSTANCE.getClass();
            // 20 is bit 4 for tipo plus bit 16 for req_status. seen = 4 | 16 | 32 = 52 passes,
            // since 52 & 20 = 20. seen = 4 | 32 = 36 gives 4, so req_status is reported missing
            // and this call throws.
            PluginExceptionsKt.throwMissingFieldException(status, 20, WithdrawalResponseSerializer.descriptor);
            throw null;
        }

        this.type = type;
        // Bit 8 belongs to importo; when it is clear, amount stays null.
        if ((status & 8) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        // Set without a bit test because the check above guarantees bit 16.
        this.requestStatus = remainingAmount;
        // Bit 32 belongs to id, element 5, whose value fills transactionId.
        if ((status & 32) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = message;
        }
        // Bit 64 belongs to mess, element 6, whose value fills message.
        if ((status & 64) == 0) {
            this.message = null;
        } else {
            this.message = status2;
        }
    }

    public static final Companion Companion = new Companion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithdrawalResponse)) return false;

        WithdrawalResponse that = (WithdrawalResponse) other;

        int localType = this.type;
        if (localType != that.type) return false;

        Integer localAmount = this.amount;
        // Intrinsics.areEqual treats two nulls as equal and null against a value as unequal.
        if (!Intrinsics.areEqual(localAmount, that.amount)) return false;

        int localRemainingAmount = this.requestStatus;
        if (localRemainingAmount != that.requestStatus) return false;

        String localTransactionId = this.transactionId;
        if (!Intrinsics.areEqual(localTransactionId, that.transactionId)) return false;

        String localMessage = this.message;
        if (!Intrinsics.areEqual(localMessage, that.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31 and 0 for nulls. Type 2 and requestStatus 3 with the
        // rest null give 62, then 1922, then (1922+3)*31 = 59675, then 1849925, returned as is.
        int result = this.type;
        result *= 31;

        Integer amountHash = this.amount;
        result = (result + (amountHash != null ? amountHash.hashCode() : 0)) * 31;
        result = (result + this.requestStatus) * 31;
        String transactionIdHash = this.transactionId;
        result = (result + (transactionIdHash != null ? transactionIdHash.hashCode() : 0)) * 31;
        String messageHash = this.message;
        result = result + (messageHash != null ? messageHash.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "WithdrawalResponse(type=" + this.type + ", amount=" + this.amount + ", requestStatus=" + this.requestStatus + ", transactionId=" + this.transactionId + ", message=" + this.message + ')';
    }

    public static final class Companion {
        public final KSerializer<WithdrawalResponse> serializer() {
            return WithdrawalResponseSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalResponseSerializer implements GeneratedSerializer<WithdrawalResponse> {
        public static final WithdrawalResponseSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            WithdrawalResponseSerializer $$INSTANCE = new WithdrawalResponseSerializer();
            INSTANCE = $$INSTANCE;
            // Seven elements, with false marking tipo and req_status required. This matches mask
            // 20 in the constructor and the unconditional writes in serialize.
            PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("WithdrawalResponse", $$INSTANCE, 7);
            $$serialDesc.addElement("status", true);
            $$serialDesc.addElement("errorMessage", true);
            $$serialDesc.addElement("tipo", false);
            $$serialDesc.addElement("importo", true);
            $$serialDesc.addElement("req_status", false);
            $$serialDesc.addElement("id", true);
            $$serialDesc.addElement("mess", true);
            descriptor = $$serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WithdrawalResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // the base class writes elements 0 and 1
            StatusBase.write(value, output, serialDesc);
            // tipo and req_status are written every time; the optional elements around them follow
            // the rule of being written only when non-null or when defaults are encoded.
            output.encodeIntElement(serialDesc, 2, value.type);

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.amount != null) {
                // A null amount is skipped unless the format encodes defaults.
                output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, value.amount);
            }

            output.encodeIntElement(serialDesc, 4, value.requestStatus);

            if (output.shouldEncodeElementDefault(serialDesc, 5) || value.transactionId != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value.transactionId);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 6) || value.message != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.message);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public WithdrawalResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            Integer status = null;
            String errorMessage = null;
            int type = 0;
            Integer amount = null;
            int requestStatus = 0;
            String transactionId = null;
            String message = null;

            // Each index sets bit 1 << index, from 1 for status up to 64 for mess. The values of
            // elements 0 and 1 are held only to pass to the base constructor.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    status = input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.decodeIntElement(serialDesc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    amount = input.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, amount);
                    seen |= 8;
                } else if (index == 4) {
                    requestStatus = input.decodeIntElement(serialDesc, 4);
                    seen |= 16;
                } else if (index == 5) {
                    transactionId = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, transactionId);
                    seen |= 32;
                } else if (index == 6) {
                    message = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, message);
                    seen |= 64;
                } else {
                    // Indices past 6 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // Passes values in element order so each lands in the constructor position it fills.
            return new WithdrawalResponse(seen, status, errorMessage, type, amount, requestStatus, transactionId, message);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers follow indices 0 to 6: nullable ones for the five optional elements,
            // plain Int for tipo and req_status.
            return new KSerializer[] {BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }


}
