package app.display.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v1_2;

@fp.l_2
public final class EReceiptRequestBody extends RequestBody {
    public static final EReceiptRequestBodyCompanion Companion = new EReceiptRequestBodyCompanion();

    /**
     * Only the enum element, at index 1, needs its own serializer. Indices 0 and 2 are plain
     * strings and are null here.
     */
    public static final fp.c_2<Object>[] childSerializers = new fp.c_2[]{(fp.c_2)null, io.ktor.utils.io.jvm.javaio.j_2.p("com.torvifen.kmp.customerdisplay.entity.network.CDEReceiptType", ReceiptType2.values()), (fp.c_2)null};
    @NonNull
    public final String correlationId;
    @NonNull
    public final ReceiptType2 type;
    @Nullable
    public final String email;

    public EReceiptRequestBody(int seen, String correlationId, ReceiptType2 type, String email) {
        super(0);
        // The mask 7 means all three of bits 0 to 2 must be set. For example, seen = 5 (id and
        // email without type) fails.
        if (7 != (seen & 7)) {
            EReceiptRequestBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 7, EReceiptRequestBodySerializer.descriptor);
            throw null;
        }
        this.correlationId = correlationId;
        this.type = type;
        this.email = email;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EReceiptRequestBody)) {
            return false;
        }

        String ownValue = this.correlationId;
        String otherValue = ((EReceiptRequestBody)other).correlationId;
        if (!zl.o_2.a(ownValue, otherValue)) {
            return false;
        }
        if (this.type != ((EReceiptRequestBody)other).type) {
            return false;
        }

        ownValue = this.email;
        otherValue = ((EReceiptRequestBody)other).email;
        return zl.o_2.a(ownValue, otherValue);
    }

    public final int hashCode() {
        // This is the usual 31-based combination. A null email contributes 0.
        return (this.correlationId.hashCode() * 31 + this.type.hashCode()) * 31 + (this.email == null ? 0 : this.email.hashCode());
    }

    @NonNull
    public final String toString() {
        // The label correlationID matches the wire key rather than the field name.
        return "EReceiptRequestBody(correlationID=" + this.correlationId + ", type=" + this.type + ", email=" + this.email + ')';
    }

    public static final class EReceiptRequestBodyCompanion {
        @NonNull
        public final fp.c_2<EReceiptRequestBody> serializer() {
            return EReceiptRequestBodySerializer.INSTANCE;
        }
    }

    public static final class EReceiptRequestBodySerializer implements h0_2 {
        @NonNull
        public static final EReceiptRequestBodySerializer INSTANCE = new EReceiptRequestBodySerializer();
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
            // Element order is id, type, email. The email serializer is made nullable to match its
            // field.
            return new fp.c_2[]{v1_2.INSTANCE, (fp.c_2)EReceiptRequestBody.childSerializers[1], gp.a_2.c(v1_2.INSTANCE)};
        }

        @Override
        public final Object d(@NonNull ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            fp.c_2[] serializers = EReceiptRequestBody.childSerializers;
            input.u();
            boolean reading = true;
            String correlationId = null;
            ReceiptType2 type = null;
            String email = null;
            int seen = 0;

            while(reading) {
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new t_2(index);
                        }

                        // Email is decoded as nullable, so an explicit JSON null still sets bit 2.
                        email = (String)input.A(desc, 2, v1_2.INSTANCE, email);
                        seen |= 4;
                    } else {
                        type = (ReceiptType2)input.v(desc, 1, serializers[1], type);
                        seen |= 2;
                    }
                } else {
                    // Each branch sets its own bit: id = 1, type = 2, email = 4.
                    correlationId = input.s(desc, 0);
                    seen |= 1;
                }
            }

            input.c(desc);
            return new EReceiptRequestBody(seen, correlationId, type, email);
        }

        @Override
        public final void b(@NonNull ip.f_2 encoder, @NonNull Object object) {
            EReceiptRequestBody value = (EReceiptRequestBody) object;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.t(desc, 0, value.correlationId);
            output.w(desc, 1, EReceiptRequestBody.childSerializers[1], value.type);
            // Email is always written, so a null email appears as an explicit null.
            output.l(desc, 2, v1_2.INSTANCE, value.email);
            output.c(desc);
        }

        static {
            j1_2 serialDescriptor = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.EReceiptRequestBody", INSTANCE, 3);
            // The wire key is "correlationID" with a capital ID. The field is named correlationId.
            serialDescriptor.b("correlationID", false);
            serialDescriptor.b("type", false);
            // Email is marked non-optional, so its key must be present even when the value is
            // null.
            serialDescriptor.b("email", false);
            descriptor = serialDescriptor;
        }
    }
}
