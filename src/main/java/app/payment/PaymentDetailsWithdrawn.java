/*
 * Holds two required int values, amount and withdrawed, and maps them to and from a
 * kotlinx.serialization structure with elements of the same names. Serialization writes both
 * elements every time. Deserialization gathers them with a presence bitmask, and the class's only
 * constructor rejects any input lacking either one by throwing a missing-field exception.
 */
package app.payment;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PaymentDetailsWithdrawn {

    public final int amount;
    public final int withdrawed;

    /**
     * Companion.serializer() always yields the shared serializer instance.
     */
    public static final Companion Companion = new Companion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentDetailsWithdrawn)) return false;

        PaymentDetailsWithdrawn that = (PaymentDetailsWithdrawn) other;

        int localAmount = this.amount;
        // The primitive fields are compared with != directly, with no null handling needed.
        if (localAmount != that.amount) return false;
        int localWithdrawed = this.withdrawed;
        if (localWithdrawed != that.withdrawed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31: amount 5 and withdrawed 2 hash to 5*31+2 = 157.
        int result = this.amount;
        result = result * 31 + this.withdrawed;
        return result;
    }

    @Override
    public String toString() {
        return "PaymentDetailsWithDrawed(amount=" + this.amount + ", withdrawed=" + this.withdrawed + ')';
    }

    public static final class Companion {
        public final KSerializer<PaymentDetailsWithdrawn> serializer() {
            return PaymentDetailsWithdrawnSerializer.INSTANCE;
        }
    }

    public static final class PaymentDetailsWithdrawnSerializer implements GeneratedSerializer<PaymentDetailsWithdrawn> {
        public static final PaymentDetailsWithdrawnSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        
        static {
            // INSTANCE is assigned before the descriptor is created because the descriptor
            // constructor takes it as an argument.
            PaymentDetailsWithdrawnSerializer $$INSTANCE = new PaymentDetailsWithdrawnSerializer();
            INSTANCE = $$INSTANCE;
            PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.PaymentDetailsWithDrawed", $$INSTANCE, 2);
            // The false flag marks each element required, which is why serialize writes both
            // without a shouldEncodeElementDefault check.
            $$serialDesc.addElement("amount", false);
            $$serialDesc.addElement("withdrawed", false);
            descriptor = $$serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentDetailsWithdrawn value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeIntElement(serialDesc, 0, value.amount);
            output.encodeIntElement(serialDesc, 1, value.withdrawed);
            output.endStructure(serialDesc);
        }

        @Override
        public PaymentDetailsWithdrawn deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            int amount = 0;
            int withdrawed = 0;

            // Each decoded index sets bit 1 << index: amount sets 1 and withdrawed sets 2, so a
            // complete input leaves seen = 3.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    amount = input.decodeIntElement(serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    withdrawed = input.decodeIntElement(serialDesc, 1);
                    seen |= 2;
                } else {
                    // An index other than 0 or 1 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // The locals start at 0, but the constructor throws before a 0 from an absent element
            // can reach a field.
            return new PaymentDetailsWithdrawn(seen, amount, withdrawed);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Uses plain, non-nullable Int serializers, since neither element can be null.
            return new KSerializer[] {IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * This is the class's only constructor, so code outside decoding must also pass a mask, e.g. 3
     * to mark both values present.
     */
    public PaymentDetailsWithdrawn(int status, int amount, int withdrawed) {
        // both fields are required
        if ((status & 3) != 3) {
            PaymentDetailsWithdrawnSerializer.INSTANCE.getClass();
            // Compares the mask against 3 and reports the names of elements whose bits are clear;
            // for seen = 1 it names withdrawed. This call always throws.
            PluginExceptionsKt.throwMissingFieldException(status, 3, PaymentDetailsWithdrawnSerializer.descriptor);
            // Never reached because the call above throws. It tells Java's definite-assignment
            // rules that this branch ends, so the final fields need no assignment on it.
            throw null;
        }

        // Reached only with both bits set, so both values come from the caller or the input.
        this.amount = amount;
        this.withdrawed = withdrawed;
    }

}
