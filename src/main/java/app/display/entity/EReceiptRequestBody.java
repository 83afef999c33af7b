/*
 * Models a serializable request body naming a correlation ID, a receipt type and an optional
 * email, paired with a hand-wired kotlinx.serialization serializer. Deserialization collects each
 * element into a local and sets one bit per element in a mask: 1 for correlationID, 2 for type and
 * 4 for email. The mask-taking constructor rejects any input that lacks one of the three.
 * Serialization writes all three elements in index order, and email may be null. The Companion
 * returns the serializer singleton.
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
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



@Serializable
public final class EReceiptRequestBody extends RequestBody {
    public static final EReceiptRequestBodyCompanion Companion = new EReceiptRequestBodyCompanion();

    /**
     * Index 1 holds the enum serializer for ReceiptType2 under its own serial name; slots 0 and 2
     * are null because the serializer uses StringSerializer directly for those elements.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{(KSerializer)null, EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.customerdisplay.entity.network.CDEReceiptType", ReceiptType2.values()), (KSerializer)null};
    @NonNull
    public final String correlationId;
    @NonNull
    public final ReceiptType2 type;
    @Nullable
    public final String email;

    /**
     * This is the only constructor, so a body built outside deserialize must pass seen = 7. All
     * three bits are required even though email may be null: for seen = 3 (no email element), 3 &
     * 7 = 3, not 7, so the missing-field exception is thrown.
     */
    public EReceiptRequestBody(int seen, String correlationId, ReceiptType2 type, String email) {
        super(0);
        if (7 != (seen & 7)) {
            EReceiptRequestBodySerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 7, EReceiptRequestBodySerializer.descriptor);
            throw null;
        }
        this.correlationId = correlationId;
        this.type = type;
        this.email = email;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EReceiptRequestBody)) {
            return false;
        }

        String ownValue = this.correlationId;
        String otherValue = ((EReceiptRequestBody)other).correlationId;
        if (!Intrinsics.areEqual(ownValue, otherValue)) {
            return false;
        }
        // ReceiptType2 values are enum constants, so comparing them by reference is enough.
        if (this.type != ((EReceiptRequestBody)other).type) {
            return false;
        }

        ownValue = this.email;
        otherValue = ((EReceiptRequestBody)other).email;
        return Intrinsics.areEqual(ownValue, otherValue);
    }

    public final int hashCode() {
        // Combines the three fields with multiplier 31 and uses 0 for a null email; with
        // correlation hash c, type hash t and no email, the result is (c * 31 + t) * 31.
        return (this.correlationId.hashCode() * 31 + this.type.hashCode()) * 31 + (this.email == null ? 0 : this.email.hashCode());
    }

    @NonNull
    public final String toString() {
        // Labels the ID as correlationID to match its serial name.
        return "EReceiptRequestBody(correlationID=" + this.correlationId + ", type=" + this.type + ", email=" + this.email + ')';
    }

    public static final class EReceiptRequestBodyCompanion {
        @NonNull
        public final KSerializer<EReceiptRequestBody> serializer() {
            return EReceiptRequestBodySerializer.INSTANCE;
        }
    }

    public static final class EReceiptRequestBodySerializer implements GeneratedSerializer {
        @NonNull
        public static final EReceiptRequestBodySerializer INSTANCE = new EReceiptRequestBodySerializer();
        @NonNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NonNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NonNull
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NonNull
        public final KSerializer<?>[] childSerializers() {
            // The email slot wraps StringSerializer in a nullable serializer so a null value can
            // be written and read; the type slot reuses the shared enum serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)EReceiptRequestBody.childSerializers[1], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(@NonNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = EReceiptRequestBody.childSerializers;
            input.decodeSequentially();
            boolean reading = true;
            String correlationId = null;
            ReceiptType2 type = null;
            String email = null;
            int seen = 0;

            while(reading) {
                // Elements are handled in whatever order the input supplies them; -1 ends the
                // loop, and any index other than 0, 1 or 2 raises UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        // A present email element sets bit 4 even when its value is null, which is
                        // what lets a null email pass the constructor's check.
                        email = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, email);
                        seen |= 4;
                    } else {
                        // The previous type is handed back as the old value, and bit 2 is set
                        // again if the element repeats.
                        type = input.decodeSerializableElement(desc, 1, serializers[1], type);
                        seen |= 2;
                    }
                } else {
                    // correlationID is read as a plain string and sets bit 1.
                    correlationId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Validation happens in the constructor; input holding only correlationID and type
            // gives seen = 3, and construction fails.
            return new EReceiptRequestBody(seen, correlationId, type, email);
        }

        @Override
        public final void serialize(@NonNull Encoder encoder, @NonNull Object object) {
            EReceiptRequestBody value = (EReceiptRequestBody) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.correlationId);
            output.encodeSerializableElement(desc, 1, EReceiptRequestBody.childSerializers[1], value.type);
            // A null email is handed to the encoder through the nullable path; whether a null then
            // appears in the output depends on the format's settings.
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.email);
            output.endStructure(desc);
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.EReceiptRequestBody", INSTANCE, 3);
            // The keys on the wire are these serial names, not the field names, so correlationId
            // travels as "correlationID"; each false flag marks its element as required.
            serialDescriptor.addElement("correlationID", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("email", false);
            descriptor = serialDescriptor;
        }
    }
}
