package app.network.entities;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.v2_2;

import fp.t_2;

import java.util.List;

import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

@fp.l_2
public final class WalletAuthenticatorNw {
    public static final Companion Companion = new Companion();
    /**
     * Child serializers exist only where the element needs one: index 2 is the type enum and index
     * 8 is the thresholds list; the other slots are null.
     */
    public static final fp.c_2<Object>[] $childSerializers = new fp.c_2[]{null, null,
            io.ktor.utils.io.jvm.javaio.j_2.p("com.fenlevia.talrotix.entities.network.WalletAuthenticatorType",
            WalletAuthenticatorType.values()), null, null, null, null, null, new jp.d_2(ThresholdNw.ThresholdNwSerializer.INSTANCE, 0), null, null, null};
    public final CircuitNw circuit;
    public final String circuitId;
    public final String description;
    public final boolean detachable;
    public final String deleteReason;
    public final dp.i_2 deletedAt;
    public final String id;
    public final String walletId;
    public final WalletNw wallet;
    public final String externalId;
    public final WalletAuthenticatorType type;
    public final List<ThresholdNw> thresholds;

    public static final class WalletAuthenticatorNwSerializer implements jp.h0_2 {
        public static final WalletAuthenticatorNwSerializer INSTANCE = new WalletAuthenticatorNwSerializer();
        public static final j1_2 descriptor;

        static {
            // Names are registered in index order, and the seen bits and child-serializer slots
            // depend on that order.
            j1_2 j_2Var = new j1_2("com.fenlevia.talrotix.entities.network.WalletAuthenticatorNw", INSTANCE, 12);
            j_2Var.b("id", false);
            j_2Var.b("externalId", false);
            j_2Var.b("type", false);
            j_2Var.b("circuitId", false);
            j_2Var.b("circuit", true);
            j_2Var.b("detachable", false);
            j_2Var.b("walletId", true);
            j_2Var.b("wallet", true);
            j_2Var.b("thresholds", true);
            j_2Var.b("deletedAt", true);
            j_2Var.b("deleteReason", true);
            j_2Var.b("description", true);
            descriptor = j_2Var;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            WalletAuthenticatorNw self = (WalletAuthenticatorNw) obj;
            o_2.f(encoder, "encoder");
            o_2.f(self, "value");
            j1_2 serialDesc = descriptor;
            ip.d_2 output = encoder.b(serialDesc);
            output.t(serialDesc, 0, self.id);
            output.t(serialDesc, 1, self.externalId);
            fp.c_2<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            // type is required and enum-valued, so it always goes through the shared enum
            // serializer.
            output.w(serialDesc, 2, kSerializerArr[2], self.type);
            output.t(serialDesc, 3, self.circuitId);
            if (output.f(serialDesc) || self.circuit != null) {
                output.l(serialDesc, 4, CircuitNw.CircuitNwSerializer.INSTANCE, self.circuit);
            }
            // detachable is a primitive boolean, so it is always written, with no null check.
            output.e(serialDesc, 5, self.detachable);
            if (output.f(serialDesc) || self.walletId != null) {
                output.l(serialDesc, 6, v1_2.INSTANCE, self.walletId);
            }
            if (output.f(serialDesc) || self.wallet != null) {
                output.l(serialDesc, 7, WalletNw.WalletNwSerializer.INSTANCE, self.wallet);
            }
            // Thresholds use the list serializer from slot 8, so encode and decode share one
            // instance.
            if (output.f(serialDesc) || self.thresholds != null) {
                output.l(serialDesc, 8, kSerializerArr[8], self.thresholds);
            }
            if (output.f(serialDesc) || self.deletedAt != null) {
                output.l(serialDesc, 9, ep.b_2.INSTANCE, self.deletedAt);
            }
            if (output.f(serialDesc) || self.deleteReason != null) {
                output.l(serialDesc, 10, v1_2.INSTANCE, self.deleteReason);
            }
            if (output.f(serialDesc) || self.description != null) {
                output.l(serialDesc, 11, v1_2.INSTANCE, self.description);
            }
            output.c(serialDesc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            j1_2 descriptor2 = descriptor;
            ip.c_2 composite = decoder.b(descriptor2);
            fp.c_2<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            composite.u();
            List walletThresholdLimits = null;
            String description = null;
            String deleteReason = null;
            dp.i_2 deletedAt = null;
            String id = null;
            String externalId = null;
            WalletAuthenticatorType type = null;
            String circuitId = null;
            CircuitNw circuit = null;
            String walletId = null;
            WalletNw wallet = null;
            int seen = 0;
            // Stays false until index 5 is read; the constructor rejects input that never set it.
            boolean detachable = false;
            boolean loop = true;
            while (loop) {
                int decodeElementIndex = composite.d(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        id = composite.s(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        externalId = composite.s(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // Uses the non-null decode path, since type is a required element.
                        type = (WalletAuthenticatorType) composite.v(descriptor2, 2, kSerializerArr[2], type);
                        seen |= 4;
                        break;
                    case 3:
                        circuitId = composite.s(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        circuit = (CircuitNw) composite.A(descriptor2, 4, CircuitNw.CircuitNwSerializer.INSTANCE, circuit);
                        seen |= 16;
                        break;
                    case 5:
                        detachable = composite.p(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        walletId = (String) composite.A(descriptor2, 6, v1_2.INSTANCE, walletId);
                        seen |= 64;
                        break;
                    case 7:
                        wallet = (WalletNw) composite.A(descriptor2, 7, WalletNw.WalletNwSerializer.INSTANCE, wallet);
                        seen |= 128;
                        break;
                    case 8:
                        walletThresholdLimits = (List) composite.A(descriptor2, 8, kSerializerArr[8], walletThresholdLimits);
                        seen |= 256;
                        break;
                    case 9:
                        deletedAt = (dp.i_2) composite.A(descriptor2, 9, ep.b_2.INSTANCE, deletedAt);
                        seen |= 512;
                        break;
                    case 10:
                        deleteReason = (String) composite.A(descriptor2, 10, v1_2.INSTANCE, deleteReason);
                        seen |= 1024;
                        break;
                    case 11:
                        description = (String) composite.A(descriptor2, 11, v1_2.INSTANCE, description);
                        seen |= 2048;
                        break;
                    default:
                        // Indices outside 0..11 are treated as unknown elements and fail.
                        throw new t_2(decodeElementIndex);
                }
            }
            composite.c(descriptor2);
            // Requiredness is checked in the constructor, so missing fields fail there and not in
            // the decode loop.
            return new WalletAuthenticatorNw(seen, id, externalId, type, circuitId, circuit, detachable, walletId, wallet, walletThresholdLimits, deletedAt, deleteReason, description);
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2<Object>[] kSerializerArr = WalletAuthenticatorNw.$childSerializers;
            v1_2 stringSerializer = v1_2.INSTANCE;
            // Order must mirror the descriptor; detachable uses the primitive boolean serializer,
            // and the nullable slots are wrapped.
            return new fp.c_2[]{stringSerializer, stringSerializer, kSerializerArr[2], stringSerializer, gp.a_2.c(CircuitNw.CircuitNwSerializer.INSTANCE), jp.g_2.INSTANCE, gp.a_2.c(stringSerializer), gp.a_2.c(WalletNw.WalletNwSerializer.INSTANCE), gp.a_2.c(kSerializerArr[8]), gp.a_2.c(ep.b_2.INSTANCE), gp.a_2.c(stringSerializer), gp.a_2.c(stringSerializer)};
        }
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("WalletAuthenticatorNw(id=").append(this.id).append(", externalId=")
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
        int iHashCode2 = h0_2.c(this.externalId, iHashCode, 31);
        int iHashCode3 = (this.type.hashCode() + iHashCode2) * 31;
        int iHashCode4 = h0_2.c(this.circuitId, iHashCode3, 31);
        CircuitNw circuitNw = this.circuit;
        // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses.
        int iHashCode5 = ((iHashCode4 + (circuitNw == null ? 0 : circuitNw.hashCode())) * 31 + (this.detachable ? 1231 : 1237)) * 31;
        String str = this.walletId;
        int iHashCode6 = (iHashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        WalletNw walletNw = this.wallet;
        int iHashCode7 = (iHashCode6 + (walletNw == null ? 0 : walletNw.hashCode())) * 31;
        List<ThresholdNw> list = this.thresholds;
        int iHashCode8 = (iHashCode7 + (list == null ? 0 : list.hashCode())) * 31;
        dp.i_2 deletedAtValue = this.deletedAt;
        // deletedAt is hashed through its wrapped value, matching how createdAt is hashed in
        // TransactionNw.
        int iHashCode9 = (iHashCode8 + (deletedAtValue == null ? 0 : deletedAtValue.a.hashCode())) * 31;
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
        return o_2.a(this.id, walletAuthenticatorNw.id) && o_2.a(this.externalId, walletAuthenticatorNw.externalId) && this.type == walletAuthenticatorNw.type && o_2.a(this.circuitId, walletAuthenticatorNw.circuitId) && o_2.a(this.circuit, walletAuthenticatorNw.circuit) && this.detachable == walletAuthenticatorNw.detachable && o_2.a(this.walletId, walletAuthenticatorNw.walletId) && o_2.a(this.wallet, walletAuthenticatorNw.wallet) && o_2.a(this.thresholds, walletAuthenticatorNw.thresholds) && o_2.a(this.deletedAt, walletAuthenticatorNw.deletedAt) && o_2.a(this.deleteReason, walletAuthenticatorNw.deleteReason) && o_2.a(this.description, walletAuthenticatorNw.description);
    }

    public static final class Companion {
        public final fp.c_2<WalletAuthenticatorNw> serializer() {
            return WalletAuthenticatorNwSerializer.INSTANCE;
        }
    }

    /**
     * Builds an instance from decoded values; every optional field whose seen bit is clear becomes
     * null.
     */
    public WalletAuthenticatorNw(int seen, String id, String externalId, WalletAuthenticatorType type, String circuitId, CircuitNw circuitNw, boolean detachable, String walletId, WalletNw walletNw, List thresholdLimits, dp.i_2 deletedAt, String deleteReason, String description) {
        // id, externalId, type, circuitId and detachable are required
        if (47 != (seen & 0x2f)) {
            WalletAuthenticatorNwSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 47, WalletAuthenticatorNwSerializer.descriptor);
            // Unreachable, because the preceding call always throws.
            throw null;
        }
        this.id = id;
        this.externalId = externalId;
        this.type = type;
        this.circuitId = circuitId;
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
            // A missing thresholds element gives null, not an empty list, so callers must handle
            // null.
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
