/*
 * Holds an inventory reply made of three lists of RecyclerStatus entries and an optional error
 * text, and converts it to and from a serialized form through the nested serializer.
 * Deserialization reads the incoming elements in any order and records which ones arrived in a bit
 * mask. It then passes that mask to the mask-taking constructor, which rejects input lacking
 * either of the first two lists and sets to null any optional field that never arrived.
 * Serialization always writes the two lists, and writes the optional fields only when they are
 * non-null or the format asks for defaults.
 */
package quanenex;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.bugsnag.android.BindArgs;


import java.util.List;



/**
 * Inventory response with the recycler, stacker and safe statuses.
 */
@Serializable
public final class InventoryResponse extends Payload {

    /**
     * Callers use this to obtain the serializer singleton for this type.
     */
    public static final InventoryResponseCompanion Companion = new InventoryResponseCompanion();

    /**
     * Read and written under the key coinsAndNotesRecyclersStatus as element 0, mask bit 1;
     * decoding fails unless it appears in the input.
     */
    public final List<RecyclerStatus> recyclers;

    /**
     * Key coinsAndNotesStackerStatus, element 1, mask bit 2; also required.
     */
    public final List<RecyclerStatus> stackers;

    /**
     * Key coinsAndNotesSafeStatus, element 2, mask bit 4; optional, and null when the key is
     * absent.
     */
    public final List<RecyclerStatus> safeStatus;

    /**
     * Element 3, mask bit 8; optional, and null when absent.
     */
    public final String error;

    /**
     * Element serializers indexed by element position, shared by serialize, deserialize and
     * childSerializers. Each of the three lists uses an ArrayListSerializer over RecyclerStatus
     * entries. Slot 3 holds null, so every use of the error element takes StringSerializer
     * directly instead.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] {
            new ArrayListSerializer(RecyclerStatus.RecyclerStatusSerializer.INSTANCE),
            new ArrayListSerializer(RecyclerStatus.RecyclerStatusSerializer.INSTANCE),
            new ArrayListSerializer(RecyclerStatus.RecyclerStatusSerializer.INSTANCE),
            null
    };

    /**
     * Bit i of mask says element i was read. Example: input with both lists and error gives mask 1
     * | 2 | 8 = 11, and 11 & 3 = 3 passes. Then 11 & 4 is 0, so safeStatus becomes null whatever
     * argument was passed, and error is kept. Input missing stackers gives mask 1, and 1 & 3 = 1
     * fails.
     */
    public InventoryResponse(int mask, List recyclers, List stackers, List safeStatus, String error) {
        // Payload keeps no field data, so its mask argument is just 0.
        super(0);
        // bits 0 and 1 mark the required fields
        if (3 != (mask & 3)) {
            // Builds the missing-field error from mask, the required bits 3 and the descriptor's
            // element names; the throw null that follows keeps Java from seeing a path into the
            // assignments.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, InventoryResponseSerializer.descriptor);
            throw null;
        }
        this.recyclers = recyclers;
        this.stackers = stackers;
        // A set bit means the key was present, possibly with an explicit null, so the passed value
        // is kept as is.
        if ((mask & 4) == 0) {
            this.safeStatus = null;
        } else {
            this.safeStatus = safeStatus;
        }
        if ((mask & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    public static final class InventoryResponseCompanion {
        public final KSerializer<InventoryResponse> serializer() {
            return InventoryResponseSerializer.INSTANCE;
        }
    }

    /**
     * Converts InventoryResponse to and from any kotlinx.serialization format using one shared
     * four-element descriptor.
     */
    public static final class InventoryResponseSerializer implements GeneratedSerializer {

        public static final InventoryResponseSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            InventoryResponseSerializer serializer = new InventoryResponseSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.InventoryResponse", serializer, 4);
            desc.addElement("coinsAndNotesRecyclersStatus", false);
            desc.addElement("coinsAndNotesStackerStatus", false);
            desc.addElement("coinsAndNotesSafeStatus", true);
            desc.addElement("error", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast throws ClassCastException if obj is not an InventoryResponse.
            InventoryResponse value = (InventoryResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // The lists are written unconditionally, in index order, between beginStructure and
            // endStructure.
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeSerializableElement(desc, 0, InventoryResponse.serializers[0], value.recyclers);
            output.encodeSerializableElement(desc, 1, InventoryResponse.serializers[1], value.stackers);
            // When the format does not write defaults, a null safeStatus is left out entirely
            // rather than written as null.
            boolean forceSafeStatus = output.shouldEncodeElementDefault(desc, 2);
            List<RecyclerStatus> safeStatus = value.safeStatus;
            if (forceSafeStatus || safeStatus != null) {
                output.encodeNullableSerializableElement(desc, 2, InventoryResponse.serializers[2], safeStatus);
            }
            boolean forceError = output.shouldEncodeElementDefault(desc, 3);
            String error = value.error;
            if (forceError || error != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, error);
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
            KSerializer<Object>[] elementSerializers = InventoryResponse.serializers;
            input.decodeSequentially();
            boolean reading = true;
            // Bit i is set when element i is read. A repeated key decodes again with the previous
            // value passed in, and sets the same bit again.
            int mask = 0;
            List recyclers = null;
            List stackers = null;
            List safeStatus = null;
            String error = null;
            // Runs until decodeElementIndex returns -1, the end-of-structure marker.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    recyclers = (List) input.decodeSerializableElement(desc, 0, elementSerializers[0], recyclers);
                    mask |= 1;
                } else if (index == 1) {
                    stackers = (List) input.decodeSerializableElement(desc, 1, elementSerializers[1], stackers);
                    mask |= 2;
                } else if (index == 2) {
                    safeStatus = (List) input.decodeNullableSerializableElement(desc, 2, elementSerializers[2], safeStatus);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than -1 or 0 to 3 is an element this descriptor does not
                        // list.
                        throw new UnknownFieldException(index);
                    }
                    error = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, error);
                    mask |= 8;
                }
            }
            input.endStructure(desc);
            // The required-field check runs in the constructor, after endStructure, so the whole
            // structure is consumed before any failure.
            return new InventoryResponse(mask, recyclers, stackers, safeStatus, error);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] elementSerializers = InventoryResponse.serializers;
            return new KSerializer[]{elementSerializers[0], elementSerializers[1], BuiltinSerializersKt.getNullable(elementSerializers[2]),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryResponse)) {
            return false;
        }
        InventoryResponse that = (InventoryResponse) other;
        if (!Intrinsics.areEqual(this.recyclers, that.recyclers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stackers, that.stackers)) {
            return false;
        }
        return Intrinsics.areEqual(this.safeStatus, that.safeStatus) && Intrinsics.areEqual(
                this.error, that.error);
    }

    @Override
    public final int hashCode() {
        int withStackers = ((this.recyclers.hashCode() * 31) + this.stackers.hashCode()) * 31;
        List<RecyclerStatus> safeStatus = this.safeStatus;
        int withSafeStatus = (withStackers + (safeStatus == null ? 0 : safeStatus.hashCode())) * 31;
        String error = this.error;
        return withSafeStatus + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InventoryResponse(recyclers=");
        sb.append(this.recyclers);
        sb.append(", stackers=");
        sb.append(this.stackers);
        sb.append(", safeStatus=");
        sb.append(this.safeStatus);
        sb.append(", error=");
        return BindArgs.appendWithSuffix(sb, this.error, ')');
    }
}
