/*
 * Models a record with a required int error, a required String message and ten optional nullable
 * Integer values: coin1 through coin200, stacker and totalInRecycle. It extends no base class, so
 * its serializer handles all twelve elements itself. Decoding reads elements by index into locals
 * and sets one mask bit for each element read. The constructor throws unless bits 0 and 1 are set,
 * and it stores null for every optional field whose bit is clear. Encoding always writes error and
 * message, and writes each optional value only when it is non-null or when the encoder asks for
 * defaults.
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


@Serializable
public final class HopperStatus {
    /**
     * Gives callers the single HopperStatusSerializer instance through serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * The coin fields are elements 2 to 9 in the order coin1, coin2, coin5, coin10, coin20,
     * coin50, coin100, coin200, not the declaration order here; each is null when its key is
     * absent or holds null.
     */
    public final Integer coin1;
    public final Integer coin10;
    public final Integer coin100;
    public final Integer coin2;
    public final Integer coin20;
    public final Integer coin200;
    public final Integer coin5;
    public final Integer coin50;
    /**
     * Element 0, key "error", required.
     */
    public final int error;
    /**
     * Element 1, key "mess", required; it is read with decodeStringElement, so an object built by
     * deserialize holds a non-null String.
     */
    public final String message;
    /**
     * Element 10 ("stacker") and element 11 ("totalInRecycle") are optional, like the coin fields.
     */
    public final Integer stacker;
    public final Integer totalInRecycle;

    public static final class HopperStatusSerializer implements GeneratedSerializer {
        public static final HopperStatusSerializer INSTANCE = new HopperStatusSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        public HopperStatusSerializer() {
            super();
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeDecoder input = decoder.beginStructure(desc);
            // Its result is discarded, so every element is read through the index loop.
            input.decodeSequentially();
            // The locals start as null so that an element never read stays null; the constructor
            // also ignores them when their bit is clear.
            Integer coin200 = null;
            Integer totalInRecycle = null;
            Integer stacker = null;
            String message = null;
            Integer coin1 = null;
            Integer coin2 = null;
            Integer coin5 = null;
            Integer coin10 = null;
            Integer coin20 = null;
            Integer coin50 = null;
            Integer coin100 = null;
            // each bit of seen marks a decoded element
            int seen = 0;
            // This 0 is only stored if bit 0 is set, which means error was read; otherwise the
            // constructor throws first.
            int error = 0;
            boolean reading = true;
            while (reading) {
                final int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 ends the object; continue re-tests the loop condition, which is now
                    // false.
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        error = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // continue and break have the same effect here, since nothing follows the
                        // switch inside the loop.
                        message = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        // An explicit null decodes to a null Integer but still sets the bit, so
                        // the constructor stores null either way.
                        coin1 = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, coin1);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        coin2 = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, coin2);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        coin5 = input.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, coin5);
                        // Each bit is 1 shifted left by the element index: coin5 is index 4, so
                        // its bit is 16.
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        coin10 = input.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, coin10);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        coin20 = input.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, coin20);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                        coin50 = input.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, coin50);
                        seen |= 128;
                        break;
                    }
                    case 8: {
                        coin100 = input.decodeNullableSerializableElement(desc, 8, IntSerializer.INSTANCE, coin100);
                        seen |= 256;
                        break;
                    }
                    case 9: {
                        coin200 = input.decodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, coin200);
                        seen |= 512;
                        break;
                    }
                    case 10: {
                        stacker = input.decodeNullableSerializableElement(desc, 10, IntSerializer.INSTANCE, stacker);
                        seen |= 1024;
                        break;
                    }
                    case 11: {
                        totalInRecycle = input.decodeNullableSerializableElement(desc, 11, IntSerializer.INSTANCE, totalInRecycle);
                        seen |= 2048;
                        break;
                    }
                    default:
                        // Any index outside -1 to 11 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The arguments follow the descriptor index order (error, message, coin1 up to
            // coin200, stacker, totalInRecycle), which the constructor parameters share.
            return new HopperStatus(seen, error, message, coin1, coin2, coin5, coin10, coin20, coin50, coin100, coin200,
                    stacker, totalInRecycle);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final HopperStatus value = (HopperStatus) o;
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeEncoder output = encoder.beginStructure(desc);
            // The two required elements are written unconditionally.
            output.encodeIntElement(desc, 0, value.error);
            output.encodeStringElement(desc, 1, value.message);
            // Each optional value is written when it is non-null or when the encoder asks for
            // defaults; e.g. a null coin1 with defaults off leaves out "moneta_1", reading that
            // back leaves bit 4 clear, and coin1 is null again.
            if (output.shouldEncodeElementDefault(desc, 2) || value.coin1 != null) {
                output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, value.coin1);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.coin2 != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, value.coin2);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.coin5 != null) {
                output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, value.coin5);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.coin10 != null) {
                output.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, value.coin10);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.coin20 != null) {
                output.encodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, value.coin20);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.coin50 != null) {
                output.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, value.coin50);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.coin100 != null) {
                output.encodeNullableSerializableElement(desc, 8, IntSerializer.INSTANCE, value.coin100);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || value.coin200 != null) {
                output.encodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, value.coin200);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.stacker != null) {
                output.encodeNullableSerializableElement(desc, 10, IntSerializer.INSTANCE, value.stacker);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || value.totalInRecycle != null) {
                output.encodeNullableSerializableElement(desc, 11, IntSerializer.INSTANCE, value.totalInRecycle);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final IntSerializer instance = IntSerializer.INSTANCE;
            // The order must match the twelve descriptor indices: the plain IntSerializer for
            // error, the plain StringSerializer for message, then ten nullable Int serializers.
            return new KSerializer[] { instance, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance) };
        }

        static {
            // Twelve elements; only "error" and "mess" are non-optional, which gives the required
            // mask 3 used in the constructor.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.HopperStatus", INSTANCE, 12);
            serialDescriptor.addElement("error", false);
            serialDescriptor.addElement("mess", false);
            serialDescriptor.addElement("moneta_1", true);
            serialDescriptor.addElement("moneta_2", true);
            serialDescriptor.addElement("moneta_5", true);
            serialDescriptor.addElement("moneta_10", true);
            serialDescriptor.addElement("moneta_20", true);
            serialDescriptor.addElement("moneta_50", true);
            serialDescriptor.addElement("moneta_100", true);
            serialDescriptor.addElement("moneta_200", true);
            serialDescriptor.addElement("stacker", true);
            serialDescriptor.addElement("totalInRecycle", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        public final KSerializer<HopperStatus> serializer() {
            return HopperStatusSerializer.INSTANCE;
        }
    }


    /**
     * Takes the values in descriptor order plus the mask; e.g. seen = 1 (only error read) gives 1
     * & 3 = 1, not 3, so the call below throws MissingFieldException naming "mess", and the throw
     * null never runs.
     */
    public HopperStatus(final int seen, final int error, final String message, final Integer coin1, final Integer coin2, final Integer coin5, final Integer coin10, final Integer coin20, final Integer coin50, final Integer coin100, final Integer coin200, final Integer stacker, final Integer totalInRecycle) {
        // error and message (bits 0 and 1) are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, HopperStatusSerializer.descriptor);
            throw null;
        }
        this.error = error;
        this.message = message;
        // Each test below uses bit 1 << index, from 0x4 for coin1 (index 2) up to 0x800 for
        // totalInRecycle (index 11); a clear bit discards the argument and stores null.
        if ((seen & 4) == 0) {
            this.coin1 = null;
        } else {
            this.coin1 = coin1;
        }
        if ((seen & 8) == 0) {
            this.coin2 = null;
        } else {
            this.coin2 = coin2;
        }
        if ((seen & 0x10) == 0) {
            this.coin5 = null;
        } else {
            this.coin5 = coin5;
        }
        if ((seen & 0x20) == 0) {
            this.coin10 = null;
        } else {
            this.coin10 = coin10;
        }
        if ((seen & 0x40) == 0) {
            this.coin20 = null;
        } else {
            this.coin20 = coin20;
        }
        if ((seen & 0x80) == 0) {
            this.coin50 = null;
        } else {
            this.coin50 = coin50;
        }
        if ((seen & 0x100) == 0) {
            this.coin100 = null;
        } else {
            this.coin100 = coin100;
        }
        if ((seen & 0x200) == 0) {
            this.coin200 = null;
        } else {
            this.coin200 = coin200;
        }
        if ((seen & 0x400) == 0) {
            this.stacker = null;
        } else {
            this.stacker = stacker;
        }
        if ((seen & 0x800) == 0) {
            this.totalInRecycle = null;
        } else {
            this.totalInRecycle = totalInRecycle;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Every one of the twelve fields takes part in equality, and nulls are compared
        // null-safely through Intrinsics.a.
        if (o instanceof HopperStatus) {
            if (this.error != ((HopperStatus)o).error) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((HopperStatus)o).message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin1, ((HopperStatus)o).coin1)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin2, ((HopperStatus)o).coin2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin5, ((HopperStatus)o).coin5)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin10, ((HopperStatus)o).coin10)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin20, ((HopperStatus)o).coin20)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin50, ((HopperStatus)o).coin50)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin100, ((HopperStatus)o).coin100)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coin200, ((HopperStatus)o).coin200)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stacker, ((HopperStatus)o).stacker)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.totalInRecycle, ((HopperStatus)o).totalInRecycle)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // message is hashed without a null test; error and message start the 31-based chain.
        int n = this.error * 31 + this.message.hashCode();
        final Integer coin1 = this.coin1;
        // The 0 also serves as the result for a null totalInRecycle, since only a non-null value
        // replaces it at the end.
        int hashCode = 0;
        int n2;
        if (coin1 == null) {
            n2 = 0;
        }
        else {
            n2 = coin1.hashCode();
        }
        final int n3 = n * 31 + n2;
        final Integer coin2 = this.coin2;
        int n4;
        if (coin2 == null) {
            n4 = 0;
        }
        else {
            n4 = coin2.hashCode();
        }
        // The multiplications by 31 are spread over several steps, but the total equals h = 31*h +
        // hash for each field in the order error, message, coin1, coin2, coin5, coin10, coin20,
        // coin50, coin100, coin200, stacker, totalInRecycle, with null counting as 0.
        final int n5 = (n3 * 31 + n4) * 31;
        final Integer coin5 = this.coin5;
        int n6;
        if (coin5 == null) {
            n6 = 0;
        }
        else {
            n6 = coin5.hashCode();
        }
        final int n7 = n5 + n6;
        final Integer coin10 = this.coin10;
        int n8;
        if (coin10 == null) {
            n8 = 0;
        }
        else {
            n8 = coin10.hashCode();
        }
        final int n9 = (n7 * 31 + n8) * 31;
        final Integer coin20 = this.coin20;
        int n10;
        if (coin20 == null) {
            n10 = 0;
        }
        else {
            n10 = coin20.hashCode();
        }
        final int n11 = n9 + n10;
        final Integer coin50 = this.coin50;
        int n12;
        if (coin50 == null) {
            n12 = 0;
        }
        else {
            n12 = coin50.hashCode();
        }
        final int n13 = (n11 * 31 + n12) * 31;
        final Integer coin100 = this.coin100;
        int n14;
        if (coin100 == null) {
            n14 = 0;
        }
        else {
            n14 = coin100.hashCode();
        }
        final int n15 = n13 + n14;
        final Integer coin200 = this.coin200;
        int n16;
        if (coin200 == null) {
            n16 = 0;
        }
        else {
            n16 = coin200.hashCode();
        }
        final int n17 = (n15 * 31 + n16) * 31;
        final Integer stacker = this.stacker;
        int n18;
        if (stacker == null) {
            n18 = 0;
        }
        else {
            n18 = stacker.hashCode();
        }
        final int n19 = n17 + n18;
        final Integer totalInRecycle = this.totalInRecycle;
        if (totalInRecycle != null) {
            hashCode = totalInRecycle.hashCode();
        }
        // E.g. error 0, message "" and only totalInRecycle = 7 set: every earlier term is 0, so
        // the result is 7.
        return n19 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Lists all twelve fields by their Java names, printing null for absent optional values.
        sb.append("HopperStatus(error=");
        sb.append(this.error);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", coin1=");
        sb.append(this.coin1);
        sb.append(", coin2=");
        sb.append(this.coin2);
        sb.append(", coin5=");
        sb.append(this.coin5);
        sb.append(", coin10=");
        sb.append(this.coin10);
        sb.append(", coin20=");
        sb.append(this.coin20);
        sb.append(", coin50=");
        sb.append(this.coin50);
        sb.append(", coin100=");
        sb.append(this.coin100);
        sb.append(", coin200=");
        sb.append(this.coin200);
        sb.append(", stacker=");
        sb.append(this.stacker);
        sb.append(", totalInRecycle=");
        sb.append(this.totalInRecycle);
        sb.append(')');
        return sb.toString();
    }
}
