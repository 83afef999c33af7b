package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class PaymentRequest extends RequestBase {
    public static final PaymentRequestCompanion Companion = new PaymentRequestCompanion();
    public final int requestNumber;
    public final int amount;
    public final String opName;

    // Deserialization constructor: seen1 marks which fields were present.
    public PaymentRequest(int seen1, int requestNumber, int amount, String opName) {
        // Bit 2 is the required "importo" field; any seen mask without it is rejected before
        // fields are set, so amount is never left at the decoder's default of 0.
        if (2 != (seen1 & 2)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen1, 2, PaymentRequestSerializer.descriptor);
            throw null;
        }
        super(0);
        // Bit 1 is "tipo"; when absent the type number defaults to 1, matching the convenience
        // constructor and the encoder's skip rule.
        if ((seen1 & 1) == 0) {
            this.requestNumber = 1;
        } else {
            this.requestNumber = requestNumber;
        }

        this.amount = amount;
        // Bit 4 is "opName"; when absent it is null, which is also the value the encoder omits.
        if ((seen1 & 4) == 0) {
            this.opName = null;
        } else {
            this.opName = opName;
        }
    }

    /**
     * Always uses type number 1; opName may be null.
     */
    public PaymentRequest(int amount, String opName) {
        super();
        this.amount = amount;
        this.opName = opName;
        this.requestNumber = 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentRequest)) {
            return false;
        }
        PaymentRequest request = (PaymentRequest) other;
        if (this.requestNumber != request.requestNumber) {
            return false;
        }
        if (this.amount != request.amount) {
            return false;
        }
        if (!zl.o_2.a(this.opName, request.opName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: requestNumber 1, amount 500 gives (31 + 500) * 31 = 16461, plus the opName hash
        // or 0 when null.
        int result = (this.requestNumber * 31 + this.amount) * 31;
        return result + (this.opName == null ? 0 : this.opName.hashCode());
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("PaymentRequest(requestNumber=").append(this.requestNumber)
                .append(", amount=").append(this.amount)
                .append(", opName="), this.opName, ')');
    }

    public static final class PaymentRequestSerializer implements jp.h0_2 {
        public static final PaymentRequestSerializer INSTANCE = new PaymentRequestSerializer();
        public static final j1_2 descriptor;

        static {
            // Slot order here fixes the indices 0 to 2 used by the decoder and encoder; the wire
            // names differ from the field names ("tipo" is requestNumber, "importo" is amount).
            j1_2 desc = new j1_2("PaymentRequest", INSTANCE, 3);
            desc.b("tipo", true);
            desc.b("importo", false);
            desc.b("opName", true);
            descriptor = desc;
        }

        @Override
        public final fp.c_2<?>[] e() {
            // Order must match the descriptor slots; only opName is nullable.
            return new fp.c_2[] {o0_2.INSTANCE, o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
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
            String opName = null;
            boolean decoding = true;
            int seen = 0;
            int requestNumber = 0;
            int amount = 0;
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
                        amount = input.h(desc, 1);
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
            return new PaymentRequest(seen, requestNumber, amount, opName);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            PaymentRequest self = (PaymentRequest) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(self, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The default 1 is written only if the format asks for defaults or the value differs,
            // so a decoded omission gives back the same object.
            if(output.f(desc) || self.requestNumber != 1) {
                output.D(0, self.requestNumber, desc);
            }
            output.D(1, self.amount, desc);
            // A null opName is omitted unless defaults are requested.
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

    public static final class PaymentRequestCompanion {
        public final fp.c_2<PaymentRequest> serializer() {
            return PaymentRequestSerializer.INSTANCE;
        }
    }

}
