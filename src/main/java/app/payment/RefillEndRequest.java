/*
 * Builds a request with an integer type that defaults to 31 and an optional operator name, and
 * converts it with kotlinx.serialization under the keys tipo and opName. Both keys are optional.
 * Decoding records which ones were read in a seen mask, and the second constructor falls back to
 * the defaults for any that are missing. Encoding omits each value that still equals its default
 * unless the format encodes defaults. The no-argument constructor gives the same type and name as
 * decoding an empty object.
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
import kotlinx.serialization.internal.StringSerializer;
import com.bugsnag.android.BindArgs;


/**
 * Both fields are final and only the decoding constructor takes a name, so a request built
 * directly always has type 31 and a null operator name.
 */
@Serializable
public final class RefillEndRequest extends RequestBase {
    public static final Companion Companion = new Companion();
    public final int type;
    public final String operatorName;

    /**
     * Implicitly calls RequestBase's no-argument constructor, whereas the decoding constructor
     * calls super(0).
     */
    public RefillEndRequest() {
        this.type = 31;
        this.operatorName = null;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefillEndRequest)) {
            return false;
        }
        RefillEndRequest refillEndRequest = (RefillEndRequest) obj;
        // Only type and operatorName are compared; inherited RequestBase state is ignored.
        if (this.type != refillEndRequest.type) {
            return false;
        }
        return Intrinsics.areEqual(this.operatorName, refillEndRequest.operatorName);
    }


    @Override
    public final int hashCode() {
        // Example: the default request gives 31*31 = 961, plus 0 for the null name, so 961.
        int result = this.type * 31;
        String str = this.operatorName;
        return result + (str == null ? 0 : str.hashCode());
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RefillEndRequest(type=");
        builder.append(this.type);
        builder.append(", operatorName=");
        return BindArgs.appendWithSuffix(builder, this.operatorName, ')');
    }


    /**
     * Stateless converter shared through INSTANCE; its descriptor names the two optional keys and
     * fixes their indices 0 and 1.
     */
    public static final class RefillEndRequestSerializer implements GeneratedSerializer {
        public static final RefillEndRequestSerializer INSTANCE = new RefillEndRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are marked optional, so an empty object decodes without error.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("RefillEndRequest", INSTANCE, 2);
            serialDescriptor.addElement("tipo", true);
            serialDescriptor.addElement("opName", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RefillEndRequest refillEndRequest = (RefillEndRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(refillEndRequest, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // the type is only written when it differs from its default
            if (output.shouldEncodeElementDefault(descriptor2, 0) || refillEndRequest.type != 31) {
                output.encodeIntElement(descriptor2, 0, refillEndRequest.type);
            }
            // A null name is left out unless defaults are encoded, in which case an explicit null
            // is written.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || refillEndRequest.operatorName != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, refillEndRequest.operatorName);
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
            String operatorName = null;
            boolean running = true;
            int seen = 0;
            // Left at 0 when tipo is absent; the constructor then ignores it because bit 1 is
            // unset, and substitutes 31.
            int type = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    type = input.decodeIntElement(descriptor2, 0);
                    seen |= 1;
                } else if (index != 1) {
                    // Any index other than 0 or 1, including the library's unknown-name marker,
                    // aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    operatorName = input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, operatorName);
                    seen |= 2;
                }
            }
            input.endStructure(descriptor2);
            // Example: a payload with only opName gives seen = 2, so the object gets type 31 and
            // that name.
            return new RefillEndRequest(seen, type, operatorName);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry per element in descriptor order, with the name wrapped as nullable.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<RefillEndRequest> serializer() {
            return RefillEndRequestSerializer.INSTANCE;
        }
    }

    /**
     * Bit 1 marks tipo and bit 2 marks opName; a missing value gets the same default as the
     * no-argument constructor, so values that serialize omits come back unchanged.
     */
    public RefillEndRequest(int seen, int type, String operatorName) {
        super(0);
        if ((seen & 1) == 0) {
            this.type = 31;
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }
    }
}
