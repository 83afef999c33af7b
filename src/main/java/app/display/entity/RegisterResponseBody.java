package app.display.entity;

import fp.t_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Response to registration; all five fields are required and none has a default.
 */
@fp.l_2
public final class RegisterResponseBody extends ResponseBody {
    public static final Companion Companion = new Companion();
    public final String idAccount;
    public final String idCustomerDisplay;
    public final String idDevice;
    public final String idSalesPoint;
    public final int version;

    public static final class Companion {
        public final fp.c_2<RegisterResponseBody> serializer() {
            return RegisterResponseBodySerializer.INSTANCE;
        }
    }

    /**
     * Mask 31 is binary 11111, one bit per field: 1 idCustomerDisplay, 2 idAccount, 4
     * idSalesPoint, 8 idDevice, 16 version. Any missing bit, for example i = 15 with no version,
     * stops construction.
     */
    public RegisterResponseBody(int i, String idCustomerDisplay, String idAccount, String idSalesPoint, String idDevice, int i2) {
        super(0);
        // Each bit of i marks a field that was present in the decoded input; all five are required.
        if (31 != (i & 31)) {
            RegisterResponseBodySerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(i, 31, RegisterResponseBodySerializer.descriptor);
            throw null;
        }
        this.idCustomerDisplay = idCustomerDisplay;
        this.idAccount = idAccount;
        this.idSalesPoint = idSalesPoint;
        this.idDevice = idDevice;
        this.version = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResponseBody)) {
            return false;
        }
        RegisterResponseBody registerResponseBody = (RegisterResponseBody) obj;
        return zl.o_2.a(this.idCustomerDisplay, registerResponseBody.idCustomerDisplay) && zl.o_2.a(this.idAccount, registerResponseBody.idAccount) && zl.o_2.a(this.idSalesPoint, registerResponseBody.idSalesPoint) && zl.o_2.a(this.idDevice, registerResponseBody.idDevice) && this.version == registerResponseBody.version;
    }

    @Override
    public int hashCode() {
        // All five fields feed the hash, folded in declaration order with multiplier 31, the same
        // set equals compares.
        return (((((((this.idCustomerDisplay.hashCode() * 31) + this.idAccount.hashCode()) * 31) + this.idSalesPoint.hashCode()) * 31) + this.idDevice.hashCode()) * 31) + this.version;
    }

    @Override
    public String toString() {
        return "RegisterResponseBody(idCustomerDisplay=" + this.idCustomerDisplay + ", idAccount=" + this.idAccount + ", idSalesPoint=" + this.idSalesPoint + ", idDevice=" + this.idDevice + ", version=" + this.version + ')';
    }

    public static final class RegisterResponseBodySerializer implements jp.h0_2 {
        public static final RegisterResponseBodySerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            RegisterResponseBodySerializer registerResponseBodySerializer = new RegisterResponseBodySerializer();
            INSTANCE = registerResponseBodySerializer;
            // Field indices follow this registration order, and the encoder and decoder both use 0
            // to 4 in it; every flag is false, matching the full mask in the constructor.
            j1_2 desc = new j1_2("com.torvifen.kmp.customerdisplay.entity.network.RegisterResponseBody", registerResponseBodySerializer, 5);
            desc.b("idCustomerDisplay", false);
            desc.b("idAccount", false);
            desc.b("idSalesPoint", false);
            desc.b("idDevice", false);
            desc.b("version", false);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            RegisterResponseBody body = (RegisterResponseBody) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(body, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Every field is written unconditionally, since none is optional.
            output.t(desc, 0, body.idCustomerDisplay);
            output.t(desc, 1, body.idAccount);
            output.t(desc, 2, body.idSalesPoint);
            output.t(desc, 3, body.idDevice);
            output.D(4, body.version, desc);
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
            String str4 = null;
            boolean reading = true;
            int i = 0;
            int i2 = 0;

            while (reading) {
                // -1 ends the object; any index other than 0 to 4 throws.
                int index = input.d(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }

                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new t_2(index);
                                }

                                // i2 stays 0 only when version is absent, and then bit 16 is clear
                                // and construction fails.
                                i2 = input.h(desc, 4);
                                i |= 16;
                            } else {
                                str4 = input.s(desc, 3);
                                i |= 8;
                            }
                        } else {
                            str3 = input.s(desc, 2);
                            i |= 4;
                        }
                    } else {
                        str2 = input.s(desc, 1);
                        i |= 2;
                    }
                } else {
                    str = input.s(desc, 0);
                    i |= 1;
                }
            }

            input.c(desc);
            return new RegisterResponseBody(i, str, str2, str3, str4, i2);
        }

        @Override
        public final fp.c_2<?>[] e() {
            // Four string serializers then one int serializer, in field index order.
            return new fp.c_2[]{v1_2.INSTANCE, v1_2.INSTANCE, v1_2.INSTANCE, v1_2.INSTANCE, o0_2.INSTANCE};
        }
    }
}
