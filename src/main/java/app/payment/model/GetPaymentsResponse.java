/*
 * Models the reply to a payments request as one of three outcomes and serializes the whole family
 * polymorphically: an error with an optional message, a pending state with a required retry
 * timeout and optional message, or a success carrying a list of EPPayment. The base serializer is
 * a lazily built SealedClassSerializer that picks a subclass serializer by the subclass's serial
 * name: ERROR, PENDING or SUCCESS. Through the attached annotation, Json writes that name under a
 * "code" property. Each subclass has its own serializer that tracks read elements in a seen
 * bitmask, plus a mask-taking constructor that checks the required ones.
 */
package app.payment.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonClassDiscriminator;
import com.bugsnag.android.BindArgs;


import java.lang.annotation.Annotation;
import java.util.List;




import kotlin.jvm.internal.ReflectionFactory;

/**
 * Payments response, told apart by the "code" discriminator
 */
@Serializable
@JsonClassDiscriminator(discriminator = "code")
public abstract class GetPaymentsResponse {

    public static final GetPaymentsResponseCompanion Companion = new GetPaymentsResponseCompanion();

    // Serializer of the whole response hierarchy, created on first use
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0() {
        // Runs only when the value is first requested. In PUBLICATION mode, concurrent first calls
        // may each run this, but every caller then sees one published result.
        @Override
        public final Object invoke() {
            ReflectionFactory factory = new ReflectionFactory();
            // Subclass types and their serializers are paired by position (Error, Pending,
            // Success), so both arrays must keep the same order and length. The annotation array
            // passes the "code" discriminator to Json, giving input such as
            // {"code":"PENDING","retryTimeout":30}.
            return new SealedClassSerializer<>("com.torvifen.kmp.payments.model.GetPaymentsResponse", factory.getOrCreateKotlinClass(GetPaymentsResponse.class),
                    new KClass[]{factory.getOrCreateKotlinClass(GetPaymentsError.class), factory.getOrCreateKotlinClass(GetPaymentsPending.class), factory.getOrCreateKotlinClass(GetPaymentsSuccess.class)},
                    new KSerializer[]{GetPaymentsError.GetPaymentsErrorSerializer.INSTANCE, GetPaymentsPending.GetPaymentsPendingSerializer.INSTANCE, GetPaymentsSuccess.GetPaymentsSuccessSerializer.INSTANCE},
                    new Annotation[]{new CodeDiscriminatorAnnotation()});
        }
    });


    public GetPaymentsResponse() {
    }

    /**
     * seen is ignored because the base class has no serialized fields of its own; each subclass
     * calls this with 0.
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
        public final KSerializer<GetPaymentsResponse> serializer() {
            // The lazy value is typed as a serializer of Object, so it is cast through the raw
            // type. The first call builds the sealed serializer.
            return (KSerializer<GetPaymentsResponse>) (KSerializer) GetPaymentsResponse.cachedSerializer.getValue();
        }


    }

    /**
     * Error response
     */
    @Serializable
    public static final class GetPaymentsError extends GetPaymentsResponse {

        public static final GetPaymentsErrorCompanion Companion = new GetPaymentsErrorCompanion();

        /**
         * Error message
         */
        public final String message;

        /**
         * message is the only element and is optional, so no seen value is rejected: an object
         * with only its discriminator yields an error with a null message.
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
            if (!Intrinsics.areEqual(this.message, ((GetPaymentsError) obj).message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String ownMessage = this.message;
            return ownMessage == null ? 0 : ownMessage.hashCode();
        }

        /**
         * The text starts with Error( rather than the class name; the message and a closing
         * parenthesis are passed to appendWithSuffix.
         */
        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("Error(message="), this.message, ')');
        }

        public GetPaymentsError(String message) {
            this.message = message;
        }

        public GetPaymentsError() {
            this(null);
        }

        public static final class GetPaymentsErrorCompanion {

            public final KSerializer<GetPaymentsError> serializer() {
                return GetPaymentsErrorSerializer.INSTANCE;
            }
        }

        /**
         * Serializer for the error subclass alone; the sealed serializer delegates to it once the
         * discriminator matches ERROR.
         */
        public static final class GetPaymentsErrorSerializer implements GeneratedSerializer {
            public static final GetPaymentsErrorSerializer INSTANCE = new GetPaymentsErrorSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The serial name ERROR is the discriminator value the sealed serializer matches,
                // so changing it changes what input selects this subclass. The subclass descriptor
                // also carries the "code" annotation.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ERROR", INSTANCE, 1);
                desc.addElement("message", true);
                desc.pushClassAnnotation(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                GetPaymentsError error = (GetPaymentsError) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(error, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                boolean forceMessage = output.shouldEncodeElementDefault(desc, 0);
                String message = error.message;
                // With a null message and no request for defaults, the body is empty, so in Json
                // only the discriminator appears, as in {"code":"ERROR"}.
                if (forceMessage || message != null) {
                    output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, message);
                }
                output.endStructure(desc);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                input.decodeSequentially();
                boolean reading = true;
                String message = null;
                int seen = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            message = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, message);
                            seen |= 1;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                return new GetPaymentsError(seen, message);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }
        }
    }

    /**
     * Payments response
     *
     * @property payments List of payments
     */
    @Serializable
    public static final class GetPaymentsSuccess extends GetPaymentsResponse {

        /**
         * Per-element serializers for the single payments element, filled with the list serializer
         * in the static block below.
         */
        public static final KSerializer<Object>[] childSerializers;
        public static final GetPaymentsSuccessCompanion Companion = new GetPaymentsSuccessCompanion();

        /**
         * Payments
         */
        public final List<EPPayment> payments;

        /**
         * payments is the single required element, so seen must have bit 1. For example,
         * {"code":"SUCCESS"} alone gives seen 0 and construction throws.
         */
        public GetPaymentsSuccess(int seen, List payments) {
            super(0);
            if (1 != (seen & 1)) {
                GetPaymentsSuccessSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, GetPaymentsSuccessSerializer.descriptor);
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
            if (!Intrinsics.areEqual(this.payments, ((GetPaymentsSuccess) obj).payments)) {
                return false;
            }
            return true;
        }

        /**
         * The list's own hash, which combines the hashes of its EPPayment elements in order.
         */
        @Override
        public final int hashCode() {
            return this.payments.hashCode();
        }

        @Override
        public final String toString() {
            return com.bugsnag.android.BindArgs.appendWithSuffix(new StringBuilder("Success(payments="), this.payments, ')');
        }

        public static final class GetPaymentsSuccessCompanion {
            public final KSerializer<GetPaymentsSuccess> serializer() {
                return GetPaymentsSuccessSerializer.INSTANCE;
            }
        }

        public static final class GetPaymentsSuccessSerializer implements GeneratedSerializer {
            public static final GetPaymentsSuccessSerializer INSTANCE = new GetPaymentsSuccessSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The serial name SUCCESS selects this subclass, and payments is marked as
                // required.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("SUCCESS", INSTANCE, 1);
                desc.addElement("payments", false);
                desc.pushClassAnnotation(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                GetPaymentsSuccess success = (GetPaymentsSuccess) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(success, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                // The list is always written, even when it is empty, through the list serializer
                // in slot 0.
                output.encodeSerializableElement(desc, 0, GetPaymentsSuccess.childSerializers[0], success.payments);
                output.endStructure(desc);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                KSerializer<Object>[] serializers = GetPaymentsSuccess.childSerializers;
                input.decodeSequentially();
                boolean reading = true;
                List payments = null;
                int seen = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // The list is produced by the list serializer of EPPayment, so each
                            // entry passes through EPPayment's own required-element check.
                            payments = (List) input.decodeSerializableElement(desc, 0, serializers[0], payments);
                            seen |= 1;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                return new GetPaymentsSuccess(seen, payments);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{GetPaymentsSuccess.childSerializers[0]};
            }
        }

        static {
            // Wraps EPPayment's serializer in a list serializer, which decodes into an ArrayList;
            // serialize, deserialize and childSerializers all read it through slot 0.
            childSerializers = new KSerializer[]{new ArrayListSerializer(EPPayment.EPPaymentSerializer.INSTANCE)};
        }


    }

    /**
     * Pending response
     *
     * @property retryTimeout Retry timeout
     * @property message Optional message
     */
    @Serializable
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
         * Bit 1 marks retryTimeout, which is required; bit 2 marks the optional message. Example:
         * {"code":"PENDING","message":"wait"} gives seen 2, and 2 & 1 is 0, so construction
         * throws; adding retryTimeout 30 gives 3 and succeeds.
         */
        public GetPaymentsPending(int seen, int retryTimeout, String message) {
            super(0);
            if (1 != (seen & 1)) {
                GetPaymentsPendingSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, GetPaymentsPendingSerializer.descriptor);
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
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            }
            return true;
        }

        /**
         * Example: retryTimeout 30 with no message hashes to 30 * 31 + 0 = 930.
         */
        @Override
        public final int hashCode() {
            int timeoutHash = this.retryTimeout * 31;
            String ownMessage = this.message;
            return timeoutHash + (ownMessage == null ? 0 : ownMessage.hashCode());
        }

        @Override
        public final String toString() {
            // The text starts with Pending( rather than the class name, followed by the timeout
            // and then the message passed to appendWithSuffix.
            StringBuilder builder = new StringBuilder("Pending(retryTimeout=");
            builder.append(this.retryTimeout);
            builder.append(", message=");
            return BindArgs.appendWithSuffix(builder, this.message, ')');
        }

        public static final class GetPaymentsPendingCompanion {

            public final KSerializer<GetPaymentsPending> serializer() {
                return GetPaymentsPendingSerializer.INSTANCE;
            }
        }

        /**
         * Serializer for the pending subclass alone; the sealed serializer delegates to it once
         * the discriminator matches PENDING.
         */
        public static final class GetPaymentsPendingSerializer implements GeneratedSerializer {

            public static final GetPaymentsPendingSerializer INSTANCE = new GetPaymentsPendingSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The serial name PENDING selects this subclass; retryTimeout is required and
                // message is optional.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PENDING", INSTANCE, 2);
                desc.addElement("retryTimeout", false);
                desc.addElement("message", true);
                desc.pushClassAnnotation(new CodeDiscriminatorAnnotation());
                descriptor = desc;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                GetPaymentsPending pending = (GetPaymentsPending) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(pending, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                // retryTimeout is primitive and always written, so a value of 0 is sent as 0
                // rather than omitted.
                output.encodeIntElement(desc, 0, pending.retryTimeout);
                boolean forceMessage = output.shouldEncodeElementDefault(desc, 1);
                String message = pending.message;
                if (forceMessage || message != null) {
                    output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                }
                output.endStructure(desc);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                input.decodeSequentially();
                String message = null;
                boolean reading = true;
                int seen = 0;
                // 0 is only a placeholder until element 0 is read; the constructor rejects input
                // in which it never arrives.
                int retryTimeout = 0;
                // Reads elements until the decoder reports the end of the structure (-1)
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            retryTimeout = input.decodeIntElement(desc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            message = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                            seen |= 2;
                            continue;
                        default:
                            // Any index other than -1, 0 or 1 throws UnknownFieldException and
                            // stops decoding.
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                return new GetPaymentsPending(seen, retryTimeout, message);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }
        }
    }

}
