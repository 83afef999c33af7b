package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Richiesta di conclusione ritiro banconote
 * @property type int Tipo di richiesta (predefinito 12)
 * @property operatorName nome dell'operatore
 */
@fp.l_2
public final class EndWithdrawalRequest extends RequestBase {

    public final int type;

    public final String operatorName;

    public static final EndWithdrawalRequestCompanion Companion = new EndWithdrawalRequestCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EndWithdrawalRequest) {
                if (this.type == ((EndWithdrawalRequest)other).type && zl.o_2.a(operatorName, ((EndWithdrawalRequest)other).operatorName)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int typeHash = type * 31;
        String name = operatorName;
        return typeHash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EndWithdrawalRequest(type=" + this.type + ", operatorName=" + operatorName + ")";
    }

    /**
     * The argument is ignored: type is always 12 and operatorName always null.
     */
    public EndWithdrawalRequest(int type) {


        this.type = 12;
        this.operatorName = null;
    }

    public EndWithdrawalRequest() {
        this(0);

    }

    /**
     * Used by the decoder. A missing "tipo" falls back to 12 and a missing "opName" to null.
     */
    public EndWithdrawalRequest(int seen, int type, String operatorName) {
        super(0);
        if ((seen & 1) == 0) {
            this.type = 12;
        } else {
            this.type = type;
        }

        if ((seen & 2) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }

    }

    public final static class EndWithdrawalRequestSerializer implements jp.h0_2 {
        public final static j1_2 descriptor;
        public final static EndWithdrawalRequest.EndWithdrawalRequestSerializer INSTANCE;


        @Override
        public final hp.e_2 a() {
            return descriptor;
        }


        @Override
        public final void b(ip.f_2 encoder, Object value) {
            EndWithdrawalRequest request = (EndWithdrawalRequest)value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(request, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // type is omitted when it equals the default 12, unless the output asks for defaults
            // to be encoded. Decoding restores 12.
            if (output.f(desc) || request.type != 12) {
                output.D(0, request.type, desc);
            }

            if (output.f(desc) || request.operatorName != null) {
                output.l(desc, 1, v1_2.INSTANCE, request.operatorName);
            }

            output.c(desc);
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            zl.o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            String operatorName = null;
            // seen gets bit 1 for "tipo" and bit 2 for "opName".
            int seen = 0;
            int type = 0;
            boolean reading = true;

            while (reading) {
                // An index of -1 ends the object; any other unknown index raises an error.
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = input.h(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        operatorName = (String) input.A(desc, 1, v1_2.INSTANCE, operatorName);
                        seen |= 2;
                        break;
                    default:
                        throw new fp.t_2(index);
                }
            }

            input.c(desc);
            return new EndWithdrawalRequest(seen, type, operatorName);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            // Index 0 is a non-null int and index 1 is a nullable string, matching the descriptor.
            return new fp.c_2[]{o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
        }

        static {
            EndWithdrawalRequest.EndWithdrawalRequestSerializer serializer = new EndWithdrawalRequest.EndWithdrawalRequestSerializer();
            INSTANCE = serializer;
            // Same wire names as DeviceStatusRequest, with a default type of 12 instead of 20.
            j1_2 desc = new j1_2("EndWithdrawalRequest", serializer, 2);
            desc.b("tipo", true);
            desc.b("opName", true);
            descriptor = desc;
        }
    }

    public static final class EndWithdrawalRequestCompanion {

        public final fp.c_2<EndWithdrawalRequest> serializer() {
            return EndWithdrawalRequestSerializer.INSTANCE;
        }
    }

}
