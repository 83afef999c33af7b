/*
 * Models the request a display sends to register with a pairing code, and holds its own serializer
 * that reads and writes four named elements through the kotlinx.serialization encoder and decoder
 * API. Decoding collects each element into locals, records which ones arrived in a bit mask, and
 * passes both to the mask-taking constructor. That constructor rejects input without pairingCode
 * and fills defaults for the other three. Encoding always writes pairingCode and writes the three
 * optional elements only when they differ from their defaults. The class is also registered as one
 * subtype of the RequestBody sealed serializer.
 */
package app.display.entity;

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
public final class RegisterRequestBody extends RequestBody {
    public static final Companion Companion = new Companion();
    /**
     * deviceModel and deviceName may be null; pairingCode is non-null on a decoded instance
     * because its bit is required.
     */
    public final String deviceModel;
    public final String deviceName;
    public final String pairingCode;
    /**
     * Becomes 1 when absent from the input; serialize leaves it out when it is 1 unless the format
     * asks for defaults.
     */
    public final int version;

    public static final class Companion {
        /**
         * Returns the shared singleton serializer, so every caller gets the same instance and
         * descriptor.
         */
        public final KSerializer<RegisterRequestBody> serializer() {
            return RegisterRequestBodySerializer.INSTANCE;
        }
    }

    /**
     * seen is the presence mask the decoder builds: bit 1 pairingCode, 2 version, 4 deviceModel, 8
     * deviceName. Example: seen = 9 means pairingCode and deviceName were read, so version becomes 1
     * and deviceModel null.
     */
    public RegisterRequestBody(int seen, String pairingCode, int version, String deviceModel, String deviceName) {
        // The int passed to the base's deserializing constructor is ignored there.
        super(0);
        // Each bit of seen marks a field that was present in the decoded input.
        if (1 != (seen & 1)) {
            RegisterRequestBodySerializer.INSTANCE.getClass();
            // Raises a missing-field error built from the mask and the descriptor, so the error
            // can name the absent required element.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RegisterRequestBodySerializer.descriptor);
            throw null;
        }
        this.pairingCode = pairingCode;
        if ((seen & 2) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        if ((seen & 4) == 0) {
            this.deviceModel = null;
        } else {
            this.deviceModel = deviceModel;
        }
        if ((seen & 8) == 0) {
            this.deviceName = null;
        } else {
            this.deviceName = deviceName;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterRequestBody)) {
            return false;
        }
        RegisterRequestBody registerRequestBody = (RegisterRequestBody) obj;
        // Compares all four fields, with Intrinsics.areEqual handling the nullable strings; the
        // base class holds no state to compare.
        return Intrinsics.areEqual(this.pairingCode, registerRequestBody.pairingCode) && this.version == registerRequestBody.version && Intrinsics.areEqual(this.deviceModel, registerRequestBody.deviceModel) && Intrinsics.areEqual(this.deviceName, registerRequestBody.deviceName);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold, and null optional strings add 0. Example: pairingCode "A"
        // (hash 65), version 1 and both strings null give (65*31+1)*31 = 62496, then 62496*31 + 0
        // = 1937376.
        int result = (((this.pairingCode.hashCode() * 31) + this.version) * 31) + (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        return (result * 31) + (this.deviceName != null ? this.deviceName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RegisterRequestBody(pairingCode=" + this.pairingCode + ", version=" + this.version + ", deviceModel=" + this.deviceModel + ", deviceName=" + this.deviceName + ')';
    }

    public static final class RegisterRequestBodySerializer implements GeneratedSerializer {
        public static final RegisterRequestBodySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            RegisterRequestBodySerializer registerRequestBodySerializer = new RegisterRequestBodySerializer();
            INSTANCE = registerRequestBodySerializer;
            // The order in which the four elements are registered fixes indexes 0 to 3, which
            // serialize and deserialize use. The serial name is what the RequestBody sealed
            // serializer matches to pick this subtype.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.RegisterRequestBody", registerRequestBodySerializer, 4);
            desc.addElement("pairingCode", false);
            // The true flag marks version, deviceModel and deviceName as optional, so input may
            // omit them; pairingCode at index 0 is registered as required.
            desc.addElement("version", true);
            desc.addElement("deviceModel", true);
            desc.addElement("deviceName", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            RegisterRequestBody body = (RegisterRequestBody) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(body, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Every element write goes to this CompositeEncoder, and endStructure must come after
            // the last write.
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, body.pairingCode);

            // Optional fields are written only when they differ from their defaults or the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || body.version != 1) {
                // Example: version 1 with defaults not requested skips index 1 entirely, and on
                // decoding the clear bit 2 restores 1.
                output.encodeIntElement(desc, 1, body.version);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || body.deviceModel != null) {
                // A null deviceModel is written as an explicit null only when the format requests
                // defaults.
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, body.deviceModel);
            }

            if (output.shouldEncodeElementDefault(desc, 3) || body.deviceName != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, body.deviceName);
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
            // Element indexes are pulled from this CompositeDecoder until it signals the end with
            // -1.
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String pairingCode = null;
            String deviceModel = null;
            String deviceName = null;
            boolean reading = true;
            int seen = 0;
            // These locals start as null or 0. Only the seen mask records which ones were really
            // read, and the constructor uses it to choose defaults.
            int version = 0;

            while (reading) {
                // Elements may arrive in any order or repeat; a repeated element overwrites the
                // earlier value.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index other than -1 and 0 to 3 is rejected here.
                                throw new UnknownFieldException(index);
                            }

                            // The current value is passed in as the previous one; for a plain
                            // string the newly read value replaces it.
                            deviceName = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, deviceName);
                            seen |= 8;
                        } else {
                            deviceModel = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, deviceModel);
                            seen |= 4;
                        }
                    } else {
                        // If version never arrives, version stays 0 but bit 2 stays clear, so the
                        // constructor uses 1 instead.
                        version = input.decodeIntElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    pairingCode = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Example: input with only pairingCode and deviceModel gives seen = 5. The constructor
            // keeps both, sets version to 1 and sets deviceName to null.
            return new RegisterRequestBody(seen, pairingCode, version, deviceModel, deviceName);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per field in index order; only the two nullable strings are wrapped
            // by BuiltinSerializersKt.c.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }
}
