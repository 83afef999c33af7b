package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Cancel request with type 3 and cancel type 2 by default; "id" and "tipo_annullamento" are both
 * required on the wire.
 */
@fp.l_2
public final class PaymentCancelRequest extends RequestBase {
    public static final PaymentCancelRequest.Companion Companion = new PaymentCancelRequest.Companion();

    public final int type;

    public final String transactionId;

    public final int cancelType;

    public final String operatorName;

    public PaymentCancelRequest(String transactionId) {
        // The transaction id is checked for null here; the deserializing path reads it with the
        // non-null string reader instead.
        zl.o_2.f(transactionId, "transactionId");
        this.type = 3;
        this.transactionId = transactionId;
        // Cancel type 2 exists only in this constructor; decoding has no default for it because
        // the element is required.
        this.cancelType = 2;
        this.operatorName = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public PaymentCancelRequest(int seenFields, int type, String transactionId, int cancelType, String operatorName) {
        super(0);
        // Mask 6 needs bits 2 and 4, meaning id and tipo_annullamento; missing either one makes
        // the helper throw, so the following throw is never reached.
        if (6 != (seenFields & 6)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seenFields, 6, PaymentCancelRequestSerializer.descriptor);
            throw null;
        }
        // A missing "tipo" becomes 3, matching the constructor default and the encoder's skip
        // test.
        this.type = (seenFields & 1) == 0 ? 3 : type;
        this.transactionId = transactionId;
        this.cancelType = cancelType;
        if ((seenFields & 8) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentCancelRequest)) {
            return false;
        }
        PaymentCancelRequest paymentCancelRequest = (PaymentCancelRequest) obj;
        if (this.type != paymentCancelRequest.type || !zl.o_2.a(this.transactionId, paymentCancelRequest.transactionId) || this.cancelType != paymentCancelRequest.cancelType) {
            return false;
        }
        String operatorName = this.operatorName;
        String otherOperatorName = paymentCancelRequest.operatorName;
        return zl.o_2.a(operatorName, otherOperatorName);
    }

    @Override
    public final int hashCode() {
        // The hash combines type, transaction id, cancel type and operator name in that order,
        // matching the fields compared in equals.
        int hash = (androidx.lifecycle.h0_2.c(this.transactionId, this.type * 31, 31) + this.cancelType) * 31;
        String operatorName = this.operatorName;
        return hash + (operatorName == null ? 0 : operatorName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentCancelRequest(type=");
        sb.append(this.type);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", cancelType=");
        sb.append(this.cancelType);
        sb.append(", operatorName=");
        return v2_2.c(sb, this.operatorName, ')');
    }

    public static final class Companion {
        public final fp.c_2<PaymentCancelRequest> serializer() {
            return PaymentCancelRequest.PaymentCancelRequestSerializer.INSTANCE;
        }
    }

    public static final class PaymentCancelRequestSerializer implements jp.h0_2 {

        public static final PaymentCancelRequest.PaymentCancelRequestSerializer INSTANCE = new PaymentCancelRequest.PaymentCancelRequestSerializer();

        public static final j1_2 descriptor;

        static {
            j1_2 pluginDescriptor = new j1_2("PaymentCancelRequest", INSTANCE, 4);
            pluginDescriptor.b("tipo", true);
            pluginDescriptor.b("id", false);
            pluginDescriptor.b("tipo_annullamento", false);
            pluginDescriptor.b("opName", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            o0_2 intSerializer = o0_2.INSTANCE;
            return new fp.c_2[]{intSerializer, v1_2.INSTANCE, intSerializer, gp.a_2.c(v1_2.INSTANCE)};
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
            boolean reading = true;
            String operatorName = null;
            String transactionId = null;
            int seenFields = 0;
            int type = 0;
            int cancelType = 0;
            while (reading) {
                int index = input.d(desc);
                if (index != -1) {
                    if (index == 0) {
                        seenFields |= 1;
                        type = input.h(desc, 0);
                    } else if (index == 1) {
                        seenFields |= 2;
                        // The plain string reader is used, not the nullable wrapper, so an
                        // explicit null for "id" is rejected.
                        transactionId = input.s(desc, 1);
                    } else if (index == 2) {
                        seenFields |= 4;
                        cancelType = input.h(desc, 2);
                    } else {
                        if (index != 3) {
                            throw new fp.t_2(index);
                        }
                        seenFields |= 8;
                        operatorName = (String) input.A(desc, 3, v1_2.INSTANCE, operatorName);
                    }
                } else {
                    reading = false;
                }
            }
            input.c(desc);
            return new PaymentCancelRequest(seenFields, type, transactionId, cancelType, operatorName);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            PaymentCancelRequest paymentCancelRequest = (PaymentCancelRequest) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(paymentCancelRequest, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The default type is written only when the format asks for defaults.
            if (output.f(desc) || paymentCancelRequest.type != 3) {
                output.D(0, paymentCancelRequest.type, desc);
            }
            output.t(desc, 1, paymentCancelRequest.transactionId);
            // Cancel type is always written, even at value 2, since the element is required and
            // has no decode default.
            output.D(2, paymentCancelRequest.cancelType, desc);
            if (output.f(desc) || paymentCancelRequest.operatorName != null) {
                output.l(desc, 3, v1_2.INSTANCE, paymentCancelRequest.operatorName);
            }
            output.c(desc);
        }
    }
}
