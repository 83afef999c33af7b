package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class PaymentStatusRequest extends RequestBase {
    public static final PaymentStatusRequest.PaymentStatusRequestCompanion Companion = new PaymentStatusRequest.PaymentStatusRequestCompanion();
    public final int requestNumber;
    public final String id;
    public final String opName;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentStatusRequest(int seen1, int requestNumber, String id, String opName) {
        // Bit 2 is the required "id"; a mask without it is rejected, so id is set from input
        // whenever construction succeeds.
        if (2 != (seen1 & 2)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen1, 2, PaymentStatusRequestSerializer.descriptor);
            throw null;
        }
        super(0);
        // When "tipo" is absent the type number defaults to 2, the same value the convenience
        // constructor uses and the encoder skips.
        if ((seen1 & 1) == 0) {
            this.requestNumber = 2;
        } else {
            this.requestNumber = requestNumber;
        }

        this.id = id;
        if ((seen1 & 4) == 0) {
            this.opName = null;
        } else {
            this.opName = opName;
        }
    }

    /**
     * A status query always uses type number 2 with no opName; id must be non-null.
     */
    public PaymentStatusRequest(String id) {
        super();
        zl.o_2.f(id, "id");
        this.id = id;
        this.opName = null;
        this.requestNumber = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentStatusRequest)) {
            return false;
        }
        PaymentStatusRequest request = (PaymentStatusRequest) other;
        if (this.requestNumber != request.requestNumber) {
            return false;
        }
        if (!zl.o_2.a(this.id, request.id)) {
            return false;
        }
        if (!zl.o_2.a(this.opName, request.opName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: requestNumber 2 gives 62, then the id hash is folded in with factor 31, then
        // the opName hash or 0.
        int result = this.requestNumber * 31;
        int withId = androidx.lifecycle.h0_2.c(this.id, result, 31);
        return withId + (this.opName == null ? 0 : this.opName.hashCode());
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("PaymentStatusRequest(requestNumber=").append(this.requestNumber)
                .append(", id=").append(this.id)
                .append(", opName="), this.opName, ')');
    }

    public static final class PaymentStatusRequestSerializer implements jp.h0_2 {
        public static final PaymentStatusRequestSerializer INSTANCE = new PaymentStatusRequestSerializer();
        public static final j1_2 descriptor;

        static {
            // Slot order fixes decoder and encoder indices 0 to 2; "tipo" holds requestNumber.
            j1_2 desc = new j1_2("PaymentStatusRequest", INSTANCE, 3);
            desc.b("tipo", true);
            desc.b("id", false);
            desc.b("opName", true);
            descriptor = desc;
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[] {o0_2.INSTANCE, v1_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            String id = null;
            String opName = null;
            boolean decoding = true;
            int seen = 0;
            int requestNumber = 0;
            while (decoding) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        requestNumber = input.h(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        id = input.s(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        opName = (String) input.A(desc, 2, v1_2.INSTANCE, opName);
                        seen |= 4;
                        break;
                    default:
                        throw new fp.t_2(index);
                }
            }

            input.c(desc);
            return new PaymentStatusRequest(seen, requestNumber, id, opName);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            PaymentStatusRequest self = (PaymentStatusRequest) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(self, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The default 2 is written only when defaults are requested or the value differs, so a
            // round trip keeps the same type number.
            if(output.f(desc) || self.requestNumber != 2) {
                output.D(0, self.requestNumber, desc);
            }
            // id is always written as a non-null string.
            output.t(desc, 1, self.id);
            if(output.f(desc) || self.opName != null) {
                output.l(desc, 2, v1_2.INSTANCE, self.opName);
            }

            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

    }

    public static final class PaymentStatusRequestCompanion {
        public final fp.c_2<PaymentStatusRequest> serializer() {
            return PaymentStatusRequestSerializer.INSTANCE;
        }
    }

}
