/*
 * Holds an error's message and reason as two required strings and converts it to and from any
 * kotlinx.serialization format. The Companion hands out the single UnauthorizedErrorSerializer,
 * whose static descriptor lists the two elements at indexes 0 and 1. serialize writes both
 * elements in that order. deserialize reads elements by index, records each one in a bitmask and
 * passes the mask to the seen-taking constructor, which rejects the result unless both bits are
 * set. equals, hashCode and toString all cover both fields.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class UnauthorizedError {
    public static final UnauthorizedErrorCompanion Companion = new UnauthorizedErrorCompanion();
    public final String message;
    public final String reason;

    @Override
    public String toString() {
        return "UnauthorizedError(message=" + this.message + ", reason=" + this.reason + ')';
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as message * 31 + reason, so objects that are equal under
        // equals also hash alike.
        return this.reason.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnauthorizedError)) {
            return false;
        }
        UnauthorizedError unauthorizedError = (UnauthorizedError) other;
        if (!Intrinsics.areEqual(this.message, unauthorizedError.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, unauthorizedError.reason)) {
            return false;
        }
        return true;
    }

    // Used by the generated serializer; seen is the bitmask of the decoded fields.
    public UnauthorizedError(int seen, String message, String reason) {
        // Bit 0 marks message and bit 1 marks reason, so 3 means both were read. For a payload
        // with only message, seen is 1, and 1 & 3 = 1, so construction fails.
        if (3 != (seen & 3)) {
            // Reports the required fields that were not decoded.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UnauthorizedErrorSerializer.descriptor);
            // Not reached, since the call above throws. It tells Java that the branch ends here,
            // so the final fields need no assignment on this path.
            throw null;
        }
        this.message = message;
        this.reason = reason;
    }

    public static final class UnauthorizedErrorCompanion {
        /**
         * Returns the single serializer instance, which callers pass to a format to encode or
         * decode this class.
         */
        public final KSerializer<UnauthorizedError> serializer() {
            return UnauthorizedErrorSerializer.INSTANCE;
        }
    }

    public static final class UnauthorizedErrorSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final UnauthorizedErrorSerializer INSTANCE = new UnauthorizedErrorSerializer();

        static {
            // Declares two elements, both marked required by false. Their positions 0 and 1 are
            // the indexes used by serialize, by deserialize and by the seen bits, and 2 is the
            // element count.
            PluginGeneratedSerialDescriptor descriptor0 =
                    new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.UnauthorizedError", INSTANCE, 2);
            descriptor0.addElement("message", false);
            descriptor0.addElement("reason", false);
            descriptor = descriptor0;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            UnauthorizedError value = (UnauthorizedError) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Both elements are written unconditionally because neither has a default.
            // endStructure must follow the last element to close what beginStructure opened.
            CompositeEncoder sOutput = encoder.beginStructure(serialDesc);
            sOutput.encodeStringElement(serialDesc, 0, value.message);
            sOutput.encodeStringElement(serialDesc, 1, value.reason);
            sOutput.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Lists one serializer per descriptor element, in index order; both elements are
            // non-null strings.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder desc = decoder.beginStructure(serialDesc);
            desc.decodeSequentially();
            String message = null;
            String reason = null;
            boolean run = true;
            int bitSequence = 0;

            // Loops until decodeElementIndex returns -1, which ends the structure. Elements may
            // arrive in any order, and each read sets the bit for its index: 1 for message, 2 for
            // reason.
            while (run) {
                int elementIndex = desc.decodeElementIndex(serialDesc);
                if (elementIndex == -1) {
                    run = false;
                } else if (elementIndex == 0) {
                    message = desc.decodeStringElement(serialDesc, 0);
                    bitSequence |= 1;
                } else {
                    // Any index other than 0, 1 or -1 lies outside the descriptor and aborts
                    // decoding.
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    reason = desc.decodeStringElement(serialDesc, 1);
                    bitSequence |= 2;
                }
            }

            desc.endStructure(serialDesc);
            // An element that never arrived leaves its local at null, and the constructor's mask
            // check turns that into an error rather than a half-built object.
            return new UnauthorizedError(bitSequence, message, reason);
        }
    }
}
