/*
 * Models a serializable request body carrying a list of Feature values, paired with a hand-wired
 * kotlinx.serialization serializer. Serialization writes the list as the single element named
 * "views". Deserialization reads elements into locals, records which ones were seen in a bitmask,
 * and passes the mask and list to a dedicated constructor that rejects input missing that element.
 * The Companion exposes the serializer singleton, whose descriptor is built once in its static
 * initializer.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import androidx.annotation.NonNull;
import com.bugsnag.android.BindArgs;

import customerdisplay.entity.Feature;


import java.util.List;


@Serializable
public final class DisplayRequestBody extends RequestBody {
    public static final DisplayRequestBodyCompanion Companion = new DisplayRequestBodyCompanion();

    /**
     * The list serializer for element 0, shared by childSerializers(), deserialize and serialize,
     * so all three use one Feature list format.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(Feature.Companion.serializer())};
    @NonNull
    public final List<Feature> features;

    /**
     * Called by deserialize, where bit 0 of seen marks that "views" was read. For seen = 0, 0 & 1
     * = 0 and the missing-field exception is thrown; for seen = 1 the list is stored.
     */
    public DisplayRequestBody(int seen, List list) {
        super(0);
        if (1 != (seen & 1)) {
            DisplayRequestBodySerializer.INSTANCE.getClass();
            // This call always throws; the statement after it only lets the compiler see the
            // branch end.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DisplayRequestBodySerializer.descriptor);
            throw null;
        }
        this.features = list;
    }

    /**
     * Constructor for direct callers; it rejects a null list and stores the given list reference,
     * so later changes to that list show in this body.
     */
    public DisplayRequestBody(@NonNull List<? extends Feature> features) {
        super();
        Intrinsics.checkNotNullParameter(features, "features");
        this.features = (List<Feature>) features;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayRequestBody)) {
            return false;
        }

        // Equality and hashing depend only on the list, so two bodies holding equal features in
        // the same order are equal.
        List<Feature> ownFeatures = this.features;
        List<Feature> otherFeatures = ((DisplayRequestBody)other).features;
        return Intrinsics.areEqual(ownFeatures, otherFeatures);
    }

    public final int hashCode() {
        return this.features.hashCode();
    }

    @NonNull
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("DisplayRequestBody(features="), this.features, ')');
    }

    public static final class DisplayRequestBodyCompanion {
        @NonNull
        public final KSerializer<DisplayRequestBody> serializer() {
            return DisplayRequestBodySerializer.INSTANCE;
        }
    }

    public static final class DisplayRequestBodySerializer implements GeneratedSerializer {
        @NonNull
        public static final DisplayRequestBodySerializer INSTANCE = new DisplayRequestBodySerializer();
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
            return new KSerializer[]{DisplayRequestBody.childSerializers[0]};
        }

        @Override
        public final Object deserialize(@NonNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = DisplayRequestBody.childSerializers;
            input.decodeSequentially();
            boolean reading = true;
            List list = null;
            int seen = 0;

            while(reading) {
                // Returns -1 once the structure has no more elements; any index other than 0 is
                // rejected with UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }

                    // The previously decoded list is passed back as the old value, and bit 0 is
                    // set; a repeated "views" element still leaves the mask at 1.
                    list = input.decodeSerializableElement(desc, 0, serializers[0], list);
                    seen |= 1;
                }
            }

            input.endStructure(desc);
            // Input without a "views" element arrives here with seen = 0 and a null list, and the
            // constructor turns that into a missing-field error.
            return new DisplayRequestBody(seen, list);
        }

        @Override
        public final void serialize(@NonNull Encoder encoder, @NonNull Object object) {
            DisplayRequestBody value = (DisplayRequestBody) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes the features list as element 0, whose serial name is "views", not "features".
            output.encodeSerializableElement(desc, 0, DisplayRequestBody.childSerializers[0], value.features);
            output.endStructure(desc);
        }

        static {
            // The serial name and element order here must match the indices used in deserialize
            // and serialize; the false flag marks "views" as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.DisplayRequestBody", INSTANCE, 1);
            serialDescriptor.addElement("views", false);
            descriptor = serialDescriptor;
        }
    }
}
