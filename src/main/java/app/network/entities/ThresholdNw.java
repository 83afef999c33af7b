package app.network.entities;

import fp.l_2;
import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

import zl.o_2;

@l_2
public final class ThresholdNw {
    public static final ThresholdNwCompanion Companion = new ThresholdNwCompanion();
    /**
     * Slot 0 is the serializer for the ThresholdTypeNw enum; the rest use built-in serializers.
     */
    public static final fp.c_2<Object>[] serializers = new fp.c_2[] { ThresholdTypeNw.Companion.serializer(), null, null, null };
    public final ThresholdTypeNw type;
    public final String currency;
    public final Integer min;
    public final Integer max;

    public static final class ThresholdNwSerializer implements h0_2 {
        public static final ThresholdNwSerializer INSTANCE = new ThresholdNwSerializer();

        public static final j1_2 descriptor;

        static {
            j1_2 desc = new j1_2("com.fenlevia.talrotix.entities.network.ThresholdNw", INSTANCE, 4);
            // type and currency are required, giving the 0x03 mask; min and max are optional.
            desc.b("type", false);
            desc.b("currency", false);
            desc.b("min", true);
            desc.b("max", true);
            descriptor = desc;
        }

        @Override
        public hp.e_2 a() {
            return descriptor;
        }

        @Override
        public void b(ip.f_2 encoder, Object value) {
            ThresholdNw o = (ThresholdNw)value;
            o_2.f(encoder, "encoder");
            o_2.f(o, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.w(desc, 0, serializers[0], o.type);
            output.t(desc, 1, o.currency);
            if (output.f(desc) || o.min != null) {
                // min and max are nullable integers written only when set or when defaults are
                // forced.
                output.l(desc, 2, o0_2.INSTANCE, o.min);
            }
            if (output.f(desc) || o.max != null) {
                output.l(desc, 3, o0_2.INSTANCE, o.max);
            }
            output.c(desc);
        }

        @Override
        public fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");

            ThresholdTypeNw type = null;
            String currency = null;
            Integer min = null;
            Integer max = null;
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
                        type = (ThresholdTypeNw) input.v(desc, 0, s[0], type);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        currency = input.s(desc, 1);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        min = (Integer) input.A(desc, 2, o0_2.INSTANCE, min);
                        seen |= 0x4;
                    }
                    case 3 -> {
                        max = (Integer) input.A(desc, 3, o0_2.INSTANCE, max);
                        // 0x08 is the same bit as 0x8; it marks element 3, max.
                        seen |= 0x08;
                    }
                    default -> throw new t_2(index);
                }
            }

            input.c(desc);

            return new ThresholdNw(seen, type, currency, min, max);


        }

        @Override
        public fp.c_2<?>[] e() {
            v1_2 sint = v1_2.INSTANCE;
            o0_2 intt = o0_2.INSTANCE;
            return new fp.c_2[] { serializers[0], sint, gp.a_2.c(intt), gp.a_2.c(intt) };
        }
    }

    // Bit n of seen is set when element n was present in the decoded input; type and currency are required.
    public ThresholdNw(int seen, ThresholdTypeNw type, String currency, Integer min, Integer max) {
        // Both low bits must be set; seen = 0x05 means currency is absent and the decode fails.
        if ((seen & 0x03) != 0x03) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 0x03, ThresholdNwSerializer.descriptor);
            throw null;
        } else {
            this.type = type;
            this.currency = currency;
            // An absent bound stays null, which is different from a bound of 0.
            if ((seen & 0x04) == 0) {
                this.min = null;
            } else {
                this.min = min;
            }
            if ((seen & 0x08) == 0) {
                this.max = null;
            } else {
                this.max = max;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ThresholdNw)) {
            return false;
        } else {
            ThresholdNw that = (ThresholdNw) o;
            return this.type == that.type
                    && o_2.a(this.currency, that.currency)
                    && o_2.a(this.min, that.min)
                    && o_2.a(this.max, that.max);
        }
    }

    @Override
    public int hashCode() {
        // type and currency are hashed without null checks because the constructor rejects inputs
        // missing either of them.
        int result = this.type.hashCode();
        result = 31 * result + this.currency.hashCode();
        result = 31 * result + (this.min == null ? 0 : this.min.hashCode());
        result = 31 * result + (this.max == null ? 0 : this.max.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ThresholdNw("
                + "type=" + this.type + ", "
                + "currency=" + this.currency + ", "
                + "min=" + this.min + ", "
                + "max=" + this.max
                + ')';
    }

    public static final class ThresholdNwCompanion {
        public fp.c_2<ThresholdNw> serializer() {
            return ThresholdNwSerializer.INSTANCE;
        }
    }
}
