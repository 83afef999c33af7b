/*
 * Serializable record of two nullable Long ids, readable both through Gson's @SerializedName keys
 * and through a kotlinx.serialization GeneratedSerializer. The serializer writes both ids in index
 * order. When reading, it collects them in any order while setting one bit per id seen, and the
 * int-seen constructor then rejects input that lacks either key. A key present with a null value
 * is accepted and stored as null, so required here means present, not non-null.
 */
package app.payment2;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.google.gson.annotations.SerializedName;





@Serializable
public final class SalesPointDataActivationError {

    /**
     * Static access point to the serializer; Companion.serializer() returns the shared
     * SalesPointDataActivationErrorSerializer.INSTANCE.
     */
    public static final SalesPointDataActivationError.SalesPointDataActivationErrorCompanion Companion = new SalesPointDataActivationError.SalesPointDataActivationErrorCompanion();

    /**
     * The Gson key matches the element name added to the kotlinx descriptor, so both libraries use
     * the same JSON keys, idSalesPoint and idDevice.
     */
    @SerializedName(value = "idSalesPoint")
    public final Long idSalesPoint;

    @SerializedName(value = "idDevice")
    public final Long idDevice;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesPointDataActivationError)) {
            return false;
        }
        SalesPointDataActivationError other = (SalesPointDataActivationError) o;
        if (!Intrinsics.areEqual(this.idSalesPoint, other.idSalesPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idDevice, other.idDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Nulls hash to 0; for example idSalesPoint 2 with idDevice null gives 2*31+0 = 62.
        if (this.idSalesPoint == null) {
            result = 0;
        } else {
            result = this.idSalesPoint.hashCode();
        }
        result = (result * 31);
        int secondResult;
        if (this.idDevice == null) {
            secondResult = 0;
        } else {
            secondResult = this.idDevice.hashCode();
        }
        result = (result + (secondResult));
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder str_builder = new StringBuilder();
        str_builder.append("SalesPointDataActivationError");
        str_builder.append("(");
        str_builder.append("idSalesPoint");
        str_builder.append("=");
        str_builder.append(this.idSalesPoint);
        str_builder.append(", ");
        str_builder.append("idDevice");
        str_builder.append("=");
        str_builder.append(this.idDevice);
        str_builder.append(")");
        return str_builder.toString();
    }

    // Both fields are required: seen must have bits 0 and 1 set.
    public SalesPointDataActivationError(
            int seen,
            Long idSalesPoint,
            Long idDevice
        ) {
        // seen & 3 isolates bit 0 (idSalesPoint) and bit 1 (idDevice); any other result, such as 1
        // when only idSalesPoint was read, means a key was absent. Extra higher bits are
        // tolerated.
        if (3 != (seen & 3)) {
            SalesPointDataActivationError.SalesPointDataActivationErrorSerializer.INSTANCE.getClass();
            // Throws a MissingFieldException naming the absent elements from the descriptor, so
            // the fields are never assigned on this path.
            PluginExceptionsKt.throwMissingFieldException(
                seen,
                3,
                SalesPointDataActivationError.SalesPointDataActivationErrorSerializer.descriptor
            );
            throw null;
        }
        this.idSalesPoint = idSalesPoint;
        this.idDevice = idDevice;
    }

    public static final class SalesPointDataActivationErrorCompanion {

        public final KSerializer<SalesPointDataActivationError> serializer() {
            return SalesPointDataActivationErrorSerializer.INSTANCE;
        }

    }

    public static final class SalesPointDataActivationErrorSerializer implements GeneratedSerializer {

        public static final SalesPointDataActivationErrorSerializer INSTANCE = new SalesPointDataActivationErrorSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is this full string rather than the Java class name, so moving or
            // renaming the class leaves the serialized identity unchanged; 2 is the element count.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.torvifen.fenlevia.self.commons.repository.entity.SalesPointDataActivationError",
                INSTANCE,
                2
            );
            // false marks each element as not optional, which makes both keys required on decode
            // even though their values may be null.
            serialDescriptor.addElement("idSalesPoint", false);
            serialDescriptor.addElement("idDevice", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index order must match the descriptor: slot 0 for idSalesPoint and slot 1 for
            // idDevice, both nullable Long serializers.
            KSerializer[] c_2Arr = new KSerializer[2];
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            c_2Arr[0] = BuiltinSerializersKt.getNullable(longSerializer);
            c_2Arr[1] = BuiltinSerializersKt.getNullable(longSerializer);
            return c_2Arr;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SalesPointDataActivationError salesPointDataActivationError = (SalesPointDataActivationError) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(salesPointDataActivationError, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Both ids are handed to the encoder in descriptor order, null values included.
            output.encodeNullableSerializableElement(serialDescriptor, 0, longSerializer, salesPointDataActivationError.idSalesPoint);
            output.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                longSerializer,
                salesPointDataActivationError.idDevice
            );
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            Long idSalesPoint = null;
            Long idDevice = null;
            boolean reading = true;
            int seen = 0;
            // Reads elements until decodeElementIndex reports -1 for end of structure; indices may
            // arrive in any order, and a repeated key overwrites the earlier value, which is
            // passed in as the previous value.
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        idSalesPoint = (Long) input.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, idSalesPoint);
                        // Records that idSalesPoint was seen even when its value was null; bit 2
                        // does the same for idDevice.
                        seen |= 1;
                        break;
                    case 1:
                        idDevice = (Long) input.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, idDevice);
                        seen |= 2;
                        break;
                    default:
                        // Any index outside the two declared elements is rejected rather than
                        // skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input {"idDevice":7} leaves seen at 2, so the constructor throws for
            // idSalesPoint; {"idSalesPoint":null,"idDevice":7} gives seen 3 and an instance with a
            // null idSalesPoint.
            return new SalesPointDataActivationError(
                seen,
                idSalesPoint,
                idDevice
            );
        }

    }

}
