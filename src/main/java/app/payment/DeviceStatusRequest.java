package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Richiesta di informazioni sulle componenti periferiche (hopper, riciclatore, ...)
 * @property type int Tipo di richiesta (predefinito 20)
 * @property operatorName nome dell'operatore
 */
@fp.l_2
public final class DeviceStatusRequest extends RequestBase {

    public final int type;

    public final String operatorName;

    public static final DeviceStatusRequestCompanion Companion = new DeviceStatusRequestCompanion();

    /**
     * Two requests are equal when type and operatorName match; operatorName may be null on either
     * side.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceStatusRequest) {
                if (this.type == ((DeviceStatusRequest)other).type && zl.o_2.a(operatorName, ((DeviceStatusRequest)other).operatorName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes type * 31 + operatorName hash. For example, type 20 with a null name gives 620.
        int typeHash = type * 31;
        String name = operatorName;
        int nameHash = name != null ? name.hashCode() : 0;
        return typeHash + nameHash;
    }

    @Override
    public final String toString() {
        return "DeviceStatusRequest(type=" + this.type + ", operatorName=" + operatorName + ")";
    }

    /**
     * Bit 1 of defaults replaces the given type with 20. operatorName is always null here.
     */
    public DeviceStatusRequest(int type, int defaults) {
        if ((defaults & 1) != 0) {
            type = 20;
        }
        this.type = type;
        this.operatorName = null;
    }

    public DeviceStatusRequest() {
        // Mask 3 sets bit 1, so the resulting type is 20 regardless of the 0 passed in.
        this(0, 3);
    }

    public static final class DeviceStatusRequestCompanion {

        public final fp.c_2<DeviceStatusRequest> serializer() {
            return DeviceStatusRequest.DeviceStatusRequestSerializer.INSTANCE;
        }
    }
    /**
     * Used by the decoder. A missing "tipo" falls back to 20 and a missing "opName" to null,
     * matching the encoder's omitted defaults.
     */
    public DeviceStatusRequest(int seen, int type, String operatorName) {
        super(0);
        if ((seen & 1) == 0) {
            this.type = 20;
        } else {
            this.type = type;
        }

        if ((seen & 2) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }

    }
    public static final class DeviceStatusRequestSerializer implements jp.h0_2 {
        public static final j1_2 descriptor;
        public static final DeviceStatusRequest.DeviceStatusRequestSerializer INSTANCE;


        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            DeviceStatusRequest request = (DeviceStatusRequest)value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(request, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // type is omitted when it equals the default 20, unless the output asks for defaults
            // to be encoded. Decoding restores 20.
            if (output.f(desc) || request.type != 20) {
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
            // seen collects bit 1 for index 0 and bit 2 for index 1, in whatever order fields
            // arrive.
            int seen = 0;
            int type = 0;
            boolean reading = true;

            while (reading) {
                // An index of -1 ends the object; an index outside the descriptor raises an error.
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
            return new DeviceStatusRequest(seen, type, operatorName);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            // Index 0 is a non-null int and index 1 is a nullable string. Keep this in the
            // descriptor's order.
            return new fp.c_2[]{o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
        }

        static {
            DeviceStatusRequest.DeviceStatusRequestSerializer serializer = new DeviceStatusRequest.DeviceStatusRequestSerializer();
            INSTANCE = serializer;
            // Field names on the wire are "tipo" and "opName"; both are optional.
            j1_2 desc = new j1_2("DeviceStatusRequest", serializer, 2);
            desc.b("tipo", true);
            desc.b("opName", true);
            descriptor = desc;
        }
    }


}
