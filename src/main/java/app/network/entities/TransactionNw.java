package app.network.entities;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.v2_2;

import fp.t_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

import zl.o_2;

@fp.l_2
public final class TransactionNw {
    public static final Companion Companion = new Companion();
    public final BillNw bill;
    public final dp.i_2 createdAt;
    public final String id;
    public final String kind;
    public final String origin;
    public final String senderWalletId;
    public final Integer value;
    public final String currency;
    public final String receiverWalletId;
    public final String deviceId;
    public final String note;

    public static final class Companion {
        public final fp.c_2<TransactionNw> serializer() {
            return TransactionNwSerializer.INSTANCE;
        }
    }

    public static final class TransactionNwSerializer implements jp.h0_2 {
        public static final TransactionNwSerializer INSTANCE = new TransactionNwSerializer();
        public static final j1_2 descriptor;

        static {
            // The element order here fixes the indices used by encode, decode and the seen
            // bitmask; reordering names breaks all three together.
            j1_2 j_2Var = new j1_2("com.fenlevia.talrotix.entities.network.TransactionNw", INSTANCE, 11);
            j_2Var.b("id", false);
            j_2Var.b("currency", false);
            j_2Var.b("note", true);
            j_2Var.b("value", true);
            j_2Var.b("createdAt", false);
            j_2Var.b("senderWalletId", false);
            j_2Var.b("receiverWalletId", false);
            j_2Var.b("origin", true);
            j_2Var.b("deviceId", true);
            j_2Var.b("bill", true);
            j_2Var.b("kind", true);
            descriptor = j_2Var;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            TransactionNw self = (TransactionNw) obj;
            o_2.f(encoder, "encoder");
            o_2.f(self, "value");
            j1_2 serialDesc = descriptor;
            ip.d_2 output = encoder.b(serialDesc);
            output.t(serialDesc, 0, self.id);
            output.t(serialDesc, 1, self.currency);
            // Optional fields are written only when non-null, unless the output format asks for
            // defaults to be encoded too.
            if (output.f(serialDesc) || self.note != null) {
                output.l(serialDesc, 2, v1_2.INSTANCE, self.note);
            }
            if (output.f(serialDesc) || self.value != null) {
                output.l(serialDesc, 3, o0_2.INSTANCE, self.value);
            }
            // createdAt is required, so it is always written with the non-null instant serializer.
            output.w(serialDesc, 4, ep.b_2.INSTANCE, self.createdAt);
            output.t(serialDesc, 5, self.senderWalletId);
            output.t(serialDesc, 6, self.receiverWalletId);
            if (output.f(serialDesc) || self.origin != null) {
                output.l(serialDesc, 7, v1_2.INSTANCE, self.origin);
            }
            if (output.f(serialDesc) || self.deviceId != null) {
                output.l(serialDesc, 8, v1_2.INSTANCE, self.deviceId);
            }
            if (output.f(serialDesc) || self.bill != null) {
                output.l(serialDesc, 9, BillNw.BillNwSerializer.INSTANCE, self.bill);
            }
            if (output.f(serialDesc) || self.kind != null) {
                output.l(serialDesc, 10, v1_2.INSTANCE, self.kind);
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
            composite.u();
            BillNw bill = null;
            String kind = null;
            String id = null;
            String currency = null;
            String note = null;
            Integer value = null;
            dp.i_2 createdAt = null;
            String senderWalletId = null;
            String receiverWalletId = null;
            String origin = null;
            String deviceId = null;
            // Each decoded index sets bit 1 << index, e.g. id sets 1, createdAt sets 16, kind sets
            // 1024.
            int seen = 0;
            boolean loop = true;
            while (loop) {
                int decodeElementIndex = composite.d(descriptor2);
                switch (decodeElementIndex) {
                    // -1 signals that the input has no more elements.
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        id = composite.s(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        currency = composite.s(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The previous value is passed in so a repeated key can be merged rather
                        // than simply replaced.
                        note = (String) composite.A(descriptor2, 2, v1_2.INSTANCE, note);
                        seen |= 4;
                        break;
                    case 3:
                        value = (Integer) composite.A(descriptor2, 3, o0_2.INSTANCE, value);
                        seen |= 8;
                        break;
                    case 4:
                        createdAt = composite.v(descriptor2, 4, ep.b_2.INSTANCE, createdAt);
                        seen |= 16;
                        break;
                    case 5:
                        senderWalletId = composite.s(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        receiverWalletId = composite.s(descriptor2, 6);
                        seen |= 64;
                        break;
                    case 7:
                        origin = (String) composite.A(descriptor2, 7, v1_2.INSTANCE, origin);
                        seen |= 128;
                        break;
                    case 8:
                        deviceId = (String) composite.A(descriptor2, 8, v1_2.INSTANCE, deviceId);
                        seen |= 256;
                        break;
                    case 9:
                        bill = (BillNw) composite.A(descriptor2, 9, BillNw.BillNwSerializer.INSTANCE, bill);
                        seen |= 512;
                        break;
                    case 10:
                        kind = (String) composite.A(descriptor2, 10, v1_2.INSTANCE, kind);
                        seen |= 1024;
                        break;
                    default:
                        // Any index outside 0..10 is rejected as an unknown element.
                        throw new t_2(decodeElementIndex);
                }
            }
            composite.c(descriptor2);
            // The constructor, not the decoder, checks that every required field was seen.
            return new TransactionNw(seen, id, currency, note, value, createdAt, senderWalletId, receiverWalletId, origin, deviceId, bill, kind);
        }

        @Override
        public final fp.c_2<?>[] e() {
            v1_2 stringSerializer = v1_2.INSTANCE;
            // Nullable fields get nullable-wrapped serializers; the array order must match the
            // descriptor indices.
            return new fp.c_2[]{stringSerializer, stringSerializer, gp.a_2.c(stringSerializer), gp.a_2.c(o0_2.INSTANCE), ep.b_2.INSTANCE, stringSerializer, stringSerializer, gp.a_2.c(stringSerializer), gp.a_2.c(stringSerializer), gp.a_2.c(BillNw.BillNwSerializer.INSTANCE), gp.a_2.c(stringSerializer)};
        }
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("TransactionNw(id=").append(this.id).append(", currency=").append(this.currency)
                .append(", note=").append(this.note).append(", value=").append(this.value).append(", createdAt=")
                .append(this.createdAt).append(", senderWalletId=").append(this.senderWalletId)
                .append(", receiverWalletId=").append(this.receiverWalletId).append(", origin=").append(this.origin)
                .append(", deviceId=").append(this.deviceId).append(", bill=").append(this.bill).append(", kind="),
                this.kind, ')');
    }

    @Override
    public final int hashCode() {
        // Follows the standard 31-multiplier scheme; required fields are hashed directly because
        // the constructor guarantees them non-null.
        int iHashCode = this.id.hashCode() * 31;
        int iHashCode2 = h0_2.c(this.currency, iHashCode, 31);
        String str = this.note;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.value;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        int iHashCode5 = (this.createdAt.a.hashCode() + iHashCode4) * 31;
        int iHashCode6 = h0_2.c(this.senderWalletId, iHashCode5, 31);
        int iHashCode7 = h0_2.c(this.receiverWalletId, iHashCode6, 31);
        String str2 = this.origin;
        int iHashCode8 = (iHashCode7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.deviceId;
        int iHashCode9 = (iHashCode8 + (str3 == null ? 0 : str3.hashCode())) * 31;
        BillNw billNw = this.bill;
        int iHashCode10 = (iHashCode9 + (billNw == null ? 0 : billNw.hashCode())) * 31;
        String str4 = this.kind;
        return iHashCode10 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionNw)) {
            return false;
        }
        TransactionNw transactionNw = (TransactionNw) other;
        return o_2.a(this.id, transactionNw.id) && o_2.a(this.currency, transactionNw.currency) && o_2.a(this.note, transactionNw.note) && o_2.a(this.value, transactionNw.value) && o_2.a(this.createdAt, transactionNw.createdAt) && o_2.a(this.senderWalletId, transactionNw.senderWalletId) && o_2.a(this.receiverWalletId, transactionNw.receiverWalletId) && o_2.a(this.origin, transactionNw.origin) && o_2.a(this.deviceId, transactionNw.deviceId) && o_2.a(this.bill, transactionNw.bill) && o_2.a(this.kind, transactionNw.kind);
    }

    /**
     * Builds an instance from decoded values, using the seen bitmask to decide which optional
     * fields stay null.
     */
    public TransactionNw(int seen, String id, String currency, String note, Integer value, dp.i_2 createdAt, String senderWalletId, String receiverWalletId, String origin, String deviceId, BillNw bill, String kind) {
        // id, currency, createdAt, senderWalletId and receiverWalletId are required
        if (115 != (seen & 0x73)) {
            TransactionNwSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 115, TransactionNwSerializer.descriptor);
            // Unreachable, because the call above always throws.
            throw null;
        }
        this.id = id;
        this.currency = currency;
        // An optional field left unset takes null even if a stale argument was passed.
        if ((seen & 4) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        if ((seen & 8) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        this.createdAt = createdAt;
        this.senderWalletId = senderWalletId;
        this.receiverWalletId = receiverWalletId;
        if ((seen & 128) == 0) {
            this.origin = null;
        } else {
            this.origin = origin;
        }
        if ((seen & 256) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }
        if ((seen & 512) == 0) {
            this.bill = null;
        } else {
            this.bill = bill;
        }
        if ((seen & 1024) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
    }
}
