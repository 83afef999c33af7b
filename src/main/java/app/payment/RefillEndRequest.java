package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Request with an optional "tipo", default 31, and an optional "opName".
 */
@fp.l_2
public final class RefillEndRequest extends RequestBase {
    public static final Companion Companion = new Companion();
    public final int type;
    public final String operatorName;

    /**
     * Fixed type 31 with no operator name; the encoder then writes neither element unless defaults
     * are encoded.
     */
    public RefillEndRequest() {
        this.type = 31;
        this.operatorName = null;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefillEndRequest)) {
            return false;
        }
        RefillEndRequest refillEndRequest = (RefillEndRequest) obj;
        if (this.type != refillEndRequest.type) {
            return false;
        }
        return zl.o_2.a(this.operatorName, refillEndRequest.operatorName);
    }


    @Override
    public final int hashCode() {
        int result = this.type * 31;
        String str = this.operatorName;
        return result + (str == null ? 0 : str.hashCode());
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RefillEndRequest(type=");
        builder.append(this.type);
        builder.append(", operatorName=");
        return v2_2.c(builder, this.operatorName, ')');
    }


    public static final class RefillEndRequestSerializer implements jp.h0_2 {
        public static final RefillEndRequestSerializer INSTANCE = new RefillEndRequestSerializer();
        public static final j1_2 descriptor;

        static {
            j1_2 serialDescriptor = new j1_2("RefillEndRequest", INSTANCE, 2);
            serialDescriptor.b("tipo", true);
            serialDescriptor.b("opName", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            RefillEndRequest refillEndRequest = (RefillEndRequest) obj;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(refillEndRequest, "value");
            j1_2 descriptor2 = descriptor;
            ip.d_2 output = encoder.b(descriptor2);
            // the type is only written when it differs from its default
            if (output.f(descriptor2) || refillEndRequest.type != 31) {
                output.D(0, refillEndRequest.type, descriptor2);
            }
            if (output.f(descriptor2) || refillEndRequest.operatorName != null) {
                output.l(descriptor2, 1, v1_2.INSTANCE, refillEndRequest.operatorName);
            }
            output.c(descriptor2);
        }


        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 descriptor2 = descriptor;
            ip.c_2 input = decoder.b(descriptor2);
            input.u();
            String operatorName = null;
            boolean running = true;
            int seen = 0;
            // Stays 0 only when "tipo" is absent, and in that case the constructor swaps it for
            // 31.
            int type = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.d(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    type = input.h(descriptor2, 0);
                    seen |= 1;
                } else if (index != 1) {
                    throw new fp.t_2(index);
                } else {
                    operatorName = (String) input.A(descriptor2, 1, v1_2.INSTANCE, operatorName);
                    seen |= 2;
                }
            }
            input.c(descriptor2);
            // A decoded input with no elements gives type 31 and a null operator name, equal to
            // the no-argument instance.
            return new RefillEndRequest(seen, type, operatorName);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
        }
    }

    public static final class Companion {
        public final fp.c_2<RefillEndRequest> serializer() {
            return RefillEndRequestSerializer.INSTANCE;
        }
    }

    public RefillEndRequest(int seen, int type, String operatorName) {
        // The base receives 0, so no base fields are taken as read.
        super(0);
        if ((seen & 1) == 0) {
            this.type = 31;
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }
    }
}
