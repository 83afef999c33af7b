/*
 * Holds a payment request with five properties and converts it to and from a structured format
 * through kotlinx.serialization. The nested serializer singleton writes the properties as elements
 * 0 to 4, in the order the descriptor assigns them. Its deserializer reads elements in whatever
 * order the decoder yields them and sets one bit of a mask for each element read. It then hands
 * the mask to the (int seen, ...) constructor, which rejects input that lacks a required element
 * and stores null for an absent sourceTypes. The static childSerializers array is shared by the
 * class and its serializer.
 */
package app.payment.model;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import com.bugsnag.android.BindArgs;

import ai.BigDecimalSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.math.BigDecimal;
import java.util.List;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ProcessPaymentRequest {
    public static final Companion Companion = new Companion();

    /**
     * Only slot 4 is filled, with a serializer for a list of strings. serialize, deserialize and
     * childSerializers all read it at index 4, so its position must follow the descriptor's
     * element order.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public final String paymentSystem;

    public final BigDecimal amount;

    public final String idAlroVio;

    public final long idDevice;

    public final List<String> sourceTypes;

    public static final class ProcessPaymentRequestSerializer implements GeneratedSerializer {
        public static final ProcessPaymentRequestSerializer INSTANCE = new ProcessPaymentRequestSerializer();
        /**
         * Shared by serialize, deserialize and the mask-checking constructor's missing-field
         * report. It describes all five elements, not only paymentSystem.
         */
        public static final PluginGeneratedSerialDescriptor paymentSystemDescriptor;

        static {
            // The count 5 must equal the number of addElement calls that follow. Each element's
            // index is its call order (paymentSystem 0 through sourceTypes 4), and those indices
            // are the ones the encode and decode calls pass.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.payments.model.ProcessPaymentRequest", INSTANCE, 5);
            serialDescriptor.addElement("paymentSystem", false);
            serialDescriptor.addElement("amount", false);
            serialDescriptor.addElement("idAlroVio", false);
            serialDescriptor.addElement("idDevice", false);
            // Only sourceTypes is optional. The other four elements are required, which is why the
            // constructor checks mask 15 (bits 1, 2, 4 and 8) and treats bit 16 separately.
            serialDescriptor.addElement("sourceTypes", true);
            paymentSystemDescriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return paymentSystemDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ProcessPaymentRequest request = (ProcessPaymentRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(request, "value");
            PluginGeneratedSerialDescriptor desc = paymentSystemDescriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Elements are written in index order. amount goes through BigDecimalSerializer, and
            // idAlroVio goes through a nullable element call, so a null idAlroVio is written as an
            // explicit null rather than left out.
            output.encodeStringElement(desc, 0, request.paymentSystem);
            output.encodeSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, request.amount);
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, request.idAlroVio);
            output.encodeLongElement(desc, 3, request.idDevice);
            // sourceTypes is left out when it is null, unless the encoder asks for default values
            // to be written. For example, with sourceTypes null and defaults not encoded, the
            // output holds four elements; decoding it leaves bit 16 clear, so the constructor
            // stores null again and the round trip gives an equal object.
            boolean shouldEncodeSourceTypes = output.shouldEncodeElementDefault(desc, 4);
            List<String> sourceTypes = request.sourceTypes;
            if (shouldEncodeSourceTypes || sourceTypes != null) {
                output.encodeNullableSerializableElement(desc, 4, childSerializers[4], sourceTypes);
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
            PluginGeneratedSerialDescriptor desc = paymentSystemDescriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = ProcessPaymentRequest.childSerializers;
            input.decodeSequentially();
            String paymentSystem = null;
            BigDecimal amount = null;
            String idAlroVio = null;
            List sourceTypes = null;
            long idDevice = 0L;
            // Cleared when decodeElementIndex returns -1, the decoder's signal that the structure
            // has no more elements.
            int reading = 1;
            // Bit values: 1 paymentSystem, 2 amount, 4 idAlroVio, 8 idDevice, 16 sourceTypes.
            // Input that carries every element except sourceTypes ends with seen = 15.
            int seen = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Raised for any index that the descriptor does not
                                        // define.
                                        throw new UnknownFieldException(index);
                                    }
                                    // The value decoded so far is passed as the previous value; on
                                    // the first read it is null.
                                    sourceTypes = (List) input.decodeNullableSerializableElement(desc, 4, childSerializers[4], sourceTypes);
                                    seen |= 16;
                                } else {
                                    idDevice = input.decodeLongElement(desc, 3);
                                    seen |= 8;
                                }
                            } else {
                                // idAlroVio may decode to null, but it still sets bit 4. The key
                                // therefore has to be present in the input even when its value is
                                // null, because bit 4 is part of the required mask 15.
                                idAlroVio = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, idAlroVio);
                                seen |= 4;
                            }
                        } else {
                            amount = input.decodeSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, amount);
                            seen |= 2;
                        }
                    } else {
                        paymentSystem = input.decodeStringElement(desc, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            input.endStructure(desc);
            // The constructor judges completeness only from seen, not from the decoded values, so
            // idDevice left at 0L is only accepted when bit 8 is set.
            return new ProcessPaymentRequest(seen, paymentSystem, amount, idAlroVio, idDevice, sourceTypes);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = ProcessPaymentRequest.childSerializers;
            // Element serializers in index order. idAlroVio and sourceTypes are wrapped as
            // nullable, and sourceTypes reuses the shared list serializer from slot 4.
            return new KSerializer[]{StringSerializer.INSTANCE, BigDecimalSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[4])};
        }
    }

    public static final class Companion {
        /**
         * The entry point for callers that need the serializer of this class.
         */
        public final KSerializer<ProcessPaymentRequest> serializer() {
            return ProcessPaymentRequestSerializer.INSTANCE;
        }
    }

    // Used by the serializer; the bits of seen mark which properties were decoded.
    public ProcessPaymentRequest(int seen, String paymentSystem, @Serializable(with = BigDecimalSerializer.class) BigDecimal amount, String idAlroVio, long idDevice, List sourceTypes) {
        // The mask 15 covers the four required elements, bits 0 to 3. For example, seen = 13
        // (binary 1101) lacks amount, so the check fails, and throwMissingFieldException reports the missing fields
        // from the descriptor. The throw that follows is never reached when throwMissingFieldException itself throws.
        if (15 != (seen & 15)) {
            ProcessPaymentRequestSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ProcessPaymentRequestSerializer.paymentSystemDescriptor);
            throw null;
        }
        this.paymentSystem = paymentSystem;
        this.amount = amount;
        this.idAlroVio = idAlroVio;
        this.idDevice = idDevice;
        // A clear bit 16 means sourceTypes was absent from the input, so null is stored, which is
        // the value serialize omits.
        if ((seen & 16) == 0) {
            this.sourceTypes = null;
        } else {
            this.sourceTypes = sourceTypes;
        }
    }

    /**
     * Stores the arguments exactly as given, with no checks; sourceTypes and idAlroVio may be null
     * here.
     */
    public ProcessPaymentRequest(String paymentSystem1, BigDecimal amount1, String idAlroVio1, long idDevice1, List<String> sourceTypes) {
        this.paymentSystem = paymentSystem1;
        this.amount = amount1;
        this.idAlroVio = idAlroVio1;
        this.idDevice = idDevice1;
        this.sourceTypes = sourceTypes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessPaymentRequest)) {
            return false;
        }
        ProcessPaymentRequest other = (ProcessPaymentRequest) o;
        String otherPaymentSystem = other.paymentSystem;
        // Intrinsics.areEqual compares through equals and treats two nulls as equal. amount is
        // compared with BigDecimal.equals, which takes scale into account, so 1.0 and 1.00 make
        // two requests unequal.
        if (!Intrinsics.areEqual(paymentSystem, otherPaymentSystem)) {
            return false;
        }
        if (!Intrinsics.areEqual(amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(idAlroVio, other.idAlroVio)) {
            return false;
        }
        if (idDevice != other.idDevice) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceTypes, other.sourceTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences paymentSystem and amount without a null check, so both are
        // expected to be non-null, while idAlroVio and sourceTypes may be null.
        int i = paymentSystem.hashCode() * 31;
        int i1 = (amount.hashCode() + i) * 31;
        String idAlroVio = this.idAlroVio;
        int i2 = (i1 + (idAlroVio == null ? 0 : idAlroVio.hashCode())) * 31;
        long idDevice = this.idDevice;
        List<String> sourceTypes = this.sourceTypes;
        // idDevice is folded to an int by XORing its high 32 bits into its low 32 bits. Each step
        // multiplies the running total by 31 before adding the next field's hash, and a null field
        // adds 0.
        return (i2 + (int) (idDevice ^ idDevice >>> 32)) * 31 + (sourceTypes != null ? sourceTypes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("ProcessPaymentRequest(paymentSystem=").append(paymentSystem).append(", amount=").append(amount).append(", idAlroVio=").append(idAlroVio).append(", idDevice=").append(idDevice).append(", sourceTypes="), sourceTypes, ')');
    }
}
