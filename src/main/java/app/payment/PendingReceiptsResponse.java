/*
 * Holds a reply with a type code, a list length and an optional PendingList, on top of the status
 * fields inherited from StatusBase, and converts it to and from any kotlinx.serialization format.
 * Decoding runs through the nested serializer. It reads elements by index into locals and records
 * each one read as a bit in a seen mask. It then hands the mask to the constructor, which checks
 * the required keys and nulls out absent optional ones. Encoding writes the inherited part first,
 * then the two integers, then the list only when it is present or the format asks for defaults.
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


/**
 * Instances come from the serializer's deserialize, since the only constructor takes the seen
 * mask; building one by hand needs bits 4 and 8 set or it throws.
 */
@Serializable
public final class PendingReceiptsResponse extends StatusBase {
    /**
     * Callers use this to get the serializer, for example to pass to a format's decode call; it
     * always returns the single shared instance.
     */
    public static final Companion Companion = new Companion();
    public final int type;
    public final int listLength;
    /**
     * Null both when the key was absent and when it was present with a null value; the two cases
     * cannot be told apart afterwards.
     */
    public final PendingList pendingList;

    /**
     * Bits of seen map to descriptor indices: 1 status, 2 errorMessage, 4 tipo, 8 list_length, 16
     * pending_list. StatusBase receives the whole mask along with the first two values.
     */
    public PendingReceiptsResponse(int seen, Integer status, String errorMessage, int type, int listLength, PendingList pendingList) {
        super(seen, status, errorMessage);
        // "tipo" and "list_length" must both have been read
        if (12 != (seen & 12)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 12, PendingReceiptsResponseSerializer.descriptor);
            // Never reached, because the call above always throws; it ends the branch so Java's
            // flow rules see the final fields as assigned on every path that continues.
            throw null;
        }
        this.type = type;
        this.listLength = listLength;
        // Example: a payload without pending_list gives seen = 12, so 12 & 16 is 0 and the field
        // is null whatever argument was passed.
        if ((seen & 16) == 0) {
            this.pendingList = null;
        } else {
            this.pendingList = pendingList;
        }
    }


    /**
     * Compares only type, listLength and pendingList; the inherited status and errorMessage take
     * no part, so two replies differing only there are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingReceiptsResponse)) {
            return false;
        }
        PendingReceiptsResponse pendingReceiptsResponse = (PendingReceiptsResponse) obj;
        if (this.type != pendingReceiptsResponse.type) {
            return false;
        }
        if (this.listLength != pendingReceiptsResponse.listLength) {
            return false;
        }
        return Intrinsics.areEqual(this.pendingList, pendingReceiptsResponse.pendingList);
    }


    @Override
    public final int hashCode() {
        // Example: type 1, listLength 2 and no list give ((1*31)+2)*31 = 1023, plus 0 for the null
        // list, so 1023. It uses the same three fields as equals, which keeps the two consistent.
        int result = ((this.type * 31) + this.listLength) * 31;
        PendingList pendingList = this.pendingList;
        return result + (pendingList == null ? 0 : pendingList.hashCode());
    }


    @Override
    public final String toString() {
        // Like equals, this leaves out the inherited fields.
        StringBuilder builder = new StringBuilder("PendingReceiptsResponse(type=");
        builder.append(this.type);
        builder.append(", listLength=");
        builder.append(this.listLength);
        builder.append(", pendingList=");
        builder.append(this.pendingList);
        builder.append(')');
        return builder.toString();
    }


    /**
     * Stateless converter shared through INSTANCE. The descriptor built in the static block fixes
     * the element names and indices that serialize, deserialize and the constructor's bit checks
     * all rely on.
     */
    public static final class PendingReceiptsResponseSerializer implements GeneratedSerializer {
        public static final PendingReceiptsResponseSerializer INSTANCE = new PendingReceiptsResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Five elements, whose order sets indices 0 to 4; the boolean marks an element
            // optional, so only tipo and list_length are required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("PendingReceiptsResponse", INSTANCE, 5);
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            serialDescriptor.addElement("tipo", false);
            serialDescriptor.addElement("list_length", false);
            serialDescriptor.addElement("pending_list", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PendingReceiptsResponse pendingReceiptsResponse = (PendingReceiptsResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pendingReceiptsResponse, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // The inherited part is written first through StatusBase, so elements 0 and 1 come
            // before the indices written below.
            StatusBase.write(pendingReceiptsResponse, output, descriptor2);
            output.encodeIntElement(descriptor2, 2, pendingReceiptsResponse.type);
            output.encodeIntElement(descriptor2, 3, pendingReceiptsResponse.listLength);
            // A null list is skipped unless the format is set to encode defaults, in which case an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(descriptor2, 4) || pendingReceiptsResponse.pendingList != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, PendingList.Serializer.INSTANCE, pendingReceiptsResponse.pendingList);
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
            input.decodeSequentially();
            Integer status = null;
            String errorMessage = null;
            PendingList pendingList = null;
            boolean running = true;
            // Gains 1 << index for each element read, for the constructor to check against 12 and
            // 16.
            int seen = 0;
            int type = 0;
            int listLength = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    status = input.decodeNullableSerializableElement(descriptor2, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.decodeIntElement(descriptor2, 2);
                    seen |= 4;
                } else if (index == 3) {
                    listLength = input.decodeIntElement(descriptor2, 3);
                    seen |= 8;
                } else if (index != 4) {
                    // Any index outside 0..4, including the library's marker for an unknown key
                    // name, aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    // If pending_list appears twice, the later value replaces the earlier one and
                    // the same bit is set again.
                    pendingList = input.decodeNullableSerializableElement(descriptor2, 4, PendingList.Serializer.INSTANCE, pendingList);
                    seen |= 16;
                }
            }
            input.endStructure(descriptor2);
            // A missing tipo or list_length is detected here inside the constructor, after the
            // structure has been fully read and closed.
            return new PendingReceiptsResponse(seen, status, errorMessage, type, listLength, pendingList);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry per element in descriptor order; the nullable wrappers match the Integer,
            // String and PendingList values that may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PendingList.Serializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<PendingReceiptsResponse> serializer() {
            return PendingReceiptsResponseSerializer.INSTANCE;
        }
    }
}
