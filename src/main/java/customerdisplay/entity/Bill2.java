/*
 * Holds one bill and converts it to and from kotlinx.serialization formats: total amount, change,
 * an optional note, a list of line items, an optional customer and a currency. BillSerializer
 * writes the six elements in a fixed index order. It reads them back in any order and records each
 * element it meets as one bit in a mask. The constructor rejects the object unless all six bits
 * are set. Line items go through the list serializer kept in childSerializers, which wraps
 * BillItem2's serializer, and the customer goes through Customer2's serializer.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.math.BigDecimal;
import java.util.List;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import ai.BigDecimalSerializer;

@Serializable
public final class Bill2 {
    public final BigDecimal amount;
    public final BigDecimal change;
    /**
     * note and customer may hold null, but when reading, their keys must still be present, because
     * their mask bits are required like the others.
     */
    public final String note;
    public final List<BillItem2> rows;
    public final Customer2 customer;
    public final String currency;

    /**
     * seen is a bitmask in which bit i (values 1, 2, 4, 8, 16, 32) marks element i as read, in the
     * order amount, change, note, rows, customer, currency.
     */
    public Bill2(
            int seen,
            @Serializable(with = BigDecimalSerializer.class)
            BigDecimal amount,
            @Serializable(with = BigDecimalSerializer.class)
            BigDecimal change,
            String note,
            List<BillItem2> rows,
            Customer2 customer,
            String currency
    ) {
        super();
        // all six properties are required
        if (63 != (seen & 63)) {
            BillSerializer.INSTANCE.getClass();
            // The library call raises a MissingFieldException naming the absent elements from the
            // descriptor. The throw that follows closes this branch, so no final field is left
            // unassigned on it.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, BillSerializer.descriptor);
            throw null;
        }
        this.amount = amount;
        this.change = change;
        this.note = note;
        this.rows = rows;
        this.customer = customer;
        this.currency = currency;
    }

    /**
     * One shared instance, created in the static block together with its six-element descriptor,
     * serves every bill and keeps no per-call state.
     */
    public final static class BillSerializer implements GeneratedSerializer {
        public final static BillSerializer INSTANCE;
        public final static PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return BillSerializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Bill2 cdBill = (Bill2) value;
            PluginGeneratedSerialDescriptor ldesc = BillSerializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(ldesc);
            Companion companion = Bill2.Companion;
            // Elements go out as indices 0 to 5. These indices must match the addElement order in
            // the static block and the cases in deserialize.
            beginStructure.encodeSerializableElement(ldesc, 0, BigDecimalSerializer.INSTANCE, cdBill.amount);
            beginStructure.encodeSerializableElement(ldesc, 1, BigDecimalSerializer.INSTANCE, cdBill.change);
            // note and customer use the nullable forms, so a null value is written out rather than
            // the key being dropped.
            beginStructure.encodeNullableSerializableElement(ldesc, 2, StringSerializer.INSTANCE, cdBill.note);
            KSerializer<Object>[] serializers = Bill2.childSerializers;
            beginStructure.encodeSerializableElement(ldesc, 3, serializers[3], cdBill.rows);
            beginStructure.encodeNullableSerializableElement(ldesc, 4, Customer2.CustomerSerializer.INSTANCE, cdBill.customer);
            beginStructure.encodeStringElement(ldesc, 5, cdBill.currency);
            beginStructure.endStructure(ldesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = BillSerializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = Bill2.childSerializers;
            // The result is not used; every element is read through the index loop below, which
            // accepts any order.
            structure.decodeSequentially();
            BigDecimal amount = null;
            BigDecimal change = null;
            String note = null;
            List rows = null;
            Customer2 customer = null;
            String currency = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 marks the end of the structure; any index outside 0 to 5, such as the code
                // for an unknown name, reaches default and throws.
                int index = structure.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // If an element repeats, it is decoded again with the earlier value passed
                        // in, and setting its bit a second time changes nothing.
                        amount = structure.decodeSerializableElement(desc, 0, BigDecimalSerializer.INSTANCE, amount);
                        seen |= 1;
                        continue;
                    case 1:
                        change = structure.decodeSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, change);
                        seen |= 2;
                        continue;
                    case 2:
                        note = structure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, note);
                        seen |= 4;
                        continue;
                    case 3:
                        rows = (List) structure.decodeSerializableElement(desc, 3, serializers[3], rows);
                        seen |= 8;
                        continue;
                    case 4:
                        customer = structure.decodeNullableSerializableElement(desc, 4, Customer2.CustomerSerializer.INSTANCE, customer);
                        seen |= 16;
                        continue;
                    case 5:
                        currency = structure.decodeStringElement(desc, 5);
                        seen |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            // The constructor checks the mask, so missing elements are reported only after the
            // whole structure has been read.
            return new Bill2(seen, amount, change, note, rows, customer, currency);
        }

        static {
            BillSerializer billSerializer = new BillSerializer();
            INSTANCE = billSerializer;
            // Formats see the serial name given here, not the Java class name. false on each
            // element marks it as not optional, which matches the 63 mask in the constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDBill", billSerializer, 6);
            desc.addElement("amount", false);
            desc.addElement("change", false);
            desc.addElement("note", false);
            desc.addElement("rows", false);
            desc.addElement("customer", false);
            desc.addElement("currency", false);
            descriptor = desc;
        }

        /**
         * Slot order matches the element indices; note and customer are wrapped as nullable, and
         * the rows slot reuses the shared list serializer.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = Bill2.childSerializers;
            return new KSerializer[]{
                    BigDecimalSerializer.INSTANCE,
                    BigDecimalSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    serializers[3],
                    BuiltinSerializersKt.getNullable(Customer2.CustomerSerializer.INSTANCE),
                    StringSerializer.INSTANCE
            };
        }
    }

    public static final class Companion {
        public final KSerializer<Bill2> serializer() {
            return BillSerializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Only slot 3 is filled, with a list serializer over BillItem2's serializer. The other
     * elements name their serializers inline where they are used.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(BillItem2.BillItemSerializer.INSTANCE), null, null};

    /**
     * Fields compare with null-safe equality; BigDecimal equality includes scale, so amounts 1.0
     * and 1.00 make two bills unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bill2)) {
            return false;
        }
        Bill2 cdBill = (Bill2) obj;
        return Intrinsics.areEqual(this.amount, cdBill.amount) && Intrinsics.areEqual(this.change, cdBill.change) && Intrinsics.areEqual(this.note, cdBill.note) && Intrinsics.areEqual(this.rows, cdBill.rows) && Intrinsics.areEqual(this.customer, cdBill.customer) && Intrinsics.areEqual(this.currency, cdBill.currency);
    }

    /**
     * Folds the field hashes in declaration order as h*31 + next, with a null note or customer
     * counting 0. For example, hashes amount 1, change 2, note null, rows 3, customer null,
     * currency 4 give 33, 1023, 31716, 983196, then 30479080.
     */
    @Override
    public final int hashCode() {
        int amountHash = this.amount.hashCode();
        int changeHash = this.change.hashCode();
        String note = this.note;
        return this.currency.hashCode() + (((this.rows.hashCode() + (((amountHash * 31) + changeHash) * 31 + (note == null ? 0 : note.hashCode())) * 31) * 31) + (this.customer != null ? this.customer.hashCode() : 0)) * 31;
    }

    /**
     * The label reads CDBill rather than Bill2, so log output shows that name.
     */
    @Override
    public final String toString() {
        return "CDBill(amount=" + this.amount + ", change=" + this.change + ", note=" + this.note + ", rows=" + this.rows + ", customer=" + this.customer + ", currency=" + this.currency + ')';
    }
}
