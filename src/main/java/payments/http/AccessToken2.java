package payments.http;

import com.bugsnag.android.v2_2;

import fp.l_2;
import fp.t_2;

import io.ktor.utils.io.jvm.javaio.j_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

@l_2
public final class AccessToken2 {
    public static final AccessTokenCompanion Companion = new AccessTokenCompanion();
    public final String token;

    public static final class AccessTokenCompanion {
        public final fp.c_2<AccessToken2> serializer() {
            return AccessTokenSerializer.INSTANCE;
        }
    }

    public static final class AccessTokenSerializer implements h0_2 {
        public static final AccessTokenSerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            AccessTokenSerializer accessTokenSerializer = new AccessTokenSerializer();
            INSTANCE = accessTokenSerializer;
            // The descriptor has one element, token, marked as not optional, so decoding fails
            // when it is absent.
            j1_2 desc = new j1_2("com.torvifen.kmp.payments.network.impl.AccessToken", accessTokenSerializer, 1);
            desc.b("token", false);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            AccessToken2 value = (AccessToken2) obj;
            o_2.f(encoder, "encoder");
            o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Encodes only the token at element index 0.
            output.t(desc, 0, value.token);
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
            // Loop flag; cleared when the decoder reports -1 for the end of the structure.
            int i = 1;
            String token = null;
            int seen = 0;
            while (i != 0) {
                int index = input.d(desc);
                if (index == -1) {
                    i = 0;
                } else if (index == 0) {
                    token = input.s(desc, 0);
                    // Bit 0 records that token was read; the constructor checks it.
                    seen |= 1;
                } else {
                    // Any element index other than 0 is unknown to this descriptor and aborts
                    // decoding.
                    throw new t_2(index);
                }
            }
            input.c(desc);
            return new AccessToken2(seen, token);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{v1_2.INSTANCE};
        }
    }

    // The lowest bit of i tells whether the token was present in the input
    public AccessToken2(int i, String str) {
        if (1 == (i & 1)) {
            this.token = str;
        } else {
            j_2.Q(i, 1, AccessTokenSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccessToken2) {
            return o_2.a(this.token, ((AccessToken2) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // token is assumed non-null here, since a decoded instance always has it set.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("AccessToken(token="), this.token, ')');
    }
}
