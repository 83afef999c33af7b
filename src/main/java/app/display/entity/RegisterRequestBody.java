package app.display.entity;

import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Request carrying a required pairing code; version, deviceModel and deviceName may be absent and
 * then become 1, null and null.
 */
@fp.l_2
public final class RegisterRequestBody extends RequestBody {
    public static final Companion Companion = new Companion();
    public final String deviceModel;
    public final String deviceName;
    public final String pairingCode;
    public final int version;

    public static final class Companion {
        public final fp.c_2<RegisterRequestBody> serializer() {
            return RegisterRequestBodySerializer.INSTANCE;
        }
    }

    /**
     * i is the presence mask the decoder builds: bit 1 pairingCode, 2 version, 4 deviceModel, 8
     * deviceName. Example: i = 9 means pairingCode and deviceName were read, so version becomes 1
     * and deviceModel null.
     */
    public RegisterRequestBody(int i, String pairingCode, int i2, String str, String str2) {
        super(0);
        // Each bit of i marks a field that was present in the decoded input.
        if (1 != (i & 1)) {
            // Without bit 1 the constructor never returns normally, so pairingCode is the only
            // required field.
            RegisterRequestBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 1, RegisterRequestBodySerializer.descriptor);
            throw null;
        }
        this.pairingCode = pairingCode;
        if ((i & 2) == 0) {
            // Must equal the default the encoder skips, or an omitted version would decode to a
            // different value.
            this.version = 1;
        } else {
            this.version = i2;
        }
        if ((i & 4) == 0) {
            this.deviceModel = null;
        } else {
            this.deviceModel = str;
        }
        if ((i & 8) == 0) {
            this.deviceName = null;
        } else {
            this.deviceName = str2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterRequestBody)) {
            return false;
        }
        RegisterRequestBody registerRequestBody = (RegisterRequestBody) obj;
        return zl.o_2.a(this.pairingCode, registerRequestBody.pairingCode) && this.version == registerRequestBody.version && zl.o_2.a(this.deviceModel, registerRequestBody.deviceModel) && zl.o_2.a(this.deviceName, registerRequestBody.deviceName);
    }

    @Override
    public int hashCode() {
        int result = (((this.pairingCode.hashCode() * 31) + this.version) * 31) + (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        return (result * 31) + (this.deviceName != null ? this.deviceName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RegisterRequestBody(pairingCode=" + this.pairingCode + ", version=" + this.version + ", deviceModel=" + this.deviceModel + ", deviceName=" + this.deviceName + ')';
    }

    public static final class RegisterRequestBodySerializer implements h0_2 {
        public static final RegisterRequestBodySerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            RegisterRequestBodySerializer registerRequestBodySerializer = new RegisterRequestBodySerializer();
            INSTANCE = registerRequestBodySerializer;
            // Names are registered in index order 0 to 3, and the true flags mark exactly the
            // fields the constructor gives defaults.
            j1_2 desc = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.RegisterRequestBody", registerRequestBodySerializer, 4);
            desc.b("pairingCode", false);
            desc.b("version", true);
            desc.b("deviceModel", true);
            desc.b("deviceName", true);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            RegisterRequestBody body = (RegisterRequestBody) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(body, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            output.t(desc, 0, body.pairingCode);

            // Optional fields are written only when they differ from their defaults or the format asks for defaults.
            if (output.f(desc) || body.version != 1) {
                output.D(1, body.version, desc);
            }

            if (output.f(desc) || body.deviceModel != null) {
                output.l(desc, 2, v1_2.INSTANCE, body.deviceModel);
            }

            if (output.f(desc) || body.deviceName != null) {
                output.l(desc, 3, v1_2.INSTANCE, body.deviceName);
            }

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
            String str3 = null;
            boolean reading = true;
            int i = 0;
            int i2 = 0;

            while (reading) {
                // -1 ends the object; fields may arrive in any order, and any index outside 0 to 3
                // throws.
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new t_2(index);
                            }

                            str3 = (String) input.A(desc, 3, v1_2.INSTANCE, str3);
                            i |= 8;
                        } else {
                            str2 = (String) input.A(desc, 2, v1_2.INSTANCE, str2);
                            i |= 4;
                        }
                    } else {
                        // If version never arrives, i2 stays 0 but bit 2 stays clear, so the
                        // constructor uses 1 instead.
                        i2 = input.h(desc, 1);
                        i |= 2;
                    }
                } else {
                    str = input.s(desc, 0);
                    i |= 1;
                }
            }

            input.c(desc);
            return new RegisterRequestBody(i, str, i2, str2, str3);
        }

        @Override
        public final fp.c_2<?>[] e() {
            // One serializer per field in index order; only the two nullable strings are wrapped
            // by gp.a_2.c.
            return new fp.c_2[]{v1_2.INSTANCE, o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE)};
        }
    }
}
