/*
 * Represents one threshold entry with a required type and currency and optional integer min and
 * max bounds, serialized through kotlinx.serialization. CircuitNw and ProvisionAuthenticatorNw
 * build their list serializers on ThresholdNwSerializer.INSTANCE. The static serializers array
 * holds the ThresholdTypeNw companion serializer at index 0, and serialize, deserialize and
 * childSerializers all use it. Decoding tracks the elements present in a four-bit mask. The mask
 * constructor requires bits 0 and 1 and sets missing bounds to null.
 */
package app.network.entities;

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
public final class ThresholdNw {
    public static final ThresholdNwCompanion Companion = new ThresholdNwCompanion();
    /**
     * Only type needs a serializer from outside this class; the other slots are null.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] { ThresholdTypeNw.Companion.serializer(), null, null, null };
    public final ThresholdTypeNw type;
    public final String currency;
    /**
     * A boxed Integer, so an absent bound can be null instead of 0.
     */
    public final Integer min;
    public final Integer max;

    public static final class ThresholdNwSerializer implements GeneratedSerializer {
        public static final ThresholdNwSerializer INSTANCE = new ThresholdNwSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.ThresholdNw", INSTANCE, 4);
            // type and currency are required (false), which gives the mask 0x03 checked in the
            // constructor.
            desc.addElement("type", false);
            desc.addElement("currency", false);
            desc.addElement("min", true);
            desc.addElement("max", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ThresholdNw o = (ThresholdNw)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(o, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // type and currency are always written; the bounds are written only when non-null or
            // when defaults are forced, so a threshold with only min set writes three elements.
            output.encodeSerializableElement(desc, 0, serializers[0], o.type);
            output.encodeStringElement(desc, 1, o.currency);
            if (output.shouldEncodeElementDefault(desc, 2) || o.min != null) {
                output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, o.min);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || o.max != null) {
                output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, o.max);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            ThresholdTypeNw type = null;
            String currency = null;
            Integer min = null;
            Integer max = null;
            int seen = 0;

            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);

            KSerializer<Object>[] s = serializers;
            input.decodeSequentially();

            var endOfInput = false;
            while (!endOfInput) {
                var index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> endOfInput = true;
                    case 0 -> {
                        // The cast is needed because the array entry is typed KSerializer<Object>;
                        // the current value is passed in as the previous value.
                        type = (ThresholdTypeNw) input.decodeSerializableElement(desc, 0, s[0], type);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        currency = input.decodeStringElement(desc, 1);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        min = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, min);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        max = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, max);
                        seen |= 0x08;
                    }
                    default -> throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);

            // A missing type or currency is reported by the constructor, not here.
            return new ThresholdNw(seen, type, currency, min, max);


        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer sint = StringSerializer.INSTANCE;
            IntSerializer intt = IntSerializer.INSTANCE;
            // Entries follow descriptor order: the type serializer, a plain string, then two
            // nullable Int serializers for the bounds.
            return new KSerializer[] { serializers[0], sint, BuiltinSerializersKt.getNullable(intt), BuiltinSerializersKt.getNullable(intt) };
        }
    }

    // Bit n of seen is set when element n was present in the decoded input; type and currency are required.
    public ThresholdNw(int seen, ThresholdTypeNw type, String currency, Integer min, Integer max) {
        // Example: type, currency and max give seen 0x0B; 0x0B & 0x03 equals 0x03, so min becomes
        // null and max is kept. Input with type alone gives 0x01, and the missing-field exception
        // is raised.
        if ((seen & 0x03) != 0x03) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x03, ThresholdNwSerializer.descriptor);
            // throw null ends the branch, so no field is assigned on this path.
            throw null;
        } else {
            this.type = type;
            this.currency = currency;
            if ((seen & 0x04) == 0) {
                this.min = null;
            } else {
                this.min = min;
            }
            if ((seen & 0x08) == 0) {
                this.max = null;
            } else {
                this.max = max;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ThresholdNw)) {
            return false;
        } else {
            ThresholdNw that = (ThresholdNw) o;
            return this.type == that.type
                    && Intrinsics.areEqual(this.currency, that.currency)
                    && Intrinsics.areEqual(this.min, that.min)
                    && Intrinsics.areEqual(this.max, that.max);
        }
    }

    @Override
    public int hashCode() {
        // type and currency are hashed without null checks; each bound adds 0 when null, and every
        // step multiplies by 31.
        int result = this.type.hashCode();
        result = 31 * result + this.currency.hashCode();
        result = 31 * result + (this.min == null ? 0 : this.min.hashCode());
        result = 31 * result + (this.max == null ? 0 : this.max.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ThresholdNw("
                + "type=" + this.type + ", "
                + "currency=" + this.currency + ", "
                + "min=" + this.min + ", "
                + "max=" + this.max
                + ')';
    }

    public static final class ThresholdNwCompanion {
        public KSerializer<ThresholdNw> serializer() {
            return ThresholdNwSerializer.INSTANCE;
        }
    }
}
