/*
 * Holds a payment status query that names a payment by id and converts it to and from
 * kotlinx.serialization formats. The descriptor names "tipo", "id" and "opName", where only "id"
 * is required. "tipo" carries requestNumber with a default of 2, and "opName" defaults to null.
 * deserialize gathers values and a presence mask for the bitmask constructor. The one-argument
 * constructor is the way to build a query in code and always leaves opName null. serialize skips
 * elements at their defaults unless the encoder asks for defaults, so decoding the output restores
 * the same values.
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
public final class PaymentStatusRequest extends RequestBase {
    /**
     * Static entry point whose serializer() hands out the single serializer instance.
     */
    public static final PaymentStatusRequest.PaymentStatusRequestCompanion Companion = new PaymentStatusRequest.PaymentStatusRequestCompanion();
    /**
     * Sent as "tipo"; defaults to 2 here, unlike the default of 1 in PaymentRequest.
     */
    public final int requestNumber;
    /**
     * Required on decode and always written; never null once built.
     */
    public final String id;
    public final String opName;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentStatusRequest(int seen1, int requestNumber, String id, String opName) {
        super(0);
        // Bit 2 is index 1 ("id"); for example seen1 = 5 ("tipo" and "opName" only) gives 5 & 2 =
        // 0, so a missing-field exception is raised.
        if (2 != (seen1 & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 2, PaymentStatusRequestSerializer.descriptor);
            throw null;
        }
        // When "tipo" is absent the default 2 applies. The same 2 appears in the one-argument
        // constructor and in serialize's skip test, so changing the default means changing all
        // three.
        if ((seen1 & 1) == 0) {
            this.requestNumber = 2;
        } else {
            this.requestNumber = requestNumber;
        }

        this.id = id;
        // Bit 4 is "opName"; when it is absent the field becomes null.
        if ((seen1 & 4) == 0) {
            this.opName = null;
        } else {
            this.opName = opName;
        }
    }

    /**
     * A null id makes checkNotNullParameter throw before any field is set; requestNumber is fixed
     * at 2 and opName at null.
     */
    public PaymentStatusRequest(String id) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.opName = null;
        this.requestNumber = 2;
    }

    /**
     * Equal only when requestNumber, id and opName all match, with opName compared null-safely.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentStatusRequest)) {
            return false;
        }
        PaymentStatusRequest request = (PaymentStatusRequest) other;
        if (this.requestNumber != request.requestNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, request.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.opName, request.opName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example requestNumber 2 starts the hash at 62; the id contribution comes from
        // androidx.lifecycle.h0_2.hashStep with factor 31, and opName's hash or 0 is added last.
        int result = this.requestNumber * 31;
        int withId = androidx.lifecycle.h0_2.hashStep(this.id, result, 31);
        return withId + (this.opName == null ? 0 : this.opName.hashCode());
    }

    @Override
    public final String toString() {
        // The text up to "opName=" is built here; the opName value and the closing parenthesis are
        // handed to BindArgs.appendWithSuffix.
        return BindArgs.appendWithSuffix(new StringBuilder("PaymentStatusRequest(requestNumber=").append(this.requestNumber)
                .append(", id=").append(this.id)
                .append(", opName="), this.opName, ')');
    }

    public static final class PaymentStatusRequestSerializer implements GeneratedSerializer {
        public static final PaymentStatusRequestSerializer INSTANCE = new PaymentStatusRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Indices 0 to 2 follow these addElement calls, and childSerializers, serialize and
            // the deserialize cases depend on this order.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PaymentStatusRequest", INSTANCE, 3);
            desc.addElement("tipo", true);
            desc.addElement("id", false);
            desc.addElement("opName", true);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // id uses the plain String serializer because it is required and non-null; opName uses
            // the nullable one.
            return new KSerializer[] {IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
            String id = null;
            String opName = null;
            boolean decoding = true;
            // Element index i sets bit 1 << i, so 1 = "tipo", 2 = "id" and 4 = "opName".
            int seen = 0;
            int requestNumber = 0;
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
                        id = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        opName = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, opName);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the mask constructor checks that "id" was present.
            input.endStructure(desc);
            return new PaymentStatusRequest(seen, requestNumber, id, opName);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentStatusRequest self = (PaymentStatusRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // For example the usual requestNumber 2 with defaults off writes nothing for index 0,
            // and decoding restores 2.
            if(output.shouldEncodeElementDefault(desc, 0) || self.requestNumber != 2) {
                output.encodeIntElement(desc, 0, self.requestNumber);
            }
            // "id" is required on decode, so it is written every time.
            output.encodeStringElement(desc, 1, self.id);
            // A null opName is left out unless the encoder asks for defaults.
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

    public static final class PaymentStatusRequestCompanion {
        public final KSerializer<PaymentStatusRequest> serializer() {
            return PaymentStatusRequestSerializer.INSTANCE;
        }
    }

}
