/*
 * Holds a single access token string and carries its own kotlinx.serialization serializer, so it
 * is read and written as an object with one required "token" field. Companion.serializer() returns
 * the shared AccessTokenSerializer, whose static descriptor names the type and its one element.
 * Decoding collects the token and a bitmask of the fields seen, then passes both to the
 * two-argument constructor, which rejects input that lacks the token. equals, hashCode and
 * toString all work from the token alone.
 */
package payments.http;

import kotlinx.serialization.internal.PluginExceptionsKt;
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
import kotlinx.serialization.internal.StringSerializer;
import com.bugsnag.android.BindArgs;





@Serializable
public final class AccessToken2 {
    public static final AccessTokenCompanion Companion = new AccessTokenCompanion();
    public final String token;

    public static final class AccessTokenCompanion {
        public final KSerializer<AccessToken2> serializer() {
            return AccessTokenSerializer.INSTANCE;
        }
    }

    public static final class AccessTokenSerializer implements GeneratedSerializer {
        public static final AccessTokenSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AccessTokenSerializer accessTokenSerializer = new AccessTokenSerializer();
            INSTANCE = accessTokenSerializer;
            // The element count of 1 must match what serialize writes and deserialize reads.
            // Element index 0 is "token", and it is marked as not optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.payments.network.impl.AccessToken", accessTokenSerializer, 1);
            desc.addElement("token", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AccessToken2 value = (AccessToken2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.token);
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
            int i = 1;
            String token = null;
            int seen = 0;
            // Reads element indexes until the decoder reports -1, meaning the end of the
            // structure. Index 0 sets the token and bit 0 of seen; any other index fails with
            // UnknownFieldException. If the token appears more than once, the last value is kept.
            while (i != 0) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    i = 0;
                } else if (index == 0) {
                    token = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // If the input had no token, seen stays 0 and the constructor throws a missing-field
            // error.
            return new AccessToken2(seen, token);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }
    }

    // The lowest bit of seen tells whether the token was present in the input
    public AccessToken2(int seen, String token) {
        // Example: a seen value of 1 stores the token. A seen value of 0 calls
        // throwMissingFieldException, which always throws, so the throw null after it is never
        // reached.
        if (1 == (seen & 1)) {
            this.token = token;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AccessTokenSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccessToken2) {
            return Intrinsics.areEqual(this.token, ((AccessToken2) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("AccessToken(token="), this.token, ')');
    }
}
