/*
 * Holds a payment request as an immutable value and converts it to and from kotlinx.serialization
 * formats. Its fields are a request number, an amount and an optional operation name. The nested
 * serializer's descriptor names the wire elements "tipo", "importo" and "opName". deserialize
 * gathers whatever elements the decoder yields into locals plus a presence bitmask, then passes
 * both to the bitmask constructor, which fills in defaults and rejects input without "importo".
 * serialize does the reverse, leaving out elements that still hold their defaults unless the
 * encoder asks for defaults.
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
public final class PaymentRequest extends RequestBase {
    /**
     * Static entry point whose serializer() hands out the single serializer instance.
     */
    public static final PaymentRequestCompanion Companion = new PaymentRequestCompanion();
    /**
     * Sent as "tipo"; it is 1 unless decoded otherwise, and serialize leaves it out when it equals
     * 1.
     */
    public final int requestNumber;
    public final int amount;
    public final String opName;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentRequest(int seen1, int requestNumber, int amount, String opName) {
        super(0);
        // Bit value 2 stands for element index 1 ("importo"), the only required element; for
        // example seen1 = 5 ("tipo" and "opName" only) gives 5 & 2 = 0, so a missing-field
        // exception is raised from the descriptor.
        if (2 != (seen1 & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 2, PaymentRequestSerializer.descriptor);
            throw null;
        }
        // Bit 1 clear means "tipo" was absent, so the same default of 1 used by the two-argument
        // constructor applies.
        if ((seen1 & 1) == 0) {
            this.requestNumber = 1;
        } else {
            this.requestNumber = requestNumber;
        }

        this.amount = amount;
        // Bit 4 is "opName"; when it is absent the field becomes null, which is also its value
        // when serialize has left it out.
        if ((seen1 & 4) == 0) {
            this.opName = null;
        } else {
            this.opName = opName;
        }
    }

    /**
     * Builds a request in code with requestNumber fixed at 1; opName may be null and is stored as
     * given.
     */
    public PaymentRequest(int amount, String opName) {
        super();
        this.amount = amount;
        this.opName = opName;
        this.requestNumber = 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentRequest)) {
            return false;
        }
        PaymentRequest request = (PaymentRequest) other;
        if (this.requestNumber != request.requestNumber) {
            return false;
        }
        if (this.amount != request.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.opName, request.opName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31, e.g. requestNumber 1, amount 500 and a null opName give
        // (31 + 500) * 31 = 16461.
        int result = (this.requestNumber * 31 + this.amount) * 31;
        return result + (this.opName == null ? 0 : this.opName.hashCode());
    }

    @Override
    public final String toString() {
        // The text up to "opName=" is built here; the opName value and the closing parenthesis are
        // handed to BindArgs.appendWithSuffix to finish it.
        return BindArgs.appendWithSuffix(new StringBuilder("PaymentRequest(requestNumber=").append(this.requestNumber)
                .append(", amount=").append(this.amount)
                .append(", opName="), this.opName, ')');
    }

    public static final class PaymentRequestSerializer implements GeneratedSerializer {
        public static final PaymentRequestSerializer INSTANCE = new PaymentRequestSerializer();
        /**
         * Shared by this serializer and by the bitmask constructor's missing-field check.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indices 0 to 2 follow the order of the addElement calls, and
            // childSerializers, the deserialize cases and the serialize indices all rely on this
            // order; the boolean marks whether the element may be absent.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PaymentRequest", INSTANCE, 3);
            desc.addElement("tipo", true);
            desc.addElement("importo", false);
            desc.addElement("opName", true);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element index; opName uses the nullable String serializer.
            return new KSerializer[] {IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
            String opName = null;
            boolean decoding = true;
            // Element index i sets bit 1 << i, so 1 = "tipo", 2 = "importo" and 4 = "opName".
            int seen = 0;
            int requestNumber = 0;
            int amount = 0;
            // Reads until decodeElementIndex returns -1; an element seen twice overwrites the
            // earlier value, and an index outside 0 to 2 throws UnknownFieldException.
            while (decoding) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        requestNumber = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        amount = input.decodeIntElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed in as the previous value for this
                        // element.
                        opName = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, opName);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the object is built, so a missing-field exception
            // comes only after all input has been read.
            input.endStructure(desc);
            return new PaymentRequest(seen, requestNumber, amount, opName);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentRequest self = (PaymentRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // For example requestNumber 1 with defaults off writes nothing for index 0, and
            // decoding later restores 1 from the constructor default.
            if(output.shouldEncodeElementDefault(desc, 0) || self.requestNumber != 1) {
                output.encodeIntElement(desc, 0, self.requestNumber);
            }
            // "importo" is required on decode, so it is written every time.
            output.encodeIntElement(desc, 1, self.amount);
            // A null opName is left out unless the encoder asks for defaults, and decoding turns
            // the absence back into null.
            if(output.shouldEncodeElementDefault(desc, 2) || self.opName != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, self.opName);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentRequestCompanion {
        public final KSerializer<PaymentRequest> serializer() {
            return PaymentRequestSerializer.INSTANCE;
        }
    }

}
