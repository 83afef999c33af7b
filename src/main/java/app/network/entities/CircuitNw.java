package app.network.entities;

import androidx.lifecycle.h0_2;

import fp.l_2;
import fp.t_2;

import java.util.List;

import jp.j1_2;
import jp.k1;
import jp.v1_2;

import ml.c0_2;

import zl.o_2;

@l_2
public final class CircuitNw {
    public static final CircuitNwCompanion Companion = new CircuitNwCompanion();
    /**
     * Only element 3, the threshold list, needs its own serializer; the null slots use built-in
     * ones chosen in e().
     */
    public static final fp.c_2<Object>[] serializers = new fp.c_2[] { null, null, null, new jp.d_2(ThresholdNw.ThresholdNwSerializer.INSTANCE, 0) };
    public final String description;
    public final String id;
    public final boolean defaultDetachable;
    public final List<ThresholdNw> thresholds;

    public static final class CircuitNwSerializer implements jp.h0_2 {
        public static final CircuitNwSerializer INSTANCE = new CircuitNwSerializer();

        public static final j1_2 descriptor;

        static {
            // id is the only required element; description, defaultDetachable and thresholds may
            // be absent.
            j1_2 desc = new j1_2("com.fenlevia.talrotix.entities.network.CircuitNw", INSTANCE, 4);
            desc.b("id", false);
            desc.b("description", true);
            desc.b("defaultDetachable", true);
            desc.b("thresholds", true);
            descriptor = desc;
        }

        @Override
        public hp.e_2 a() {
            return descriptor;
        }

        @Override
        public void b(ip.f_2 encoder, Object value) {
            CircuitNw o = (CircuitNw)value;
            o_2.f(encoder, "encoder");
            o_2.f(o, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);

            // id is always written as a plain string because it is required and never null after
            // decoding.
            output.t(desc, 0, o.id);
            if (output.f(desc) || o.description != null) {
                output.l(desc, 1 , v1_2.INSTANCE, o.description);
            }
            // false is the default, so it is written only when true or when the output asks for
            // defaults.
            if (output.f(desc) || o.defaultDetachable) {
                output.e(desc, 2, o.defaultDetachable);
            }
            // The list is skipped when it equals the c0_2 default that the constructor assigns for
            // an absent element, so an empty default does not round-trip as an explicit field.
            if (output.f(desc) || !o_2.a(o.thresholds, c0_2.INSTANCE)) {
                output.w(desc, 3, serializers[3], o.thresholds);
            }

            output.c(desc);
        }

        @Override
        public fp.c_2<?>[] e() {
            // The order matches the descriptor: required string, nullable string, boolean, list.
            return new fp.c_2[] { v1_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE), jp.g_2.INSTANCE, serializers[3] };
        }

        @Override
        public fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");


            String id = null;
            String description = null;
            boolean defaultDetachable = false;
            List<ThresholdNw> limitsRanges = null;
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
                        description = (String) input.A(desc, 1, v1_2.INSTANCE, description);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        defaultDetachable = input.p(desc, 2);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        // Reading element 3 passes the earlier value, so a repeated key is decoded
                        // with the previous list handed in.
                        limitsRanges = (List<ThresholdNw>) input.v(desc, 3, s[3], limitsRanges);
                        seen |= 0x8;
                    }
                    default -> throw new t_2(index);
                }
            }

            input.c(desc);

            return new CircuitNw(seen, id, description, defaultDetachable, limitsRanges);
        }
    }

    // Bit n of seen is set when element n was present in the decoded input; id is required.
    public CircuitNw(int seen, String id, String description, boolean defaultDetachable, List<ThresholdNw> limitsRanges) {
        // A missing id is reported through Q with the required mask 1; the throw null after it is
        // never reached when Q throws.
        if ((seen & 0x01) == 0) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 1, CircuitNwSerializer.descriptor);
            throw null;
        }
        this.id = id;
        if ((seen & 0x02) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 0x04) == 0) {
            this.defaultDetachable = false;
        } else {
            this.defaultDetachable = defaultDetachable;
        }
        if ((seen & 0x08) == 0) {
            // An absent threshold list becomes the c0_2 default instead of null, so thresholds is
            // never null after decoding.
            this.thresholds = c0_2.INSTANCE;
        } else {
            this.thresholds = limitsRanges;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircuitNw)) {
            return false;
        }
        CircuitNw circuitNw = (CircuitNw) obj;
        return o_2.a(this.id, circuitNw.id) && o_2.a(this.description, circuitNw.description) && this.defaultDetachable == circuitNw.defaultDetachable && o_2.a(this.thresholds, circuitNw.thresholds);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // id and thresholds are hashed without null checks because decoding never leaves either
        // null.
        int hashCode = this.id.hashCode() * 31;
        String str = this.description;
        // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses.
        return this.thresholds.hashCode() + ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.defaultDetachable ? 1231 : 1237)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return h0_2.f(new StringBuilder("CircuitNw(id=").append(this.id).append(", description=").append(this.description)
                .append(", defaultDetachable=").append(this.defaultDetachable).append(", thresholdLimits="), this.thresholds, ')');
    }

    public static final class CircuitNwCompanion {
        public fp.c_2<CircuitNw> serializer() {
            return CircuitNwSerializer.INSTANCE;
        }
    }
}
