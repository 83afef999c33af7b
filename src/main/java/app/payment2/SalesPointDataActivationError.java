package app.payment2;

import com.google.gson.annotations.SerializedName;

import fp.l_2;
import fp.t_2;

import io.ktor.utils.io.jvm.javaio.j_2;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.v0_2;

import zl.o_2;

/**
 * Serializable pair of ids; both are nullable Longs but both keys must be present in the input.
 */
@l_2
public final class SalesPointDataActivationError {

    public static final SalesPointDataActivationError.SalesPointDataActivationErrorCompanion Companion = new SalesPointDataActivationError.SalesPointDataActivationErrorCompanion();

    @SerializedName(value = "idSalesPoint")
    public final Long idSalesPoint;

    @SerializedName(value = "idDevice")
    public final Long idDevice;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesPointDataActivationError)) {
            return false;
        }
        SalesPointDataActivationError other = (SalesPointDataActivationError) o;
        if (!o_2.a(this.idSalesPoint, other.idSalesPoint)) {
            return false;
        }
        if (!o_2.a(this.idDevice, other.idDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        if (this.idSalesPoint == null) {
            result = 0;
        } else {
            result = this.idSalesPoint.hashCode();
        }
        result = (result * 31);
        int secondResult;
        if (this.idDevice == null) {
            secondResult = 0;
        } else {
            secondResult = this.idDevice.hashCode();
        }
        result = (result + (secondResult));
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder str_builder = new StringBuilder();
        str_builder.append("SalesPointDataActivationError");
        str_builder.append("(");
        str_builder.append("idSalesPoint");
        str_builder.append("=");
        str_builder.append(this.idSalesPoint);
        str_builder.append(", ");
        str_builder.append("idDevice");
        str_builder.append("=");
        str_builder.append(this.idDevice);
        str_builder.append(")");
        return str_builder.toString();
    }

    // Both fields are required: seen must have bits 0 and 1 set.
    public SalesPointDataActivationError(
            int seen,
            Long idSalesPoint,
            Long idDevice
        ) {
        if (3 != (seen & 3)) {
            SalesPointDataActivationError.SalesPointDataActivationErrorSerializer.INSTANCE.getClass();
            j_2.Q(
                seen,
                3,
                SalesPointDataActivationError.SalesPointDataActivationErrorSerializer.descriptor
            );
            // Reached only if the check above returns normally; it makes the failure path always
            // end in an exception.
            throw null;
        }
        this.idSalesPoint = idSalesPoint;
        this.idDevice = idDevice;
    }

    public static final class SalesPointDataActivationErrorCompanion {

        public final fp.c_2<SalesPointDataActivationError> serializer() {
            return SalesPointDataActivationErrorSerializer.INSTANCE;
        }

    }

    public static final class SalesPointDataActivationErrorSerializer implements h0_2 {

        public static final SalesPointDataActivationErrorSerializer INSTANCE = new SalesPointDataActivationErrorSerializer();

        public static final j1_2 descriptor;

        static {
            // The serial name and the element count 2 must stay in step with the declared fields
            // and the indices below.
            j1_2 serialDescriptor = new j1_2(
                "com.torvifen.fenlevia.self.commons.repository.entity.SalesPointDataActivationError",
                INSTANCE,
                2
            );
            // false marks each element as not optional, matching the required-bit check in the
            // constructor.
            serialDescriptor.b("idSalesPoint", false);
            serialDescriptor.b("idDevice", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }

        @Override
        public final fp.c_2<?>[] c() {
            return k1.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2[] c_2Arr = new fp.c_2[2];
            v0_2 longSerializer = v0_2.INSTANCE;
            // Both element serializers accept null, since either id may be null as long as its key
            // is present.
            c_2Arr[0] = gp.a_2.c(longSerializer);
            c_2Arr[1] = gp.a_2.c(longSerializer);
            return c_2Arr;
        }

        @Override
        public final void b(ip.f_2 encoder, Object value) {
            SalesPointDataActivationError salesPointDataActivationError = (SalesPointDataActivationError) value;
            o_2.f(encoder, "encoder");
            o_2.f(salesPointDataActivationError, "value");
            j1_2 serialDescriptor = descriptor;
            ip.d_2 output = encoder.b(serialDescriptor);
            v0_2 longSerializer = v0_2.INSTANCE;
            // Indices 0 and 1 must match the descriptor element order.
            output.l(serialDescriptor, 0, longSerializer, salesPointDataActivationError.idSalesPoint);
            output.l(
                serialDescriptor,
                1,
                longSerializer,
                salesPointDataActivationError.idDevice
            );
            output.c(serialDescriptor);
        }

        @Override
        public final Object d(ip.e_2 decoder) {
            o_2.f(decoder, "decoder");
            j1_2 serialDescriptor = descriptor;
            ip.c_2 input = decoder.b(serialDescriptor);
            // Its result is ignored; elements are always read through the loop below.
            input.u();
            Long idSalesPoint = null;
            Long idDevice = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int decodeElementIndex = input.d(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 signals that no more elements remain.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        idSalesPoint = (Long) input.A(serialDescriptor, 0, v0_2.INSTANCE, idSalesPoint);
                        // Records presence even when the value is null, which is what the required
                        // check tests.
                        seen |= 1;
                        break;
                    case 1:
                        idDevice = (Long) input.A(serialDescriptor, 1, v0_2.INSTANCE, idDevice);
                        seen |= 2;
                        break;
                    default:
                        // Any index beyond the two known elements is rejected.
                        throw new t_2(decodeElementIndex);
                }
            }
            input.c(serialDescriptor);
            // Missing keys surface here as an exception from the constructor.
            return new SalesPointDataActivationError(
                seen,
                idSalesPoint,
                idDevice
            );
        }

    }

}
