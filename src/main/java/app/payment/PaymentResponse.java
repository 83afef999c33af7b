/*
 * Holds a payment response and converts it to and from kotlinx.serialization formats. On top of
 * the status and errorMessage values passed to StatusBase, it carries a request number, an amount,
 * a status code, an id and an optional message. The descriptor lists seven elements: "status" and
 * "errorMessage" at indices 0 and 1, then "tipo", "importo", "req_status", "id" and "mess".
 * deserialize collects values and a presence mask. The mask constructor forwards the first two
 * values to StatusBase, requires indices 2 to 5 and sets a missing "mess" to null. serialize lets
 * StatusBase.write handle its part before writing this class's elements in index order.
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
import com.bugsnag.android.BindArgs;


@Serializable
public final class PaymentResponse extends StatusBase {
    public static final PaymentResponseCompanion Companion = new PaymentResponseCompanion();
    /**
     * Sent as "tipo"; required on decode and always written.
     */
    public final int requestNumber;
    public final int amount;
    /**
     * Sent as "req_status"; getStatus returns this value.
     */
    public final int status2;
    public final String id;
    /**
     * Optional message; null both when absent on decode and when left out by serialize.
     */
    public final String mess;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentResponse(int seen1, Integer status, String errorMessage, int requestNumber, int amount, int status2, String id, String mess) {
        // The mask and the decoded status and errorMessage go to StatusBase unchanged; this
        // constructor checks only its own bits.
        super(seen1, status, errorMessage);
        // 60 = 4 + 8 + 16 + 32, the bits for indices 2 to 5; for example seen1 = 29 (status, tipo,
        // importo, req_status but no id) gives 29 & 60 = 28, so a missing-field exception is
        // raised.
        if (60 != (seen1 & 60)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 60, PaymentResponseSerializer.descriptor);
            throw null;
        }
        this.requestNumber = requestNumber;
        this.amount = amount;
        this.status2 = status2;
        // Because of the check above, id was decoded with decodeStringElement and has no default.
        this.id = id;
        // Bit 64 is index 6 ("mess"), the only element of this class that may be absent.
        if ((seen1 & 64) == 0) {
            this.mess = null;
        } else {
            this.mess = mess;
        }
    }

    /**
     * Returns status2 boxed, so code reading the status through StatusBase sees the "req_status"
     * element and not the decoded "status" element.
     */
    @Override
    public final Integer getStatus() {
        return this.status2;
    }

    /**
     * Compares only the five fields declared here; status and errorMessage held by StatusBase take
     * no part.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResponse)) {
            return false;
        }
        PaymentResponse response = (PaymentResponse) other;
        if (this.requestNumber != response.requestNumber) {
            return false;
        }
        if (this.amount != response.amount) {
            return false;
        }
        if (this.status2 != response.status2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, response.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mess, response.mess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example requestNumber 1, amount 500 and status2 0 give ((31 + 500) * 31 + 0) * 31 =
        // 510291 before id and mess are folded in.
        int result = ((this.requestNumber * 31 + this.amount) * 31 + this.status2) * 31;
        // The id contribution comes from androidx.lifecycle.h0_2.hashStep, called with the running
        // result and factor 31.
        int withId = androidx.lifecycle.h0_2.hashStep(this.id, result, 31);
        return withId + (this.mess == null ? 0 : this.mess.hashCode());
    }

    @Override
    public final String toString() {
        // The status2 value is labelled "status" in this text.
        return BindArgs.appendWithSuffix(new StringBuilder("PaymentResponse(requestNumber=").append(this.requestNumber)
                .append(", amount=").append(this.amount)
                .append(", status=").append(this.status2)
                .append(", id=").append(this.id)
                .append(", mess="), this.mess, ')');
    }

    public static final class PaymentResponseSerializer implements GeneratedSerializer {
        public static final PaymentResponseSerializer INSTANCE = new PaymentResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Indices 0 to 6 follow these addElement calls, and childSerializers, serialize and
            // the deserialize cases must use the same order; only the three elements marked true
            // may be absent.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PaymentResponse", INSTANCE, 7);
            desc.addElement("status", true);
            desc.addElement("errorMessage", true);
            desc.addElement("tipo", false);
            desc.addElement("importo", false);
            desc.addElement("req_status", false);
            desc.addElement("id", false);
            desc.addElement("mess", true);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // In index order: nullable Int for status, nullable String for errorMessage, three
            // plain Ints, a non-null String for id and a nullable String for mess.
            return new KSerializer[] {BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer, intSerializer, intSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentResponse self = (PaymentResponse) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // StatusBase.write is called first so that its part of the output comes before this
            // class's indices 2 and up.
            StatusBase.write(self, output, desc);
            // Indices 2 to 5 are required on decode, so they are written every time.
            output.encodeIntElement(desc, 2, self.requestNumber);
            output.encodeIntElement(desc, 3, self.amount);
            output.encodeIntElement(desc, 4, self.status2);
            output.encodeStringElement(desc, 5, self.id);
            // A null mess is left out unless the encoder asks for defaults.
            if(output.shouldEncodeElementDefault(desc, 6) || self.mess != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, self.mess);
            }
            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            // status and errorMessage are kept only to be handed on to the StatusBase constructor.
            Integer status = null;
            String errorMessage = null;
            String id = null;
            String mess = null;
            boolean decoding = true;
            // Element index i sets bit 1 << i, so indices 0 to 6 map to bits 1 through 64.
            int seen = 0;
            int requestNumber = 0;
            int amount = 0;
            int status2 = 0;
            // Reads until decodeElementIndex returns -1; an element seen twice overwrites the
            // earlier value, and an index outside 0 to 6 throws UnknownFieldException.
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
                        requestNumber = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        amount = input.decodeIntElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        status2 = input.decodeIntElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        id = input.decodeStringElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        mess = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, mess);
                        seen |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the mask constructor runs its required-field check.
            input.endStructure(desc);
            return new PaymentResponse(seen, status, errorMessage, requestNumber, amount, status2, id, mess);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentResponseCompanion {
        public final KSerializer<PaymentResponse> serializer() {
            return PaymentResponseSerializer.INSTANCE;
        }
    }

}
