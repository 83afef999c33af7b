/*
 * Models a cancel request and serializes it with kotlinx.serialization under the keys "tipo",
 * "id", "tipo_annullamento" and "opName". The public constructor fixes type at 3 and cancelType at
 * 2 and leaves the operator name null. deserialize gathers the elements and a presence mask and
 * passes them to the mask-aware constructor, which throws when "id" or "tipo_annullamento" is
 * absent. serialize always writes those two elements, and writes "tipo" and "opName" only when
 * they differ from 3 and null or when the format asks for defaults.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.bugsnag.android.BindArgs;


@Serializable
public final class PaymentCancelRequest extends RequestBase {
    public static final PaymentCancelRequest.Companion Companion = new PaymentCancelRequest.Companion();

    /**
     * Defaults to 3; a decoded value replaces it only when the input contained "tipo".
     */
    public final int type;

    public final String transactionId;

    public final int cancelType;

    public final String operatorName;

    /**
     * Throws at once on a null transactionId through checkNotNullParameter.
     */
    public PaymentCancelRequest(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.type = 3;
        this.transactionId = transactionId;
        this.cancelType = 2;
        this.operatorName = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public PaymentCancelRequest(int seenFields, int type, String transactionId, int cancelType, String operatorName) {
        super(0);
        // Mask 6 covers bit 2 ("id") and bit 4 ("tipo_annullamento"), and both must be set.
        // Example: input with only "tipo" and "tipo_annullamento" gives seenFields 5, and 5 & 6 is
        // 4, not 6, so the missing-field exception is thrown.
        if (6 != (seenFields & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 6, PaymentCancelRequestSerializer.descriptor);
            // throwMissingFieldException always throws; throw null only tells the Java compiler
            // that control cannot continue here.
            throw null;
        }
        // A missing "tipo" falls back to 3, the same value the public constructor uses, so both
        // construction paths agree.
        this.type = (seenFields & 1) == 0 ? 3 : type;
        this.transactionId = transactionId;
        this.cancelType = cancelType;
        if ((seenFields & 8) == 0) {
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
        if (!(obj instanceof PaymentCancelRequest)) {
            return false;
        }
        PaymentCancelRequest paymentCancelRequest = (PaymentCancelRequest) obj;
        // Compares the int fields directly and the id with null-safe equality, returning false at
        // the first difference.
        if (this.type != paymentCancelRequest.type || !Intrinsics.areEqual(this.transactionId, paymentCancelRequest.transactionId) || this.cancelType != paymentCancelRequest.cancelType) {
            return false;
        }
        String operatorName = this.operatorName;
        String otherOperatorName = paymentCancelRequest.operatorName;
        return Intrinsics.areEqual(operatorName, otherOperatorName);
    }

    @Override
    public final int hashCode() {
        int hash = (androidx.lifecycle.h0_2.hashStep(this.transactionId, this.type * 31, 31) + this.cancelType) * 31;
        String operatorName = this.operatorName;
        // operatorName is folded in last and counts as 0 when null.
        return hash + (operatorName == null ? 0 : operatorName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentCancelRequest(type=");
        sb.append(this.type);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", cancelType=");
        sb.append(this.cancelType);
        sb.append(", operatorName=");
        return BindArgs.appendWithSuffix(sb, this.operatorName, ')');
    }

    public static final class Companion {
        public final KSerializer<PaymentCancelRequest> serializer() {
            return PaymentCancelRequest.PaymentCancelRequestSerializer.INSTANCE;
        }
    }

    public static final class PaymentCancelRequestSerializer implements GeneratedSerializer {

        public static final PaymentCancelRequest.PaymentCancelRequestSerializer INSTANCE = new PaymentCancelRequest.PaymentCancelRequestSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Elements 0 and 3 are optional. Elements 1 and 2 are required, which matches the mask
            // 6 checked in the constructor.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("PaymentCancelRequest", INSTANCE, 4);
            pluginDescriptor.addElement("tipo", true);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("tipo_annullamento", false);
            pluginDescriptor.addElement("opName", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The id uses the plain String serializer, so it is not nullable, while the operator
            // name's serializer is wrapped as nullable.
            return new KSerializer[]{intSerializer, StringSerializer.INSTANCE, intSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            boolean reading = true;
            String operatorName = null;
            String transactionId = null;
            int seenFields = 0;
            int type = 0;
            int cancelType = 0;
            // Reads until decodeElementIndex returns -1. Each index sets its own bit, so the order
            // of keys in the input does not matter.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        seenFields |= 1;
                        type = input.decodeIntElement(desc, 0);
                    } else if (index == 1) {
                        seenFields |= 2;
                        transactionId = input.decodeStringElement(desc, 1);
                    } else if (index == 2) {
                        seenFields |= 4;
                        cancelType = input.decodeIntElement(desc, 2);
                    } else {
                        if (index != 3) {
                            // Any index above 3 is rejected with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        seenFields |= 8;
                        operatorName = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, operatorName);
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(desc);
            return new PaymentCancelRequest(seenFields, type, transactionId, cancelType, operatorName);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentCancelRequest paymentCancelRequest = (PaymentCancelRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentCancelRequest, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The default type is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || paymentCancelRequest.type != 3) {
                output.encodeIntElement(desc, 0, paymentCancelRequest.type);
            }
            // The two required elements are written unconditionally so the output always passes
            // the constructor's mask check when read back.
            output.encodeStringElement(desc, 1, paymentCancelRequest.transactionId);
            output.encodeIntElement(desc, 2, paymentCancelRequest.cancelType);
            if (output.shouldEncodeElementDefault(desc, 3) || paymentCancelRequest.operatorName != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, paymentCancelRequest.operatorName);
            }
            // Must follow the last element to close the structure begun above.
            output.endStructure(desc);
        }
    }
}
