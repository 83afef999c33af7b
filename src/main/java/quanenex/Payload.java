package quanenex;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;

import zl.o_2;

/**
 * Base type for payloads; it carries no serialized fields of its own.
 */
@fp.l_2
public class Payload {

    public static final PayloadCompanion Companion = new PayloadCompanion();

    public Payload() {

    }

    // used by the generated serializers
    public Payload(int mask) {

    }

    public static final class PayloadCompanion {
        public final fp.c_2<Payload> serializer() {
            return Payload.PayloadSerializer.INSTANCE;
        }
    }

    /**
     * Serializer for the field-less Payload; it writes an empty structure and reads one back.
     */
    public static final class PayloadSerializer implements h0_2 {

        public static final PayloadSerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            PayloadSerializer serializer = new PayloadSerializer();
            INSTANCE = serializer;
            // Zero elements, so the descriptor lists no names.
            j1_2 desc = new j1_2("com.torvifen.kmp.quanenex.Payload", serializer, 0);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }


        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            Payload value = (Payload) obj;
            o_2.f(encoder, "encoder");
            o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Reads the companion, which has no effect on the output written.
            PayloadCompanion companion = Payload.Companion;
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            // no elements: only the end marker is accepted
            int index = input.d(desc);
            if (index != -1) {
                throw new t_2(index);
            }
            input.c(desc);

            return new Payload(0);
        }

        @Override
        public final fp.c_2<?>[] e() {
            // No child serializers, matching the empty descriptor.
            return new fp.c_2[0];
        }
    }
}
