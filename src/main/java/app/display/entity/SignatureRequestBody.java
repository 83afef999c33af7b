package app.display.entity;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

/**
 * Request carrying a value tied to a correlationID; both are required strings.
 */
@fp.l_2
public final class SignatureRequestBody extends RequestBody {
    public static final Companion Companion = new Companion();
    public final String correlationID;
    public final String value;

    public static final class Companion {
        public final fp.c_2<SignatureRequestBody> serializer() {
            return SignatureRequestBodySerializer.INSTANCE;
        }
    }

    /**
     * Mask 3 is binary 11: bit 1 correlationID, bit 2 value. Example: i = 1, only correlationID
     * read, stops construction.
     */
    public SignatureRequestBody(int i, String correlationID, String value) {
        super(0);
        // Each bit of i marks a field that was present in the decoded input.
        if (3 != (i & 3)) {
            SignatureRequestBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 3, SignatureRequestBodySerializer.descriptor);
            throw null;
        }
        this.correlationID = correlationID;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureRequestBody)) {
            return false;
        }
        SignatureRequestBody signatureRequestBody = (SignatureRequestBody) obj;
        return zl.o_2.a(this.correlationID, signatureRequestBody.correlationID) && zl.o_2.a(this.value, signatureRequestBody.value);
    }

    @Override
    public int hashCode() {
        // Both strings feed the hash, matching the fields equals compares.
        return (this.correlationID.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SignatureRequestBody(correlationID=" + this.correlationID + ", value=" + this.value + ')';
    }

    public static final class SignatureRequestBodySerializer implements h0_2 {
        public static final SignatureRequestBodySerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            SignatureRequestBodySerializer signatureRequestBodySerializer = new SignatureRequestBodySerializer();
            INSTANCE = signatureRequestBodySerializer;
            // Index 0 is correlationID and 1 is value, in this order; the encoder, decoder and e()
            // all rely on it.
            j1_2 desc = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.SignatureRequestBody", signatureRequestBodySerializer, 2);
            desc.b("correlationID", false);
            desc.b("value", false);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            SignatureRequestBody body = (SignatureRequestBody) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(body, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Both fields are always written, since neither is optional.
            output.t(desc, 0, body.correlationID);
            output.t(desc, 1, body.value);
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
            String str2 = null;
            boolean reading = true;
            int i = 0;

            while (reading) {
                // -1 ends the object; fields may come in either order, and any index other than 0
                // or 1 throws.
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        throw new t_2(index);
                    }
                    str2 = input.s(desc, 1);
                    i |= 2;
                } else {
                    str = input.s(desc, 0);
                    i |= 1;
                }
            }

            input.c(desc);
            return new SignatureRequestBody(i, str, str2);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{v1_2.INSTANCE, v1_2.INSTANCE};
        }
    }
}
