/*
 * Models a wallet with identifiers, a type, a nullable integer value and optional authenticators,
 * threshold limits and description, and converts it through kotlinx.serialization. A static table
 * supplies the serializers for the list and enum elements. WalletSerializer's descriptor fixes
 * seven element indexes that serialize, deserialize, childSerializers and the seen bitmask all
 * share. serialize skips optional elements that are null unless the encoder asks for defaults.
 * deserialize records which indexes it read, so the seen-taking constructor can demand the four
 * required elements and set any unread optional ones to null.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class Wallet {
    public static final WalletCompanion Companion = new WalletCompanion();
    /**
     * Indexed by descriptor element position. Only slots 2, 3 and 5 are filled, and every reader
     * indexes just those; the other elements use serializers named inline.
     */
    public static final KSerializer[] $childSerializers;
    public final List<WalletAuthenticator> authenticators;
    public final String circuitId;
    public final String id;
    public final List<Threshold> thresholdLimits;
    public final WalletType type;
    public final String walletDescription;
    public final Integer value;

    static {
        KSerializer[] kSerializers = new KSerializer[7];

        // Slot 2 holds the list serializer for authenticators and slot 5 the one for
        // thresholdLimits, each wrapping its element type's serializer. Slot 3 is WalletType's own
        // serializer.
        kSerializers[2] =
                new ArrayListSerializer(WalletAuthenticator.WalletAuthenticatorSerializer.INSTANCE);
        kSerializers[3] = WalletType.Companion.serializer();

        kSerializers[5] =
                new ArrayListSerializer(Threshold.ThresholdSerializer.INSTANCE);

        $childSerializers = kSerializers;
    }

    /**
     * Rejects a null id, circuitId or type. authenticators, value, thresholdLimits and
     * walletDescription may be null, and the lists are stored as the references passed in.
     */
    public Wallet(String id, String circuitId, ArrayList<WalletAuthenticator> authenticators, WalletType type, Integer value, ArrayList<Threshold> thresholdLimits, String walletDescription) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(circuitId, "circuitId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.circuitId = circuitId;
        this.authenticators = authenticators;
        this.type = type;
        this.value = value;
        this.thresholdLimits = thresholdLimits;
        this.walletDescription = walletDescription;
    }

    @Override
    public String toString() {
        return "Wallet(id=" + this.id + ", circuitId=" + this.circuitId + ", authenticators=" + this.authenticators + ", type=" + this.type + ", value=" + this.value + ", thresholdLimits=" + this.thresholdLimits + ", walletDescription=" + this.walletDescription + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor-parameter order, multiplying by 31 between each, and a
        // null nullable field adds 0. id, circuitId and type are hashed without null checks.
        int upToAuthenticators = ((((this.id.hashCode() * 31) + this.circuitId.hashCode()) * 31) + (this.authenticators == null ? 0 : this.authenticators.hashCode())) * 31;
        int upToType = (upToAuthenticators + this.type.hashCode()) * 31;
        Integer value = this.value;
        int upToValue = (upToType + (value == null ? 0 : value.hashCode())) * 31;
        List<Threshold> thresholdLimits = this.thresholdLimits;
        int upToThresholds = (upToValue + (thresholdLimits == null ? 0 : thresholdLimits.hashCode())) * 31;
        String walletDescription = this.walletDescription;
        return upToThresholds + (walletDescription != null ? walletDescription.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Wallet)) {
            return false;
        }
        Wallet wallet = (Wallet) other;
        if (!Intrinsics.areEqual(this.id, wallet.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.circuitId, wallet.circuitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticators, wallet.authenticators)) {
            return false;
        }
        // type is an enum constant, so identity comparison is enough.
        if (this.type != wallet.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, wallet.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thresholdLimits, wallet.thresholdLimits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletDescription, wallet.walletDescription)) {
            return false;
        }
        return true;
    }

    // Used by the generated serializer; seen is the bitmask of the decoded fields.
    public Wallet(int seen, String id, String circuitId, List authenticators, WalletType type, Integer value, List thresholdLimits, String walletDescription) {
        // 27 is bits 0, 1, 3 and 4, so id, circuitId, type and value must all be present, although
        // value may be an explicit null. A payload with id, circuitId and type but no value gives
        // seen = 11, and 11 & 27 = 11, so it fails.
        if (27 != (seen & 27)) {
            // Reports the required fields that were not decoded.
            PluginExceptionsKt.throwMissingFieldException(seen, 27, WalletSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.circuitId = circuitId;
        // Each optional element falls back to null when its bit (4, 32 or 64) is clear, whatever
        // argument arrives in that position.
        if ((seen & 4) == 0) {
            this.authenticators = null;
        } else {
            this.authenticators = authenticators;
        }
        this.type = type;
        // value is stored as passed. Its bit is required by the check above, so it was read,
        // possibly as null.
        this.value = value;
        if ((seen & 32) == 0) {
            this.thresholdLimits = null;
        } else {
            this.thresholdLimits = thresholdLimits;
        }
        if ((seen & 64) == 0) {
            this.walletDescription = null;
        } else {
            this.walletDescription = walletDescription;
        }
    }

    public static final class WalletCompanion {
        /**
         * Returns the shared WalletSerializer, the entry point for encoding or decoding a Wallet
         * in any format.
         */
        public final KSerializer<Wallet> serializer() {
            return WalletSerializer.INSTANCE;
        }
    }

    public static final class WalletSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final WalletSerializer INSTANCE = new WalletSerializer();

        static {
            // The order of elements here defines the index and bit of every field. The true flag
            // marks authenticators, thresholdLimits and walletDescription as optional, matching
            // the bits the constructor treats as optional.
            PluginGeneratedSerialDescriptor descriptor0 =
                    new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Wallet", INSTANCE, 7);
            descriptor0.addElement("id", false);
            descriptor0.addElement("circuitId", false);
            descriptor0.addElement("authenticators", true);
            descriptor0.addElement("type", false);
            descriptor0.addElement("value", false);
            descriptor0.addElement("thresholdLimits", true);
            descriptor0.addElement("walletDescription", true);
            descriptor = descriptor0;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Wallet value = (Wallet) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder sOutput = encoder.beginStructure(serialDesc);
            sOutput.encodeStringElement(serialDesc, 0, value.id);
            sOutput.encodeStringElement(serialDesc, 1, value.circuitId);
            // An optional element is written when it is non-null or when
            // shouldEncodeElementDefault reports that the encoder wants defaults. Otherwise it is
            // left out, and decoding then leaves it null, so the value round-trips unchanged.
            if (sOutput.shouldEncodeElementDefault(serialDesc, 2) || value.authenticators != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 2, Wallet.$childSerializers[2], value.authenticators);
            }
            sOutput.encodeSerializableElement(serialDesc, 3, Wallet.$childSerializers[3], value.type);
            // value has no default, so it is always written, as an explicit null when it holds
            // nothing.
            sOutput.encodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, value.value);
            if (sOutput.shouldEncodeElementDefault(serialDesc, 5) || value.thresholdLimits != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 5, Wallet.$childSerializers[5], value.thresholdLimits);
            }
            if (sOutput.shouldEncodeElementDefault(serialDesc, 6) || value.walletDescription != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.walletDescription);
            }
            sOutput.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = Wallet.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Lists one serializer per element in index order. Nullable elements get getNullable
            // wrappers, while type at index 3 stays non-null.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(serializers[2]), serializers[3], BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[5]), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder desc = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = Wallet.$childSerializers;
            desc.decodeSequentially();
            String id = null;
            String circuitId = null;
            List authenticators = null;
            WalletType type = null;
            Integer value = null;
            List thresholdLimits = null;
            String walletDescription = null;
            boolean run = true;
            int bitSequence = 0;
            // Reads elements by index until -1. Each read ORs in 1 << index, so index 4 (value)
            // adds 16, and the final mask names exactly the elements seen.
            while (run) {
                int elementIndex = desc.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        run = false;
                        continue;
                    case 0:
                        id = desc.decodeStringElement(serialDesc, 0);
                        bitSequence |= 1;
                        continue;
                    case 1:
                        circuitId = desc.decodeStringElement(serialDesc, 1);
                        bitSequence |= 2;
                        continue;
                    case 2:
                        // The value read so far is passed as the previous-value argument. Locals
                        // for unread elements stay null and are handled by the constructor.
                        authenticators = desc.decodeNullableSerializableElement(serialDesc, 2, serializers[2], authenticators);
                        bitSequence |= 4;
                        continue;
                    case 3:
                        type = desc.decodeSerializableElement(serialDesc, 3, serializers[3], type);
                        bitSequence |= 8;
                        continue;
                    case 4:
                        value = desc.decodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, value);
                        bitSequence |= 16;
                        continue;
                    case 5:
                        thresholdLimits = desc.decodeNullableSerializableElement(serialDesc, 5, serializers[5], thresholdLimits);
                        bitSequence |= 32;
                        continue;
                    case 6:
                        walletDescription = desc.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, walletDescription);
                        bitSequence |= 64;
                        continue;
                    default:
                        // An index outside 0 to 6 is unknown to the descriptor and stops decoding.
                        throw new UnknownFieldException(elementIndex);
                }
            }

            desc.endStructure(serialDesc);
            // The argument order must match the seen-taking constructor's parameters, which follow
            // the descriptor's element order rather than the order of the field declarations.
            return new Wallet(bitSequence, id, circuitId, authenticators, type, value, thresholdLimits, walletDescription);
        }
    }
}
