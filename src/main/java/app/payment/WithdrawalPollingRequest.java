package app.payment;

import com.bugsnag.android.v2_2;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Request model whose type defaults to 11; only the transaction id is required on the wire.
 */
@fp.l_2
public final class WithdrawalPollingRequest extends RequestBase {
    public static final WithdrawalPollingRequest.Companion Companion = new WithdrawalPollingRequest.Companion();

    public final int type;

    public final String transactionId;

    public final String operatorName;

    public WithdrawalPollingRequest(String transactionId) {
        // Type 11 is this request's default and must match both the decode fallback and the
        // encoder's skip test.
        this.type = 11;
        this.transactionId = transactionId;
        this.operatorName = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public WithdrawalPollingRequest(int seenFields, int type, String transactionId, String operatorName) {
        super(0);
        // Bit 2 is "id", the only required element; when it is missing the helper reports the
        // error and never returns, so the throw only ends the branch for the compiler.
        if (2 != (seenFields & 2)) {
            io.ktor.utils.io.jvm.javaio.j_2.Q(seenFields, 2, WithdrawalPollingRequest.WithdrawalPollingRequestSerializer.descriptor);
            throw null;
        }
        // A missing "tipo" falls back to 11, so input without it decodes like the one-argument
        // constructor.
        this.type = (seenFields & 1) == 0 ? 11 : type;
        // The id may still be null here, because its serializer is the nullable one and an
        // explicit null satisfies the presence check.
        this.transactionId = transactionId;
        if ((seenFields & 4) == 0) {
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
        if (!(obj instanceof WithdrawalPollingRequest)) {
            return false;
        }
        WithdrawalPollingRequest withdrawalPollingRequest = (WithdrawalPollingRequest) obj;
        if (this.type != withdrawalPollingRequest.type) {
            return false;
        }
        if (!zl.o_2.a(this.transactionId, withdrawalPollingRequest.transactionId)) {
            return false;
        }
        return zl.o_2.a(this.operatorName, withdrawalPollingRequest.operatorName);
    }

    @Override
    public final int hashCode() {
        String transactionId = this.transactionId;
        int hash = (this.type * 31 + (transactionId == null ? 0 : transactionId.hashCode())) * 31;
        String operatorName = this.operatorName;
        return hash + (operatorName == null ? 0 : operatorName.hashCode());
    }

    @Override
    public final String toString() {
        return v2_2.c(new StringBuilder("WithdrawalPollingRequest(type=").append(this.type).append(", transactionId=").append(this.transactionId).append(", operatorName="), this.operatorName, ')');
    }

    public static final class Companion {
        public final fp.c_2<WithdrawalPollingRequest> serializer() {
            return WithdrawalPollingRequest.WithdrawalPollingRequestSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalPollingRequestSerializer implements jp.h0_2 {

        public static final WithdrawalPollingRequest.WithdrawalPollingRequestSerializer INSTANCE = new WithdrawalPollingRequest.WithdrawalPollingRequestSerializer();

        public static final j1_2 descriptor;

        static {
            // Element order gives tipo=0, id=1, opName=2 and matches bits 1, 2 and 4 of
            // seenFields.
            j1_2 pluginDescriptor = new j1_2("WithdrawalPollingRequest", INSTANCE, 3);
            pluginDescriptor.b("tipo", true);
            pluginDescriptor.b("id", false);
            pluginDescriptor.b("opName", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE), gp.a_2.c(v1_2.INSTANCE)};
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            int updated;
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            String operatorName = null;
            int seenFields = 0;
            boolean reading = true;
            // The 0 placeholder is never kept; when "tipo" is absent the constructor substitutes
            // 11.
            int type = 0;
            String transactionId = null;
            while (reading) {
                int index = input.d(desc);
                if (index != -1) {
                    if (index == 0) {
                        updated = seenFields | 1;
                        type = input.h(desc, 0);
                    } else if (index == 1) {
                        updated = seenFields | 2;
                        transactionId = (String) input.A(desc, 1, v1_2.INSTANCE, transactionId);
                    } else {
                        if (index != 2) {
                            throw new fp.t_2(index);
                        }
                        updated = seenFields | 4;
                        operatorName = (String) input.A(desc, 2, v1_2.INSTANCE, operatorName);
                    }
                    seenFields = updated;
                } else {
                    reading = false;
                }
            }
            input.c(desc);
            return new WithdrawalPollingRequest(seenFields, type, transactionId, operatorName);
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            WithdrawalPollingRequest withdrawalPollingRequest = (WithdrawalPollingRequest) value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(withdrawalPollingRequest, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // The default type is written only when the format asks for defaults.
            if (output.f(desc) || withdrawalPollingRequest.type != 11) {
                output.D(0, withdrawalPollingRequest.type, desc);
            }
            v1_2 stringSerializer = v1_2.INSTANCE;
            // The id is always written, even when null, because it is a required element.
            output.l(desc, 1, stringSerializer, withdrawalPollingRequest.transactionId);
            if (output.f(desc) || withdrawalPollingRequest.operatorName != null) {
                output.l(desc, 2, stringSerializer, withdrawalPollingRequest.operatorName);
            }
            output.c(desc);
        }
    }
}
