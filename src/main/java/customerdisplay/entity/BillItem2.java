/*
 * Holds one line of a bill and converts it to and from kotlinx.serialization formats: its
 * position, a BillItemType, an amount, an optional quantity, a text map and an optional list of
 * BillItemDetails. BillItemSerializer writes six elements by index and reads them in any order,
 * setting one bit per element. The constructor requires all six bits, even for the two nullable
 * elements. The enum, map and list serializers are built once in the class's static block and
 * looked up by slot in childSerializers. The int and BigDecimal elements use serializers named
 * inline.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import ai.BigDecimalSerializer;

@Serializable
public final class BillItem2 {
    public final static Companion Companion = new Companion();
    public final static KSerializer<Object>[] childSerializers;
    public final int index;
    public final BillItemType type;
    public final BigDecimal amount;
    /**
     * quantity and details may be null, but they must still appear when reading, since their mask
     * bits are required.
     */
    public final BigDecimal quantity;
    /**
     * Decoding builds this map with LinkedHashMapSerializer, so it keeps the key order of the
     * input.
     */
    public final Map<String, String> description;
    public final List<BillItemDetails> details;

    /**
     * Bit i of seen marks element i as read, in the order index, type, amount, quantity,
     * description, details; 63 means all six.
     */
    public BillItem2(
            int seen,
            int index,
            BillItemType type,
            @Serializable(with = BigDecimalSerializer.class)
            BigDecimal amount,
            @Serializable(with = BigDecimalSerializer.class)
            BigDecimal quantity,
            Map<String, String> description,
            List<BillItemDetails> details
    ) {
        super();
        // all six properties are required
        if (63 != (seen & 63)) {
            BillItemSerializer.INSTANCE.getClass();
            // Reports the missing element names taken from this class's descriptor; the throw that
            // follows ends the branch, so no final field is left unassigned.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, BillItem2.BillItemSerializer.descriptor);
            throw null;
        }
        this.index = index;
        this.type = type;
        this.amount = amount;
        this.quantity = quantity;
        this.description = description;
        this.details = details;
    }

    public final static class BillItemSerializer implements GeneratedSerializer {
        public final static BillItemSerializer INSTANCE;
        public final static PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return BillItemSerializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            BillItem2 cdBillItem = (BillItem2) value;
            PluginGeneratedSerialDescriptor descriptor = BillItemSerializer.descriptor;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            // The index order here must match the addElement calls and the decode cases. type,
            // description and details take their serializers from the shared childSerializers
            // slots.
            structure.encodeIntElement(descriptor, 0, cdBillItem.index);
            KSerializer<Object>[] serializers = BillItem2.childSerializers;
            structure.encodeSerializableElement(descriptor, 1, serializers[1], cdBillItem.type);
            structure.encodeSerializableElement(descriptor, 2, BigDecimalSerializer.INSTANCE, cdBillItem.amount);
            // quantity and details use nullable encoding, so null values are written out rather
            // than skipped.
            structure.encodeNullableSerializableElement(descriptor, 3, BigDecimalSerializer.INSTANCE, cdBillItem.quantity);
            structure.encodeSerializableElement(descriptor, 4, serializers[4], cdBillItem.description);
            structure.encodeNullableSerializableElement(descriptor, 5, serializers[5], cdBillItem.details);
            structure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = BillItemSerializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = BillItem2.childSerializers;
            // Its result is not used; the loop below handles elements in any order.
            structure.decodeSequentially();
            BillItemType type = null;
            BigDecimal amount = null;
            BigDecimal quantity = null;
            Map description = null;
            List details = null;
            boolean reading = true;
            int seen = 0;
            // itemIndex starts at 0 because an int cannot start as null; the mask, not this value,
            // shows whether index was read.
            int itemIndex = 0;
            while (reading) {
                // -1 ends the loop; an index outside 0 to 5 reaches default and throws
                // UnknownFieldException.
                int index = structure.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        itemIndex = structure.decodeIntElement(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // The cast is needed because the slot is typed as a serializer of Object.
                        type = (BillItemType) structure.decodeSerializableElement(desc, 1, serializers[1], type);
                        seen |= 2;
                        continue;
                    case 2:
                        amount = structure.decodeSerializableElement(desc, 2, BigDecimalSerializer.INSTANCE, amount);
                        seen |= 4;
                        continue;
                    case 3:
                        quantity = structure.decodeNullableSerializableElement(desc, 3, BigDecimalSerializer.INSTANCE, quantity);
                        seen |= 8;
                        continue;
                    case 4:
                        description = (Map) structure.decodeSerializableElement(desc, 4, serializers[4], description);
                        seen |= 16;
                        continue;
                    case 5:
                        // An explicit null still sets bit 32, so a null details list passes the
                        // constructor's check.
                        details = (List) structure.decodeNullableSerializableElement(desc, 5, serializers[5], details);
                        seen |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            // The constructor enforces the 63 mask after the whole structure has been consumed.
            return new BillItem2(seen, itemIndex, type, amount, quantity, description, details);
        }

        static {
            BillItemSerializer billItemSerializer = new BillItemSerializer();
            INSTANCE = billItemSerializer;
            // All six elements are registered as non-optional, which is why the constructor
            // demands every bit.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDBillItem", billItemSerializer, 6);
            desc.addElement("index", false);
            desc.addElement("type", false);
            desc.addElement("amount", false);
            desc.addElement("quantity", false);
            desc.addElement("description", false);
            desc.addElement("details", false);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = BillItem2.childSerializers;
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    serializers[1],
                    BigDecimalSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE),
                    serializers[4],
                    BuiltinSerializersKt.getNullable(serializers[5])
            };
        }
    }

    public static final class Companion {
        public final KSerializer<BillItem2> serializer() {
            return BillItem2.BillItemSerializer.INSTANCE;
        }
    }

    static {
        StringSerializer serializer;
        // Slot 1 serializes BillItemType by its position in values(), so reordering the constants
        // changes what index-based formats read. Slot 4 uses the string serializer for both keys
        // and values, and slot 5 wraps BillItemDetails's serializer in a list. Slots 0, 2 and 3
        // stay null because those elements name their serializers inline.
        childSerializers = new KSerializer[]{null, EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.customerdisplay.entity.CDBillItemType", BillItemType.values()), null, null, new LinkedHashMapSerializer(serializer = StringSerializer.INSTANCE, serializer), new ArrayListSerializer(BillItemDetails.BillItemDetailsSerializer.INSTANCE)};
    }

    /**
     * type is compared by identity, which suffices for enum constants; the other fields use
     * null-safe equals, and BigDecimal equality includes scale.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillItem2)) {
            return false;
        }
        BillItem2 cdBillItem = (BillItem2) obj;
        return this.index == cdBillItem.index && this.type == cdBillItem.type && Intrinsics.areEqual(this.amount, cdBillItem.amount) && Intrinsics.areEqual(this.quantity, cdBillItem.quantity) && Intrinsics.areEqual(this.description, cdBillItem.description) && Intrinsics.areEqual(this.details, cdBillItem.details);
    }

    /**
     * Combines fields in declaration order as h*31 + next: index*31 + type, then amount, quantity
     * (0 if null), description and details (0 if null). The type part is an enum hash based on
     * object identity, so the result can differ between runs.
     */
    @Override
    public final int hashCode() {
        int typeHash = (this.type.hashCode() + (this.index * 31)) * 31;
        int amountHash = this.amount.hashCode();
        BigDecimal quantity = this.quantity;
        return (this.details != null ? this.details.hashCode() : 0) + ((this.description.hashCode() + ((((amountHash + typeHash) * 31) + (quantity == null ? 0 : quantity.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads CDBillItem rather than BillItem2.
        return "CDBillItem(index=" + this.index + ", type=" + this.type + ", amount=" + this.amount + ", quantity=" + this.quantity + ", description=" + this.description + ", details=" + this.details + ')';
    }
}
