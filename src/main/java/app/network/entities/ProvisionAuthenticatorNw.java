/*
 * Carries an authenticator record with five required elements (id, externalId, type, circuitId,
 * detachable) and four optional ones (walletId, thresholds, deletedAt, deleteReason), encoded and
 * decoded through kotlinx.serialization. The static serializers array supplies the enum serializer
 * for WalletAuthenticatorType at index 2 and the ThresholdNw list serializer at index 6, and the
 * serializer's methods read both from there. Decoding collects fields in any order with a nine-bit
 * presence mask. The mask constructor checks the low five bits together and sets each absent
 * optional field to null. Equality, hashing and the text form compare and show all nine fields.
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
import java.util.List;



@Serializable
public final class ProvisionAuthenticatorNw {
    public static final ProvisionAuthenticatorNwCompanion Companion = new ProvisionAuthenticatorNwCompanion();
    /**
     * createSimpleEnumSerializer is given a serial name and WalletAuthenticatorType.values(), so
     * it covers the enum's constants.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] {
            null, null, EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.network.WalletAuthenticatorType", WalletAuthenticatorType.values()), null, null, null, new ArrayListSerializer(ThresholdNw.ThresholdNwSerializer.INSTANCE), null, null
    };
    public final String id;
    public final String externalId;
    public final WalletAuthenticatorType type;
    public final String circuitId;
    /**
     * Required in the input, so unlike the optional fields it has no default.
     */
    public final boolean detachable;
    public final String walletId;
    /**
     * Unlike CircuitNw, an absent list stays null here instead of becoming an empty list.
     */
    public final List<ThresholdNw> thresholds;
    /**
     * Written and read as an ISO 8601 string by InstantIso8601Serializer.
     */
    public final Instant deletedAt;
    public final String deleteReason;

    public static final class ProvisionAuthenticatorNwSerializer implements GeneratedSerializer {
        public static final ProvisionAuthenticatorNwSerializer INSTANCE = new ProvisionAuthenticatorNwSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.ProvisionAuthenticatorNw", INSTANCE, 9);
            // The five false entries are elements 0 to 4, which together form the required mask
            // 0x1f in the constructor.
            desc.addElement("id", false);
            desc.addElement("externalId", false);
            desc.addElement("type", false);
            desc.addElement("circuitId", false);
            desc.addElement("detachable", false);
            desc.addElement("walletId", true);
            desc.addElement("thresholds", true);
            desc.addElement("deletedAt", true);
            desc.addElement("deleteReason", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ProvisionAuthenticatorNw o = (ProvisionAuthenticatorNw)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(o, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            // Required elements are written unconditionally and in descriptor order; only elements
            // 5 to 8 are skipped when null.
            output.encodeStringElement(desc, 0, o.id);
            output.encodeStringElement(desc, 1, o.externalId);
            output.encodeSerializableElement(desc, 2, serializers[2], o.type);
            output.encodeStringElement(desc, 3, o.circuitId);
            output.encodeBooleanElement(desc, 4, o.detachable);
            if (output.shouldEncodeElementDefault(desc, 5) || o.walletId != null) {
                output.encodeNullableSerializableElement(desc, 5 , StringSerializer.INSTANCE, o.walletId);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || o.thresholds != null) {
                // thresholds goes through the nullable call, so a null list is left out unless
                // defaults are forced.
                output.encodeNullableSerializableElement(desc, 6 , serializers[6], o.thresholds);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || o.deletedAt != null) {
                // deletedAt uses InstantIso8601Serializer as its serializer and is written only when set or when
                // defaults are forced.
                output.encodeNullableSerializableElement(desc, 7 , InstantIso8601Serializer.INSTANCE, o.deletedAt);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || o.deleteReason != null) {
                output.encodeNullableSerializableElement(desc, 8 , StringSerializer.INSTANCE, o.deleteReason);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer sint = StringSerializer.INSTANCE;
            // Optional elements are wrapped nullable with BuiltinSerializersKt.c; the five required ones are
            // not.
            return new KSerializer[] { sint, sint, serializers[2], sint, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(sint), BuiltinSerializersKt.getNullable(serializers[6]), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(sint) };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            String id = null;
            String externalId = null;
            WalletAuthenticatorType type = null;
            String circuitId = null;
            boolean detachable = false;
            String walletId = null;
            List<ThresholdNw> thresholds = null;
            Instant deletedAt = null;
            String deleteReason = null;
            int seen = 0;

            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);

            // This is the same array serialize uses, so the enum and list elements decode with the
            // matching serializers.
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
                        externalId = input.decodeStringElement(desc, 1);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        // The cast is needed because the array entries are typed
                        // KSerializer<Object>.
                        type = (WalletAuthenticatorType) input.decodeSerializableElement(desc, 2, s[2], type);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        circuitId = input.decodeStringElement(desc, 3);
                        seen |= 0x8;
                    }
                    case 4 -> {
                        detachable = input.decodeBooleanElement(desc, 4);
                        seen |= 0x10;
                    }
                    case 5 -> {
                        walletId = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, walletId);
                        seen |= 0x20;
                    }
                    case 6 -> {
                        thresholds = (List<ThresholdNw>) input.decodeNullableSerializableElement(desc, 6, s[6], thresholds);
                        seen |= 0x40;
                    }
                    case 7 -> {
                        deletedAt = input.decodeNullableSerializableElement(desc, 7, InstantIso8601Serializer.INSTANCE, deletedAt);
                        seen |= 0x80;
                    }
                    case 8 -> {
                        deleteReason = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, deleteReason);
                        // The ninth element uses bit 0x100, so the mask needs nine bits.
                        seen |= 0x100;
                    }
                    default -> throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);

            // The constructor, not this method, rejects input that lacks any of the five required
            // elements.
            return new ProvisionAuthenticatorNw(seen, id, externalId, type, circuitId, detachable, walletId, thresholds, deletedAt, deleteReason);
        }
    }

    // Bit n of seen is set when element n was present in the decoded input; the first five are required.
    public ProvisionAuthenticatorNw(
            int seen,
            String id,
            String externalId,
            WalletAuthenticatorType type,
            String circuitId,
            boolean detachable,
            String walletId,
            List<ThresholdNw> thresholds,
            Instant deletedAt,
            String deleteReason
    ) {
        // Example: id, externalId, type, circuitId, detachable and deletedAt give seen 0x9F; 0x9F
        // & 0x1f is 0x1f, so construction goes on with walletId, thresholds and deleteReason null.
        // Without circuitId, seen is 0x97, the masked value 0x17 differs from 0x1f, and the
        // missing-field exception is thrown.
        if ((seen & 0x1f) != 0x1f) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x1f, ProvisionAuthenticatorNwSerializer.descriptor);
            // throw null only ends the branch, so the final fields are never assigned on this
            // path.
            throw null;
        } else {
            this.id = id;
            this.externalId = externalId;
            this.type = type;
            this.circuitId = circuitId;
            this.detachable = detachable;
            if ((seen & 0x20) == 0) {
                this.walletId = null;
            } else {
                this.walletId = walletId;
            }
            if ((seen & 0x40) == 0) {
                this.thresholds = null;
            } else {
                this.thresholds = thresholds;
            }
            if ((seen & 0x80) == 0) {
                this.deletedAt = null;
            } else {
                this.deletedAt = deletedAt;
            }
            if ((seen & 0x100) == 0) {
                this.deleteReason = null;
            } else {
                this.deleteReason = deleteReason;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProvisionAuthenticatorNw)) {
            return false;
        } else {
            ProvisionAuthenticatorNw that = (ProvisionAuthenticatorNw) o;
            return Intrinsics.areEqual(this.id, that.id) &&
                    Intrinsics.areEqual(this.externalId, that.externalId) &&
                    this.type == that.type &&
                    Intrinsics.areEqual(this.circuitId, that.circuitId) &&
                    this.detachable == that.detachable &&
                    Intrinsics.areEqual(this.walletId, that.walletId) &&
                    Intrinsics.areEqual(this.thresholds, that.thresholds) &&
                    Intrinsics.areEqual(this.deletedAt, that.deletedAt) &&
                    Intrinsics.areEqual(this.deleteReason, that.deleteReason);
        }
    }

    @Override
    public int hashCode() {
        // The four required reference fields are hashed without a null check; Boolean.hashCode
        // adds 1231 for true or 1237 for false, and each null optional field adds 0 before the
        // next multiply by 31.
        int result = this.id.hashCode();
        result = 31 * result + this.externalId.hashCode();
        result = 31 * result + this.type.hashCode();
        result = 31 * result + this.circuitId.hashCode();
        result = 31 * result + Boolean.hashCode(this.detachable);
        result = 31 * result + (this.walletId == null ? 0 : this.walletId.hashCode());
        result = 31 * result + (this.thresholds == null ? 0 : this.thresholds.hashCode());
        result = 31 * result + (this.deletedAt == null ? 0 : this.deletedAt.hashCode());
        result = 31 * result + (this.deleteReason == null ? 0 : this.deleteReason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProvisionAuthenticatorNw(" +
                "id="           + this.id           + ", " +
                "externalId="   + this.externalId   + ", " +
                "type="         + this.type         + ", " +
                "circuitId="    + this.circuitId    + ", " +
                "detachable="   + this.detachable   + ", " +
                "walletId="     + this.walletId     + ", " +
                "thresholdLimits=" + this.thresholds   + ", " +
                "deletedAt="    + this.deletedAt    + ", " +
                "deleteReason=" + this.deleteReason +
                ')';
    }

    public static final class ProvisionAuthenticatorNwCompanion {
        public KSerializer<ProvisionAuthenticatorNw> serializer() {
            return ProvisionAuthenticatorNwSerializer.INSTANCE;
        }
    }
}
