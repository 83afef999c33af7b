/*
 * Holds one payment (its type, the amount paid and the change, plus an optional note, custom
 * payment id, ticket ids and ticket number) and pairs it with a kotlinx.serialization serializer
 * that writes and reads it as a structure of eight indexed elements. Reading collects each element
 * into a local, records it in a bitmask, and then hands all values with the mask to the
 * mask-taking constructor. That constructor rejects the object unless elements 0 to 2 were all
 * present, and it sets each absent optional field to null. Writing emits the three required
 * elements unconditionally and the optional ones only when they are non-null or the format
 * requests defaults. The enum serializer kept in slot 0 of childSerializers is shared by
 * serialize, deserialize and childSerializers.
 */
package app.payment.model;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import ai.BigDecimalSerializer;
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



import java.math.BigDecimal;



/**
 * Payment with its type, amounts, note and ticket data
 */
@Serializable
public final class EPPayment {

    /**
     * Per-element serializers indexed like the descriptor. Only slot 0, the payment type, is
     * filled, because each other element's serializer is named directly where it is used; the
     * array is set in the static block at the end of the class.
     */
    public static final KSerializer<Object>[] childSerializers;
    /**
     * Access point for the serializer: serializer() returns the one shared EPPaymentSerializer
     * instance.
     */
    public static final EPPaymentCompanion Companion = new EPPaymentCompanion();


    /**
     * Payment method
     */
    public final EPPaymentType paymentType;

    /**
     * Amount paid
     */
    public final BigDecimal amount;

    /**
     * Change to be returned
     */
    public final BigDecimal change;

    /**
     * Payment note
     */
    public final String note;

    /**
     * Custom payment id.
     */
    public final String idCustomPayment;

    /**
     * Optional ticket id (element 5); null when the element is absent from the input.
     */
    public final String idTicket;

    /**
     * Optional ticket option id (element 6); null when the element is absent.
     */
    public final String idTicketOption;

    /**
     * Optional ticket number (element 7), boxed so that absence can be represented as null.
     */
    public final Integer ticketNumber;

    /**
     * Builds a payment from decoded values plus seen, a bitmask in which bit n is set if element n
     * was read: 1 paymentType, 2 amount, 4 change, 8 note, 16 idCustomPayment, 32 idTicket, 64
     * idTicketOption, 128 ticketNumber.
     */
    public EPPayment(int seen, EPPaymentType paymentType, @Serializable(with = BigDecimalSerializer.class) BigDecimal amount, @Serializable(with = BigDecimalSerializer.class) BigDecimal change, String note, String idCustomPayment, String idTicket, String idTicketOption, Integer ticketNumber) {
        // The low three bits must all be set because the first three elements are required.
        // Example: with only paymentType and amount read, seen is 3, and 3 & 7 is 3, not 7, so
        // construction fails. With paymentType, amount, change and note read, seen is 15, and 15 &
        // 7 is 7, so it passes and note is kept.
        if (7 != (seen & 7)) {
            EPPaymentSerializer.INSTANCE.getClass();
            // The helper reports the missing required elements against the descriptor by throwing,
            // so the statement after it is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, EPPaymentSerializer.descriptor);
            throw null;
        }
        this.paymentType = paymentType;
        this.amount = amount;
        this.change = change;
        // An optional field takes the passed value only when its bit is set; otherwise it is null
        // whatever argument was passed.
        if ((seen & 8) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        if ((seen & 16) == 0) {
            this.idCustomPayment = null;
        } else {
            this.idCustomPayment = idCustomPayment;
        }
        if ((seen & 32) == 0) {
            this.idTicket = null;
        } else {
            this.idTicket = idTicket;
        }
        if ((seen & 64) == 0) {
            this.idTicketOption = null;
        } else {
            this.idTicketOption = idTicketOption;
        }
        if ((seen & 128) == 0) {
            this.ticketNumber = null;
        } else {
            this.ticketNumber = ticketNumber;
        }
    }

    /**
     * Compares the enum by identity and every other field with null-aware equality. BigDecimal
     * equality counts scale, so amounts of 1.0 and 1.00 make two payments unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EPPayment)) {
            return false;
        }
        EPPayment other = (EPPayment) obj;
        EPPaymentType otherType = other.paymentType;
        EPPaymentType ownType = this.paymentType;
        if (ownType != otherType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.change, other.change)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idCustomPayment, other.idCustomPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTicket, other.idTicket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTicketOption, other.idTicketOption)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticketNumber, other.ticketNumber);
    }

    /**
     * Folds the fields in declaration order with the factor 31, counting null optional fields as
     * 0. paymentType, amount and change are dereferenced directly, so they must be non-null here.
     * BigDecimal's hash also depends on scale, which keeps this consistent with equals.
     */
    @Override
    public final int hashCode() {
        int afterType = this.paymentType.hashCode() * 31;
        int afterAmount = (this.amount.hashCode() + afterType) * 31;
        int afterChange = (this.change.hashCode() + afterAmount) * 31;
        String note = this.note;
        int afterNote = (afterChange + (note == null ? 0 : note.hashCode())) * 31;
        String idCustomPayment = this.idCustomPayment;
        int afterCustomPayment = (afterNote + (idCustomPayment == null ? 0 : idCustomPayment.hashCode())) * 31;
        String idTicket = this.idTicket;
        int afterTicket = (afterCustomPayment + (idTicket == null ? 0 : idTicket.hashCode())) * 31;
        String idTicketOption = this.idTicketOption;
        int afterTicketOption = (afterTicket + (idTicketOption == null ? 0 : idTicketOption.hashCode())) * 31;
        Integer ticketNumber = this.ticketNumber;
        return afterTicketOption + (ticketNumber != null ? ticketNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EPPayment(paymentType=" + this.paymentType + ", amount=" + this.amount + ", change=" + this.change
                + ", note=" + this.note + ", idCustomPayment=" + this.idCustomPayment + ", idTicket=" + this.idTicket
                + ", idTicketOption=" + this.idTicketOption + ", ticketNumber=" + this.ticketNumber + ")";
    }

    public static final class EPPaymentCompanion {
        public final KSerializer<EPPayment> serializer() {
            return EPPaymentSerializer.INSTANCE;
        }
    }

    /**
     * kotlinx.serialization serializer for EPPayment, used through the single INSTANCE, with its
     * descriptor built once in the static block below.
     */
    public static final class EPPaymentSerializer implements GeneratedSerializer {
        public static final EPPaymentSerializer INSTANCE = new EPPaymentSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor declares eight elements, and their order fixes the indices used by
            // serialize, deserialize, childSerializers and the seen bits.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.payments.model.EPPayment", INSTANCE, 8);
            // The boolean marks an element as optional: the first three elements are required, and
            // the last five may be missing.
            desc.addElement("paymentType", false);
            desc.addElement("amount", false);
            desc.addElement("change", false);
            desc.addElement("note", true);
            desc.addElement("idCustomPayment", true);
            desc.addElement("idTicket", true);
            desc.addElement("idTicketOption", true);
            desc.addElement("ticketNumber", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            EPPayment payment = (EPPayment) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payment, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Required elements are written every time: the enum through slot 0 of
            // childSerializers, and both amounts through the shared BigDecimalSerializer.
            output.encodeSerializableElement(desc, 0, EPPayment.childSerializers[0], payment.paymentType);
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            output.encodeSerializableElement(desc, 1, bigDecimalSerializer, payment.amount);
            output.encodeSerializableElement(desc, 2, bigDecimalSerializer, payment.change);
            // An optional element is skipped when it is null unless the format asks for default
            // values to be encoded; in that case a null is written explicitly.
            boolean forceNote = output.shouldEncodeElementDefault(desc, 3);
            String note = payment.note;
            if (forceNote || note != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, note);
            }
            boolean forceCustomPayment = output.shouldEncodeElementDefault(desc, 4);
            String idCustomPayment = payment.idCustomPayment;
            if (forceCustomPayment || idCustomPayment != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, idCustomPayment);
            }
            boolean forceTicket = output.shouldEncodeElementDefault(desc, 5);
            String idTicket = payment.idTicket;
            if (forceTicket || idTicket != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, idTicket);
            }
            boolean forceTicketOption = output.shouldEncodeElementDefault(desc, 6);
            String idTicketOption = payment.idTicketOption;
            if (forceTicketOption || idTicketOption != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, idTicketOption);
            }
            boolean forceTicketNumber = output.shouldEncodeElementDefault(desc, 7);
            Integer ticketNumber = payment.ticketNumber;
            if (forceTicketNumber || ticketNumber != null) {
                output.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, ticketNumber);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = EPPayment.childSerializers;
            input.decodeSequentially();
            EPPaymentType paymentType = null;
            BigDecimal amount = null;
            BigDecimal change = null;
            String note = null;
            String idCustomPayment = null;
            String idTicket = null;
            String idTicketOption = null;
            Integer ticketNumber = null;
            boolean reading = true;
            // seen starts at 0 and gains one bit per element read; the constructor uses it to
            // check the required elements and to null out the missing ones.
            int seen = 0;
            // Reads elements until the decoder reports the end of the structure (-1)
            while (reading) {
                // An index outside -1..7 falls to the default branch and throws UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated element is decoded again with that value available.
                        paymentType = (EPPaymentType) input.decodeSerializableElement(desc, 0, serializers[0], paymentType);
                        seen |= 1;
                        continue;
                    case 1:
                        amount = input.decodeSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, amount);
                        seen |= 2;
                        continue;
                    case 2:
                        change = input.decodeSerializableElement(desc, 2, BigDecimalSerializer.INSTANCE, change);
                        seen |= 4;
                        continue;
                    case 3:
                        note = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, note);
                        seen |= 8;
                        continue;
                    case 4:
                        idCustomPayment = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, idCustomPayment);
                        seen |= 16;
                        continue;
                    case 5:
                        idTicket = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, idTicket);
                        seen |= 32;
                        continue;
                    case 6:
                        idTicketOption = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, idTicketOption);
                        seen |= 64;
                        continue;
                    case 7:
                        ticketNumber = input.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, ticketNumber);
                        seen |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after the -1 end marker. A missing required element
            // therefore fails in the constructor, after the input has been consumed.
            input.endStructure(desc);
            return new EPPayment(seen, paymentType, amount, change, note, idCustomPayment, idTicket, idTicketOption, ticketNumber);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = EPPayment.childSerializers;
            // Element serializers in index order. The optional elements are wrapped by BuiltinSerializersKt.c,
            // matching their nullable fields.
            return new KSerializer[]{serializers[0], BigDecimalSerializer.INSTANCE, BigDecimalSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }
    }

    static {
        // Fills slot 0 with an enum serializer over all EPPaymentType constants. The other seven
        // slots stay null and are not read by the serializer.
        childSerializers = new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.payments.model.EPPaymentType", EPPaymentType.values()), null, null, null, null, null, null, null};
    }
}
