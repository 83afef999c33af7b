package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * The coin counts, stacker and totalInRecycle are optional and stay null when they are missing
 * from the input. Only error and message are required.
 */
@fp.l_2
public final class HopperStatus {
    public static final Companion Companion = new Companion();
    public final Integer coin1;
    public final Integer coin10;
    public final Integer coin100;
    public final Integer coin2;
    public final Integer coin20;
    public final Integer coin200;
    public final Integer coin5;
    public final Integer coin50;
    public final int error;
    public final String message;
    public final Integer stacker;
    public final Integer totalInRecycle;

    public static final class HopperStatusSerializer implements jp.h0_2 {
        public static final HopperStatusSerializer INSTANCE = new HopperStatusSerializer();
        public static final j1_2 descriptor;

        public HopperStatusSerializer() {
            super();
        }

        @Override
        public final Object d(final ip.e_2 decoder) {
            final j1_2 desc = descriptor;
            final ip.c_2 input = decoder.b(desc);
            input.u();
            Integer coin200 = null;
            Integer totalInRecycle = null;
            Integer stacker = null;
            String message = null;
            Integer coin1 = null;
            Integer coin2 = null;
            Integer coin5 = null;
            Integer coin10 = null;
            Integer coin20 = null;
            Integer coin50 = null;
            Integer coin100 = null;
            // each bit of seen marks a decoded element
            int seen = 0;
            int error = 0;
            boolean reading = true;
            while (reading) {
                final int index = input.d(desc);
                // In this switch, break and continue both lead to the next loop pass; the case for
                // -1 ends the loop. Indices 2 to 11 map in order to coin1 through coin200, then
                // stacker and totalInRecycle.
                switch (index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        error = input.h(desc, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // message is read as a non-nullable string, unlike the optional text
                        // fields in the response classes.
                        message = input.s(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        coin1 = (Integer) input.A(desc, 2, o0_2.INSTANCE, coin1);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        coin2 = (Integer) input.A(desc, 3, o0_2.INSTANCE, coin2);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        coin5 = (Integer) input.A(desc, 4, o0_2.INSTANCE, coin5);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        coin10 = (Integer) input.A(desc, 5, o0_2.INSTANCE, coin10);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        coin20 = (Integer) input.A(desc, 6, o0_2.INSTANCE, coin20);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                        coin50 = (Integer) input.A(desc, 7, o0_2.INSTANCE, coin50);
                        seen |= 128;
                        break;
                    }
                    case 8: {
                        coin100 = (Integer) input.A(desc, 8, o0_2.INSTANCE, coin100);
                        seen |= 256;
                        break;
                    }
                    case 9: {
                        coin200 = (Integer) input.A(desc, 9, o0_2.INSTANCE, coin200);
                        seen |= 512;
                        break;
                    }
                    case 10: {
                        stacker = (Integer) input.A(desc, 10, o0_2.INSTANCE, stacker);
                        seen |= 1024;
                        break;
                    }
                    case 11: {
                        totalInRecycle = (Integer) input.A(desc, 11, o0_2.INSTANCE, totalInRecycle);
                        seen |= 2048;
                        break;
                    }
                    default:
                        throw new fp.t_2(index);
                }
            }
            input.c(desc);
            return new HopperStatus(seen, error, message, coin1, coin2, coin5, coin10, coin20, coin50, coin100, coin200,
                    stacker, totalInRecycle);
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(final ip.f_2 encoder, final Object o) {
            final HopperStatus value = (HopperStatus) o;
            final j1_2 desc = descriptor;
            final ip.d_2 output = encoder.b(desc);
            output.D(0, value.error, desc);
            // error and message are always written; every optional count after them is written
            // only when non-null or when the format asks for default values.
            output.t(desc, 1, value.message);
            if (output.f(desc) || value.coin1 != null) {
                output.l(desc, 2, o0_2.INSTANCE, value.coin1);
            }
            if (output.f(desc) || value.coin2 != null) {
                output.l(desc, 3, o0_2.INSTANCE, value.coin2);
            }
            if (output.f(desc) || value.coin5 != null) {
                output.l(desc, 4, o0_2.INSTANCE, value.coin5);
            }
            if (output.f(desc) || value.coin10 != null) {
                output.l(desc, 5, o0_2.INSTANCE, value.coin10);
            }
            if (output.f(desc) || value.coin20 != null) {
                output.l(desc, 6, o0_2.INSTANCE, value.coin20);
            }
            if (output.f(desc) || value.coin50 != null) {
                output.l(desc, 7, o0_2.INSTANCE, value.coin50);
            }
            if (output.f(desc) || value.coin100 != null) {
                output.l(desc, 8, o0_2.INSTANCE, value.coin100);
            }
            if (output.f(desc) || value.coin200 != null) {
                output.l(desc, 9, o0_2.INSTANCE, value.coin200);
            }
            if (output.f(desc) || value.stacker != null) {
                output.l(desc, 10, o0_2.INSTANCE, value.stacker);
            }
            if (output.f(desc) || value.totalInRecycle != null) {
                output.l(desc, 11, o0_2.INSTANCE, value.totalInRecycle);
            }
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            final o0_2 instance = o0_2.INSTANCE;
            // Element 0 is a plain int and element 1 a non-null string; the other ten are nullable
            // ints, matching the optional descriptor entries.
            return new fp.c_2[] { instance, v1_2.INSTANCE, gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance), gp.a_2.c(instance) };
        }

        static {
            final j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.vne.HopperStatus", INSTANCE, 12);
            serialDescriptor.b("error", false);
            // The wire names mess and moneta_N differ from the Java field names, and renaming them
            // here changes the wire format.
            serialDescriptor.b("mess", false);
            serialDescriptor.b("moneta_1", true);
            serialDescriptor.b("moneta_2", true);
            serialDescriptor.b("moneta_5", true);
            serialDescriptor.b("moneta_10", true);
            serialDescriptor.b("moneta_20", true);
            serialDescriptor.b("moneta_50", true);
            serialDescriptor.b("moneta_100", true);
            serialDescriptor.b("moneta_200", true);
            serialDescriptor.b("stacker", true);
            serialDescriptor.b("totalInRecycle", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        public final fp.c_2<HopperStatus> serializer() {
            return HopperStatusSerializer.INSTANCE;
        }
    }


    public HopperStatus(final int seen, final int error, final String message, final Integer coin1, final Integer coin2, final Integer coin5, final Integer coin10, final Integer coin20, final Integer coin50, final Integer coin100, final Integer coin200, final Integer stacker, final Integer totalInRecycle) {
        // error and message (bits 0 and 1) are required
        if (3 != (seen & 3)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 3, HopperStatusSerializer.descriptor);
            throw null;
        }
        this.error = error;
        this.message = message;
        // Each optional field reads its own bit from 0x4 up to 0x800 in descriptor order. A clear
        // bit forces null even when an argument was passed.
        if ((seen & 4) == 0) {
            this.coin1 = null;
        } else {
            this.coin1 = coin1;
        }
        if ((seen & 8) == 0) {
            this.coin2 = null;
        } else {
            this.coin2 = coin2;
        }
        if ((seen & 0x10) == 0) {
            this.coin5 = null;
        } else {
            this.coin5 = coin5;
        }
        if ((seen & 0x20) == 0) {
            this.coin10 = null;
        } else {
            this.coin10 = coin10;
        }
        if ((seen & 0x40) == 0) {
            this.coin20 = null;
        } else {
            this.coin20 = coin20;
        }
        if ((seen & 0x80) == 0) {
            this.coin50 = null;
        } else {
            this.coin50 = coin50;
        }
        if ((seen & 0x100) == 0) {
            this.coin100 = null;
        } else {
            this.coin100 = coin100;
        }
        if ((seen & 0x200) == 0) {
            this.coin200 = null;
        } else {
            this.coin200 = coin200;
        }
        if ((seen & 0x400) == 0) {
            this.stacker = null;
        } else {
            this.stacker = stacker;
        }
        if ((seen & 0x800) == 0) {
            this.totalInRecycle = null;
        } else {
            this.totalInRecycle = totalInRecycle;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Every one of the twelve fields takes part in equality, and nulls are compared
        // null-safely through zl.o_2.a.
        if (o instanceof HopperStatus) {
            if (this.error != ((HopperStatus)o).error) {
                return false;
            }
            if (!zl.o_2.a(this.message, ((HopperStatus)o).message)) {
                return false;
            }
            if (!zl.o_2.a(this.coin1, ((HopperStatus)o).coin1)) {
                return false;
            }
            if (!zl.o_2.a(this.coin2, ((HopperStatus)o).coin2)) {
                return false;
            }
            if (!zl.o_2.a(this.coin5, ((HopperStatus)o).coin5)) {
                return false;
            }
            if (!zl.o_2.a(this.coin10, ((HopperStatus)o).coin10)) {
                return false;
            }
            if (!zl.o_2.a(this.coin20, ((HopperStatus)o).coin20)) {
                return false;
            }
            if (!zl.o_2.a(this.coin50, ((HopperStatus)o).coin50)) {
                return false;
            }
            if (!zl.o_2.a(this.coin100, ((HopperStatus)o).coin100)) {
                return false;
            }
            if (!zl.o_2.a(this.coin200, ((HopperStatus)o).coin200)) {
                return false;
            }
            if (!zl.o_2.a(this.stacker, ((HopperStatus)o).stacker)) {
                return false;
            }
            if (!zl.o_2.a(this.totalInRecycle, ((HopperStatus)o).totalInRecycle)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // message is required, so it is hashed without a null check; a null here would throw.
        int n = this.error * 31 + this.message.hashCode();
        final Integer coin1 = this.coin1;
        int hashCode = 0;
        int n2;
        if (coin1 == null) {
            n2 = 0;
        }
        else {
            n2 = coin1.hashCode();
        }
        final int n3 = n * 31 + n2;
        final Integer coin2 = this.coin2;
        int n4;
        if (coin2 == null) {
            n4 = 0;
        }
        else {
            n4 = coin2.hashCode();
        }
        // The extra * 31 is folded into some steps, but overall this still equals the usual
        // left-to-right 31-multiplier hash over all twelve fields, with 0 for null.
        final int n5 = (n3 * 31 + n4) * 31;
        final Integer coin5 = this.coin5;
        int n6;
        if (coin5 == null) {
            n6 = 0;
        }
        else {
            n6 = coin5.hashCode();
        }
        final int n7 = n5 + n6;
        final Integer coin10 = this.coin10;
        int n8;
        if (coin10 == null) {
            n8 = 0;
        }
        else {
            n8 = coin10.hashCode();
        }
        final int n9 = (n7 * 31 + n8) * 31;
        final Integer coin20 = this.coin20;
        int n10;
        if (coin20 == null) {
            n10 = 0;
        }
        else {
            n10 = coin20.hashCode();
        }
        final int n11 = n9 + n10;
        final Integer coin50 = this.coin50;
        int n12;
        if (coin50 == null) {
            n12 = 0;
        }
        else {
            n12 = coin50.hashCode();
        }
        final int n13 = (n11 * 31 + n12) * 31;
        final Integer coin100 = this.coin100;
        int n14;
        if (coin100 == null) {
            n14 = 0;
        }
        else {
            n14 = coin100.hashCode();
        }
        final int n15 = n13 + n14;
        final Integer coin200 = this.coin200;
        int n16;
        if (coin200 == null) {
            n16 = 0;
        }
        else {
            n16 = coin200.hashCode();
        }
        final int n17 = (n15 * 31 + n16) * 31;
        final Integer stacker = this.stacker;
        int n18;
        if (stacker == null) {
            n18 = 0;
        }
        else {
            n18 = stacker.hashCode();
        }
        final int n19 = n17 + n18;
        final Integer totalInRecycle = this.totalInRecycle;
        if (totalInRecycle != null) {
            hashCode = totalInRecycle.hashCode();
        }
        // hashCode starts at 0, so a null totalInRecycle adds nothing after the final multiply.
        return n19 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HopperStatus(error=");
        sb.append(this.error);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", coin1=");
        sb.append(this.coin1);
        sb.append(", coin2=");
        sb.append(this.coin2);
        sb.append(", coin5=");
        sb.append(this.coin5);
        sb.append(", coin10=");
        sb.append(this.coin10);
        sb.append(", coin20=");
        sb.append(this.coin20);
        sb.append(", coin50=");
        sb.append(this.coin50);
        sb.append(", coin100=");
        sb.append(this.coin100);
        sb.append(", coin200=");
        sb.append(this.coin200);
        sb.append(", stacker=");
        sb.append(this.stacker);
        sb.append(", totalInRecycle=");
        sb.append(this.totalInRecycle);
        sb.append(')');
        return sb.toString();
    }
}
