/*
 * Models an authenticator tied to a circuit and optionally to a wallet, with threshold limits, a
 * deletion time and reason, and a description, and converts it through kotlinx.serialization. A
 * static table supplies the enum and list serializers, and a twelve-element descriptor fixes each
 * field's index and bit. serialize omits null optional elements unless the encoder wants defaults,
 * and deserialize builds a bitmask of the indexes it read for the seen-taking constructor to
 * check. It nests a Wallet through Wallet.WalletSerializer, while Wallet holds a list of
 * WalletAuthenticator, so the two serializers refer to each other.
 */
package app.domain;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.Instant;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

import java.util.List;

@Serializable
public final class WalletAuthenticator {
    public static final WalletAuthenticatorCompanion Companion = new WalletAuthenticatorCompanion();
    /**
     * Indexed by descriptor element. Only slot 2 (type) and slot 8 (thresholdLimits) are filled,
     * and only those two slots are read back.
     */
    public static final KSerializer[] $childSerializers;
    /**
     * Fields are declared in a different order from the descriptor; only the descriptor's order
     * defines indexes, bits and constructor parameter order.
     */
    public final Instant deletedAt;
    public final String authenticatorDescription;
    public final String circuitId;
    public final Circuit circuit;
    public final String deleteReason;
    public final boolean detachable;
    public final String externalId;
    public final String id;
    public final List<Threshold> thresholdLimits;
    public final WalletAuthenticatorType type;
    public final Wallet wallet;
    public final String walletId;

    static {
        KSerializer[] kSerializers = new KSerializer[12];

        // type is serialized with an enum serializer created from WalletAuthenticatorType's
        // constants, rather than through a companion serializer() as Wallet does for WalletType.
        kSerializers[2] =
                EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.domain.WalletAuthenticatorType", WalletAuthenticatorType.values());

        kSerializers[8] =
                new ArrayListSerializer(Threshold.ThresholdSerializer.INSTANCE);

        $childSerializers = kSerializers;
    }

    /**
     * Rejects a null id, externalId, type or circuitId. detachable is a primitive, and every other
     * argument may be null.
     */
    public WalletAuthenticator(String id, String externalId, WalletAuthenticatorType type, String circuitId, Circuit circuit, boolean detachable, String walletId, Wallet wallet, List<Threshold> thresholdLimits, Instant deletedAt, String deleteReason, String authenticatorDescription) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(circuitId, "circuitId");
        this.id = id;
        this.externalId = externalId;
        this.type = type;
        this.circuitId = circuitId;
        this.circuit = circuit;
        this.detachable = detachable;
        this.walletId = walletId;
        this.wallet = wallet;
        this.thresholdLimits = thresholdLimits;
        this.deletedAt = deletedAt;
        this.deleteReason = deleteReason;
        this.authenticatorDescription = authenticatorDescription;
    }

    @Override
    public String toString() {
        return "WalletAuthenticator(id=" + this.id + ", externalId=" + this.externalId + ", type=" + this.type + ", circuitId=" + this.circuitId + ", circuit=" + this.circuit + ", detachable=" + this.detachable + ", walletId=" + this.walletId + ", wallet=" + this.wallet + ", thresholdLimits=" + this.thresholdLimits + ", deletedAt=" + this.deletedAt + ", deleteReason=" + this.deleteReason + ", authenticatorDescription=" + this.authenticatorDescription + ')';
    }

    @Override
    public int hashCode() {
        // Accumulates hashes in descriptor order, multiplying by 31 after each field. A null
        // optional field adds 0, and detachable adds 1231 for true or 1237 for false, the same
        // values Boolean.hashCode uses.
        int idHash = this.id.hashCode() * 31;
        int upToExternalId = (this.externalId.hashCode() + idHash) * 31;
        int upToType = (this.type.hashCode() + upToExternalId) * 31;
        int upToCircuitId = (this.circuitId.hashCode() + upToType) * 31;
        Circuit circuit = this.circuit;
        int upToDetachable = ((upToCircuitId + (circuit == null ? 0 : circuit.hashCode())) * 31 + (this.detachable ? 1231 : 1237)) * 31;
        String walletId = this.walletId;
        int upToWalletId = (upToDetachable + (walletId == null ? 0 : walletId.hashCode())) * 31;
        // The hash of wallet covers its authenticators, whose hashes cover their wallet again. So
        // hashCode, equals and toString finish only when the graph of authenticators and wallets
        // has no cycle.
        Wallet wallet = this.wallet;
        int upToWallet = (upToWalletId + (wallet == null ? 0 : wallet.hashCode())) * 31;
        List<Threshold> thresholdLimits = this.thresholdLimits;
        int upToThresholds = (upToWallet + (thresholdLimits == null ? 0 : thresholdLimits.hashCode())) * 31;
        Instant deletedAt = this.deletedAt;
        int upToDeletedAt = (upToThresholds + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        String deleteReason = this.deleteReason;
        int upToDeleteReason = (upToDeletedAt + (deleteReason == null ? 0 : deleteReason.hashCode())) * 31;
        String authenticatorDescription = this.authenticatorDescription;
        return upToDeleteReason + (authenticatorDescription != null ? authenticatorDescription.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletAuthenticator)) {
            return false;
        }
        WalletAuthenticator walletAuthenticator = (WalletAuthenticator) other;
        if (!Intrinsics.areEqual(this.id, walletAuthenticator.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalId, walletAuthenticator.externalId)) {
            return false;
        }
        // Compared by identity, which is sufficient for enum constants.
        if (this.type != walletAuthenticator.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.circuitId, walletAuthenticator.circuitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.circuit, walletAuthenticator.circuit)) {
            return false;
        }
        if (this.detachable != walletAuthenticator.detachable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletId, walletAuthenticator.walletId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallet, walletAuthenticator.wallet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thresholdLimits, walletAuthenticator.thresholdLimits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletedAt, walletAuthenticator.deletedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteReason, walletAuthenticator.deleteReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorDescription, walletAuthenticator.authenticatorDescription)) {
            return false;
        }
        return true;
    }

    // Used by the generated serializer; seen is the bitmask of the decoded fields.
    public WalletAuthenticator(int seen, String id, String externalId, WalletAuthenticatorType type, String circuitId, Circuit circuit, boolean detachable, String walletId, Wallet wallet, List thresholdLimits, Instant deletedAt, String deleteReason, String authenticatorDescription) {
        // 47 is bits 0, 1, 2, 3 and 5, so id, externalId, type, circuitId and detachable are
        // required. If detachable is missing, seen is 1 + 2 + 4 + 8 = 15, and 15 & 47 = 15, so
        // construction fails.
        if (47 != (seen & 47)) {
            // Reports the required fields that were not decoded.
            PluginExceptionsKt.throwMissingFieldException(seen, 47, WalletAuthenticatorSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.externalId = externalId;
        this.type = type;
        this.circuitId = circuitId;

        // Each optional element (bits 16, 64, 128, 256, 512, 1024 and 2048) is taken from its
        // argument only when its bit is set, and is null otherwise.
        if ((seen & 16) == 0) {
            this.circuit = null;
        } else {
            this.circuit = circuit;
        }

        // detachable needs no bit test here: bit 32 is part of the required mask, so it was read.
        this.detachable = detachable;

        if ((seen & 64) == 0) {
            this.walletId = null;
        } else {
            this.walletId = walletId;
        }

        if ((seen & 128) == 0) {
            this.wallet = null;
        } else {
            this.wallet = wallet;
        }

        if ((seen & 256) == 0) {
            this.thresholdLimits = null;
        } else {
            this.thresholdLimits = thresholdLimits;
        }

        if ((seen & 512) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }

        if ((seen & 1024) == 0) {
            this.deleteReason = null;
        } else {
            this.deleteReason = deleteReason;
        }

        if ((seen & 2048) == 0) {
            this.authenticatorDescription = null;
        } else {
            this.authenticatorDescription = authenticatorDescription;
        }
    }

    public static final class WalletAuthenticatorCompanion {
        /**
         * Returns the shared WalletAuthenticatorSerializer, the entry point for encoding or
         * decoding this type in any format.
         */
        public final KSerializer<WalletAuthenticator> serializer() {
            return WalletAuthenticatorSerializer.INSTANCE;
        }
    }

    public static final class WalletAuthenticatorSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final WalletAuthenticatorSerializer INSTANCE = new WalletAuthenticatorSerializer();

        static {
            // Positions 0 to 11 set both the index and the bit (1 << index) for each field. The
            // true flags mark circuit, walletId, wallet, thresholdLimits, deletedAt, deleteReason
            // and authenticatorDescription as optional, matching the bits the constructor treats
            // as optional.
            PluginGeneratedSerialDescriptor descriptor0 =
                    new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.WalletAuthenticator", INSTANCE, 12);
            descriptor0.addElement("id", false);
            descriptor0.addElement("externalId", false);
            descriptor0.addElement("type", false);
            descriptor0.addElement("circuitId", false);
            descriptor0.addElement("circuit", true);
            descriptor0.addElement("detachable", false);
            descriptor0.addElement("walletId", true);
            descriptor0.addElement("wallet", true);
            descriptor0.addElement("thresholdLimits", true);
            descriptor0.addElement("deletedAt", true);
            descriptor0.addElement("deleteReason", true);
            descriptor0.addElement("authenticatorDescription", true);
            descriptor = descriptor0;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            WalletAuthenticator value = (WalletAuthenticator) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder sOutput = encoder.beginStructure(serialDesc);
            // The required elements are written unconditionally, interleaved in index order with
            // the optional ones.
            sOutput.encodeStringElement(serialDesc, 0, value.id);
            sOutput.encodeStringElement(serialDesc, 1, value.externalId);
            sOutput.encodeSerializableElement(serialDesc, 2, WalletAuthenticator.$childSerializers[2], value.type);
            sOutput.encodeStringElement(serialDesc, 3, value.circuitId);

            // Each optional element is written only when it is non-null or when
            // shouldEncodeElementDefault asks for defaults. A skipped element decodes back to null
            // through its clear bit.
            if (sOutput.shouldEncodeElementDefault(serialDesc, 4) || value.circuit != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 4, Circuit.Serializer2.INSTANCE, value.circuit);
            }

            // detachable is a primitive, so it is always written as a boolean element with no
            // default check.
            sOutput.encodeBooleanElement(serialDesc, 5, value.detachable);

            if (sOutput.shouldEncodeElementDefault(serialDesc, 6) || value.walletId != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, value.walletId);
            }

            if (sOutput.shouldEncodeElementDefault(serialDesc, 7) || value.wallet != null) {
                // The nested wallet is written with Wallet's serializer, which in turn writes that
                // wallet's authenticators with this serializer.
                sOutput.encodeNullableSerializableElement(serialDesc, 7, Wallet.WalletSerializer.INSTANCE, value.wallet);
            }

            if (sOutput.shouldEncodeElementDefault(serialDesc, 8) || value.thresholdLimits != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 8, WalletAuthenticator.$childSerializers[8], value.thresholdLimits);
            }

            if (sOutput.shouldEncodeElementDefault(serialDesc, 9) || value.deletedAt != null) {
                // deletedAt is written as an ISO-8601 string by kotlinx-datetime's
                // InstantIso8601Serializer.
                sOutput.encodeNullableSerializableElement(serialDesc, 9, InstantIso8601Serializer.INSTANCE, value.deletedAt);
            }

            if (sOutput.shouldEncodeElementDefault(serialDesc, 10) || value.deleteReason != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, value.deleteReason);
            }

            if (sOutput.shouldEncodeElementDefault(serialDesc, 11) || value.authenticatorDescription != null) {
                sOutput.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, value.authenticatorDescription);
            }

            sOutput.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = WalletAuthenticator.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returns twelve serializers in index order. The seven optional elements are wrapped
            // with getNullable, while id, externalId, type, circuitId and detachable stay
            // non-null.
            return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], stringSerializer, BuiltinSerializersKt.getNullable(Circuit.Serializer2.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(Wallet.WalletSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[8]), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
            KSerializer[] serializers = WalletAuthenticator.$childSerializers;
            desc.decodeSequentially();
            List thresholdLimits = null;
            String authenticatorDescription = null;
            String deleteReason = null;
            Instant deletedAt = null;
            String id = null;
            String externalId = null;
            WalletAuthenticatorType type = null;
            String circuitId = null;
            Circuit circuit = null;
            String walletId = null;
            Wallet wallet = null;
            // detachable starts false, but that default never reaches the object, because a
            // payload without index 5 fails the required-bit check.
            int bitSequence = 0;
            boolean detachable = false;
            boolean run = true;
            // Reads elements by index until decodeElementIndex returns -1. break and continue both
            // lead back to the loop test, since nothing follows the switch.
            while (run) {
                int elementIndex = desc.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        run = false;
                        continue;
                    case 0:
                        id = desc.decodeStringElement(serialDesc, 0);
                        bitSequence |= 1;
                        break;
                    case 1:
                        externalId = desc.decodeStringElement(serialDesc, 1);
                        bitSequence |= 2;
                        break;
                    case 2:
                        // Each read ORs in 1 << index, so type at index 2 adds 4 and circuitId at
                        // index 3 adds 8.
                        type = desc.decodeSerializableElement(serialDesc, 2, serializers[2], type);
                        bitSequence |= 4;
                        break;
                    case 3:
                        circuitId = desc.decodeStringElement(serialDesc, 3);
                        bitSequence |= 8;
                        continue;
                    case 4:
                        // Nullable elements pass the value read so far as the previous-value
                        // argument. An explicit null in the payload still sets the bit, so the
                        // constructor keeps that null.
                        circuit = desc.decodeNullableSerializableElement(serialDesc, 4, Circuit.Serializer2.INSTANCE, circuit);
                        bitSequence |= 16;
                        break;
                    case 5:
                        detachable = desc.decodeBooleanElement(serialDesc, 5);
                        bitSequence |= 32;
                        break;
                    case 6:
                        walletId = desc.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, walletId);
                        bitSequence |= 64;
                        break;
                    case 7:
                        // Decoding the nested wallet runs Wallet's serializer, which comes back to
                        // this serializer for each of that wallet's authenticators.
                        wallet = desc.decodeNullableSerializableElement(serialDesc, 7, Wallet.WalletSerializer.INSTANCE, wallet);
                        bitSequence |= 128;
                        break;
                    case 8:
                        thresholdLimits = desc.decodeNullableSerializableElement(serialDesc, 8, serializers[8], thresholdLimits);
                        bitSequence |= 256;
                        break;
                    case 9:
                        deletedAt = desc.decodeNullableSerializableElement(serialDesc, 9, InstantIso8601Serializer.INSTANCE, deletedAt);
                        bitSequence |= 512;
                        break;
                    case 10:
                        deleteReason = desc.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, deleteReason);
                        bitSequence |= 1024;
                        break;
                    case 11:
                        authenticatorDescription = desc.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, authenticatorDescription);
                        bitSequence |= 2048;
                        break;
                    default:
                        // An index outside 0 to 11 is unknown to the descriptor and aborts
                        // decoding with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }

            // Runs only after -1 is seen, closing the structure that beginStructure opened.
            desc.endStructure(serialDesc);
            // The arguments follow the seen-taking constructor's parameter order, which is the
            // descriptor order, not the order of the field declarations.
            return new WalletAuthenticator(bitSequence, id, externalId, type, circuitId, circuit, detachable, walletId, wallet, thresholdLimits, deletedAt, deleteReason, authenticatorDescription);
        }
    }
}
