/*
 * Describes a circuit with a required id, an optional description, a detachable flag and a list of
 * ThresholdNw entries, and maps it to and from a serial structure through kotlinx.serialization.
 * The static serializers array supplies the list serializer at index 3, built on ThresholdNw's
 * serializer, and both serialize and deserialize look it up there. CircuitNwSerializer reads
 * elements in any order and records them in a bit mask. The mask goes to the mask constructor,
 * which rejects input without id and fills in defaults for the other three fields. Equality,
 * hashing and the text form cover all four fields.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.bugsnag.android.BindArgs;


import java.util.List;


import kotlin.collections.EmptyList;


@Serializable
public final class CircuitNw {
    public static final CircuitNwCompanion Companion = new CircuitNwCompanion();
    /**
     * Indexed by element position; only the list element needs a custom serializer, so the other
     * slots are null.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] { null, null, null, new ArrayListSerializer(ThresholdNw.ThresholdNwSerializer.INSTANCE) };
    public final String description;
    public final String id;
    /**
     * Set to false when the element is absent from the input.
     */
    public final boolean defaultDetachable;
    public final List<ThresholdNw> thresholds;

    public static final class CircuitNwSerializer implements GeneratedSerializer {
        public static final CircuitNwSerializer INSTANCE = new CircuitNwSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.CircuitNw", INSTANCE, 4);
            // id is added with false, making it the only required element and matching the mask 1
            // that the constructor checks.
            desc.addElement("id", false);
            desc.addElement("description", true);
            desc.addElement("defaultDetachable", true);
            desc.addElement("thresholds", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            CircuitNw o = (CircuitNw)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(o, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            // id is written unconditionally as a plain string; the constructor makes sure a
            // decoded object has it set.
            output.encodeStringElement(desc, 0, o.id);
            if (output.shouldEncodeElementDefault(desc, 1) || o.description != null) {
                output.encodeNullableSerializableElement(desc, 1 , StringSerializer.INSTANCE, o.description);
            }
            // false is the default, so the flag is written only when it is true or when defaults
            // are forced.
            if (output.shouldEncodeElementDefault(desc, 2) || o.defaultDetachable) {
                output.encodeBooleanElement(desc, 2, o.defaultDetachable);
            }
            // The list is skipped when it equals the EmptyList default that the constructor assigns for
            // an absent element, so an empty default does not round-trip as an explicit field.
            if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(o.thresholds, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 3, serializers[3], o.thresholds);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Only slot 1 is nullable; slots 0, 2 and 3 match the non-nullable string, boolean and
            // list calls.
            return new KSerializer[] { StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, serializers[3] };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");


            String id = null;
            String description = null;
            boolean defaultDetachable = false;
            // Holds the decoded list until construction; it stays null when the element is absent,
            // and the constructor replaces that with EmptyList.
            List<ThresholdNw> limitsRanges = null;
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
                        id = input.decodeStringElement(desc, 0);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        description = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        defaultDetachable = input.decodeBooleanElement(desc, 2);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        // Decoded through the non-nullable element path, using the list serializer
                        // from the static array.
                        limitsRanges = (List<ThresholdNw>) input.decodeSerializableElement(desc, 3, s[3], limitsRanges);
                        seen |= 0x8;
                    }
                    default -> throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);

            // Example: input with only id and thresholds gives seen 0x09, so description becomes
            // null and defaultDetachable false.
            return new CircuitNw(seen, id, description, defaultDetachable, limitsRanges);
        }
    }

    // Bit n of seen is set when element n was present in the decoded input; id is required.
    public CircuitNw(int seen, String id, String description, boolean defaultDetachable, List<ThresholdNw> limitsRanges) {
        if ((seen & 0x01) == 0) {
            // When id is missing, seen & 0x01 is 0 and construction stops here; the throw null
            // ends the branch, so no final field is assigned on this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CircuitNwSerializer.descriptor);
            throw null;
        }
        this.id = id;
        if ((seen & 0x02) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 0x04) == 0) {
            this.defaultDetachable = false;
        } else {
            this.defaultDetachable = defaultDetachable;
        }
        if ((seen & 0x08) == 0) {
            // An absent threshold list becomes the EmptyList default instead of null, so thresholds is
            // never null after decoding.
            this.thresholds = EmptyList.INSTANCE;
        } else {
            this.thresholds = limitsRanges;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircuitNw)) {
            return false;
        }
        CircuitNw circuitNw = (CircuitNw) obj;
        return Intrinsics.areEqual(this.id, circuitNw.id) && Intrinsics.areEqual(this.description, circuitNw.description) && this.defaultDetachable == circuitNw.defaultDetachable && Intrinsics.areEqual(this.thresholds, circuitNw.thresholds);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String str = this.description;
        // Hashes id, then description (0 when null), then the flag as 1231 or 1237, then
        // thresholds, multiplying by 31 between steps; with id "a", no description and false, the
        // part before thresholds is ((97 * 31 + 0) * 31 + 1237) * 31 = 2928074.
        return this.thresholds.hashCode() + ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.defaultDetachable ? 1231 : 1237)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The list is labelled thresholdLimits in the text, not thresholds.
        return BindArgs.appendWithSuffix(new StringBuilder("CircuitNw(id=").append(this.id).append(", description=").append(this.description)
                .append(", defaultDetachable=").append(this.defaultDetachable).append(", thresholdLimits="), this.thresholds, ')');
    }

    public static final class CircuitNwCompanion {
        public KSerializer<CircuitNw> serializer() {
            return CircuitNwSerializer.INSTANCE;
        }
    }
}
