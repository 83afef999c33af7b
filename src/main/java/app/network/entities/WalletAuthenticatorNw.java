/*
 * Holds one wallet authenticator in the form exchanged over the network, with a nested serializer
 * that maps it to and from kotlinx.serialization formats. Twelve elements are described by index.
 * serialize writes them in index order, and deserialize gathers them into locals and records each
 * index in a bit mask. The bit-mask constructor rejects input that lacks a required element and
 * sets every absent optional field to null. The type enum and the thresholds list take their
 * serializers from the shared $childSerializers array, so that array's slots must stay aligned
 * with the descriptor indices.
 */
package app.network.entities;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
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
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;


import java.util.List;



@Serializable
public final class WalletAuthenticatorNw {
    public static final Companion Companion = new Companion();
    /**
     * Slots line up with element indices 0 to 11. Only slot 2 (an enum serializer over all
     * WalletAuthenticatorType constants, under a fixed serial name) and slot 8 (a list of
     * ThresholdNw) hold serializers. The other slots stay null because those elements use
     * serializer singletons directly. serialize, deserialize and childSerializers all read slots 2
     * and 8 from here.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null,
            EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.network.WalletAuthenticatorType",
            WalletAuthenticatorType.values()), null, null, null, null, null, new ArrayListSerializer(ThresholdNw.ThresholdNwSerializer.INSTANCE), null, null, null};
    /**
     * Optional nested circuit; it can be null even though circuitId is required.
     */
    public final CircuitNw circuit;
    public final String circuitId;
    public final String description;
    /**
     * As a primitive it cannot express absence, so only the required bit 32 guarantees that the
     * value really came from the input.
     */
    public final boolean detachable;
    public final String deleteReason;
    public final Instant deletedAt;
    public final String id;
    public final String walletId;
    /**
     * Optional nested wallet, decoded with WalletNw's serializer; it is null when absent.
     */
    public final WalletNw wallet;
    public final String externalId;
    /**
     * Required element, decoded through the enum serializer in slot 2, so a constant name that the
     * enum lacks makes decoding fail.
     */
    public final WalletAuthenticatorType type;
    /**
     * Null when the element is absent, which is distinct from an empty list.
     * ThresholdMappingKt.limitsForCurrency rejects a null list, so callers must check before
     * passing it on.
     */
    public final List<ThresholdNw> thresholds;

    public static final class WalletAuthenticatorNwSerializer implements GeneratedSerializer {
        public static final WalletAuthenticatorNwSerializer INSTANCE = new WalletAuthenticatorNwSerializer();
        /**
         * Built once in the static block and shared by serialize, deserialize and the
         * constructor's missing-field report.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes indices 0 to 11. id, externalId, type, circuitId
            // and detachable are required (false flag), and the remaining seven elements are
            // optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.WalletAuthenticatorNw", INSTANCE, 12);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("externalId", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("circuitId", false);
            generatedDescriptor.addElement("circuit", true);
            generatedDescriptor.addElement("detachable", false);
            generatedDescriptor.addElement("walletId", true);
            generatedDescriptor.addElement("wallet", true);
            generatedDescriptor.addElement("thresholds", true);
            generatedDescriptor.addElement("deletedAt", true);
            generatedDescriptor.addElement("deleteReason", true);
            generatedDescriptor.addElement("description", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            WalletAuthenticatorNw self = (WalletAuthenticatorNw) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeStringElement(serialDesc, 1, self.externalId);
            KSerializer<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            // Uses the enum serializer from slot 2, the same instance that deserialize uses to
            // read this element back.
            output.encodeSerializableElement(serialDesc, 2, kSerializerArr[2], self.type);
            output.encodeStringElement(serialDesc, 3, self.circuitId);
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.circuit != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, CircuitNw.CircuitNwSerializer.INSTANCE, self.circuit);
            }
            // Written as a plain boolean because the element is required and cannot be null.
            output.encodeBooleanElement(serialDesc, 5, self.detachable);
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.walletId != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.walletId);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.wallet != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, WalletNw.WalletNwSerializer.INSTANCE, self.wallet);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.thresholds != null) {
                // The list serializer from slot 8 writes each ThresholdNw with ThresholdNw's own
                // serializer.
                output.encodeNullableSerializableElement(serialDesc, 8, kSerializerArr[8], self.thresholds);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.deletedAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, InstantIso8601Serializer.INSTANCE, self.deletedAt);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.deleteReason != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.deleteReason);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.description);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            composite.decodeSequentially();
            List walletThresholdLimits = null;
            String description = null;
            String deleteReason = null;
            Instant deletedAt = null;
            String id = null;
            String externalId = null;
            WalletAuthenticatorType type = null;
            String circuitId = null;
            CircuitNw circuit = null;
            String walletId = null;
            WalletNw wallet = null;
            int seen = 0;
            // Starts as false, but that default never passes through silently: without bit 32 the
            // constructor rejects the result.
            boolean detachable = false;
            boolean loop = true;
            while (loop) {
                // -1 ends the loop, and any index outside 0 to 11 throws UnknownFieldException.
                int decodeElementIndex = composite.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        externalId = composite.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        type = (WalletAuthenticatorType) composite.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], type);
                        seen |= 4;
                        break;
                    case 3:
                        circuitId = composite.decodeStringElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        circuit = composite.decodeNullableSerializableElement(descriptor2, 4, CircuitNw.CircuitNwSerializer.INSTANCE, circuit);
                        seen |= 16;
                        break;
                    case 5:
                        detachable = composite.decodeBooleanElement(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        walletId = composite.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, walletId);
                        seen |= 64;
                        break;
                    case 7:
                        wallet = composite.decodeNullableSerializableElement(descriptor2, 7, WalletNw.WalletNwSerializer.INSTANCE, wallet);
                        seen |= 128;
                        break;
                    case 8:
                        // The cast relies on slot 8 holding a list serializer for ThresholdNw.
                        walletThresholdLimits = (List) composite.decodeNullableSerializableElement(descriptor2, 8, kSerializerArr[8], walletThresholdLimits);
                        seen |= 256;
                        break;
                    case 9:
                        deletedAt = composite.decodeNullableSerializableElement(descriptor2, 9, InstantIso8601Serializer.INSTANCE, deletedAt);
                        seen |= 512;
                        break;
                    case 10:
                        deleteReason = composite.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, deleteReason);
                        seen |= 1024;
                        break;
                    case 11:
                        description = composite.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, description);
                        seen |= 2048;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure only after the loop has ended, so the format can finish
            // consuming the object.
            composite.endStructure(descriptor2);
            // A missing required element is detected in the constructor through the bit mask, not
            // here.
            return new WalletAuthenticatorNw(seen, id, externalId, type, circuitId, circuit, detachable, walletId, wallet, walletThresholdLimits, deletedAt, deleteReason, description);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, kSerializerArr[2], stringSerializer, BuiltinSerializersKt.getNullable(CircuitNw.CircuitNwSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(WalletNw.WalletNwSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[8]), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("WalletAuthenticatorNw(id=").append(this.id).append(", externalId=")
                .append(this.externalId).append(", type=").append(this.type).append(", circuitId=")
                .append(this.circuitId).append(", circuit=").append(this.circuit).append(", detachable=")
                .append(this.detachable).append(", walletId=").append(this.walletId).append(", wallet=")
                .append(this.wallet).append(", thresholdLimits=").append(this.thresholds).append(", deletedAt=")
                .append(this.deletedAt).append(", deleteReason=").append(this.deleteReason)
                .append(", description="), this.description, ')');
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        int iHashCode2 = h0_2.hashStep(this.externalId, iHashCode, 31);
        int iHashCode3 = (this.type.hashCode() + iHashCode2) * 31;
        int iHashCode4 = h0_2.hashStep(this.circuitId, iHashCode3, 31);
        CircuitNw circuitNw = this.circuit;
        // circuit and detachable are folded in a single expression, each followed by its own
        // multiply by 31.
        int iHashCode5 = ((iHashCode4 + (circuitNw == null ? 0 : circuitNw.hashCode())) * 31 + (this.detachable ? 1231 : 1237)) * 31;
        String str = this.walletId;
        int iHashCode6 = (iHashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        WalletNw walletNw = this.wallet;
        int iHashCode7 = (iHashCode6 + (walletNw == null ? 0 : walletNw.hashCode())) * 31;
        List<ThresholdNw> list = this.thresholds;
        int iHashCode8 = (iHashCode7 + (list == null ? 0 : list.hashCode())) * 31;
        Instant deletedAtValue = this.deletedAt;
        int iHashCode9 = (iHashCode8 + (deletedAtValue == null ? 0 : deletedAtValue.hashCode())) * 31;
        String str2 = this.deleteReason;
        int iHashCode10 = (iHashCode9 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        return iHashCode10 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletAuthenticatorNw)) {
            return false;
        }
        WalletAuthenticatorNw walletAuthenticatorNw = (WalletAuthenticatorNw) other;
        return Intrinsics.areEqual(this.id, walletAuthenticatorNw.id) && Intrinsics.areEqual(this.externalId, walletAuthenticatorNw.externalId) && this.type == walletAuthenticatorNw.type && Intrinsics.areEqual(this.circuitId, walletAuthenticatorNw.circuitId) && Intrinsics.areEqual(this.circuit, walletAuthenticatorNw.circuit) && this.detachable == walletAuthenticatorNw.detachable && Intrinsics.areEqual(this.walletId, walletAuthenticatorNw.walletId) && Intrinsics.areEqual(this.wallet, walletAuthenticatorNw.wallet) && Intrinsics.areEqual(this.thresholds, walletAuthenticatorNw.thresholds) && Intrinsics.areEqual(this.deletedAt, walletAuthenticatorNw.deletedAt) && Intrinsics.areEqual(this.deleteReason, walletAuthenticatorNw.deleteReason) && Intrinsics.areEqual(this.description, walletAuthenticatorNw.description);
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance on every call.
         */
        public final KSerializer<WalletAuthenticatorNw> serializer() {
            return WalletAuthenticatorNwSerializer.INSTANCE;
        }
    }

    /**
     * Meant to receive the mask built by deserialize; an optional argument is stored only when its
     * bit is set. Example: seen = 47 with walletId "w" still stores walletId = null, because bit
     * 64 is clear. With seen = 15 (detachable's bit 32 missing), 15 & 0x2f gives 15, not 47, so
     * the check throws.
     */
    public WalletAuthenticatorNw(int seen, String id, String externalId, WalletAuthenticatorType type, String circuitId, CircuitNw circuitNw, boolean detachable, String walletId, WalletNw walletNw, List thresholdLimits, Instant deletedAt, String deleteReason, String description) {
        // id, externalId, type, circuitId and detachable are required
        if (47 != (seen & 0x2f)) {
            WalletAuthenticatorNwSerializer.INSTANCE.getClass();
            // Names the missing elements by comparing seen with the required mask 47 against the
            // descriptor; that call always throws, so the next statement is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 47, WalletAuthenticatorNwSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.externalId = externalId;
        this.type = type;
        this.circuitId = circuitId;
        // Bit 16 is index 4 (circuit); the later blocks use bits 64 to 2048 for indices 6 to 11 in
        // the same way.
        if ((seen & 16) == 0) {
            this.circuit = null;
        } else {
            this.circuit = circuitNw;
        }
        this.detachable = detachable;
        if ((seen & 64) == 0) {
            this.walletId = null;
        } else {
            this.walletId = walletId;
        }
        if ((seen & 128) == 0) {
            this.wallet = null;
        } else {
            this.wallet = walletNw;
        }
        if ((seen & 256) == 0) {
            this.thresholds = null;
        } else {
            this.thresholds = thresholdLimits;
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
            this.description = null;
        } else {
            this.description = description;
        }
    }
}
