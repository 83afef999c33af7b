/*
 * Holds twelve nullable string slots, id0 through id11, as a final value class with field-by-field
 * equality and a kotlinx.serialization serializer. The nested Serializer ties descriptor element N
 * to field idN and to bit 1 << N of a presence mask. deserialize collects whichever elements the
 * decoder yields, then passes the mask and the values to the mask-taking constructor, which keeps
 * only the flagged ones. serialize writes the slots back in index order and skips null slots
 * unless the encoder asks for defaults. Companion.serializer returns the one Serializer instance,
 * whose descriptor is built once in a static block.
 */
package app.payment;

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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

/**
 * Every slot defaults to null and is optional on the wire, so an input with no elements decodes to
 * a value equal to one made by the no-argument constructor.
 */
@Serializable
public final class PendingList {

    /**
     * Its serializer() method returns the shared Serializer.INSTANCE.
     */
    public final static Companion Companion = new Companion();
    /**
     * Slot for descriptor element 0, wire key "id_0" and presence bit 1. Each later idN field uses
     * element N, key "id_N" and bit 1 << N, so id11 uses bit 2048.
     */
    public final String id0;
    public final String id1;
    public final String id2;
    public final String id3;
    public final String id4;
    public final String id5;
    public final String id6;
    public final String id7;
    public final String id8;
    public final String id9;
    public final String id10;
    public final String id11;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingList)) {
            return false;
        } else {
            PendingList receipt = (PendingList) other;
            if (!Intrinsics.areEqual(this.id0, receipt.id0)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id1, receipt.id1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id2, receipt.id2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id3, receipt.id3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id4, receipt.id4)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id5, receipt.id5)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id6, receipt.id6)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id7, receipt.id7)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id8, receipt.id8)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id9, receipt.id9)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id10, receipt.id10)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id11, receipt.id11)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        String value = this.id0;
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.id1;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id2;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id3;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id4;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id5;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id6;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id7;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id8;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id9;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id10;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31);
        value = this.id11;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PendingReceipt(id_0=");
        builder.append(this.id0);
        builder.append(", id_1=");
        builder.append(this.id1);
        builder.append(", id_2=");
        builder.append(this.id2);
        builder.append(", id_3=");
        builder.append(this.id3);
        builder.append(", id_4=");
        builder.append(this.id4);
        builder.append(", id_5=");
        builder.append(this.id5);
        builder.append(", id_6=");
        builder.append(this.id6);
        builder.append(", id_7=");
        builder.append(this.id7);
        builder.append(", id_8=");
        builder.append(this.id8);
        builder.append(", id_9=");
        builder.append(this.id9);
        builder.append(", id_10=");
        builder.append(this.id10);
        builder.append(", id_11=");
        builder.append(this.id11);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Holds no per-call state. INSTANCE is declared before the static block, so it is already set
     * when the block passes it to the descriptor.
     */
    public final static class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built once in the static block below and read by getDescriptor, deserialize and
         * serialize. Its element order fixes the indices used in both the decode switch and the
         * writes.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String id0 = null;
            String id1 = null;
            String id2 = null;
            String id3 = null;
            String id4 = null;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String id5 = null;
            String id6 = null;
            String id7 = null;
            String id8 = null;
            String id9 = null;
            String id10 = null;
            String id11 = null;
            // Loop flag held as an int: 1 while reading, 0 once the decoder reports the end.
            int reading = 1;
            // one bit per element found in the input
            int seen = 0;

            while (reading != 0) {
                int index = input.decodeElementIndex(desc);
                // Example: input {"id_0":"x","id_3":null} gives seen = 1 | 8 = 9. id3 stays null,
                // but its bit is still set. If an index repeats, the value from the last read is
                // the one stored.
                switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id0 = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, id0);
                    seen |= 1;
                    break;
                case 1:
                    id1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, id1);
                    seen |= 2;
                    break;
                case 2:
                    id2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, id2);
                    seen |= 4;
                    break;
                case 3:
                    id3 = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, id3);
                    seen |= 8;
                    break;
                case 4:
                    id4 = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, id4);
                    seen |= 16;
                    break;
                case 5:
                    id5 = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, id5);
                    seen |= 32;
                    break;
                case 6:
                    id6 = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, id6);
                    seen |= 64;
                    break;
                case 7:
                    id7 = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, id7);
                    seen |= 128;
                    break;
                case 8:
                    id8 = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, id8);
                    seen |= 256;
                    break;
                case 9:
                    id9 = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, id9);
                    seen |= 512;
                    break;
                case 10:
                    id10 = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, id10);
                    seen |= 1024;
                    break;
                case 11:
                    id11 = input.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, id11);
                    seen |= 2048;
                    break;
                default:
                    // Indices outside 0 to 11 stop decoding with this exception instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
                }
            }

            // Pairs with beginStructure on the same descriptor. It runs after the last element and
            // before the value is constructed.
            input.endStructure(desc);
            // The mask tells the constructor which slots were present. Every local starts as null,
            // so an absent slot comes out null either way.
            return new PendingList(seen, id0, id1, id2, id3, id4, id5, id6, id7, id8, id9, id10, id11);
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            PendingList value = (PendingList) object;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each element has its own output.shouldEncodeElementDefault(desc, 0) check. A null slot is written only when that
            // call returns true, and a non-null slot is always written. Elements go out in
            // ascending index order.
            if (output.shouldEncodeElementDefault(desc, 0) || value.id0 != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.id0);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.id1 != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.id1);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.id2 != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.id2);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.id3 != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.id3);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.id4 != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.id4);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.id5 != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.id5);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.id6 != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.id6);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.id7 != null) {
                output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.id7);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.id8 != null) {
                output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.id8);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || value.id9 != null) {
                output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.id9);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.id10 != null) {
                output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, value.id10);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || value.id11 != null) {
                output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.id11);
            }
            // Closes the structure only after all twelve slots have been considered.
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Declares twelve elements. Each addElement call takes the next index, so the call
            // order is what ties "id_N" to index N. The true flag marks every element as optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.PendingReceipt", INSTANCE, 12);
            serialDescriptor.addElement("id_0", true);
            serialDescriptor.addElement("id_1", true);
            serialDescriptor.addElement("id_2", true);
            serialDescriptor.addElement("id_3", true);
            serialDescriptor.addElement("id_4", true);
            serialDescriptor.addElement("id_5", true);
            serialDescriptor.addElement("id_6", true);
            serialDescriptor.addElement("id_7", true);
            serialDescriptor.addElement("id_8", true);
            serialDescriptor.addElement("id_9", true);
            serialDescriptor.addElement("id_10", true);
            serialDescriptor.addElement("id_11", true);
            // Assigned last, after all twelve elements have been added.
            descriptor = serialDescriptor;
        }
    }

    public final static class Companion {
        public final KSerializer<PendingList> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Every slot is null, the same result as the mask-taking constructor with seen = 0.
     */
    public PendingList()
    {
        this.id0 = null;
        this.id1 = null;
        this.id2 = null;
        this.id3 = null;
        this.id4 = null;
        this.id5 = null;
        this.id6 = null;
        this.id7 = null;
        this.id8 = null;
        this.id9 = null;
        this.id10 = null;
        this.id11 = null;
    }

    /**
     * Used by deserialize. For each slot, bit 1 << N of seen chooses between the passed value and
     * null. Example: seen = 2048 keeps only id11 and drops anything passed for id0 to id10. Bits
     * above 2048 are never tested.
     */
    public PendingList(int seen, String id0, String id1, String id2, String id3, String id4, String id5, String id6, String id7, String id8, String id9, String id10, String id11) {
        if ((seen & 1) == 0) {
            this.id0 = null;
        } else {
            this.id0 = id0;
        }

        if ((seen & 2) == 0) {
            this.id1 = null;
        } else {
            this.id1 = id1;
        }

        if ((seen & 4) == 0) {
            this.id2 = null;
        } else {
            this.id2 = id2;
        }

        if ((seen & 8) == 0) {
            this.id3 = null;
        } else {
            this.id3 = id3;
        }

        if ((seen & 16) == 0) {
            this.id4 = null;
        } else {
            this.id4 = id4;
        }

        if ((seen & 32) == 0) {
            this.id5 = null;
        } else {
            this.id5 = id5;
        }

        if ((seen & 64) == 0) {
            this.id6 = null;
        } else {
            this.id6 = id6;
        }

        if ((seen & 128) == 0) {
            this.id7 = null;
        } else {
            this.id7 = id7;
        }

        if ((seen & 256) == 0) {
            this.id8 = null;
        } else {
            this.id8 = id8;
        }

        if ((seen & 512) == 0) {
            this.id9 = null;
        } else {
            this.id9 = id9;
        }

        if ((seen & 1024) == 0) {
            this.id10 = null;
        } else {
            this.id10 = id10;
        }

        if ((seen & 2048) == 0) {
            this.id11 = null;
        } else {
            this.id11 = id11;
        }

    }
}
