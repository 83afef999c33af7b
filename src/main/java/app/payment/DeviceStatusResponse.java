package app.payment;

import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

/**
 * Risposta ad una richiesta informazioni sulle componenti periferiche
 * [DeviceStatusRequest]
 * @property tipoRequest valore della richiesta
 * @property typeRequestStatus stato della richiesta
 * @property recycler dettagli del riciclatore [RecyclerStatus]
 * @property hopper stato dell'hopper [HopperStatus]
 */
@fp.l_2
public final class DeviceStatusResponse extends StatusBase {

    public final Integer tipoRequest;

    public final Integer typeRequestStatus;

    public final RecyclerStatus recycler;

    public final HopperStatus hopper;

    public static final DeviceStatusResponseCompanion Companion = new DeviceStatusResponseCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceStatusResponse) {
                // Equality compares only the four fields of this class. status and errorMessage
                // from StatusBase are ignored, and so is hashCode.
                if (zl.o_2.a(this.tipoRequest, ((DeviceStatusResponse)other).tipoRequest) && zl.o_2.a(this.typeRequestStatus, ((DeviceStatusResponse)other).typeRequestStatus) && zl.o_2.a(this.recycler, ((DeviceStatusResponse)other).recycler) && zl.o_2.a(this.hopper, ((DeviceStatusResponse)other).hopper)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hopperHash = 0;
        int tipoHash = this.tipoRequest != null ? this.tipoRequest.hashCode() : 0;
        byte prime = 31;
        int statusHash = this.typeRequestStatus != null ? this.typeRequestStatus.hashCode() : 0;
        int recyclerHash = this.recycler != null ? this.recycler.hashCode() : 0;
        if (this.hopper != null) {
            hopperHash = this.hopper.hashCode();
        }

        // Standard 31-multiplier combination where null fields count as 0. For example, tipo 1 and
        // status 2 with no recycler or hopper give (1*31+2)*31*31 = 31713.
        return ((tipoHash * prime + statusHash) * prime + recyclerHash) * prime + hopperHash;
    }

    @Override
    public final String toString() {
        return "DeviceStatusResponse(tipoRequest=" + this.tipoRequest + ", typeRequestStatus=" + this.typeRequestStatus + ", recycler=" + this.recycler + ", hopper=" + this.hopper + ")";
    }

    public DeviceStatusResponse() {
        // The no-argument instance has status 1 and every other field null.
        super(Integer.valueOf(1), null);
        this.tipoRequest = null;
        this.typeRequestStatus = null;
        this.recycler = null;
        this.hopper = null;
    }



    public final static class DeviceStatusResponseCompanion {

        public final fp.c_2<DeviceStatusResponse> serializer() {
            return DeviceStatusResponse.DeviceStatusResponseSerializer.INSTANCE;
        }
    }
    public static final class DeviceStatusResponseSerializer implements jp.h0_2 {
        public static final j1_2 descriptor;
        public static final DeviceStatusResponse.DeviceStatusResponseSerializer INSTANCE;

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            DeviceStatusResponse response = (DeviceStatusResponse)value;
            zl.o_2.f(encoder, "encoder");
            zl.o_2.f(response, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // Fields 0 and 1 are inherited and go first, so this class's fields continue at
            // indexes 2 to 5.
            StatusBase.write(response, output, desc);
            // Each nullable field is skipped when null, unless the output asks for defaults to be
            // encoded. A decoded missing field becomes null again.
            if (output.f(desc) || response.tipoRequest != null) {
                output.l(desc, 2, o0_2.INSTANCE, response.tipoRequest);
            }

            if (output.f(desc) || response.typeRequestStatus != null) {
                output.l(desc, 3, o0_2.INSTANCE, response.typeRequestStatus);
            }

            if (output.f(desc) || response.recycler != null) {
                output.l(desc, 4, RecyclerStatus.RecyclerStatusSerializer.INSTANCE, response.recycler);
            }

            if (output.f(desc) || response.hopper != null) {
                output.l(desc, 5, HopperStatus.HopperStatusSerializer.INSTANCE, response.hopper);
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
            Integer tipoRequest = null;
            Integer typeRequestStatus = null;
            RecyclerStatus recycler = null;
            HopperStatus hopper = null;
            // Bits 1 and 2 are for the base fields and bits 4, 8, 16 and 32 for indexes 2 to 5.
            // The whole mask goes to the constructor, which passes it to StatusBase.
            int seen = 0;
            boolean reading = true;

            while (reading) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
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
                        tipoRequest = (Integer) input.A(desc, 2, o0_2.INSTANCE, tipoRequest);
                        seen |= 4;
                        break;
                    case 3:
                        typeRequestStatus = (Integer) input.A(desc, 3, o0_2.INSTANCE, typeRequestStatus);
                        seen |= 8;
                        break;
                    case 4:
                        recycler = (RecyclerStatus) input.A(desc, 4, RecyclerStatus.RecyclerStatusSerializer.INSTANCE, recycler);
                        seen |= 16;
                        break;
                    case 5:
                        hopper = (HopperStatus) input.A(desc, 5, HopperStatus.HopperStatusSerializer.INSTANCE, hopper);
                        seen |= 32;
                        break;
                    default:
                        throw new fp.t_2(index);
                }
            }

            input.c(desc);
            // Fields absent from the input arrive as null through the seen-mask constructor.
            return new DeviceStatusResponse(seen, status, errorMessage, tipoRequest, typeRequestStatus, recycler, hopper);
        }


        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            // The order must match the descriptor indexes 0 to 5, and every entry is nullable.
            fp.c_2[] serializers = new fp.c_2[6];
            o0_2 intSerializer = o0_2.INSTANCE;
            serializers[0] = gp.a_2.c(intSerializer);
            serializers[1] = gp.a_2.c(v1_2.INSTANCE);
            serializers[2] = gp.a_2.c(intSerializer);
            serializers[3] = gp.a_2.c(intSerializer);
            serializers[4] = gp.a_2.c(RecyclerStatus.RecyclerStatusSerializer.INSTANCE);
            serializers[5] = gp.a_2.c(HopperStatus.HopperStatusSerializer.INSTANCE);
            return serializers;
        }

        static {
            DeviceStatusResponse.DeviceStatusResponseSerializer serializer = new DeviceStatusResponse.DeviceStatusResponseSerializer();
            INSTANCE = serializer;
            // Wire names differ from the field names: tipoRequest is "tipo" and typeRequestStatus
            // is "req_status".
            j1_2 desc = new j1_2("DeviceStatusResponse", serializer, 6);
            desc.b("status", true);
            desc.b("errorMessage", true);
            desc.b("tipo", true);
            desc.b("req_status", true);
            desc.b("recycler", true);
            desc.b("hopper", true);
            descriptor = desc;
        }
    }
    /**
     * Bits above 2 select this class's fields; the low two bits are read by StatusBase.
     */
    public DeviceStatusResponse(int seen, Integer status, String errorMessage, Integer tipoRequest, Integer typeRequestStatus, RecyclerStatus recycler, HopperStatus hopper) {
        super(seen, status, errorMessage);
        if ((seen & 4) == 0) {
            this.tipoRequest = null;
        } else {
            this.tipoRequest = tipoRequest;
        }

        if ((seen & 8) == 0) {
            this.typeRequestStatus = null;
        } else {
            this.typeRequestStatus = typeRequestStatus;
        }

        if ((seen & 16) == 0) {
            this.recycler = null;
        } else {
            this.recycler = recycler;
        }

        if ((seen & 32) == 0) {
            this.hopper = null;
        } else {
            this.hopper = hopper;
        }

    }
}
