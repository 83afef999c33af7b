/*
 * Holds one detail entry under a bill line and converts it to and from kotlinx.serialization
 * formats: a BillItemDetailsType, a text map, an optional amount and an optional list of nested
 * entries. Unlike the other bill classes, only type and description are required; amount and
 * details fall back to null when absent. Nested details go through this same serializer wrapped in
 * a list, so entries nest to any depth in both directions. On output, the optional elements are
 * written only when set or when the format asks for defaults. Reading leaves them null when
 * omitted, so a round trip keeps them.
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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import ai.BigDecimalSerializer;

@Serializable
public final class BillItemDetails {
    public final static Companion Companion = new Companion();
    public final static KSerializer<Object>[] childSerializers;
    public final BillItemDetailsType type;
    public final Map<String, String> description;
    /**
     * amount and details become null when the input leaves them out; they are the only optional
     * elements.
     */
    public final BigDecimal amount;
    public final List<BillItemDetails> details;

    /**
     * Bits 1 and 2 of seen mark type and description; bits 4 and 8 mark amount and details.
     */
    public BillItemDetails(
            int seen,
            BillItemDetailsType type,
            Map<String, String> description,
            @Serializable(with = BigDecimalSerializer.class)
            BigDecimal amount,
            List<BillItemDetails> details
    ) {
        super();
        // type and description are required
        if (3 != (seen & 3)) {
            BillItemDetailsSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, BillItemDetails.BillItemDetailsSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.description = description;
        // The bit, not the argument, decides: when bit 4 is clear, amount is null whatever value
        // was passed.
        if ((seen & 4) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        if ((seen & 8) == 0) {
            this.details = null;
        } else {
            this.details = details;
        }
    }

    public final static class BillItemDetailsSerializer implements GeneratedSerializer {
        public final static BillItemDetailsSerializer INSTANCE;
        public final static PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return BillItemDetailsSerializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            BillItemDetails item = (BillItemDetails) value;
            PluginGeneratedSerialDescriptor desc = BillItemDetails.BillItemDetailsSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            KSerializer<Object>[] serializers = BillItemDetails.childSerializers;
            output.encodeSerializableElement(desc, 0, serializers[0], item.type);
            output.encodeSerializableElement(desc, 1, serializers[1], item.description);
            // optional elements are written when defaults are encoded or the value is set
            boolean encodeAmount = output.shouldEncodeElementDefault(desc, 2);
            BigDecimal amount = item.amount;
            // For example, with a null amount and a format that does not encode defaults, nothing
            // is written for amount. Decoding then leaves bit 4 clear, and the constructor
            // restores null.
            if (encodeAmount || amount != null) {
                output.encodeNullableSerializableElement(desc, 2, BigDecimalSerializer.INSTANCE, amount);
            }
            boolean encodeDetails = output.shouldEncodeElementDefault(desc, 3);
            List<BillItemDetails> details = item.details;
            if (encodeDetails || details != null) {
                // A new list serializer around this same serializer is built on each call, and
                // each nested entry re-enters serialize.
                output.encodeNullableSerializableElement(desc, 3, new ArrayListSerializer(INSTANCE), details);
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
            PluginGeneratedSerialDescriptor desc = BillItemDetailsSerializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = BillItemDetails.childSerializers;
            // Its result is unused; elements are read by index in any order.
            structure.decodeSequentially();
            BillItemDetailsType type = null;
            Map description = null;
            BigDecimal amount = null;
            List details = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 ends the loop; any index beyond 0 to 3 reaches default and throws
                // UnknownFieldException.
                int index = structure.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        type = (BillItemDetailsType) structure.decodeSerializableElement(desc, 0, serializers[0], type);
                        seen |= 1;
                        continue;
                    case 1:
                        description = (Map) structure.decodeSerializableElement(desc, 1, serializers[1], description);
                        seen |= 2;
                        continue;
                    case 2:
                        amount = structure.decodeNullableSerializableElement(desc, 2, BigDecimalSerializer.INSTANCE, amount);
                        seen |= 4;
                        continue;
                    case 3:
                        // Nested entries decode recursively through this serializer; an explicit
                        // null sets bit 8 and leaves details null.
                        details = structure.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer(INSTANCE), details);
                        seen |= 8;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            // The constructor checks only the two required bits and fills absent optional fields
            // with null.
            return new BillItemDetails(seen, type, description, amount, details);
        }

        static {
            BillItemDetailsSerializer billItemDetailsSerializer = new BillItemDetailsSerializer();
            INSTANCE = billItemDetailsSerializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDBillItemDetails", billItemDetailsSerializer, 4);
            desc.addElement("type", false);
            desc.addElement("description", false);
            // true marks amount and details as optional, which matches the 3 mask in the
            // constructor and the default checks in serialize.
            desc.addElement("amount", true);
            desc.addElement("details", true);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = BillItemDetails.childSerializers;
            // amount and details are wrapped as nullable; the list serializer is created anew
            // rather than stored in childSerializers.
            return new KSerializer[]{serializers[0], serializers[1], BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(INSTANCE))};
        }
    }

    public static final class Companion {
        public final KSerializer<BillItemDetails> serializer() {
            return BillItemDetails.BillItemDetailsSerializer.INSTANCE;
        }
    }

    static {
        StringSerializer serializer;
        // Slot 0 serializes the enum by its position in BillItemDetailsType.values(), and slot 1
        // uses the string serializer for keys and values. Slots 2 and 3 stay null because those
        // elements build their serializers where used.
        childSerializers = new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.customerdisplay.entity.CDBillItemDetailsType", BillItemDetailsType.values()), new LinkedHashMapSerializer(serializer = StringSerializer.INSTANCE, serializer), null, null};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillItemDetails)) {
            return false;
        }
        BillItemDetails cdBillItemDetails = (BillItemDetails) obj;
        // Compares all four fields; details lists compare element by element, which recurses
        // through nested entries.
        return this.type == cdBillItemDetails.type && Intrinsics.areEqual(this.description, cdBillItemDetails.description) && Intrinsics.areEqual(this.amount, cdBillItemDetails.amount) && Intrinsics.areEqual(this.details, cdBillItemDetails.details);
    }

    @Override
    public final int hashCode() {
        // Computes ((type*31 + description)*31 + amount)*31 + details, with a null amount or
        // details counting 0; nested details hash recursively through their own hashCode.
        int descriptionHash = ((this.type.hashCode() * 31) + this.description.hashCode()) * 31;
        BigDecimal amount = this.amount;
        return (this.details != null ? this.details.hashCode() : 0) + ((descriptionHash + (amount == null ? 0 : amount.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The label reads CDBillItemDetails; nested details print through their own toString.
        return "CDBillItemDetails(type=" + this.type + ", description=" + this.description + ", amount=" + this.amount + ", details=" + this.details + ')';
    }
}
