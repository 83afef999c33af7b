package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Serialized shape: optional "status" and "errorMessage" from the base, then required "tipo" and
 * "req_status".
 */
@fp.l_2
public final class RefillEndResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    public final int type;
    public final int requestStatus;

    /**
     * Bit 4 marks "tipo" and bit 8 marks "req_status"; both must be set, so the mask 12 must match
     * exactly.
     */
    public RefillEndResponse(int seen, Integer status, String errorMessage, int type, int requestStatus) {
        // "tipo" and "req_status" must both have been read
        if (12 != (seen & 12)) {
            // Raises the missing-field error and does not return normally; the throw only closes
            // the branch.
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 12, RefillEndResponseSerializer.descriptor);
            throw null;
        }
        super(seen, status, errorMessage);
        this.type = type;
        this.requestStatus = requestStatus;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefillEndResponse)) {
            return false;
        }
        RefillEndResponse refillEndResponse = (RefillEndResponse) obj;
        if (this.type != refillEndResponse.type) {
            return false;
        }
        // Equality ignores the base status and errorMessage, so two responses with different
        // errors can compare equal.
        return this.requestStatus == refillEndResponse.requestStatus;
    }


    @Override
    public final int hashCode() {
        // Example: type 2 and requestStatus 5 give 2 * 31 + 5 = 67.
        return (this.type * 31) + this.requestStatus;
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RefillEndResponse(type=");
        builder.append(this.type);
        builder.append(", requestStatus=");
        return android.support.v4.media.c_2.h(builder, this.requestStatus, ')');
    }


    public static final class RefillEndResponseSerializer implements jp.h0_2 {
        public static final RefillEndResponseSerializer INSTANCE = new RefillEndResponseSerializer();
        public static final j1_2 descriptor;

        static {
            j1_2 serialDescriptor = new j1_2("RefillEndResponse", INSTANCE, 4);
            serialDescriptor.b("status", true);
            serialDescriptor.b("errorMessage", true);
            serialDescriptor.b("tipo", false);
            serialDescriptor.b("req_status", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            RefillEndResponse refillEndResponse = (RefillEndResponse) obj;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(refillEndResponse, "value");
            j1_2 descriptor2 = descriptor;
            ip.d_2 output = encoder.b(descriptor2);
            // Base elements 0 and 1 go first, then the two required ints are always written.
            StatusBase.write(refillEndResponse, output, descriptor2);
            output.D(2, refillEndResponse.type, descriptor2);
            output.D(3, refillEndResponse.requestStatus, descriptor2);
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
            Integer status = null;
            String errorMessage = null;
            boolean running = true;
            int seen = 0;
            int type = 0;
            int requestStatus = 0;
            // read elements until the decoder reports the end (-1)
            while (running) {
                int index = input.d(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    status = (Integer) input.A(descriptor2, 0, o0_2.INSTANCE, status);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = (String) input.A(descriptor2, 1, v1_2.INSTANCE, errorMessage);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.h(descriptor2, 2);
                    seen |= 4;
                } else if (index != 3) {
                    // Any index outside 0 to 3 is an unknown element and fails the decode.
                    throw new fp.t_2(index);
                } else {
                    requestStatus = input.h(descriptor2, 3);
                    seen |= 8;
                }
            }
            input.c(descriptor2);
            return new RefillEndResponse(seen, status, errorMessage, type, requestStatus);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{gp.a_2.c(o0_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), o0_2.INSTANCE, o0_2.INSTANCE};
        }
    }

    public static final class Companion {
        public final fp.c_2<RefillEndResponse> serializer() {
            return RefillEndResponseSerializer.INSTANCE;
        }
    }
}
