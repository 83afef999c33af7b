/*
 * Models a status report with an error code, a message, six NoteStatus slots, a stacker count, a
 * recycle total and an integer-to-integer map, and converts it with kotlinx.serialization. Only
 * the error code and the message are required; the other nine elements are optional and become
 * null when absent. Decoding fills locals by element index and sets one bit per element in a seen
 * mask. The constructor checks that mask against 3 and uses it to decide which arguments to keep.
 * Encoding writes the two required values, then each optional one only if it is non-null or the
 * format encodes defaults.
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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;


/**
 * Wire keys differ from field names: mess feeds message, and banconota_1 to banconota_6 feed note1
 * to note6, as set in the descriptor.
 */
@Serializable
public final class RecyclerStatus {
    public static final Companion Companion = new Companion();
    /**
     * Always taken from the payload, since the constructor throws when bit 1 is missing.
     */
    public final int error;
    /**
     * Required and non-nullable in the descriptor; it is read with decodeStringElement rather than
     * the nullable form used for the optional fields.
     */
    public final String message;
    /**
     * note1 to note6 sit at descriptor indices 2 to 7 and use seen bits 4 to 128, each bit double
     * the one before.
     */
    public final NoteStatus note1;
    public final NoteStatus note2;
    public final NoteStatus note3;
    public final NoteStatus note4;
    public final NoteStatus note5;
    public final NoteStatus note6;
    /**
     * stacker and totalInRecycle are Integer rather than int, so an absent value can be kept as
     * null.
     */
    public final Integer stacker;
    public final Integer totalInRecycle;
    /**
     * Read through the map serializer in $childSerializers, so keys and values are both integers
     * and the decoded map is a LinkedHashMap that keeps payload order.
     */
    public final Map<Integer, Integer> detailNotesStacker;
    /**
     * Indexed like the descriptor's elements, with only slot 10 filled; serialize, deserialize and
     * childSerializers all take the map serializer from this shared slot instead of building their
     * own.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, IntSerializer.INSTANCE)};

    /**
     * Bit layout of seen: 1 error, 2 mess, then 4, 8, 16, 32, 64 and 128 for banconota_1 to
     * banconota_6, 256 stacker, 512 totalInRecycle, 1024 detailNotesStacker. The raw Map parameter
     * is stored as received.
     */
    public RecyclerStatus(int seen, int error, String message, NoteStatus note1, NoteStatus note2, NoteStatus note3, NoteStatus note4, NoteStatus note5, NoteStatus note6, Integer stacker, Integer totalInRecycle, Map detailNotesStacker) {
        // "error" and "mess" must both have been read
        if (3 != (seen & 3)) {
            // Example: a payload with only error gives seen = 1. Since 1 & 3 = 1, not 3, this
            // throws, and the descriptor is used to name the missing key.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RecyclerStatusSerializer.descriptor);
            // Never reached, because the call above always throws; it ends the branch so Java's
            // flow rules see the final fields as assigned on every path that continues.
            throw null;
        }
        this.error = error;
        this.message = message;
        // Each optional field keeps its argument only when its bit is set; otherwise it is forced
        // to null, whatever value was passed.
        if ((seen & 4) == 0) {
            this.note1 = null;
        } else {
            this.note1 = note1;
        }
        if ((seen & 8) == 0) {
            this.note2 = null;
        } else {
            this.note2 = note2;
        }
        if ((seen & 16) == 0) {
            this.note3 = null;
        } else {
            this.note3 = note3;
        }
        if ((seen & 32) == 0) {
            this.note4 = null;
        } else {
            this.note4 = note4;
        }
        if ((seen & 64) == 0) {
            this.note5 = null;
        } else {
            this.note5 = note5;
        }
        if ((seen & 128) == 0) {
            this.note6 = null;
        } else {
            this.note6 = note6;
        }
        if ((seen & 256) == 0) {
            this.stacker = null;
        } else {
            this.stacker = stacker;
        }
        if ((seen & 512) == 0) {
            this.totalInRecycle = null;
        } else {
            this.totalInRecycle = totalInRecycle;
        }
        // Example: seen = 3 | 1024 = 1027 keeps the map, while seen = 3 drops it to null even if a
        // map was passed.
        if ((seen & 1024) == 0) {
            this.detailNotesStacker = null;
        } else {
            this.detailNotesStacker = detailNotesStacker;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecyclerStatus)) {
            return false;
        }
        // Every declared field is compared in order, stopping at the first mismatch; areEqual
        // treats two nulls as equal, and the map is compared by content through Map.equals.
        RecyclerStatus recyclerStatus = (RecyclerStatus) obj;
        if (this.error != recyclerStatus.error) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, recyclerStatus.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note1, recyclerStatus.note1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note2, recyclerStatus.note2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note3, recyclerStatus.note3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note4, recyclerStatus.note4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note5, recyclerStatus.note5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note6, recyclerStatus.note6)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stacker, recyclerStatus.stacker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalInRecycle, recyclerStatus.totalInRecycle)) {
            return false;
        }
        return Intrinsics.areEqual(this.detailNotesStacker, recyclerStatus.detailNotesStacker);
    }


    @Override
    public final int hashCode() {
        // Starts from error and message through a helper. Each later field then adds its hash, or
        // 0 when null, and the running value is multiplied by 31, in the same field order that
        // equals uses.
        int hash = androidx.lifecycle.h0_2.hashStep(this.message, this.error * 31, 31);
        NoteStatus noteStatus = this.note1;
        // Stays 0 when the map is null, matching the 0 used for the other null fields.
        int mapHash = 0;
        int hashCode = (hash + (noteStatus == null ? 0 : noteStatus.hashCode())) * 31;
        NoteStatus noteStatus2 = this.note2;
        int hashCode2 = (hashCode + (noteStatus2 == null ? 0 : noteStatus2.hashCode())) * 31;
        NoteStatus noteStatus3 = this.note3;
        int hashCode3 = (hashCode2 + (noteStatus3 == null ? 0 : noteStatus3.hashCode())) * 31;
        NoteStatus noteStatus4 = this.note4;
        int hashCode4 = (hashCode3 + (noteStatus4 == null ? 0 : noteStatus4.hashCode())) * 31;
        NoteStatus noteStatus5 = this.note5;
        int hashCode5 = (hashCode4 + (noteStatus5 == null ? 0 : noteStatus5.hashCode())) * 31;
        NoteStatus noteStatus6 = this.note6;
        int hashCode6 = (hashCode5 + (noteStatus6 == null ? 0 : noteStatus6.hashCode())) * 31;
        Integer num = this.stacker;
        int hashCode7 = (hashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.totalInRecycle;
        int hashCode8 = (hashCode7 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Map<Integer, Integer> map = this.detailNotesStacker;
        if (map != null) {
            mapHash = map.hashCode();
        }
        // The last field is added without a further multiply by 31.
        return hashCode8 + mapHash;
    }


    @Override
    public final String toString() {
        // Lists every field by its Java name rather than its wire key, with null fields printed as
        // null.
        StringBuilder builder = new StringBuilder("RecyclerStatus(error=");
        builder.append(this.error);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", note1=");
        builder.append(this.note1);
        builder.append(", note2=");
        builder.append(this.note2);
        builder.append(", note3=");
        builder.append(this.note3);
        builder.append(", note4=");
        builder.append(this.note4);
        builder.append(", note5=");
        builder.append(this.note5);
        builder.append(", note6=");
        builder.append(this.note6);
        builder.append(", stacker=");
        builder.append(this.stacker);
        builder.append(", totalInRecycle=");
        builder.append(this.totalInRecycle);
        builder.append(", detailNotesStacker=");
        builder.append(this.detailNotesStacker);
        builder.append(')');
        return builder.toString();
    }


    /**
     * Stateless converter shared through INSTANCE. Its descriptor fixes the eleven element indices
     * that the encode calls, the decode switch, the seen bits and both child serializer arrays
     * must all follow.
     */
    public static final class RecyclerStatusSerializer implements GeneratedSerializer {
        public static final RecyclerStatusSerializer INSTANCE = new RecyclerStatusSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes indices 0 to 10; only error and mess are
            // marked non-optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.RecyclerStatus", INSTANCE, 11);
            serialDescriptor.addElement("error", false);
            serialDescriptor.addElement("mess", false);
            serialDescriptor.addElement("banconota_1", true);
            serialDescriptor.addElement("banconota_2", true);
            serialDescriptor.addElement("banconota_3", true);
            serialDescriptor.addElement("banconota_4", true);
            serialDescriptor.addElement("banconota_5", true);
            serialDescriptor.addElement("banconota_6", true);
            serialDescriptor.addElement("stacker", true);
            serialDescriptor.addElement("totalInRecycle", true);
            serialDescriptor.addElement("detailNotesStacker", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RecyclerStatus recyclerStatus = (RecyclerStatus) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(recyclerStatus, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // The required values are written unconditionally, and the message goes through the
            // non-null string call.
            output.encodeIntElement(descriptor2, 0, recyclerStatus.error);
            output.encodeStringElement(descriptor2, 1, recyclerStatus.message);
            // Each optional element is skipped when null unless the format encodes defaults, in
            // which case all nine are written, nulls included.
            if (output.shouldEncodeElementDefault(descriptor2, 2) || recyclerStatus.note1 != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note1);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || recyclerStatus.note2 != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note2);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || recyclerStatus.note3 != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note3);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || recyclerStatus.note4 != null) {
                output.encodeNullableSerializableElement(descriptor2, 5, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note4);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || recyclerStatus.note5 != null) {
                output.encodeNullableSerializableElement(descriptor2, 6, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note5);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || recyclerStatus.note6 != null) {
                output.encodeNullableSerializableElement(descriptor2, 7, NoteStatus.NoteStatusSerializer.INSTANCE, recyclerStatus.note6);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 8) || recyclerStatus.stacker != null) {
                output.encodeNullableSerializableElement(descriptor2, 8, IntSerializer.INSTANCE, recyclerStatus.stacker);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 9) || recyclerStatus.totalInRecycle != null) {
                output.encodeNullableSerializableElement(descriptor2, 9, IntSerializer.INSTANCE, recyclerStatus.totalInRecycle);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 10) || recyclerStatus.detailNotesStacker != null) {
                // Uses the shared map serializer from slot 10, typed over Object, so the map field
                // passes without a cast.
                output.encodeNullableSerializableElement(descriptor2, 10, RecyclerStatus.$childSerializers[10], recyclerStatus.detailNotesStacker);
            }
            output.endStructure(descriptor2);
        }


        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Fetched once before the loop so that case 10 can use the map serializer.
            KSerializer<Object>[] childSerializers = RecyclerStatus.$childSerializers;
            input.decodeSequentially();
            Integer stacker = null;
            Map detailNotesStacker = null;
            Integer totalInRecycle = null;
            String message = null;
            NoteStatus note1 = null;
            NoteStatus note2 = null;
            NoteStatus note3 = null;
            NoteStatus note4 = null;
            NoteStatus note5 = null;
            NoteStatus note6 = null;
            // Starts at 0 and gains 1 << index for each element read; a repeated key overwrites
            // its local and sets the same bit again.
            int seen = 0;
            int error = 0;
            boolean running = true;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // Read as a plain int, so a null in the payload for error fails here
                        // rather than giving a default.
                        error = input.decodeIntElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        note1 = input.decodeNullableSerializableElement(descriptor2, 2, NoteStatus.NoteStatusSerializer.INSTANCE, note1);
                        seen |= 4;
                        break;
                    case 3:
                        note2 = input.decodeNullableSerializableElement(descriptor2, 3, NoteStatus.NoteStatusSerializer.INSTANCE, note2);
                        seen |= 8;
                        break;
                    case 4:
                        note3 = input.decodeNullableSerializableElement(descriptor2, 4, NoteStatus.NoteStatusSerializer.INSTANCE, note3);
                        seen |= 16;
                        break;
                    case 5:
                        note4 = input.decodeNullableSerializableElement(descriptor2, 5, NoteStatus.NoteStatusSerializer.INSTANCE, note4);
                        seen |= 32;
                        break;
                    case 6:
                        note5 = input.decodeNullableSerializableElement(descriptor2, 6, NoteStatus.NoteStatusSerializer.INSTANCE, note5);
                        seen |= 64;
                        break;
                    case 7:
                        note6 = input.decodeNullableSerializableElement(descriptor2, 7, NoteStatus.NoteStatusSerializer.INSTANCE, note6);
                        seen |= 128;
                        break;
                    case 8:
                        stacker = input.decodeNullableSerializableElement(descriptor2, 8, IntSerializer.INSTANCE, stacker);
                        seen |= 256;
                        break;
                    case 9:
                        totalInRecycle = input.decodeNullableSerializableElement(descriptor2, 9, IntSerializer.INSTANCE, totalInRecycle);
                        seen |= 512;
                        break;
                    case 10:
                        // The cast is needed because the shared serializer is typed over Object.
                        detailNotesStacker = (Map) input.decodeNullableSerializableElement(descriptor2, 10, childSerializers[10], detailNotesStacker);
                        seen |= 1024;
                        break;
                    default:
                        // Any other index, including the library's marker for an unknown key name,
                        // aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // The two required keys are checked in the constructor, after the structure has been
            // fully read and closed.
            return new RecyclerStatus(seen, error, message, note1, note2, note3, note4, note5, note6, stacker, totalInRecycle, detailNotesStacker);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = RecyclerStatus.$childSerializers;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Order matches the descriptor: plain serializers for the two required elements and
            // nullable wrappers for the other nine, with the map one taken from slot 10 and
            // wrapped.
            return new KSerializer[]{intSerializer, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoteStatus.NoteStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(childSerializers[10])};
        }
    }

    public static final class Companion {
        /**
         * Always returns the single shared serializer instance.
         */
        public final KSerializer<RecyclerStatus> serializer() {
            return RecyclerStatusSerializer.INSTANCE;
        }
    }
}
