package app.payment.model;

import com.bugsnag.android.v2_2;

import fp.l_2;
import fp.t_2;

import java.lang.annotation.Annotation;
import java.util.List;

import jp.h0_2;
import jp.j1_2;
import jp.k1;
import jp.o0_2;
import jp.v1_2;

import kp.g_2;

import ll.j_2;
import ll.k_2;

import zl.f0_2;
import zl.g0_2;
import zl.o_2;

/**
 * Payments response, told apart by the "code" discriminator
 */
@l_2
@g_2(discriminator = "code")
public abstract class GetPaymentsResponse {

    public static final GetPaymentsResponseCompanion Companion = new GetPaymentsResponseCompanion();

    // Serializer of the whole response hierarchy, created on first use
    public static final j_2<fp.c_2<Object>> cachedSerializer = k_2.a(ll.l_2.PUBLICATION, new yl.a_2() {
        @Override
        public final Object invoke() {
            g0_2 factory = f0_2.a;
            // The subclass array and the serializer array are paired by position. A new subtype
            // must be added to both at the same index. The "code" annotation names the JSON
            // property whose value selects the subtype.
            return new fp.j_2<>("com.torvifen.kmp.payments.model.GetPaymentsResponse", factory.b(GetPaymentsResponse.class),
                    new gm.c_2[]{factory.b(GetPaymentsError.class), factory.b(GetPaymentsPending.class), factory.b(GetPaymentsSuccess.class)},
                    new fp.c_2[]{GetPaymentsError.GetPaymentsErrorSerializer.INSTANCE, GetPaymentsPending.GetPaymentsPendingSerializer.INSTANCE, GetPaymentsSuccess.GetPaymentsSuccessSerializer.INSTANCE},
                    new Annotation[]{new CodeDiscriminatorAnnotation()});
        }
    });


    public GetPaymentsResponse() {
    }

    /**
     * seen is ignored because the base class has no elements of its own.
     */
    public GetPaymentsResponse(int seen) {
        this();
    }

    /**
     * Companion object of GetPaymentsResponse
     */
    public static final class GetPaymentsResponseCompanion {
        /**
         * Returns the serializer of GetPaymentsResponse.
         * @return Serializer of GetPaymentsResponse objects.
         */
        public final fp.c_2<GetPaymentsResponse> serializer() {
            // The cast through the raw type is needed because the cached serializer is typed for
            // Object.
            return (fp.c_2<GetPaymentsResponse>) (fp.c_2) GetPaymentsResponse.cachedSerializer.getValue();
        }


    }

    /**
     * Error response
     */
    @l_2
    public static final class GetPaymentsError extends GetPaymentsResponse {

        public static final GetPaymentsErrorCompanion Companion = new GetPaymentsErrorCompanion();

        /**
         * Error message
         */
        public final String message;

        /**
         * message is optional. When bit 1 is missing it is null, and there is no required-element
         * check.
         */
        public GetPaymentsError(int seen, String message) {
            super(0);
            if ((seen & 1) == 0) {
                this.message = null;
            } else {
                this.message = message;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetPaymentsError)) {
                return false;
            }
            if (!o_2.a(this.message, ((GetPaymentsError) obj).message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String ownMessage = this.message;
            return ownMessage == null ? 0 : ownMessage.hashCode();
        }

        @Override
        public final String toString() {
            return v2_2.c(new StringBuilder("Error(message="), this.message, ')');
        }

        public GetPaymentsError(String message) {
            this.message = message;
        }

        /**
         * A no-message error, encoded with the message omitted unless defaults are forced.
         */
        public GetPaymentsError() {
            this(null);
        }

        public static final class GetPaymentsErrorCompanion {

            public final fp.c_2<GetPaymentsError> serializer() {
                return GetPaymentsErrorSerializer.INSTANCE;
            }
        }

        public static final class GetPaymentsErrorSerializer implements h0_2 {
            public static final GetPaymentsErrorSerializer INSTANCE = new GetPaymentsErrorSerializer();
            public static final j1_2 descriptor;

            static {
                // The serial name "ERROR" is the discriminator value that selects this subtype
                // when decoding.
                j1_2 desc = new j1_2("ERROR", INSTANCE, 1);
                desc.b("message", true);
                // Each subtype carries the same "code" annotation, so its descriptor agrees with
                // the parent's discriminator.
                desc.c(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final hp.e_2 a() {
                return descriptor;
            }

            @Override
            public final void b(ip.f_2 encoder, Object obj) {
                GetPaymentsError error = (GetPaymentsError) obj;
                o_2.f(encoder, "encoder");
                o_2.f(error, "value");
                j1_2 desc = descriptor;
                ip.d_2 output = encoder.b(desc);
                boolean forceMessage = output.f(desc);
                String message = error.message;
                if (forceMessage || message != null) {
                    output.l(desc, 0, v1_2.INSTANCE, message);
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
                boolean reading = true;
                String message = null;
                int seen = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.d(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            message = (String) input.A(desc, 0, v1_2.INSTANCE, message);
                            seen |= 1;
                            continue;
                        default:
                            throw new t_2(index);
                    }
                }
                input.c(desc);
                return new GetPaymentsError(seen, message);
            }

            @Override
            public final fp.c_2<?>[] e() {
                return new fp.c_2[]{gp.a_2.c(v1_2.INSTANCE)};
            }
        }
    }

    /**
     * Payments response
     *
     * @property payments List of payments
     */
    @l_2
    public static final class GetPaymentsSuccess extends GetPaymentsResponse {

        public static final fp.c_2<Object>[] childSerializers;
        public static final GetPaymentsSuccessCompanion Companion = new GetPaymentsSuccessCompanion();

        /**
         * Payments
         */
        public final List<EPPayment> payments;

        /**
         * payments is required. Without bit 1 the input is rejected, so decoded instances always
         * have a list.
         */
        public GetPaymentsSuccess(int seen, List payments) {
            super(0);
            if (1 != (seen & 1)) {
                GetPaymentsSuccessSerializer.INSTANCE.getClass();
                io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 1, GetPaymentsSuccessSerializer.descriptor);
                throw null;
            }
            this.payments = payments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetPaymentsSuccess)) {
                return false;
            }
            if (!o_2.a(this.payments, ((GetPaymentsSuccess) obj).payments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Dereferences payments directly, so instances built any other way must not hold a
            // null list.
            return this.payments.hashCode();
        }

        @Override
        public final String toString() {
            return androidx.lifecycle.h0_2.f(new StringBuilder("Success(payments="), this.payments, ')');
        }

        public static final class GetPaymentsSuccessCompanion {
            public final fp.c_2<GetPaymentsSuccess> serializer() {
                return GetPaymentsSuccessSerializer.INSTANCE;
            }
        }

        public static final class GetPaymentsSuccessSerializer implements h0_2 {
            public static final GetPaymentsSuccessSerializer INSTANCE = new GetPaymentsSuccessSerializer();
            public static final j1_2 descriptor;

            static {
                // "SUCCESS" is the discriminator value for this subtype.
                j1_2 desc = new j1_2("SUCCESS", INSTANCE, 1);
                desc.b("payments", false);
                desc.c(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final hp.e_2 a() {
                return descriptor;
            }

            @Override
            public final void b(ip.f_2 encoder, Object obj) {
                GetPaymentsSuccess success = (GetPaymentsSuccess) obj;
                o_2.f(encoder, "encoder");
                o_2.f(success, "value");
                j1_2 desc = descriptor;
                ip.d_2 output = encoder.b(desc);
                // The list is always written, even when empty.
                output.w(desc, 0, GetPaymentsSuccess.childSerializers[0], success.payments);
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
                fp.c_2<Object>[] serializers = GetPaymentsSuccess.childSerializers;
                input.u();
                boolean reading = true;
                List payments = null;
                int seen = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.d(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // Elements are decoded with EPPayment's serializer, so each entry must
                            // meet EPPayment's required-field rules.
                            payments = (List) input.v(desc, 0, serializers[0], payments);
                            seen |= 1;
                            continue;
                        default:
                            throw new t_2(index);
                    }
                }
                input.c(desc);
                return new GetPaymentsSuccess(seen, payments);
            }

            @Override
            public final fp.c_2<?>[] e() {
                return new fp.c_2[]{GetPaymentsSuccess.childSerializers[0]};
            }
        }

        static {
            // List serializer whose elements use EPPayment's serializer. It is shared by encode,
            // decode and e().
            childSerializers = new fp.c_2[]{new jp.d_2(EPPayment.EPPaymentSerializer.INSTANCE, 0)};
        }


    }

    /**
     * Pending response
     *
     * @property retryTimeout Retry timeout
     * @property message Optional message
     */
    @l_2
    public static final class GetPaymentsPending extends GetPaymentsResponse {

        public static final GetPaymentsPendingCompanion Companion = new GetPaymentsPendingCompanion();

        /**
         * Optional message
         */
        public final String message;
        /**
         * Retry timeout
         */
        public final int retryTimeout;

        /**
         * retryTimeout (bit 1) is required and message (bit 2) is optional.
         */
        public GetPaymentsPending(int seen, int retryTimeout, String message) {
            super(0);
            if (1 != (seen & 1)) {
                GetPaymentsPendingSerializer.INSTANCE.getClass();
                io.ktor.utils.io.jvm.javaio.j_2.Q(seen, 1, GetPaymentsPendingSerializer.descriptor);
                throw null;
            }
            this.retryTimeout = retryTimeout;
            if ((seen & 2) == 0) {
                this.message = null;
            } else {
                this.message = message;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetPaymentsPending)) {
                return false;
            }
            GetPaymentsPending other = (GetPaymentsPending) obj;
            if (this.retryTimeout != other.retryTimeout) {
                return false;
            }
            if (!o_2.a(this.message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // For example, retryTimeout 5 with no message gives 5 * 31 + 0 = 155.
            int timeoutHash = this.retryTimeout * 31;
            String ownMessage = this.message;
            return timeoutHash + (ownMessage == null ? 0 : ownMessage.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Pending(retryTimeout=");
            builder.append(this.retryTimeout);
            builder.append(", message=");
            return v2_2.c(builder, this.message, ')');
        }

        public static final class GetPaymentsPendingCompanion {

            public final fp.c_2<GetPaymentsPending> serializer() {
                return GetPaymentsPendingSerializer.INSTANCE;
            }
        }

        public static final class GetPaymentsPendingSerializer implements h0_2 {

            public static final GetPaymentsPendingSerializer INSTANCE = new GetPaymentsPendingSerializer();
            public static final j1_2 descriptor;

            static {
                // "PENDING" is the discriminator value for this subtype.
                j1_2 desc = new j1_2("PENDING", INSTANCE, 2);
                desc.b("retryTimeout", false);
                desc.b("message", true);
                desc.c(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final hp.e_2 a() {
                return descriptor;
            }

            @Override
            public final void b(ip.f_2 encoder, Object obj) {
                GetPaymentsPending pending = (GetPaymentsPending) obj;
                o_2.f(encoder, "encoder");
                o_2.f(pending, "value");
                j1_2 desc = descriptor;
                ip.d_2 output = encoder.b(desc);
                // retryTimeout is always written, including 0, because it is required.
                output.D(0, pending.retryTimeout, desc);
                boolean forceMessage = output.f(desc);
                String message = pending.message;
                if (forceMessage || message != null) {
                    output.l(desc, 1, v1_2.INSTANCE, message);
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
                String message = null;
                boolean reading = true;
                int seen = 0;
                // This 0 is only a placeholder. An absent retryTimeout leaves bit 1 clear and is
                // rejected by the constructor.
                int retryTimeout = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.d(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            retryTimeout = input.h(desc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            message = (String) input.A(desc, 1, v1_2.INSTANCE, message);
                            seen |= 2;
                            continue;
                        default:
                            throw new t_2(index);
                    }
                }
                input.c(desc);
                return new GetPaymentsPending(seen, retryTimeout, message);
            }

            @Override
            public final fp.c_2<?>[] e() {
                return new fp.c_2[]{o0_2.INSTANCE, gp.a_2.c(v1_2.INSTANCE)};
            }
        }
    }

}
