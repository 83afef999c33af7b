/*
 * Models an error reply: a required int code and an optional message, added to the status fields
 * handled by StatusBase. Decoding reads elements by index into locals, marks each one in a bit
 * mask and passes the mask to the first constructor, which throws unless code was read and stores
 * null for message when it was not. Encoding calls StatusBase.write, then writes code, then writes
 * message when it is present or when defaults are wanted. The String constructor builds an
 * instance directly with code 2, and equals, hashCode and toString look only at code and message.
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
public final class ErrorResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    /**
     * Element 3, key "message"; null when that key was absent or held null.
     */
    public final String message;
    /**
     * Element 2, the only required element of this class; the String constructor always sets it to
     * 2.
     */
    public final int code;

    /**
     * seen is the mask from deserialize; e.g. seen = 3 (only status and errorMessage read) gives 3
     * & 4 = 0, so the call below throws MissingFieldException naming "code", and the throw null
     * after it never runs.
     */
    public ErrorResponse(int seen, Integer status, String errorMessage, int code, String message) {
        super(seen, status, errorMessage);
        // code (bit 2) is required
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, ErrorResponseSerializer.descriptor);
            throw null;
        }
        this.code = code;
        // Bit 8 is set only by decoding element 3; without it the message argument is ignored and
        // the field is null.
        if ((seen & 8) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    public static final class ErrorResponseSerializer implements GeneratedSerializer {
        public static final ErrorResponseSerializer INSTANCE = new ErrorResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        public ErrorResponseSerializer() {
            super();
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeDecoder input = decoder.beginStructure(desc);
            // The flag it returns is discarded, so the index loop always does the decoding.
            input.decodeSequentially();
            Integer status = null;
            String errorMessage = null;
            String message = null;
            boolean reading = true;
            // each bit of seen marks a decoded element
            int seen = 0;
            // Stays 0 only when code is absent, and then the constructor throws, so this 0 is
            // never stored.
            int code = 0;
            while (reading) {
                // -1 ends the loop, and 0 to 3 follow the addElement order; a repeated key
                // overwrites the earlier value.
                final int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                }
                else if (index == 0) {
                    status = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                }
                else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                }
                else if (index == 2) {
                    code = input.decodeIntElement(desc, 2);
                    seen |= 4;
                }
                else if (index == 3) {
                    message = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, message);
                    seen |= 8;
                }
                else {
                    // Any other index stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new ErrorResponse(seen, status, errorMessage, code, message);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final ErrorResponse value = (ErrorResponse) o;
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeEncoder output = encoder.beginStructure(desc);
            // Elements 0 and 1 are not written in this method, only through StatusBase.write; code
            // follows unconditionally.
            StatusBase.write(value, output, desc);
            output.encodeIntElement(desc, 2, value.code);
            // A null message is skipped unless the encoder asks to write defaults for element 3; a
            // skipped key decodes back to null.
            if (output.shouldEncodeElementDefault(desc, 3) || value.message != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.message);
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
            // The order must match the descriptor indices: nullable Integer, nullable String, the
            // plain Int serializer for code, and nullable String for message.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), instance, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
        }

        static {
            // Four elements; only "code" is marked non-optional, which is why the constructor's
            // required mask is 4.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.vne.ErrorResponse", INSTANCE, 4);
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("message", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        public final KSerializer<ErrorResponse> serializer() {
            return ErrorResponseSerializer.INSTANCE;
        }
    }


    /**
     * Builds an instance without the mask check: the boxed status 2 and s go to the StatusBase
     * constructor, and s is also kept as message, so new ErrorResponse("timeout") has code 2 and
     * message "timeout".
     */
    public ErrorResponse(final String s) {
        super(Integer.valueOf(2), s);
        this.code = 2;
        this.message = s;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ErrorResponse) {
            if (this.code != ((ErrorResponse)o).code) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((ErrorResponse)o).message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // code 2 with a null message hashes to 2*31 + 0 = 62; a non-null message adds its String
        // hash.
        final int n = this.code * 31;
        final String message = this.message;
        int hashCode;
        if (message == null) {
            hashCode = 0;
        }
        else {
            hashCode = message.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Uses the Java names, e.g. ErrorResponse(code=2, message=timeout).
        sb.append("ErrorResponse(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
