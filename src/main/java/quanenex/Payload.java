/*
 * Acts as a base type with no serialized fields, paired with a serializer that writes an empty
 * structure and reads back only an empty one. InventoryResponse extends it and calls the int
 * constructor with 0 from its own mask-taking constructor.
 */
package quanenex;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;




@Serializable
public class Payload {

    /**
     * Returns the PayloadSerializer singleton through serializer().
     */
    public static final PayloadCompanion Companion = new PayloadCompanion();

    /**
     * Payload holds no state, so there is nothing to set.
     */
    public Payload() {

    }

    // used by the generated serializers
    public Payload(int mask) {

    }

    public static final class PayloadCompanion {
        public final KSerializer<Payload> serializer() {
            return Payload.PayloadSerializer.INSTANCE;
        }
    }

    /**
     * The descriptor and singleton are created once in the static block.
     */
    public static final class PayloadSerializer implements GeneratedSerializer {

        public static final PayloadSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PayloadSerializer serializer = new PayloadSerializer();
            INSTANCE = serializer;
            // An element count of 0 makes childSerializers return an empty array and makes
            // deserialize treat any element index as unknown.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.Payload", serializer, 0);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Payload value = (Payload) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Opens and at once closes the structure, so a format emits an empty object.
            CompositeEncoder output = encoder.beginStructure(desc);
            PayloadCompanion companion = Payload.Companion;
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
            input.decodeSequentially();
            // no elements: only the end marker is accepted
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            input.endStructure(desc);

            // Each call returns a new instance. Payload does not override equals, so two decoded
            // instances compare unequal.
            return new Payload(0);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }
    }
}
