package app.display.entity;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Error code plus message; equals and hashCode are not overridden, so two instances are equal only
 * when identical.
 */
@fp.l_2
public final class SocketMessageError {
    public static final Companion Companion = new Companion();
    public final int code;
    public final String message;

    public static final class Companion {
        public final fp.c_2<SocketMessageError> serializer() {
            return SocketMessageErrorSerializer.INSTANCE;
        }
    }

    /**
     * Builds an error from a code alone; the message is the empty string rather than null, and the
     * encoder still writes it.
     */
    public SocketMessageError(int i) {
        this.code = i;
        this.message = "";
    }

    /**
     * Bit 1 marks code and bit 2 message; both are required, giving mask 3.
     */
    public SocketMessageError(int i, int i2, String str) {
        // Each bit of i marks a field that was present in the decoded input.
        if (3 != (i & 3)) {
            SocketMessageErrorSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 3, SocketMessageErrorSerializer.descriptor);
            throw null;
        }
        this.code = i2;
        this.message = str;
    }

    public static final class SocketMessageErrorSerializer implements h0_2 {
        public static final SocketMessageErrorSerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            SocketMessageErrorSerializer socketMessageErrorSerializer = new SocketMessageErrorSerializer();
            INSTANCE = socketMessageErrorSerializer;
            j1_2 desc = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.SocketMessageError", socketMessageErrorSerializer, 2);
            desc.b("code", false);
            desc.b("message", false);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            SocketMessageError error = (SocketMessageError) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(error, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // code goes at index 0 and message at 1, matching the registration order and the
            // decoder's indices.
            output.D(0, error.code, desc);
            output.t(desc, 1, error.message);
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            String str = null;
            int i = 0;
            boolean reading = true;
            int i2 = 0;

            while (reading) {
                // -1 ends the object; any index other than 0 or 1 throws.
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        throw new t_2(index);
                    }
                    str = input.s(desc, 1);
                    i |= 2;
                } else {
                    i2 = input.h(desc, 0);
                    i |= 1;
                }
            }

            input.c(desc);
            return new SocketMessageError(i, i2, str);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{o0_2.INSTANCE, v1_2.INSTANCE};
        }
    }
}
