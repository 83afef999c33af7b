/*
 * Models the result of processing a payment as an abstract base with four subclasses:
 * ContinueWithQr, ContinueWithAlroVio, Success and Error. Each subclass has its own nested
 * serializer whose serial name is the value of the JSON "code" discriminator that selects it. The
 * base class exposes a polymorphic serializer, built lazily by ResponseSerializerInit on first
 * access, that dispatches on that value. Every subclass decodes the same way: it collects elements
 * into locals, records the ones read in a bitmask, and passes the mask to an (int seen, ...)
 * constructor. That constructor rejects input missing a required element and stores null for any
 * absent optional one.
 */
package app.payment.model;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import com.bugsnag.android.BindArgs;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

@Serializable
@JsonClassDiscriminator(discriminator = "code")
public abstract class ProcessPaymentResponse {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but all callers
     * receive the first value published. The serializer is then reused for every later call.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ResponseSerializerInit.INSTANCE);

    public ProcessPaymentResponse() {}

    /**
     * Subclass mask-checking constructors call this through super(0); the argument is ignored.
     */
    public ProcessPaymentResponse(int i) {}

    public static final class Companion {
        public final KSerializer<ProcessPaymentResponse> serializer() {
            // The lazy value is typed KSerializer<Object>, so it is cast through the raw type to
            // reach the typed form.
            return (KSerializer<ProcessPaymentResponse>) (KSerializer) ProcessPaymentResponse.lazySerializer.getValue();
        }
    }

    @Serializable
    public static final class ContinueWithQr extends ProcessPaymentResponse {
        public static final Companion Companion = new Companion();

        public static final class ContinueWithQrSerializer implements GeneratedSerializer {
            public static final ContinueWithQrSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ContinueWithQrSerializer continueWithQrSerializer = new ContinueWithQrSerializer();
                INSTANCE = continueWithQrSerializer;
                // "CONTINUE_WITH_QR" is the discriminator value that selects this subclass. Of its
                // three elements, only qr (index 0) is required.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("CONTINUE_WITH_QR", continueWithQrSerializer, 3);
                serialDescriptor.addElement("qr", false);
                serialDescriptor.addElement("info", true);
                serialDescriptor.addElement("metadata", true);
                // Records the "code" discriminator annotation on this subclass's descriptor as
                // well as on the polymorphic serializer.
                serialDescriptor.pushClassAnnotation(new ClassDiscriminatorAnnotation());
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ContinueWithQr continueWithQr = (ContinueWithQr) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(continueWithQr, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                output.encodeStringElement(desc, 0, continueWithQr.qr);
                // info and metadata are each written only when they are non-null or when the
                // encoder asks for defaults. An omitted one decodes back to null.
                boolean shouldEncodeInfo = output.shouldEncodeElementDefault(desc, 1);
                String info = continueWithQr.info;
                if (shouldEncodeInfo || info != null) {
                    output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, info);
                }
                boolean shouldEncodeMetadata = output.shouldEncodeElementDefault(desc, 2);
                JsonObject metadata = continueWithQr.metadata;
                if (shouldEncodeMetadata || metadata != null) {
                    output.encodeNullableSerializableElement(desc, 2, JsonObjectSerializer.INSTANCE, metadata);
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
                String qr = null;
                String info = null;
                JsonObject metadata = null;
                int reading = 1;
                int seen = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Raised for any index other than 0, 1 or 2.
                                    throw new UnknownFieldException(index);
                                }
                                metadata = input.decodeNullableSerializableElement(desc, 2, JsonObjectSerializer.INSTANCE, metadata);
                                seen |= 4;
                            } else {
                                info = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, info);
                                seen |= 2;
                            }
                        } else {
                            // qr uses a non-null string decode; bit 1 is the only one the
                            // constructor requires.
                            qr = input.decodeStringElement(desc, 0);
                            seen |= 1;
                        }
                    } else {
                        reading = 0;
                    }
                }
                input.endStructure(desc);
                // For example, input with qr and metadata but no info gives seen = 5, and info
                // stays null.
                return new ContinueWithQr(seen, qr, info, metadata);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
            }
        }

        public static final class Companion {
            public final KSerializer<ContinueWithQr> serializer() {
                return ContinueWithQrSerializer.INSTANCE;
            }
        }

        public ContinueWithQr(int seen, String qr, String info, JsonObject metadata) {
            super(0);
            // The required mask is 1, which is qr. Input with only info and metadata gives seen =
            // 6, so 6 & 1 is 0 and throwMissingFieldException reports qr from the descriptor.
            if (1 != (seen & 1)) {
                ContinueWithQrSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, ContinueWithQrSerializer.descriptor);
                throw null;
            }
            this.qr = qr;
            // An absent optional element is stored as null, the same value serialize leaves out.
            if ((seen & 2) == 0) {
                this.info = null;
            } else {
                this.info = info;
            }
            if ((seen & 4) == 0) {
                this.metadata = null;
            } else {
                this.metadata = metadata;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ContinueWithQr)) {
                return false;
            }
            ContinueWithQr other = (ContinueWithQr) o;
            String otherQr = other.qr;
            if (!Intrinsics.areEqual(qr, otherQr)) {
                return false;
            }
            if (!Intrinsics.areEqual(info, other.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(metadata, other.metadata)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // qr is dereferenced with no null check, so it must be non-null; the decode path
            // guarantees this because qr is required and read as a non-null string.
            int i = qr.hashCode() * 31;
            String info = this.info;
            int i1 = (i + (info == null ? 0 : info.hashCode())) * 31;
            JsonObject metadata = this.metadata;
            return i1 + (metadata != null ? metadata.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "ContinueWithQr(qr=" + qr + ", info=" + info + ", metadata=" + metadata + ")";
        }

        /**
         * The only required property; it is written on every serialize call.
         */
        public final String qr;
        /**
         * Optional and nullable; null when absent from the input.
         */
        public final String info;
        public final JsonObject metadata;
    }

    @Serializable
    public static final class ContinueWithAlroVio extends ProcessPaymentResponse {
        public static final Companion Companion = new Companion();
        /**
         * Optional and nullable; absent input leaves it null.
         */
        public final JsonObject metadata;

        public static final class ContinueWithAlroVioSerializer implements GeneratedSerializer {
            public static final ContinueWithAlroVioSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ContinueWithAlroVioSerializer continueWithAlroVioSerializer = new ContinueWithAlroVioSerializer();
                INSTANCE = continueWithAlroVioSerializer;
                // The serial name, not the class name, is the discriminator value: "code":
                // "CONTINUE_WITH_PAYMENT_DEVICE" selects this class. The class has a single
                // optional element, metadata.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("CONTINUE_WITH_PAYMENT_DEVICE", continueWithAlroVioSerializer, 1);
                serialDescriptor.addElement("metadata", true);
                serialDescriptor.pushClassAnnotation(new ClassDiscriminatorAnnotation());
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ContinueWithAlroVio continueWithAlroVio = (ContinueWithAlroVio) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(continueWithAlroVio, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                Companion companion = ContinueWithAlroVio.Companion;
                // metadata is written only when it is non-null or when defaults are requested, so
                // the default instance serializes with no elements.
                boolean shouldEncode = output.shouldEncodeElementDefault(desc, 0);
                JsonObject metadata = continueWithAlroVio.metadata;
                if (shouldEncode || metadata != null) {
                    output.encodeNullableSerializableElement(desc, 0, JsonObjectSerializer.INSTANCE, metadata);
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
                int reading = 1;
                int seen = 0;
                JsonObject metadata = null;
                while (reading != 0) {
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index != 0) {
                            // Raised for any index other than 0.
                            throw new UnknownFieldException(index);
                        }
                        metadata = input.decodeNullableSerializableElement(desc, 0, JsonObjectSerializer.INSTANCE, metadata);
                        seen |= 1;
                    } else {
                        reading = 0;
                    }
                }
                input.endStructure(desc);
                // metadata is optional, so any mask is accepted, including 0.
                return new ContinueWithAlroVio(seen, metadata);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
            }
        }

        public static final class Companion {
            public final KSerializer<ContinueWithAlroVio> serializer() {
                return ContinueWithAlroVioSerializer.INSTANCE;
            }
        }

        /**
         * Gives the same object as decoding input without metadata; the two compare equal.
         */
        public ContinueWithAlroVio() {
            metadata = null;
        }

        /**
         * No missing-field check is made. A clear bit 1 stores null, so input carrying only the
         * discriminator yields metadata null.
         */
        public ContinueWithAlroVio(int seen, JsonObject metadata) {
            super(0);
            if ((seen & 1) == 0) {
                this.metadata = null;
            } else {
                this.metadata = metadata;
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ContinueWithAlroVio)) {
                return false;
            }
            ContinueWithAlroVio other = (ContinueWithAlroVio) o;
            if (!Intrinsics.areEqual(metadata, other.metadata)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            JsonObject metadata1 = this.metadata;
            // A null metadata hashes to 0.
            return metadata1 == null ? 0 : metadata1.hashCode();
        }

        @Override
        public final String toString() {
            return "ContinueWithAlroVio(metadata=" + metadata + ")";
        }
    }

    @Serializable
    public static final class Success extends ProcessPaymentResponse {
        public static final Success.Companion Companion = new Success.Companion();
        /**
         * Slot 0 holds a list serializer whose items go through EPPayment.EPPaymentSerializer;
         * both serialize and deserialize read it from index 0.
         */
        public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(EPPayment.EPPaymentSerializer.INSTANCE)};
        public final List<EPPayment> payments;

        public static final class SuccessSerializer implements GeneratedSerializer {
            public static final SuccessSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                SuccessSerializer successSerializer = new SuccessSerializer();
                INSTANCE = successSerializer;
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("SUCCESS", successSerializer, 1);
                // payments is required, so a SUCCESS response without it fails in the constructor.
                serialDescriptor.addElement("payments", false);
                serialDescriptor.pushClassAnnotation(new ClassDiscriminatorAnnotation());
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                Success success = (Success) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(success, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                // Written on every call, with no default check, because the element is required.
                output.encodeSerializableElement(desc, 0, Success.childSerializers[0], success.payments);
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
                KSerializer<Object>[] childSerializers = Success.childSerializers;
                input.decodeSequentially();
                int reading = 1;
                int seen = 0;
                List payments = null;
                while (reading != 0) {
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index != 0) {
                            // Raised for any index other than 0.
                            throw new UnknownFieldException(index);
                        }
                        // The list decoded so far is passed as the previous value; it is null on
                        // the first read.
                        payments = (List) input.decodeSerializableElement(desc, 0, childSerializers[0], payments);
                        seen |= 1;
                    } else {
                        reading = 0;
                    }
                }
                input.endStructure(desc);
                return new Success(seen, payments);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{Success.childSerializers[0]};
            }
        }

        public static final class Companion {
            public final KSerializer<Success> serializer() {
                return SuccessSerializer.INSTANCE;
            }
        }

        public Success(int seen, List payments) {
            super(0);
            // seen must have bit 0 set, meaning payments was read; otherwise throwMissingFieldException reports the
            // missing field.
            if (1 != (seen & 1)) {
                SuccessSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, SuccessSerializer.descriptor);
                throw null;
            }
            this.payments = payments;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success other = (Success) o;
            if (!Intrinsics.areEqual(payments, other.payments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // payments is dereferenced directly; the decode path only constructs Success after bit
            // 1 confirms payments was read.
            return payments.hashCode();
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("Success(payments="), payments, ')');
        }
    }

    @Serializable
    public static final class Error extends ProcessPaymentResponse {
        public static final Error.Companion Companion = new Error.Companion();
        public final String message;

        public static final class ErrorSerializer implements GeneratedSerializer {
            public static final ErrorSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ErrorSerializer errorSerializer = new ErrorSerializer();
                INSTANCE = errorSerializer;
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ERROR", errorSerializer, 1);
                // message is optional, so an ERROR response with no message decodes to message
                // null.
                serialDescriptor.addElement("message", true);
                serialDescriptor.pushClassAnnotation(new ClassDiscriminatorAnnotation());
                descriptor = serialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                Error error = (Error) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(error, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                Companion companion = Error.Companion;
                boolean shouldEncodeMessage = output.shouldEncodeElementDefault(desc, 0);
                String message = error.message;
                // Same rule as the other optional elements: a null message is omitted unless
                // defaults are requested.
                if (shouldEncodeMessage || message != null) {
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
                int reading = 1;
                int seen = 0;
                String message = null;
                while (reading != 0) {
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index != 0) {
                            // Raised for any index other than 0.
                            throw new UnknownFieldException(index);
                        }
                        message = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, message);
                        seen |= 1;
                    } else {
                        reading = 0;
                    }
                }
                input.endStructure(desc);
                // message is optional, so the constructor accepts any mask.
                return new Error(seen, message);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }
        }

        public static final class Companion {
            public final KSerializer<Error> serializer() {
                return ErrorSerializer.INSTANCE;
            }
        }

        /**
         * Stores the message as given, which may be null.
         */
        public Error(String message) {
            this.message = message;
        }

        public Error(int seen, String message) {
            super(0);
            // A clear bit 1 means message was absent, so null is stored.
            if ((seen & 1) == 0) {
                this.message = null;
            } else {
                this.message = message;
            }
        }

        public Error() {
            // Delegates with null, giving an object equal to one decoded from input without a
            // message.
            this(null);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String message1 = this.message;
            // A null message hashes to 0, matching equals, where two null messages are equal.
            return message1 == null ? 0 : message1.hashCode();
        }

        @Override
        public final String toString() {
            return BindArgs.appendWithSuffix(new StringBuilder("Error(message="), message, ')');
        }
    }
}
