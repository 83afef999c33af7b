package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class PaymentResponse extends StatusBase {
    public static final PaymentResponseCompanion Companion = new PaymentResponseCompanion();
    public final int requestNumber;
    public final int amount;
    public final int status2;
    public final String id;
    public final String mess;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentResponse(int seen1, Integer status, String errorMessage, int requestNumber, int amount, int status2, String id, String mess) {
        // 60 is bits 4+8+16+32: requestNumber, amount, status2 and id are required; a mask missing
        // any of them is rejected. Bits 1 and 2 belong to the base fields.
        if (60 != (seen1 & 60)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen1, 60, PaymentResponseSerializer.descriptor);
            throw null;
        }
        // The base class receives the full seen mask to resolve its own optional status and
        // errorMessage.
        super(seen1, status, errorMessage);
        this.requestNumber = requestNumber;
        this.amount = amount;
        this.status2 = status2;
        this.id = id;
        // Bit 64 is "mess"; absent means null.
        if ((seen1 & 64) == 0) {
            this.mess = null;
        } else {
            this.mess = mess;
        }
    }

    /**
     * The status reported is the "req_status" value, not the base "status" slot.
     */
    @Override
    public final Integer getStatus() {
        return this.status2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResponse)) {
            return false;
        }
        PaymentResponse response = (PaymentResponse) other;
        if (this.requestNumber != response.requestNumber) {
            return false;
        }
        if (this.amount != response.amount) {
            return false;
        }
        if (this.status2 != response.status2) {
            return false;
        }
        if (!zl.o_2.a(this.id, response.id)) {
            return false;
        }
        if (!zl.o_2.a(this.mess, response.mess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: 1, 500, 0 gives ((31 + 500) * 31 + 0) * 31 = 510291 before id and mess are
        // folded in.
        int result = ((this.requestNumber * 31 + this.amount) * 31 + this.status2) * 31;
        int withId = androidx.lifecycle.h0_2.c(this.id, result, 31);
        return withId + (this.mess == null ? 0 : this.mess.hashCode());
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("PaymentResponse(requestNumber=").append(this.requestNumber)
                .append(", amount=").append(this.amount)
                .append(", status=").append(this.status2)
                .append(", id=").append(this.id)
                .append(", mess="), this.mess, ')');
    }

    public static final class PaymentResponseSerializer implements jp.h0_2 {
        public static final PaymentResponseSerializer INSTANCE = new PaymentResponseSerializer();
        public static final j1_2 descriptor;

        static {
            // Slots 0 and 1 are the inherited status fields and must stay first so the base
            // writer's indices line up; slots 2 to 6 are this class's own.
            j1_2 desc = new j1_2("PaymentResponse", INSTANCE, 7);
            desc.b("status", true);
            desc.b("errorMessage", true);
            desc.b("tipo", false);
            desc.b("importo", false);
            desc.b("req_status", false);
            desc.b("id", false);
            desc.b("mess", true);
            descriptor = desc;
        }

        @Override
        public final fp.c_2<?>[] e() {
            o0_2 intSerializer = o0_2.INSTANCE;
            v1_2 stringSerializer = v1_2.INSTANCE;
            // Order must match the descriptor: nullable int, nullable string, three ints, non-null
            // id, nullable mess.
            return new fp.c_2[] {gp.a_2.c(intSerializer), gp.a_2.c(stringSerializer), intSerializer, intSerializer, intSerializer, stringSerializer, gp.a_2.c(stringSerializer)};
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            PaymentResponse self = (PaymentResponse) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(self, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The base fields are written first, into slots 0 and 1.
            StatusBase.write$Self(self, output, desc);
            output.D(2, self.requestNumber, desc);
            output.D(3, self.amount, desc);
            output.D(4, self.status2, desc);
            // id is written unconditionally as a non-null string.
            output.t(desc, 5, self.id);
            // A null mess is omitted unless defaults are requested.
            if(output.f(desc) || self.mess != null) {
                output.l(desc, 6, v1_2.INSTANCE, self.mess);
            }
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
            String id = null;
            String mess = null;
            boolean decoding = true;
            int seen = 0;
            int requestNumber = 0;
            int amount = 0;
            int status2 = 0;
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
                        requestNumber = input.h(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        amount = input.h(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        status2 = input.h(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        id = input.s(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        mess = (String) input.A(desc, 6, v1_2.INSTANCE, mess);
                        seen |= 64;
                        break;
                    default:
                        throw new fp.t_2(index);
                }
            }

            input.c(desc);
            return new PaymentResponse(seen, status, errorMessage, requestNumber, amount, status2, id, mess);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentResponseCompanion {
        public final fp.c_2<PaymentResponse> serializer() {
            return PaymentResponseSerializer.INSTANCE;
        }
    }

}
