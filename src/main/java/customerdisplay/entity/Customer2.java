/*
 * Holds the customer shown on a bill, a name and an optional prepaid amount, and converts it to
 * and from kotlinx.serialization formats. CustomerSerializer writes the name as a plain string and
 * the amount in nullable form. It reads both in any order, recording them in a two-bit mask, and
 * the constructor refuses the object unless both were read. Bill2's serializer uses this one for
 * its customer element.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.math.BigDecimal;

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
public final class Customer2 {
    public final String name;
    /**
     * prepaidAmount may be null, but it must still appear when reading, since its mask bit is
     * required.
     */
    public final BigDecimal prepaidAmount;

    /**
     * Bit 1 of seen marks name and bit 2 marks prepaidAmount; both must be set. For example, input
     * with only a name gives seen 1, which fails.
     */
    public Customer2(int seen, String name, @Serializable(with = BigDecimalSerializer.class) BigDecimal prepaidAmount) {
        super();
        // both properties are required
        if (3 != (seen & 3)) {
            CustomerSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Customer2.CustomerSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.prepaidAmount = prepaidAmount;
    }

    public final static Companion Companion = new Companion();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer2)) {
            return false;
        }
        Customer2 cdCustomer = (Customer2) obj;
        // Null-safe comparison of both fields; prepaid amounts 5.0 and 5.00 are unequal because
        // BigDecimal equality includes scale.
        return Intrinsics.areEqual(this.name, cdCustomer.name) && Intrinsics.areEqual(this.prepaidAmount, cdCustomer.prepaidAmount);
    }

    @Override
    public final int hashCode() {
        // Computes name*31 plus the amount's hash, with a null amount counting 0; name is
        // dereferenced directly.
        int nameHash = this.name.hashCode() * 31;
        BigDecimal prepaidAmount = this.prepaidAmount;
        return nameHash + (prepaidAmount == null ? 0 : prepaidAmount.hashCode());
    }

    @Override
    public final String toString() {
        // The label reads CDCustomer rather than Customer2.
        return "CDCustomer(name=" + this.name + ", prepaidAmount=" + this.prepaidAmount + ')';
    }

    /**
     * One shared instance, created with its two-element descriptor in the static block, handles
     * every customer and keeps no per-call state.
     */
    public static final class CustomerSerializer implements GeneratedSerializer {
        public final static CustomerSerializer INSTANCE;
        public final static PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return CustomerSerializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Customer2 cdCustomer = (Customer2) value;
            PluginGeneratedSerialDescriptor descriptor = CustomerSerializer.descriptor;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            // Writes index 0 then 1, matching the descriptor order; a null prepaidAmount is
            // written out rather than skipped.
            structure.encodeStringElement(descriptor, 0, cdCustomer.name);
            structure.encodeNullableSerializableElement(descriptor, 1, BigDecimalSerializer.INSTANCE, cdCustomer.prepaidAmount);
            structure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = CustomerSerializer.descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            // Its result is ignored; elements are read by index through the loop.
            structure.decodeSequentially();
            String name = null;
            BigDecimal prepaidAmount = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 ends reading; an index other than 0 or 1 reaches default and throws
                // UnknownFieldException.
                int index = structure.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        name = structure.decodeStringElement(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        prepaidAmount = structure.decodeNullableSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, prepaidAmount);
                        seen |= 2;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            // Mask validation happens in the constructor, after the structure is closed.
            return new Customer2(seen, name, prepaidAmount);
        }

        static {
            CustomerSerializer customerSerializer = new CustomerSerializer();
            INSTANCE = customerSerializer;
            // Both elements are registered as non-optional, matching the 3 mask in the
            // constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDCustomer", customerSerializer, 2);
            desc.addElement("name", false);
            desc.addElement("prepaidAmount", false);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in index order: a plain string serializer for name and a
            // nullable BigDecimalSerializer for prepaidAmount.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<Customer2> serializer() {
            return Customer2.CustomerSerializer.INSTANCE;
        }
    }
}
