/*
 * Models the reply to a registration: four identifier strings and a version, with a serializer
 * that writes and reads exactly those five elements. Decoding tracks which elements arrived in a
 * five-bit mask. The mask-taking constructor refuses to build the object unless every bit is set,
 * so no field is left null or defaulted. Encoding writes all five elements unconditionally in
 * index order. The class is one of the subtypes handled by the ResponseBody sealed serializer.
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
public final class RegisterResponseBody extends ResponseBody {
    public static final Companion Companion = new Companion();
    /**
     * All four strings are required, so they are non-null on a decoded instance; hashCode relies
     * on that.
     */
    public final String idAccount;
    public final String idCustomerDisplay;
    public final String idDevice;
    public final String idSalesPoint;
    /**
     * Has no default, so a missing version makes decoding fail instead of becoming 0.
     */
    public final int version;

    public static final class Companion {
        public final KSerializer<RegisterResponseBody> serializer() {
            return RegisterResponseBodySerializer.INSTANCE;
        }
    }

    /**
     * Mask 31 is binary 11111, one bit per field: 1 idCustomerDisplay, 2 idAccount, 4
     * idSalesPoint, 8 idDevice, 16 version. Any missing bit, for example seen = 15 with no version,
     * stops construction.
     */
    public RegisterResponseBody(int seen, String idCustomerDisplay, String idAccount, String idSalesPoint, String idDevice, int version) {
        // The int passed to the base's deserializing constructor is ignored there.
        super(0);
        // Each bit of seen marks a field that was present in the decoded input; all five are required.
        if (31 != (seen & 31)) {
            RegisterResponseBodySerializer.INSTANCE.getClass();
            // Throws the missing-field error; with the mask and the required pattern 31 it can
            // list which of the five elements were absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, RegisterResponseBodySerializer.descriptor);
            throw null;
        }
        // These assignments run only after the mask check passes, so every value came from an
        // element that was actually read.
        this.idCustomerDisplay = idCustomerDisplay;
        this.idAccount = idAccount;
        this.idSalesPoint = idSalesPoint;
        this.idDevice = idDevice;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResponseBody)) {
            return false;
        }
        RegisterResponseBody registerResponseBody = (RegisterResponseBody) obj;
        // Two instances are equal only when all five fields match.
        return Intrinsics.areEqual(this.idCustomerDisplay, registerResponseBody.idCustomerDisplay) && Intrinsics.areEqual(this.idAccount, registerResponseBody.idAccount) && Intrinsics.areEqual(this.idSalesPoint, registerResponseBody.idSalesPoint) && Intrinsics.areEqual(this.idDevice, registerResponseBody.idDevice) && this.version == registerResponseBody.version;
    }

    @Override
    public int hashCode() {
        // Folds the four strings and then version with multiplier 31. It calls hashCode on each
        // string directly and relies on the required-field check to keep them non-null.
        return (((((((this.idCustomerDisplay.hashCode() * 31) + this.idAccount.hashCode()) * 31) + this.idSalesPoint.hashCode()) * 31) + this.idDevice.hashCode()) * 31) + this.version;
    }

    @Override
    public String toString() {
        return "RegisterResponseBody(idCustomerDisplay=" + this.idCustomerDisplay + ", idAccount=" + this.idAccount + ", idSalesPoint=" + this.idSalesPoint + ", idDevice=" + this.idDevice + ", version=" + this.version + ')';
    }

    public static final class RegisterResponseBodySerializer implements GeneratedSerializer {
        public static final RegisterResponseBodySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            RegisterResponseBodySerializer registerResponseBodySerializer = new RegisterResponseBodySerializer();
            INSTANCE = registerResponseBodySerializer;
            // All five elements are registered with false, so each is required; their order sets
            // indexes 0 to 4.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.RegisterResponseBody", registerResponseBodySerializer, 5);
            desc.addElement("idCustomerDisplay", false);
            desc.addElement("idAccount", false);
            desc.addElement("idSalesPoint", false);
            desc.addElement("idDevice", false);
            desc.addElement("version", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            RegisterResponseBody body = (RegisterResponseBody) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(body, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // There are no shouldEncodeElementDefault checks because no element is optional, so
            // every field is always written.
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, body.idCustomerDisplay);
            output.encodeStringElement(desc, 1, body.idAccount);
            output.encodeStringElement(desc, 2, body.idSalesPoint);
            output.encodeStringElement(desc, 3, body.idDevice);
            output.encodeIntElement(desc, 4, body.version);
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
            // Indexes are read until -1; each of 0 to 4 sets its own bit, and any other index
            // throws.
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String idCustomerDisplay = null;
            String idAccount = null;
            String idSalesPoint = null;
            String idDevice = null;
            boolean reading = true;
            int seen = 0;
            int version = 0;

            while (reading) {
                // Input order does not matter. Example: version, idDevice, idAccount,
                // idSalesPoint, idCustomerDisplay set bits 16, 8, 2, 4 and 1, which still add up
                // to 31.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new UnknownFieldException(index);
                                }

                                // version stays 0 only when version is absent, and then bit 16 is clear
                                // and construction fails.
                                version = input.decodeIntElement(desc, 4);
                                seen |= 16;
                            } else {
                                idDevice = input.decodeStringElement(desc, 3);
                                seen |= 8;
                            }
                        } else {
                            idSalesPoint = input.decodeStringElement(desc, 2);
                            seen |= 4;
                        }
                    } else {
                        idAccount = input.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    idCustomerDisplay = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // The constructor, not this method, enforces that all five elements arrived.
            return new RegisterResponseBody(seen, idCustomerDisplay, idAccount, idSalesPoint, idDevice, version);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Serializers in index order: four strings, then the int for version; none is
            // nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }
    }
}
