package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class ErrorResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    public final String message;
    public final int code;

    /**
     * Bits of seen follow descriptor order: 0 status, 1 errorMessage, 2 code, 3 message.
     */
    public ErrorResponse(int seen, Integer status, String errorMessage, int code, String message) {
        super(seen, status, errorMessage);
        // code (bit 2) is required
        if (4 != (seen & 4)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 4, ErrorResponseSerializer.descriptor);
            throw null;
        }
        this.code = code;
        if ((seen & 8) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    public static final class ErrorResponseSerializer implements jp.h0_2 {
        public static final ErrorResponseSerializer INSTANCE = new ErrorResponseSerializer();
        public static final j1_2 descriptor;

        public ErrorResponseSerializer() {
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
            int code = 0;
            while (reading) {
                // An index of -1 ends decoding, and any index above 3 throws.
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
                    code = input.h(desc, 2);
                    seen |= 4;
                }
                else if (index == 3) {
                    message = (String) input.A(desc, 3, v1_2.INSTANCE, message);
                    seen |= 8;
                }
                else {
                    throw new fp.t_2(index);
                }
            }
            input.c(desc);
            return new ErrorResponse(seen, status, errorMessage, code, message);
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(final ip.f_2 encoder, final Object o) {
            final ErrorResponse value = (ErrorResponse) o;
            final j1_2 desc = descriptor;
            final ip.d_2 output = encoder.b(desc);
            StatusBase.write$Self(value, output, desc);
            output.D(2, value.code, desc);
            // A null message is left out unless the format asks for default values to be encoded.
            if (output.f(desc) || value.message != null) {
                output.l(desc, 3, v1_2.INSTANCE, value.message);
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
            return new fp.c_2[] { gp.a_2.c(instance), gp.a_2.c(v1_2.INSTANCE), instance, gp.a_2.c(v1_2.INSTANCE) };
        }

        static {
            // Unlike the other response descriptors, this one uses a fully qualified serial name,
            // so the type name in encoded output differs.
            final j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.vne.ErrorResponse", INSTANCE, 4);
            serialDescriptor.b("status", true);
            serialDescriptor.b("errorMessage", true);
            serialDescriptor.b("code", false);
            serialDescriptor.b("message", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        public final fp.c_2<ErrorResponse> serializer() {
            return ErrorResponseSerializer.INSTANCE;
        }
    }


    /**
     * This constructor builds the error locally: it fixes code at 2, passes status 2 to the base
     * class, and uses the given text as message.
     */
    public ErrorResponse(final String s) {
        super(Integer.valueOf(2), s);
        this.code = 2;
        this.message = s;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only code and message take part in equality; the inherited fields are ignored.
        if (o instanceof ErrorResponse) {
            if (this.code != ((ErrorResponse)o).code) {
                return false;
            }
            if (!zl.o_2.a(this.message, ((ErrorResponse)o).message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, code 2 with a null message hashes to 62.
        final int n = this.code * 31;
        final String message = this.message;
        int hashCode;
        if (message == null) {
            hashCode = 0;
        }
        else {
            hashCode = message.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ErrorResponse(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
