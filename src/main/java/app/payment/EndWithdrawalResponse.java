package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class EndWithdrawalResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    public final String message;
    public final int type;
    public final int requestStatus;

    /**
     * The seen mask uses one bit per descriptor index: 0 status, 1 errorMessage, 2 type, 3
     * requestStatus, 4 message.
     */
    public EndWithdrawalResponse(int seen, Integer status, String errorMessage, int type, int requestStatus, String message) {
        super(seen, status, errorMessage);
        // type and requestStatus (bits 2 and 3) are required
        if (12 != (seen & 0xc)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 12, EndWithdrawalResponseSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.requestStatus = requestStatus;
        // When message was never decoded, bit 4 (0x10) is clear and the field is set to null,
        // whatever argument was passed.
        if ((seen & 0x10) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    public static final class EndWithdrawalResponseSerializer implements jp.h0_2 {
        public static final EndWithdrawalResponseSerializer INSTANCE = new EndWithdrawalResponseSerializer();
        public static final j1_2 descriptor;

        public EndWithdrawalResponseSerializer() {
            super();
        }

        @Override
        public final Object d(final ip.e_2 decoder) {
            final j1_2 desc = descriptor;
            final ip.c_2 input = decoder.b(desc);
            input.u();
            Integer status = null;
            String errorMessage = null;
            String message = null;
            boolean reading = true;
            // each bit of seen marks a decoded element
            int seen = 0;
            int type = 0;
            int requestStatus = 0;
            while (reading) {
                // Elements may come in any order; -1 means no more elements, and an index outside
                // 0 to 4 is rejected with an exception.
                final int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                }
                else if (index == 0) {
                    status = (Integer) input.A(desc, 0, o0_2.INSTANCE, status);
                    seen |= 1;
                }
                else if (index == 1) {
                    errorMessage = (String) input.A(desc, 1, v1_2.INSTANCE, errorMessage);
                    seen |= 2;
                }
                else if (index == 2) {
                    type = input.h(desc, 2);
                    seen |= 4;
                }
                else if (index == 3) {
                    requestStatus = input.h(desc, 3);
                    seen |= 8;
                }
                else if (index == 4) {
                    message = (String) input.A(desc, 4, v1_2.INSTANCE, message);
                    seen |= 0x10;
                }
                else {
                    throw new fp.t_2(index);
                }
            }
            input.c(desc);
            return new EndWithdrawalResponse(seen, status, errorMessage, type, requestStatus, message);
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(final ip.f_2 encoder, final Object o) {
            final EndWithdrawalResponse value = (EndWithdrawalResponse) o;
            final j1_2 desc = descriptor;
            final ip.d_2 output = encoder.b(desc);
            // The inherited status and errorMessage fields are written first, so indices 0 and 1
            // stay in line with the descriptor.
            StatusBase.write$Self(value, output, desc);
            output.D(2, value.type, desc);
            output.D(3, value.requestStatus, desc);
            // A null message is left out unless the format asks for default values to be encoded.
            if (output.f(desc) || value.message != null) {
                output.l(desc, 4, v1_2.INSTANCE, value.message);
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
            // Element serializers are listed in descriptor order; status, errorMessage and message
            // are nullable, while type and requestStatus are plain ints.
            return new fp.c_2[] { gp.a_2.c(instance), gp.a_2.c(v1_2.INSTANCE), instance, instance, gp.a_2.c(v1_2.INSTANCE) };
        }

        static {
            // The wire names tipo, req_status and mess differ from the field names; only tipo and
            // req_status are marked required.
            final j1_2 serialDescriptor = new j1_2("EndWithdrawalResponse", INSTANCE, 5);
            serialDescriptor.b("status", true);
            serialDescriptor.b("errorMessage", true);
            serialDescriptor.b("tipo", false);
            serialDescriptor.b("req_status", false);
            serialDescriptor.b("mess", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        public final fp.c_2<EndWithdrawalResponse> serializer() {
            return EndWithdrawalResponseSerializer.INSTANCE;
        }
    }


    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Equality and hashing use only type, requestStatus and message; the inherited status and
        // errorMessage are ignored.
        if (o instanceof EndWithdrawalResponse) {
            if (this.type != ((EndWithdrawalResponse)o).type) {
                return false;
            }
            if (this.requestStatus != ((EndWithdrawalResponse)o).requestStatus) {
                return false;
            }
            if (!zl.o_2.a(this.message, ((EndWithdrawalResponse)o).message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, type 1 with requestStatus 2 and a null message hashes to (1*31+2)*31 =
        // 1023.
        final int n = this.type * 31 + this.requestStatus;
        final String message = this.message;
        int hashCode;
        if (message == null) {
            hashCode = 0;
        }
        else {
            hashCode = message.hashCode();
        }
        return n * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EndWithdrawalResponse(type=");
        sb.append(this.type);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
