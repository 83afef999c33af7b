/*
 * Holds two required strings, value and quantity, along with a kotlinx.serialization serializer
 * that reads and writes them as elements 0 and 1. Decoding reads each element into a local and
 * sets one bit per property in a mask. It then passes that mask to the mask-taking constructor,
 * which rejects the object unless both bits are set. Equality and hashing use both strings, and
 * the companion hands out the single shared serializer instance.
 */
package quanenex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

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

@Serializable
public final class RecyclerStatus {
    /**
     * Callers get the serializer through the companion rather than by naming the nested serializer
     * class.
     */
    public static final Companion Companion = new Companion();
    public final String quantity;
    public final String value;

    // Used by the generated serializer; each bit of the mask marks a decoded property.
    public RecyclerStatus(int mask, String value, String quantity) {
        // Both properties are required, so bit 0 (value) and bit 1 (quantity) must both be set;
        // for example, mask 1 gives 1 & 3 = 1, which is not 3, so construction fails.
        if (3 != (mask & 3)) {
            // Fails because a required property is missing.
            RecyclerStatusSerializer.INSTANCE.getClass();
            // Throws a missing-field error that names the properties whose bits are absent from
            // the mask, using the element names in the descriptor.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, RecyclerStatusSerializer.descriptor);
            // This is not reached because the call above throws; it lets the final fields stay
            // unassigned on this path.
            throw null;
        }
        this.value = value;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecyclerStatus)) {
            return false;
        }
        RecyclerStatus recyclerStatus = (RecyclerStatus) obj;
        // Uses a null-safe comparison; value is checked first and quantity only when value
        // matches.
        if (!Intrinsics.areEqual(this.value, recyclerStatus.value)) {
            return false;
        }
        if (Intrinsics.areEqual(this.quantity, recyclerStatus.quantity)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The formula is value hash times 31 plus quantity hash; if the hashes are 2 and 5, the
        // result is 2 * 31 + 5 = 67. Both fields are dereferenced, so both must be non-null, which
        // the string decoding and the mask check provide.
        return this.quantity.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The helper receives the StringBuilder built so far, then quantity and a closing
        // parenthesis, to finish the text.
        return BindArgs.appendWithSuffix(new StringBuilder("RecyclerStatus(value=").append(this.value).append(", quantity="), this.quantity, ')');
    }

    public static final class RecyclerStatusSerializer implements GeneratedSerializer {
        public static final RecyclerStatusSerializer INSTANCE = new RecyclerStatusSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Elements are registered in index order, and the indexes 0 and 1 used in serialize,
            // deserialize and childSerializers must match this order; false marks each element as
            // required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.RecyclerStatus", INSTANCE, 2);
            serialDescriptor.addElement("value", false);
            serialDescriptor.addElement("quantity", false);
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
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // Both strings are written in the same index order the descriptor declares.
            composite.encodeStringElement(desc, 0, recyclerStatus.value);
            composite.encodeStringElement(desc, 1, recyclerStatus.quantity);
            composite.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            String value = null;
            String quantity = null;
            boolean decoding = true;
            int mask = 0;
            while (decoding) {
                // Returns the next element's index, or -1 once the structure ends. If an element
                // repeats, the later value overwrites the earlier one and its bit stays set. Any
                // index other than 0 or 1 is rejected.
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    value = composite.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    quantity = composite.decodeStringElement(desc, 1);
                    mask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Missing elements are detected by the constructor's mask check, not here.
            return new RecyclerStatus(mask, value, quantity);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements use the non-nullable string serializer, in descriptor order.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }
    }

    public static final class Companion {
        /**
         * Always returns the same shared serializer instance.
         */
        public final KSerializer<RecyclerStatus> serializer() {
            return RecyclerStatusSerializer.INSTANCE;
        }
    }
}
