package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class PaymentResponseError extends StatusBase {
    public static final PaymentResponseError.PaymentResponseErrorCompanion Companion = new PaymentResponseError.PaymentResponseErrorCompanion();
    public final int status3;
    public final Integer mess;
    public final int requestNumber;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentResponseError(int seen1, Integer status, String errorMessage, int status3, Integer mess, int requestNumber) {
        // 20 is bits 4+16: "req_status" and "tipo" are required; the optional mess is bit 8.
        if (20 != (seen1 & 20)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen1, 20, PaymentResponseErrorSerializer.descriptor);
            throw null;
        }
        // The base class resolves status and errorMessage from bits 1 and 2 of the same mask.
        super(seen1, status, errorMessage);
        this.status3 = status3;
        if ((seen1 & 8) == 0) {
            this.mess = null;
        } else {
            this.mess = mess;
        }

        // requestNumber has no default here; the required-bit check above guarantees it was read.
        this.requestNumber = requestNumber;
    }


    @Override
    public final Integer getStatus() {
        return this.status3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResponseError)) {
            return false;
        }
        PaymentResponseError error = (PaymentResponseError) other;
        if (this.status3 != error.status3) {
            return false;
        }
        if (!zl.o_2.a(this.mess, error.mess)) {
            return false;
        }
        return this.requestNumber == error.requestNumber;
    }

    @Override
    public final int hashCode() {
        int result = this.status3 * 31;
        // Example: status3 2, mess null, requestNumber 1 gives (62 + 0) * 31 + 1 = 1923.
        return (result + (this.mess == null ? 0 : this.mess.hashCode())) * 31 + this.requestNumber;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.h(new StringBuilder("PaymentResponseError(status=").append(this.status3)
                .append(", mess=").append(this.mess)
                .append(", requestNumber="), this.requestNumber, ')');
    }

    public static final class PaymentResponseErrorSerializer implements jp.h0_2 {
        public static final PaymentResponseErrorSerializer INSTANCE = new PaymentResponseErrorSerializer();
        public static final j1_2 descriptor;

        static {
            // Slots 0 and 1 are the inherited status fields; unlike PaymentResponse, "mess" here
            // is a nullable int and "tipo" sits last, at index 4.
            j1_2 desc = new j1_2("PaymentResponseError", INSTANCE, 5);
            desc.b("status", true);
            desc.b("errorMessage", true);
            desc.b("req_status", false);
            desc.b("mess", true);
            desc.b("tipo", false);
            descriptor = desc;
        }

        @Override
        public final fp.c_2<?>[] e() {
            o0_2 intSerializer = o0_2.INSTANCE;
            v1_2 stringSerializer = v1_2.INSTANCE;
            // Order must match the descriptor, including the nullable int serializer used for
            // mess.
            return new fp.c_2[] {gp.a_2.c(intSerializer), gp.a_2.c(stringSerializer), intSerializer, gp.a_2.c(intSerializer), intSerializer};
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            PaymentResponseError self = (PaymentResponseError) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(self, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Inherited fields are written first so slots 0 and 1 match the descriptor.
            StatusBase.write$Self(self, output, desc);
            output.D(2, self.status3, desc);
            // A null mess is omitted unless defaults are requested.
            if(output.f(desc) || self.mess != null) {
                output.l(desc, 3, o0_2.INSTANCE, self.mess);
            }
            output.D(4, self.requestNumber, desc);
            output.c(desc);
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            Integer status = null;
            String errorMessage = null;
            Integer mess = null;
            boolean decoding = true;
            int seen = 0;
            int status3 = 0;
            int requestNumber = 0;
            while (decoding) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        status = (Integer) input.A(desc, 0, o0_2.INSTANCE, status);
                        seen |= 1;
                        break;
                    case 1:
                        errorMessage = (String) input.A(desc, 1, v1_2.INSTANCE, errorMessage);
                        seen |= 2;
                        break;
                    case 2:
                        status3 = input.h(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        mess = (Integer) input.A(desc, 3, o0_2.INSTANCE, mess);
                        seen |= 8;
                        break;
                    case 4:
                        requestNumber = input.h(desc, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new fp.t_2(index);
                }
            }

            input.c(desc);
            return new PaymentResponseError(seen, status, errorMessage, status3, mess, requestNumber);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentResponseErrorCompanion {
        public final fp.c_2<PaymentResponseError> serializer() {
            return PaymentResponseErrorSerializer.INSTANCE;
        }
    }

}
