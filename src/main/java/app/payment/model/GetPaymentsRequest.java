package app.payment.model;

import fp.l_2;
import fp.t_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v0_2;

import kp.j_2;
import kp.q_2;

import zl.o_2;

/**
 * Request for the payments of one device, with optional metadata.
 */
@l_2
public final class GetPaymentsRequest {

    public static final GetPaymentsRequestCompanion Companion = new GetPaymentsRequestCompanion();

    public final j_2 metadata;
    public final long idDevice;

    /**
     * Direct constructor. metadata may be null, and that null is then omitted on encode unless
     * defaults are forced.
     */
    public GetPaymentsRequest(long idDevice, j_2 metadata) {
        this.idDevice = idDevice;
        this.metadata = metadata;
    }


    /**
     * Deserializer constructor. Bit 1 (idDevice) is required and bit 2 (metadata) is optional.
     * Without bit 1 it goes to Q and does not return normally.
     */
    public GetPaymentsRequest(int seen, long idDevice, j_2 metadata) {
        if (1 != (seen & 1)) {
            GetPaymentsRequestSerializer.INSTANCE.getClass();
            io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 1, GetPaymentsRequestSerializer.descriptor);
            throw null;
        }
        this.idDevice = idDevice;
        if ((seen & 2) == 0) {
            this.metadata = null;
        } else {
            this.metadata = metadata;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPaymentsRequest)) {
            return false;
        }
        GetPaymentsRequest other = (GetPaymentsRequest) obj;
        long otherIdDevice = other.idDevice;
        long ownIdDevice = this.idDevice;
        if (ownIdDevice != otherIdDevice) {
            return false;
        }
        return o_2.a(this.metadata, other.metadata);
    }

    @Override
    public final int hashCode() {
        long ownIdDevice = this.idDevice;
        // Folds the 64-bit id to an int the same way Long.hashCode does. For example, id
        // 0x100000001 gives 1 ^ 1 = 0, then 0 * 31 = 0.
        int deviceHash = ((int) (ownIdDevice ^ (ownIdDevice >>> 32))) * 31;
        j_2 ownMetadata = this.metadata;
        return (ownMetadata == null ? 0 : ownMetadata.hashCode()) + deviceHash;
    }

    @Override
    public final String toString() {
        return "GetPaymentsRequest(idDevice=" + this.idDevice + ", metadata=" + this.metadata + ")";
    }

    public static final class GetPaymentsRequestCompanion {

        public final fp.c_2<GetPaymentsRequest> serializer() {
            return GetPaymentsRequestSerializer.INSTANCE;
        }
    }

    public static final class GetPaymentsRequestSerializer implements h0_2 {
        public static final GetPaymentsRequestSerializer INSTANCE = new GetPaymentsRequestSerializer();
        public static final j1_2 descriptor;

        static {
            j1_2 desc = new j1_2("com.torvifen.kmp.payments.model.GetPaymentsRequest", INSTANCE, 2);
            desc.b("idDevice", false);
            desc.b("metadata", true);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            GetPaymentsRequest request = (GetPaymentsRequest) obj;
            o_2.f(encoder, "encoder");
            o_2.f(request, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // idDevice is always written, even when it is 0, because it is a required element.
            output.m(desc, 0, request.idDevice);
            boolean forceMetadata = output.f(desc);
            j_2 metadata = request.metadata;
            if (forceMetadata || metadata != null) {
                output.l(desc, 1, q_2.INSTANCE, metadata);
            }
            output.c(desc);
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            j1_2 desc = descriptor;
            ip.c_2 input = decoder.b(desc);
            input.u();
            j_2 metadata = null;
            // This 0 is only a placeholder. If the element is absent, seen lacks bit 1 and the
            // constructor rejects the input.
            long idDevice = 0L;
            boolean reading = true;
            int seen = 0;
            // Reads elements until the decoder reports the end of the structure (-1)
            while (reading) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        idDevice = input.m(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // A repeated metadata element replaces the earlier one. seen keeps only
                        // the bit.
                        metadata = (j_2) input.A(desc, 1, q_2.INSTANCE, metadata);
                        seen |= 2;
                        continue;
                    default:
                        throw new t_2(index);
                }
            }
            input.c(desc);
            return new GetPaymentsRequest(seen, idDevice, metadata);
        }

        @Override
        public final fp.c_2<?>[] e() {
            return new fp.c_2[]{v0_2.INSTANCE, gp.a_2.c(q_2.INSTANCE)};
        }
    }
}
