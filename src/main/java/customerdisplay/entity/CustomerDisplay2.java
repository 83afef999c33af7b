/*
 * Holds a customer display's id, description, pairing code and list of feature types, with value
 * equality and a kotlinx.serialization serializer. Serializer.serialize writes the four elements
 * in index order. Serializer.deserialize accepts them in any order and records each element it
 * reads as one bit in a mask. It passes that mask to the constructor, which rejects the object
 * unless all four bits are set. The features list goes through the shared childSerializers entry,
 * an ArrayList serializer over FeatureType values.
 */
package customerdisplay.entity;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;
import com.bugsnag.android.BindArgs;

import java.util.List;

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

@Serializable
public final class CustomerDisplay2 {
    /**
     * Companion.serializer() is the entry point callers use to get the singleton Serializer for
     * this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Slots are indexed by element position. Only slot 3 is filled, because the three string
     * elements are written and read with string-specific encoder and decoder calls. serialize,
     * deserialize and childSerializers() all read slot 3, so they share one list serializer.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null,
            new ArrayListSerializer(EnumsKt.createSimpleEnumSerializer("com.torvifen.kmp.customerdisplay.entity.CDFeatureType",
            FeatureType.values()))};
    public final String id;
    public final String description;
    public final String pairingCode;
    public final List<FeatureType> features;

    /**
     * Bit i of seenMask is set when element i was decoded. The check keeps the low four bits and
     * requires 15 (binary 1111). Example: input without features yields mask 7, and 7 & 15 is 7,
     * not 15. The helper is then given the mask, the required 15 and the descriptor, so it can
     * report which element is absent.
     */
    public CustomerDisplay2(int seenMask, String id, String description, String pairingCode, List features) {
        // All four properties are required
        if (15 != (seenMask & 0xf)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, Serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.description = description;
        this.pairingCode = pairingCode;
        this.features = features;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerDisplay2)) {
            return false;
        }
        CustomerDisplay2 other = (CustomerDisplay2) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(pairingCode, other.pairingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(features, other.features)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 seeds the result. description and pairingCode are folded in
        // through h0_2.hashStep with multiplier 31, and the features hash is added last with no
        // further multiply. All four fields compared in equals feed the hash, which keeps equal
        // objects at equal hashes.
        int result = id.hashCode() * 31;
        int withDescription = h0_2.hashStep(description, result, 31);
        int withPairingCode = h0_2.hashStep(pairingCode, withDescription, 31);
        return features.hashCode() + withPairingCode;
    }

    @Override
    public final String toString() {
        // The label starts with CDCustomerDisplay rather than the Java class name. The builder,
        // the features list and the closing parenthesis are handed to BindArgs.appendWithSuffix.
        return BindArgs.appendWithSuffix(new StringBuilder("CDCustomerDisplay(id=").append(id).append(", description=").append(description)
                .append(", pairingCode=").append(pairingCode).append(", features="), features, ')');
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name, element names and element order define the encoded form. Indexes 0
            // to 3 given here must match the indexes used in serialize, deserialize,
            // childSerializers() and the constructor's mask bits. Passing false marks each element
            // as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.CDCustomerDisplay", INSTANCE, 4);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("pairingCode", false);
            serialDescriptor.addElement("features", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            CustomerDisplay2 display = (CustomerDisplay2) value;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Element writes must sit between beginStructure and endStructure on the same
            // descriptor. They follow index order 0 to 3.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, display.id);
            output.encodeStringElement(serialDescriptor, 1, display.description);
            output.encodeStringElement(serialDescriptor, 2, display.pairingCode);
            output.encodeSerializableElement(serialDescriptor, 3, CustomerDisplay2.childSerializers[3], display.features);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = CustomerDisplay2.childSerializers;
            input.decodeSequentially();
            String id = null;
            String description = null;
            String pairingCode = null;
            List features = null;
            int reading = 1;
            int seenMask = 0;
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no elements
            // remain, which clears reading and ends the loop. Indexes 0 to 3 may arrive in any
            // order, and any other index throws UnknownFieldException.
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // The value read so far is passed back in, so a repeated features
                                // element is decoded against the earlier one instead of starting
                                // from nothing.
                                features = (List) input.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], features);
                                seenMask |= 8;
                                continue;
                            }
                            pairingCode = input.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            continue;
                        }
                        description = input.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    }
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            // Completeness is not checked in this loop; the constructor checks the collected mask
            // and throws if any element was missing.
            return new CustomerDisplay2(seenMask, id, description, pairingCode, features);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = CustomerDisplay2.childSerializers;
            // The descriptor order is followed: StringSerializer for slots 0 to 2 and the shared
            // list serializer for slot 3.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = childSerializers[3];
            return serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<CustomerDisplay2> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
