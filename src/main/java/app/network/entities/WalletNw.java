/*
 * Holds one wallet record read from or written to a kotlinx.serialization structure with seven
 * indexed elements. WalletNwSerializer.deserialize reads the elements in any order and records
 * each index it sees as a bit in a mask. It then passes the values and the mask to the
 * constructor, which rejects input lacking id, circuitId or type and sets every optional field
 * that was not seen to null. serialize always writes the required elements and writes each
 * optional one only when it is non-null or the encoder asks for defaults. Both directions use the
 * static childSerializers array, indexed by element position.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;


import java.util.List;
import java.util.Map;



@Serializable
public final class WalletNw {
    public static final Companion Companion = new Companion();
    /**
     * Slots line up with descriptor indexes: 2 is the authenticator list, 3 the WalletType enum, 4
     * a map from string to nullable int, and 5 the threshold list. Slots 0, 1 and 6 are the string
     * elements, which every method serializes with StringSerializer directly, so those null
     * entries are never read.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[] {null, null, new ArrayListSerializer(ProvisionAuthenticatorNw.ProvisionAuthenticatorNwSerializer.INSTANCE), WalletType.Companion.serializer(), new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)), new ArrayListSerializer(ThresholdNw.ThresholdNwSerializer.INSTANCE), null};
    public final String description;
    public final String id;
    public final String circuitId;
    public final List<ProvisionAuthenticatorNw> authenticators;
    public final WalletType type;
    /**
     * Element 4 is decoded with a nullable Int value serializer, so a key can be present and map
     * to null.
     */
    public final Map<String, Integer> value;
    /**
     * Written and read under the element name "thresholds", so the wire key differs from this
     * field's name.
     */
    public final List<ThresholdNw> thresholdLimits;

    /**
     * deserialize passes a mask of the elements it has seen: 1 id, 2 circuitId, 4 authenticators,
     * 8 type, 16 value, 32 thresholds, 64 description. When an optional element's bit is clear,
     * its argument is dropped and the field becomes null. Example: a mask of 27 (1+2+8+16) passes
     * the check and keeps value, while authenticators, thresholdLimits and description become
     * null.
     */
    public WalletNw(int seenMask, String id, String circuitId, List authenticators, WalletType type, Map value, List thresholdLimits, String description) {
        // id, circuitId and type (bits 0, 1 and 3) are required
        if(11 != (seenMask & 11)) {
            WalletNwSerializer.INSTANCE.getClass();
            // With circuitId missing the mask is 9, and 9 & 11 = 9, so the seen mask, the required
            // mask and the descriptor go to throwMissingFieldException, which reports the missing
            // elements.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 11, WalletNwSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.circuitId = circuitId;
        // Each optional field takes its argument only when its bit is set; value (16),
        // thresholdLimits (32) and description (64) below follow the same pattern.
        if((seenMask & 4) == 0) {
            this.authenticators = null;
        } else {
            this.authenticators = authenticators;
        }
        this.type = type;
        if((seenMask & 16) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        if((seenMask & 32) == 0) {
            this.thresholdLimits = null;
        } else {
            this.thresholdLimits = thresholdLimits;
        }
        if((seenMask & 64) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
    }

    /**
     * Compares the fields in a fixed order and returns false at the first difference.
     * Intrinsics.areEqual handles nulls, so two null optional fields count as equal, and lists and
     * maps compare by their own content-based equals.
     */
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof WalletNw)) {
            return false;
        }
        WalletNw other = (WalletNw)object;
        String otherId = other.id;
        boolean equal = Intrinsics.areEqual(this.id, otherId);
        if(!equal) {
            return false;
        }
        equal = Intrinsics.areEqual(this.circuitId, other.circuitId);
        if(!equal) {
            return false;
        }
        equal = Intrinsics.areEqual(this.authenticators, other.authenticators);
        if(!equal) {
            return false;
        }
        // Enum constants have one instance each, so comparing references gives the same answer as
        // equals.
        if(this.type != other.type) {
            return false;
        }
        equal = Intrinsics.areEqual(this.value, other.value);
        if(!equal) {
            return false;
        }
        equal = Intrinsics.areEqual(this.thresholdLimits, other.thresholdLimits);
        if(!equal) {
            return false;
        }
        equal = Intrinsics.areEqual(this.description, other.description);
        if(!equal) {
            return false;
        }
        return true;
    }

    /**
     * Folds in the same fields as equals, so objects that are equal share a hash; each null
     * optional field adds 0. id and type are dereferenced without a null check.
     */
    @Override
    public final int hashCode() {
        int partHash = this.id.hashCode() * 31;
        int result = h0_2.hashStep(this.circuitId, partHash, 31);
        List<ProvisionAuthenticatorNw> authenticators = this.authenticators;
        if(authenticators == null) {
            partHash = 0;
        }
        else {
            partHash = authenticators.hashCode();
        }
        // Each remaining field adds its hash (0 when null) and the total is multiplied by 31,
        // except description, which is added last with no multiply. With all optional fields null,
        // the result is ((r*31 + T)*31)*31*31, where r is the value after the circuitId step and T
        // is type's hash.
        result = (result + partHash) * 31;
        result = (this.type.hashCode() + result) * 31;
        Map<String, Integer> value = this.value;
        if(value == null) {
            partHash = 0;
        }
        else {
            partHash = value.hashCode();
        }
        result = (result + partHash) * 31;
        List<ThresholdNw> thresholdLimits = this.thresholdLimits;
        if(thresholdLimits == null) {
            partHash = 0;
        }
        else {
            partHash = thresholdLimits.hashCode();
        }
        result = (result + partHash) * 31;
        String description = this.description;
        if(description == null) {
            partHash = 0;
        }
        else {
            partHash = description.hashCode();
        }
        return result + partHash;
    }

    @Override
    public final String toString() {
        // Produces text such as "WalletNw(id=w1, circuitId=c1, authenticators=null, ...)".
        // StringBuilder.append prints a null field as the word null, and BindArgs.appendWithSuffix
        // finishes with the description and ')'.
        StringBuilder builder = new StringBuilder("WalletNw(id=");
        builder.append(this.id);
        builder.append(", circuitId=");
        builder.append(this.circuitId);
        builder.append(", authenticators=");
        builder.append(this.authenticators);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", thresholdLimits=");
        builder.append(this.thresholdLimits);
        builder.append(", description=");
        return BindArgs.appendWithSuffix(builder, this.description, ')');
    }

    /**
     * Its descriptor is built once in the static block and fixes the element names, indexes and
     * optional flags that serialize, deserialize and the constructor's mask all rely on.
     */
    public static final class WalletNwSerializer implements GeneratedSerializer {
        public static final WalletNwSerializer INSTANCE = new WalletNwSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // addElement's second argument marks an element optional, so only id, circuitId and
            // type are required, which matches the mask 11 in the constructor. Reordering these
            // calls would shift the indexes used everywhere else.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.WalletNw", INSTANCE, 7);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("circuitId", false);
            serialDescriptor.addElement("authenticators", true);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("value", true);
            serialDescriptor.addElement("thresholds", true);
            serialDescriptor.addElement("description", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            WalletNw wallet = (WalletNw)object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wallet, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            String id = wallet.id;
            output.encodeStringElement(serialDescriptor, 0, id);
            String circuitId = wallet.circuitId;
            output.encodeStringElement(serialDescriptor, 1, circuitId);
            boolean encodeAuthenticators = output.shouldEncodeElementDefault(serialDescriptor, 2);
            KSerializer<Object>[] serializers = WalletNw.childSerializers;
            List<ProvisionAuthenticatorNw> authenticators = wallet.authenticators;
            if(encodeAuthenticators || authenticators != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, serializers[2], authenticators);
            }
            output.encodeSerializableElement(serialDescriptor, 3, serializers[3], wallet.type);
            boolean encodeValue = output.shouldEncodeElementDefault(serialDescriptor, 4);
            Map<String, Integer> value = wallet.value;
            if(encodeValue || value != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, serializers[4], value);
            }
            boolean encodeThresholds = output.shouldEncodeElementDefault(serialDescriptor, 5);
            List<ThresholdNw> thresholdLimits = wallet.thresholdLimits;
            if(encodeThresholds || thresholdLimits != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, serializers[5], thresholdLimits);
            }
            boolean encodeDescription = output.shouldEncodeElementDefault(serialDescriptor, 6);
            String description = wallet.description;
            if(encodeDescription || description != null) {
                // Uses StringSerializer directly because this element's slot in childSerializers
                // is null.
                output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, description);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = WalletNw.childSerializers;
            input.decodeSequentially();
            String id = null;
            String circuitId = null;
            List authenticators = null;
            WalletType type = null;
            Map value = null;
            List thresholdLimits = null;
            String description = null;
            boolean reading = true;
            int seenMask = 0;
            while(reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0: 
                        id = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1: 
                        circuitId = input.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2: 
                        // The value held so far is passed as the previous value, so the decoder
                        // can use it if the element appears more than once.
                        authenticators = (List)input.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], authenticators);
                        seenMask |= 4;
                        continue;
                    case 3: 
                        type = (WalletType)input.decodeSerializableElement(serialDescriptor, 3, serializers[3], type);
                        seenMask |= 8;
                        continue;
                    case 4: 
                        value = (Map)input.decodeNullableSerializableElement(serialDescriptor, 4, serializers[4], value);
                        seenMask |= 16;
                        continue;
                    case 5: 
                        thresholdLimits = (List)input.decodeNullableSerializableElement(serialDescriptor, 5, serializers[5], thresholdLimits);
                        seenMask |= 32;
                        continue;
                    case 6: 
                        description = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, description);
                        seenMask |= 64;
                        continue;
                    // An index outside 0 to 6 other than -1 aborts the whole decode.
                    default: 
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new WalletNw(seenMask, id, circuitId, authenticators, type, value, thresholdLimits, description);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = WalletNw.childSerializers;
            // Returns one serializer per element in descriptor order, with the four optional
            // elements wrapped as nullable.
            return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[2]), serializers[3], BuiltinSerializersKt.getNullable(serializers[4]), BuiltinSerializersKt.getNullable(serializers[5]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<WalletNw> serializer() {
            return WalletNwSerializer.INSTANCE;
        }
    }

}
