package app.network.entities;

import fp.l_2;
import fp.t_2;

import java.util.List;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

@l_2
public final class ProvisionAuthenticatorNw {
    public static final ProvisionAuthenticatorNwCompanion Companion = new ProvisionAuthenticatorNwCompanion();
    /**
     * Slot 2 holds an enum serializer built from WalletAuthenticatorType.values(), and slot 6
     * holds the threshold list serializer; the other slots use built-in serializers.
     */
    public static final fp.c_2<Object>[] serializers = new fp.c_2[] {
            null, null, io.ktor.utils.io.jvm.javaio.j_2.p("com.fenlevia.talrotix.entities.network.WalletAuthenticatorType", WalletAuthenticatorType.values()), null, null, null, new jp.d_2(ThresholdNw.ThresholdNwSerializer.INSTANCE, 0), null, null
    };
    public final String id;
    public final String externalId;
    public final WalletAuthenticatorType type;
    public final String circuitId;
    public final boolean detachable;
    public final String walletId;
    public final List<ThresholdNw> thresholds;
    public final dp.i_2 deletedAt;
    public final String deleteReason;

    public static final class ProvisionAuthenticatorNwSerializer implements h0_2 {
        public static final ProvisionAuthenticatorNwSerializer INSTANCE = new ProvisionAuthenticatorNwSerializer();

        public static final j1_2 descriptor;

        static {
            j1_2 desc = new j1_2("com.fenlevia.talrotix.entities.network.ProvisionAuthenticatorNw", INSTANCE, 9);
            // The first five elements are required, which gives the 0x1f mask in the constructor;
            // the last four are optional.
            desc.b("id", false);
            desc.b("externalId", false);
            desc.b("type", false);
            desc.b("circuitId", false);
            desc.b("detachable", false);
            desc.b("walletId", true);
            desc.b("thresholds", true);
            desc.b("deletedAt", true);
            desc.b("deleteReason", true);
            descriptor = desc;
        }

        @Override
        public hp.e_2 a() {
            return descriptor;
        }

        @Override
        public void b(ip.f_2 encoder, Object value) {
            ProvisionAuthenticatorNw o = (ProvisionAuthenticatorNw)value;
            o_2.f(encoder, "encoder");
            o_2.f(o, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);

            // Required elements are written unconditionally, in descriptor order, before the
            // optional ones.
            output.t(desc, 0, o.id);
            output.t(desc, 1, o.externalId);
            output.w(desc, 2, serializers[2], o.type);
            output.t(desc, 3, o.circuitId);
            output.e(desc, 4, o.detachable);
            if (output.f(desc) || o.walletId != null) {
                output.l(desc, 5 , v1_2.INSTANCE, o.walletId);
            }
            // Unlike CircuitNw, thresholds here defaults to null, so the skip test is a null
            // check.
            if (output.f(desc) || o.thresholds != null) {
                output.l(desc, 6 , serializers[6], o.thresholds);
            }
            if (output.f(desc) || o.deletedAt != null) {
                // deletedAt uses ep.b_2 as its serializer and is written only when set or when
                // defaults are forced.
                output.l(desc, 7 , ep.b_2.INSTANCE, o.deletedAt);
            }
            if (output.f(desc) || o.deleteReason != null) {
                output.l(desc, 8 , v1_2.INSTANCE, o.deleteReason);
            }
            output.c(desc);
        }

        @Override
        public fp.c_2<?>[] e() {
            v1_2 sint = v1_2.INSTANCE;
            // Optional elements are wrapped nullable with gp.a_2.c; the five required ones are
            // not.
            return new fp.c_2[] { sint, sint, serializers[2], sint, jp.g_2.INSTANCE, gp.a_2.c(sint), gp.a_2.c(serializers[6]), gp.a_2.c(ep.b_2.INSTANCE), gp.a_2.c(sint) };
        }

        @Override
        public fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");

            String id = null;
            String externalId = null;
            WalletAuthenticatorType type = null;
            String circuitId = null;
            boolean detachable = false;
            String walletId = null;
            List<ThresholdNw> thresholds = null;
            dp.i_2 deletedAt = null;
            String deleteReason = null;
            int seen = 0;

            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);

            fp.c_2<Object>[] s = serializers;
            input.u();

            var endOfInput = false;
            while (!endOfInput) {
                var index = input.d(desc);
                switch (index) {
                    case -1 -> endOfInput = true;
                    case 0 -> {
                        id = input.s(desc, 0);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        externalId = input.s(desc, 1);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        type = (WalletAuthenticatorType) input.v(desc, 2, s[2], type);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        circuitId = input.s(desc, 3);
                        seen |= 0x8;
                    }
                    case 4 -> {
                        detachable = input.p(desc, 4);
                        // Bits above 0x10 belong to optional elements and play no part in the
                        // required-mask check.
                        seen |= 0x10;
                    }
                    case 5 -> {
                        walletId = (String) input.A(desc, 5, v1_2.INSTANCE, walletId);
                        seen |= 0x20;
                    }
                    case 6 -> {
                        // Unlike CircuitNw, the list is read as nullable, so an explicit null is
                        // accepted.
                        thresholds = (List<ThresholdNw>) input.A(desc, 6, s[6], thresholds);
                        seen |= 0x40;
                    }
                    case 7 -> {
                        deletedAt = (dp.i_2) input.A(desc, 7, ep.b_2.INSTANCE, deletedAt);
                        seen |= 0x80;
                    }
                    case 8 -> {
                        deleteReason = (String) input.A(desc, 8, v1_2.INSTANCE, deleteReason);
                        seen |= 0x100;
                    }
                    default -> throw new t_2(index);
                }
            }

            input.c(desc);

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
            dp.i_2 deletedAt,
            String deleteReason
    ) {
        // All of bits 0 to 4 must be set; with seen = 0x17, for example, circuitId is missing and
        // Q reports it against mask 0x1f.
        if ((seen & 0x1f) != 0x1f) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 0x1f, ProvisionAuthenticatorNwSerializer.descriptor);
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
            return o_2.a(this.id, that.id) &&
                    o_2.a(this.externalId, that.externalId) &&
                    this.type == that.type &&
                    o_2.a(this.circuitId, that.circuitId) &&
                    this.detachable == that.detachable &&
                    o_2.a(this.walletId, that.walletId) &&
                    o_2.a(this.thresholds, that.thresholds) &&
                    o_2.a(this.deletedAt, that.deletedAt) &&
                    o_2.a(this.deleteReason, that.deleteReason);
        }
    }

    @Override
    public int hashCode() {
        // Required fields are hashed without null checks, which relies on the constructor
        // rejecting inputs where any of them is missing.
        int result = this.id.hashCode();
        result = 31 * result + this.externalId.hashCode();
        result = 31 * result + this.type.hashCode();
        result = 31 * result + this.circuitId.hashCode();
        result = 31 * result + Boolean.hashCode(this.detachable);
        result = 31 * result + (this.walletId == null ? 0 : this.walletId.hashCode());
        result = 31 * result + (this.thresholds == null ? 0 : this.thresholds.hashCode());
        // deletedAt is hashed through its field a, not through the object's own hashCode.
        result = 31 * result + (this.deletedAt == null ? 0 : this.deletedAt.a.hashCode());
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
        public fp.c_2<ProvisionAuthenticatorNw> serializer() {
            return ProvisionAuthenticatorNwSerializer.INSTANCE;
        }
    }
}
