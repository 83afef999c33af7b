package app.display.entity;

import androidx.annotation.NonNull;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

@fp.l_2
public final class NFCRequestBody extends RequestBody {
    public static final NFCRequestBodyCompanion Companion = new NFCRequestBodyCompanion();

    @NonNull
    public final String correlationId;
    @NonNull
    public final String value;

    public NFCRequestBody(int seen, String correlationId, String value) {
        super(0);
        // The mask 3 requires bits 0 and 1. For example, seen = 1 (id without value) fails.
        if (3 != (seen & 3)) {
            NFCRequestBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 3, NFCRequestBodySerializer.descriptor);
            throw null;
        }
        this.correlationId = correlationId;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NFCRequestBody)) {
            return false;
        }

        String ownValue = this.correlationId;
        String otherValue = ((NFCRequestBody)other).correlationId;
        if (!zl.o_2.a(ownValue, otherValue)) {
            return false;
        }

        ownValue = this.value;
        otherValue = ((NFCRequestBody)other).value;
        return zl.o_2.a(ownValue, otherValue);
    }

    public final int hashCode() {
        // Two-field 31-based hash that matches equals, which compares id and then value.
        return this.correlationId.hashCode() * 31 + this.value.hashCode();
    }

    @NonNull
    public final String toString() {
        return "NFCRequestBody(correlationID=" + this.correlationId + ", value=" + this.value + ')';
    }

    public static final class NFCRequestBodyCompanion {
        @NonNull
        public final fp.c_2<NFCRequestBody> serializer() {
            return NFCRequestBodySerializer.INSTANCE;
        }
    }

    public static final class NFCRequestBodySerializer implements h0_2 {
        @NonNull
        public static final NFCRequestBodySerializer INSTANCE = new NFCRequestBodySerializer();
        @NonNull
        public static final j1_2 descriptor;

        @Override
        @NonNull
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        @NonNull
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NonNull
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{v1_2.INSTANCE, v1_2.INSTANCE};
        }

        @Override
        public final Object d(@NonNull ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            boolean reading = true;
            String correlationId = null;
            String value = null;
            int seen = 0;

            while(reading) {
                int index = input.d(desc);
                if (index == -1) {
                    // -1 ends the object, and any index above 1 throws as an unknown element.
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        throw new t_2(index);
                    }

                    // Each string sets its own bit: value = 2, id = 1.
                    value = input.s(desc, 1);
                    seen |= 2;
                } else {
                    correlationId = input.s(desc, 0);
                    seen |= 1;
                }
            }

            input.c(desc);
            return new NFCRequestBody(seen, correlationId, value);
        }

        @Override
        public final void b(@NonNull ip.f_2 encoder, @NonNull Object object) {
            NFCRequestBody value = (NFCRequestBody) object;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.t(desc, 0, value.correlationId);
            output.t(desc, 1, value.value);
            output.c(desc);
        }

        static {
            j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.NFCRequestBody", INSTANCE, 2);
            // The wire key is "correlationID". Both keys are required.
            serialDescriptor.b("correlationID", false);
            serialDescriptor.b("value", false);
            descriptor = serialDescriptor;
        }
    }
}
