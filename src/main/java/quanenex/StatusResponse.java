/*
 * A Payload subtype carrying four optional strings, recyclers, stacker, safe and error, each
 * defaulting to null, with a kotlinx.serialization serializer for them. Decoding accepts any
 * subset of the elements in any order and records the ones that arrived in a bit mask. The
 * mask-taking constructor keeps a decoded value only where its bit is set. Encoding skips a null
 * property unless the encoder asks for defaults. Equality and hashing treat null fields as
 * ordinary values.
 */
package quanenex;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
public final class StatusResponse extends Payload {
    public static final Companion Companion = new Companion();
    public final String error;
    public final String recyclers;
    public final String safe;
    public final String stacker;

    // Used by the generated serializer; properties whose bit is not set in the mask stay null.
    public StatusResponse(int mask, String recyclers, String stacker, String safe, String error) {
        super(0);
        // Bit 1 is recyclers, 2 is stacker, 4 is safe and 8 is error. For example, mask 5 (binary
        // 0101) keeps recyclers and safe and forces stacker and error to null; mask 0 gives an
        // all-null instance.
        if ((mask & 1) == 0) {
            this.recyclers = null;
        } else {
            this.recyclers = recyclers;
        }
        if ((mask & 2) == 0) {
            this.stacker = null;
        } else {
            this.stacker = stacker;
        }
        if ((mask & 4) == 0) {
            this.safe = null;
        } else {
            this.safe = safe;
        }
        if ((mask & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusResponse)) {
            return false;
        }
        StatusResponse statusResponse = (StatusResponse) obj;
        // All four fields are compared null-safely and must all match, so two all-null instances
        // are equal.
        if (Intrinsics.areEqual(this.recyclers, statusResponse.recyclers) && Intrinsics.areEqual(this.stacker, statusResponse.stacker) && Intrinsics.areEqual(this.safe, statusResponse.safe) && Intrinsics.areEqual(this.error, statusResponse.error)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int recyclersHash;
        int stackerHash;
        int safeHash;
        String recyclers = this.recyclers;
        // Starts at 0 so that a null error adds nothing to the final sum.
        int errorHash = 0;
        if (recyclers == null) {
            recyclersHash = 0;
        } else {
            recyclersHash = recyclers.hashCode();
        }
        // The result is ((recyclers * 31 + stacker) * 31 + safe) * 31 + error, with null hashing
        // to 0. All-null gives 0; only error set, with hash 7, gives 7.
        int result = recyclersHash * 31;
        String stacker = this.stacker;
        if (stacker == null) {
            stackerHash = 0;
        } else {
            stackerHash = stacker.hashCode();
        }
        result = (result + stackerHash) * 31;
        String safe = this.safe;
        if (safe == null) {
            safeHash = 0;
        } else {
            safeHash = safe.hashCode();
        }
        result = (result + safeHash) * 31;
        String error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return result + errorHash;
    }

    @Override
    public final String toString() {
        // Null fields appear as the text null; the helper receives error and a closing parenthesis
        // to finish the text.
        return BindArgs.appendWithSuffix(new StringBuilder("StatusResponse(recyclers=").append(this.recyclers).append(", stacker=").append(this.stacker)
                .append(", safe=").append(this.safe).append(", error="), this.error, ')');
    }

    /**
     * Sets every property to null, so it equals an instance decoded from an empty structure (mask
     * 0).
     */
    public StatusResponse() {
        this.recyclers = null;
        this.stacker = null;
        this.safe = null;
        this.error = null;
    }

    public static final class StatusResponseSerializer implements GeneratedSerializer {
        public static final StatusResponseSerializer INSTANCE = new StatusResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // True marks each element optional, so an absent element never fails decoding; it just
            // leaves its bit clear.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.StatusResponse", INSTANCE, 4);
            serialDescriptor.addElement("recyclers", true);
            serialDescriptor.addElement("stacker", true);
            serialDescriptor.addElement("safe", true);
            serialDescriptor.addElement("error", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StatusResponse statusResponse = (StatusResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(statusResponse, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            Companion companion = StatusResponse.Companion;
            // Optional properties are written when set, or whenever the encoder asks for them.
            boolean alwaysEncode = composite.shouldEncodeElementDefault(desc, 0);
            String recyclers = statusResponse.recyclers;
            // For example, a null recyclers with an encoder that does not encode defaults is
            // omitted entirely. Decoding then leaves bit 1 clear and the field null again, so the
            // round trip gives the same value.
            if (alwaysEncode || recyclers != null) {
                composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, recyclers);
            }
            boolean alwaysEncode1 = composite.shouldEncodeElementDefault(desc, 1);
            String stacker = statusResponse.stacker;
            if (alwaysEncode1 || stacker != null) {
                composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, stacker);
            }
            boolean alwaysEncode2 = composite.shouldEncodeElementDefault(desc, 2);
            String safe = statusResponse.safe;
            if (alwaysEncode2 || safe != null) {
                composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, safe);
            }
            boolean alwaysEncode3 = composite.shouldEncodeElementDefault(desc, 3);
            String error = statusResponse.error;
            if (alwaysEncode3 || error != null) {
                composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, error);
            }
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
            boolean decoding = true;
            String recyclers = null;
            String stacker = null;
            String safe = null;
            String error = null;
            int mask = 0;
            while (decoding) {
                // Elements may come in any order or not at all, and -1 ends the structure.
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // An explicit null in the input sets the bit but stores null, with the same
                    // result as absence; the current value is passed as the previous value.
                    recyclers = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, recyclers);
                    mask |= 1;
                } else if (index == 1) {
                    stacker = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, stacker);
                    mask |= 2;
                } else if (index == 2) {
                    safe = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, safe);
                    mask |= 4;
                } else if (index != 3) {
                    throw new UnknownFieldException(index);
                } else {
                    // Error is the last element, bit 8, decoded as a nullable string like the
                    // others.
                    error = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, error);
                    mask |= 8;
                }
            }
            composite.endStructure(desc);
            // The constructor uses the mask to decide which decoded locals to keep.
            return new StatusResponse(mask, recyclers, stacker, safe, error);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each of the four elements uses a nullable string serializer, matching the nullable
            // encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    public static final class Companion {
        public final KSerializer<StatusResponse> serializer() {
            // Returns the shared serializer for this type.
            return StatusResponseSerializer.INSTANCE;
        }
    }
}
