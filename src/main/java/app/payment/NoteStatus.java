/*
 * Holds five optional integer readings and reads and writes them with kotlinx.serialization under
 * the wire keys "valore", "quantita", "alert", "min_level" and "max_level".
 * NoteStatusSerializer.deserialize collects each decoded element along with a bit mask of the
 * elements that appeared, then passes both to the mask-aware constructor. serialize walks the same
 * five descriptor indices in order and skips a null field unless the format asks for defaults.
 * Both directions share one ordering: descriptor indices 0 to 4 follow field declaration order,
 * and the mask bits 1, 2, 4, 8 and 16 follow that same order.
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


@Serializable
public final class NoteStatus {
    public static final Companion Companion = new Companion();

    /**
     * Null when the input had no "valore" key or gave it as null; the other four fields follow the
     * same rule for their own keys.
     */
    public final Integer value;

    public final Integer quantity;

    public final Integer alert;

    public final Integer minLevel;

    public final Integer maxLevel;

    /**
     * Leaves every field null, which is the same state deserialize produces for an object with no
     * keys.
     */
    public NoteStatus() {
        this.value = null;
        this.quantity = null;
        this.alert = null;
        this.minLevel = null;
        this.maxLevel = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public NoteStatus(int seenFields, Integer value, Integer quantity, Integer alert, Integer minLevel, Integer maxLevel) {
        // Bit 1 stands for index 0, and each later bit doubles. A clear bit forces the field to
        // null even when a non-null argument was passed, so a caller must set the bit for every
        // value it wants kept. Example: seenFields 5 (binary 101) keeps value and alert and nulls
        // quantity, minLevel and maxLevel.
        if ((seenFields & 1) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        if ((seenFields & 2) == 0) {
            this.quantity = null;
        } else {
            this.quantity = quantity;
        }
        if ((seenFields & 4) == 0) {
            this.alert = null;
        } else {
            this.alert = alert;
        }
        if ((seenFields & 8) == 0) {
            this.minLevel = null;
        } else {
            this.minLevel = minLevel;
        }
        if ((seenFields & 16) == 0) {
            this.maxLevel = null;
        } else {
            this.maxLevel = maxLevel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all five fields with null-safe equality, so two instances with nulls in the
        // same places and equal numbers elsewhere are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteStatus)) {
            return false;
        }
        NoteStatus note = (NoteStatus) obj;
        if (!Intrinsics.areEqual(this.value, note.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, note.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alert, note.alert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minLevel, note.minLevel)) {
            return false;
        }
        return Intrinsics.areEqual(this.maxLevel, note.maxLevel);
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the 31-multiplier scheme, counting null as 0. With every field
        // null the result is 0. With value 1 alone, 1 is multiplied by 31 four times, giving
        // 923521.
        Integer value = this.value;
        int maxLevelHash = 0;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        Integer quantity = this.quantity;
        int hash2 = (hash + (quantity == null ? 0 : quantity.hashCode())) * 31;
        Integer alert = this.alert;
        int hash3 = (hash2 + (alert == null ? 0 : alert.hashCode())) * 31;
        Integer minLevel = this.minLevel;
        int hash4 = (hash3 + (minLevel == null ? 0 : minLevel.hashCode())) * 31;
        Integer maxLevel = this.maxLevel;
        if (maxLevel != null) {
            maxLevelHash = maxLevel.hashCode();
        }
        return hash4 + maxLevelHash;
    }

    @Override
    public final String toString() {
        return "NoteStatus(value=" + this.value + ", quantity=" + this.quantity + ", alert=" + this.alert + ", minLevel=" + this.minLevel + ", maxLevel=" + this.maxLevel + ")";
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance; kotlinx.serialization looks up a
         * serializable class's serializer through its companion.
         */
        public final KSerializer<NoteStatus> serializer() {
            return NoteStatus.NoteStatusSerializer.INSTANCE;
        }
    }

    public static final class NoteStatusSerializer implements GeneratedSerializer {

        /**
         * Static fields initialise in textual order, so INSTANCE already exists when the static
         * block below hands it to the descriptor.
         */
        public static final NoteStatus.NoteStatusSerializer INSTANCE = new NoteStatus.NoteStatusSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has five elements, each added with true, so each is optional and
            // input missing any key raises no missing-field error. The order of addElement calls
            // fixes the indices 0 to 4 used in deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.NoteStatus", INSTANCE, 5);
            pluginDescriptor.addElement("valore", true);
            pluginDescriptor.addElement("quantita", true);
            pluginDescriptor.addElement("alert", true);
            pluginDescriptor.addElement("min_level", true);
            pluginDescriptor.addElement("max_level", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Returns one nullable Int serializer per element, in the same order as the
            // descriptor's elements.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            int updated;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // The returned flag is not used; the loop below asks for every element index in either
            // case.
            input.decodeSequentially();
            int seenFields = 0;
            boolean reading = true;
            Integer value = null;
            Integer quantity = null;
            Integer alert = null;
            Integer minLevel = null;
            Integer maxLevel = null;
            // Keys may arrive in any order. decodeElementIndex returns -1 at the end of the
            // object. A repeated key overwrites the earlier value, which is passed in as the
            // previous value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        updated = seenFields | 1;
                        value = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value);
                    } else if (index == 1) {
                        updated = seenFields | 2;
                        quantity = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, quantity);
                    } else if (index == 2) {
                        updated = seenFields | 4;
                        alert = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, alert);
                    } else if (index == 3) {
                        updated = seenFields | 8;
                        minLevel = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, minLevel);
                    } else {
                        // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        updated = seenFields | 16;
                        maxLevel = input.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, maxLevel);
                    }
                    seenFields = updated;
                } else {
                    reading = false;
                }
            }
            // endStructure must close the object before the instance is built, so the decoder can
            // finish consuming its input.
            input.endStructure(desc);
            return new NoteStatus(seenFields, value, quantity, alert, minLevel, maxLevel);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            NoteStatus noteStatus = (NoteStatus) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(noteStatus, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Null fields are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || noteStatus.value != null) {
                // Fields go out in index order, matching the descriptor so the output reads back
                // through deserialize.
                output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, noteStatus.value);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || noteStatus.quantity != null) {
                output.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, noteStatus.quantity);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || noteStatus.alert != null) {
                output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, noteStatus.alert);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || noteStatus.minLevel != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, noteStatus.minLevel);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || noteStatus.maxLevel != null) {
                output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, noteStatus.maxLevel);
            }
            // Closes the structure opened by beginStructure and must come after the last element.
            output.endStructure(desc);
        }
    }
}
