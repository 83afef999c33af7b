package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

@fp.l_2
public final class WithdrawalPollingResponse extends StatusBase {
    public static final WithdrawalPollingResponse.Companion Companion = new WithdrawalPollingResponse.Companion();

    public final int type;

    public final int requestStatus;

    public final String transactionId;

    public final Integer withdrawStatus;

    public final PaymentDetailsWithdrawn paymentDetails;

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public WithdrawalPollingResponse(int seenFields, Integer status, String errorMessage, int type, int requestStatus, String transactionId, Integer withdrawStatus, PaymentDetailsWithdrawn paymentDetails) {
        // The whole bitmask goes to the base constructor, which reads bits 1 and 2 for its own
        // fields.
        super(seenFields, status, errorMessage);
        // Mask 12 needs bits 4 and 8, meaning "tipo" and "req_status"; both are primitive ints
        // with no default, so they must be present.
        if (12 != (seenFields & 12)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seenFields, 12, WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.requestStatus = requestStatus;
        if ((seenFields & 16) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = transactionId;
        }
        if ((seenFields & 32) == 0) {
            this.withdrawStatus = null;
        } else {
            this.withdrawStatus = withdrawStatus;
        }
        if ((seenFields & 64) == 0) {
            this.paymentDetails = null;
        } else {
            this.paymentDetails = paymentDetails;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalPollingResponse)) {
            return false;
        }
        WithdrawalPollingResponse withdrawalPollingResponse = (WithdrawalPollingResponse) obj;
        if (this.type != withdrawalPollingResponse.type) {
            return false;
        }
        if (this.requestStatus != withdrawalPollingResponse.requestStatus) {
            return false;
        }
        if (!zl.o_2.a(this.transactionId, withdrawalPollingResponse.transactionId)) {
            return false;
        }
        if (!zl.o_2.a(this.withdrawStatus, withdrawalPollingResponse.withdrawStatus)) {
            return false;
        }
        return zl.o_2.a(this.paymentDetails, withdrawalPollingResponse.paymentDetails);
    }

    @Override
    public final int hashCode() {
        int requestStatus = this.requestStatus;
        int type = this.type;
        // For example, type=1 and requestStatus=2 give 1*31+2=33 before the remaining fields are
        // folded in. The base fields status and errorMessage are not hashed or compared here.
        int hash = requestStatus + (type * 31);
        String transactionId = this.transactionId;
        int hash2 = (hash * 31) + (transactionId == null ? 0 : transactionId.hashCode());
        Integer withdrawStatus = this.withdrawStatus;
        int hash3 = (hash2 * 31 + (withdrawStatus == null ? 0 : withdrawStatus.hashCode())) * 31;
        PaymentDetailsWithdrawn paymentDetails = this.paymentDetails;
        return hash3 + (paymentDetails == null ? 0 : paymentDetails.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WithdrawalPollingResponse(type=");
        sb.append(this.type);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", withdrawStatus=");
        sb.append(this.withdrawStatus);
        sb.append(", paymentDetails=");
        sb.append(this.paymentDetails);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public final fp.c_2<WithdrawalPollingResponse> serializer() {
            return WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalPollingResponseSerializer implements jp.h0_2 {

        public static final WithdrawalPollingResponse.WithdrawalPollingResponseSerializer INSTANCE = new WithdrawalPollingResponse.WithdrawalPollingResponseSerializer();

        public static final j1_2 descriptor;

        static {
            // The seven elements include the two base fields first, so indices here are offset by
            // 2 compared with this class's own fields.
            j1_2 pluginDescriptor = new j1_2("WithdrawalPollingResponse", INSTANCE, 7);
            pluginDescriptor.b("status", true);
            pluginDescriptor.b("errorMessage", true);
            pluginDescriptor.b("tipo", false);
            pluginDescriptor.b("req_status", false);
            pluginDescriptor.b("id", true);
            pluginDescriptor.b("withdraw_status", true);
            pluginDescriptor.b("payment_details", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{gp.a_2.c(o0_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE), o0_2.INSTANCE, o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(o0_2.INSTANCE), gp.a_2.c(PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE)};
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
            String transactionId = null;
            PaymentDetailsWithdrawn paymentDetails = null;
            Integer status = null;
            Integer withdrawStatus = null;
            String errorMessage = null;
            boolean reading = true;
            int seenFields = 0;
            int requestStatus = 0;
            int type = 0;
            while (reading) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        seenFields |= 1;
                        status = (Integer) input.A(desc, 0, o0_2.INSTANCE, status);
                        continue;
                    case 1:
                        seenFields |= 2;
                        errorMessage = (String) input.A(desc, 1, v1_2.INSTANCE, errorMessage);
                        continue;
                    case 2:
                        seenFields |= 4;
                        type = input.h(desc, 2);
                        continue;
                    case 3:
                        seenFields |= 8;
                        requestStatus = input.h(desc, 3);
                        continue;
                    case 4:
                        seenFields |= 16;
                        transactionId = (String) input.A(desc, 4, v1_2.INSTANCE, transactionId);
                        continue;
                    case 5:
                        // For elements 5 and 6 the bit is set after the read, so if the read
                        // throws the bit stays clear; the object is not built in that case anyway.
                        withdrawStatus = (Integer) input.A(desc, 5, o0_2.INSTANCE, withdrawStatus);
                        seenFields |= 32;
                        continue;
                    case 6:
                        // The nested object is decoded by its own serializer, and any earlier
                        // value is passed in for the repeated-key case.
                        paymentDetails = (PaymentDetailsWithdrawn) input.A(desc, 6, PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE, paymentDetails);
                        seenFields |= 64;
                        continue;
                    default:
                        throw new fp.t_2(index);
                }
            }
            input.c(desc);
            return new WithdrawalPollingResponse(seenFields, status, errorMessage, type, requestStatus, transactionId, withdrawStatus, paymentDetails);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            WithdrawalPollingResponse withdrawalPollingResponse = (WithdrawalPollingResponse) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(withdrawalPollingResponse, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The base class writes elements 0 and 1.
            StatusBase.write(withdrawalPollingResponse, output, desc);
            // Type and request status are always written, since both are required elements with no
            // fallback when decoding.
            output.D(2, withdrawalPollingResponse.type, desc);
            output.D(3, withdrawalPollingResponse.requestStatus, desc);
            if (output.f(desc) || withdrawalPollingResponse.transactionId != null) {
                output.l(desc, 4, v1_2.INSTANCE, withdrawalPollingResponse.transactionId);
            }
            if (output.f(desc) || withdrawalPollingResponse.withdrawStatus != null) {
                output.l(desc, 5, o0_2.INSTANCE, withdrawalPollingResponse.withdrawStatus);
            }
            if (output.f(desc) || withdrawalPollingResponse.paymentDetails != null) {
                output.l(desc, 6, PaymentDetailsWithdrawn.PaymentDetailsWithdrawnSerializer.INSTANCE, withdrawalPollingResponse.paymentDetails);
            }
            output.c(desc);
        }
    }
}
