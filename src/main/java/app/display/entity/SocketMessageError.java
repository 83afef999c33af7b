/*
 * Carries an error code and message, serialized as two required elements, code then message. A
 * direct constructor takes only a code and sets an empty message. The mask-taking constructor used
 * by deserialize throws unless both elements were read. Unlike the body classes, it extends
 * nothing and overrides no equals, hashCode or toString, so two instances are equal only if they
 * are the same object.
 */
package app.display.entity;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;



@Serializable
public final class SocketMessageError {
    public static final Companion Companion = new Companion();
    public final int code;
    public final String message;

    public static final class Companion {
        public final KSerializer<SocketMessageError> serializer() {
            return SocketMessageErrorSerializer.INSTANCE;
        }
    }

    /**
     * With direct construction the message is the empty string, never null, so serialize can
     * always write it.
     */
    public SocketMessageError(int code) {
        this.code = code;
        this.message = "";
    }

    /**
     * seen uses bit 1 for code and bit 2 for message.
     */
    public SocketMessageError(int seen, int code, String message) {
        // Each bit of seen marks a field that was present in the decoded input.
        if (3 != (seen & 3)) {
            SocketMessageErrorSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SocketMessageErrorSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    public static final class SocketMessageErrorSerializer implements GeneratedSerializer {
        public static final SocketMessageErrorSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SocketMessageErrorSerializer socketMessageErrorSerializer = new SocketMessageErrorSerializer();
            INSTANCE = socketMessageErrorSerializer;
            // Both elements are registered with false, so input missing either one fails; their
            // order puts code at 0 and message at 1.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.SocketMessageError", socketMessageErrorSerializer, 2);
            desc.addElement("code", false);
            desc.addElement("message", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SocketMessageError error = (SocketMessageError) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(error, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are always written, even when code is 0 or message is empty.
            output.encodeIntElement(desc, 0, error.code);
            output.encodeStringElement(desc, 1, error.message);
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
            String message = null;
            int seen = 0;
            boolean reading = true;
            // code starts at 0, but bit 1 stays clear until code is actually read, so a missing
            // code fails construction instead of yielding 0.
            int code = 0;

            while (reading) {
                // Reads until -1; each known index sets its bit, and any other index throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    message = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    code = input.decodeIntElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Example: input with code 404 and message "x" sets seen to 3 and builds the object;
            // with only code, seen is 1 and the constructor throws.
            return new SocketMessageError(seen, code, message);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // An int then a string, in element index order.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }
}
