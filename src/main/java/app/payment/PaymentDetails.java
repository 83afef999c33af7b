/*
 * Holds a payment snapshot of four nullable Integer fields and one nullable String, and converts
 * it to and from any kotlinx.serialization format. The Companion hands out the single
 * PaymentDetailsSerializer. Its serialize writes each non-null field under the descriptor's
 * element names. Its deserialize collects elements into locals plus a bitmask, in whatever order
 * the decoder yields them, and passes both to the mask constructor, which keeps only fields whose
 * bit is set. Every element is optional, so an empty input decodes to an all-null object equal to
 * one built by the no-argument constructor.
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

@Serializable
public final class PaymentDetails {
    public final Integer amount;
    public final Integer inserted;
    public final Integer rest;
    public final String status;
    public final Integer notReturned;

    /**
     * Sets every field to null, the same state deserialize produces for an input with no known
     * elements.
     */
    public PaymentDetails() {
        this.amount = null;
        this.inserted = null;
        this.rest = null;
        this.status = null;
        this.notReturned = null;
    }

    /**
     * Static entry point to the serializer; Companion.serializer() always returns the shared
     * PaymentDetailsSerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof PaymentDetails)) return false;

        PaymentDetails that = (PaymentDetails) other;

        Integer localAmount = this.amount;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, while null against a
        // non-null value is unequal, so partly filled objects compare field by field.
        if (!Intrinsics.areEqual(localAmount, that.amount)) return false;
        Integer localInserted = this.inserted;
        if (!Intrinsics.areEqual(localInserted, that.inserted)) return false;
        Integer localRest = this.rest;
        if (!Intrinsics.areEqual(localRest, that.rest)) return false;
        String localStatus = this.status;
        if (!Intrinsics.areEqual(localStatus, that.status)) return false;
        Integer localNotReturned = this.notReturned;
        if (!Intrinsics.areEqual(localNotReturned, that.notReturned)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Integer amountHash = this.amount;
        // Combines fields in declaration order with multiplier 31 and 0 for a null. For example,
        // amount 1 with all else null gives 31, then 961, 29791 and 923521, and adding 0 for
        // notReturned returns 923521. An all-null object hashes to 0.
        amountHash = (amountHash != null ? amountHash.hashCode() : 0) * 31;

        Integer insertedHash = this.inserted;
        int result = (amountHash + (insertedHash != null ? insertedHash.hashCode() : 0)) * 31;
        Integer restHash = this.rest;
        result = (result + (restHash != null ? restHash.hashCode() : 0)) * 31;
        String statusHash = this.status;
        result = (result + (statusHash != null ? statusHash.hashCode() : 0)) * 31;
        Integer notReturnedHash = this.notReturned;
        result = result + (notReturnedHash != null ? notReturnedHash.hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        return "PaymentDetails(amount="+amount+", inserted="+inserted+", rest="+rest+", status="+status+", notReturned="+notReturned+")";
    }

    public static final class PaymentDetailsSerializer implements GeneratedSerializer<PaymentDetails> {

        /**
         * Must stay declared before the static block below, because static initializers run in
         * textual order and the descriptor is built with INSTANCE; placed after it, the descriptor
         * would receive null.
         */
        public static final PaymentDetailsSerializer INSTANCE = new PaymentDetailsSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // Element indices 0 to 4 are shared by serialize, deserialize, childSerializers and
            // the mask bits. The true flag marks each element optional, so decoding never reports
            // a missing field. Index 4 is named not_returned in encoded form.
            PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.PaymentDetails", INSTANCE, 5);
            $$serialDesc.addElement("amount", true);
            $$serialDesc.addElement("inserted", true);
            $$serialDesc.addElement("rest", true);
            $$serialDesc.addElement("status", true);
            $$serialDesc.addElement("not_returned", true);
            descriptor = $$serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentDetails value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // Null fields are only written when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.amount != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, value.amount);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.inserted != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, value.inserted);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.rest != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, value.rest);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.status != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.status);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.notReturned != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, value.notReturned);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public PaymentDetails deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            Integer amount = null;
            Integer inserted = null;
            Integer rest = null;
            String status = null;
            Integer notReturned = null;

            // Loops until decodeElementIndex returns -1, the library's done marker, and each
            // recognized index stores its value and sets bit 1 << index in seen. For example, an
            // input holding only amount and status yields seen = 1 | 8 = 9. A repeated element
            // overwrites the earlier value, which is passed in as the previous one.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    amount = input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, amount);
                    seen |= 1;
                } else if (index == 1) {
                    inserted = input.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, inserted);
                    seen |= 2;
                } else if (index == 2) {
                    rest = input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, rest);
                    seen |= 4;
                } else if (index == 3) {
                    status = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, status);
                    seen |= 8;
                } else if (index == 4) {
                    notReturned = input.decodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, notReturned);
                    seen |= 16;
                } else {
                    // Any index beyond 4 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // Passes the mask first and the values in element order; the constructor discards each
            // value whose bit is clear.
            return new PaymentDetails(seen, amount, inserted, rest, status, notReturned);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one nullable serializer per element in descriptor index order: Int for
            // indices 0 to 2 and 4, String for 3.
            return new KSerializer[] {BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<PaymentDetails> serializer() {
            return PaymentDetailsSerializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field that was present in the input
    public PaymentDetails(int status, Integer amount, Integer inserted, Integer rest, String notReturned, Integer statusCode) {
        // No required-field check is made because every element is optional; a clear bit leaves
        // the field null. With seen = 9, only amount and status are kept.
        if ((status & 1) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }

        if ((status & 2) == 0) {
            this.inserted = null;
        } else {
            this.inserted = inserted;
        }

        if ((status & 4) == 0) {
            this.rest = null;
        } else {
            this.rest = rest;
        }

        // The fifth argument fills status and the sixth fills notReturned, matching the positions
        // where deserialize passes elements 3 and 4.
        if ((status & 8) == 0) {
            this.status = null;
        } else {
            this.status = notReturned;
        }

        if ((status & 16) == 0) {
            this.notReturned = null;
        } else {
            this.notReturned = statusCode;
        }
    }
}
