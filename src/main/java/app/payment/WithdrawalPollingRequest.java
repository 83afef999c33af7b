/*
 * Models a withdrawal polling request and serializes it with kotlinx.serialization under "tipo",
 * "id" and "opName". The public constructor fixes type at 11 and leaves the operator name null.
 * deserialize collects the elements and a presence mask for the mask-aware constructor, which
 * requires "id", defaults "tipo" to 11 and "opName" to null. serialize always writes "id", even
 * when it is null. It writes "tipo" only when the value is not 11, and "opName" only when it is
 * non-null, unless the format asks for defaults.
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
public final class WithdrawalPollingRequest extends RequestBase {
    public static final WithdrawalPollingRequest.Companion Companion = new WithdrawalPollingRequest.Companion();

    public final int type;

    public final String transactionId;

    public final String operatorName;

    /**
     * Unlike the cancel request, this constructor does not null-check transactionId, and the
     * serializer also accepts null for it.
     */
    public WithdrawalPollingRequest(String transactionId) {
        this.type = 11;
        this.transactionId = transactionId;
        this.operatorName = null;
    }

    // Deserialization constructor: each bit of seenFields marks a field present in the input.
    public WithdrawalPollingRequest(int seenFields, int type, String transactionId, String operatorName) {
        super(0);
        // Bit 2 marks "id". Input holding only "tipo" gives seenFields 1, and 1 & 2 is 0, so the
        // exception fires. An explicit null "id" still sets the bit and passes this check.
        if (2 != (seenFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, WithdrawalPollingRequest.WithdrawalPollingRequestSerializer.descriptor);
            throw null;
        }
        // Falls back to 11 when "tipo" was absent, matching the public constructor.
        this.type = (seenFields & 1) == 0 ? 11 : type;
        this.transactionId = transactionId;
        if ((seenFields & 4) == 0) {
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
        if (!(obj instanceof WithdrawalPollingRequest)) {
            return false;
        }
        WithdrawalPollingRequest withdrawalPollingRequest = (WithdrawalPollingRequest) obj;
        if (this.type != withdrawalPollingRequest.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, withdrawalPollingRequest.transactionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.operatorName, withdrawalPollingRequest.operatorName);
    }

    @Override
    public final int hashCode() {
        String transactionId = this.transactionId;
        // Both strings count as 0 when null. Example: type 11 with both strings null gives (11 *
        // 31 + 0) * 31 + 0 = 10571.
        int hash = (this.type * 31 + (transactionId == null ? 0 : transactionId.hashCode())) * 31;
        String operatorName = this.operatorName;
        return hash + (operatorName == null ? 0 : operatorName.hashCode());
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("WithdrawalPollingRequest(type=").append(this.type).append(", transactionId=").append(this.transactionId).append(", operatorName="), this.operatorName, ')');
    }

    public static final class Companion {
        public final KSerializer<WithdrawalPollingRequest> serializer() {
            return WithdrawalPollingRequest.WithdrawalPollingRequestSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalPollingRequestSerializer implements GeneratedSerializer {

        public static final WithdrawalPollingRequest.WithdrawalPollingRequestSerializer INSTANCE = new WithdrawalPollingRequest.WithdrawalPollingRequestSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("WithdrawalPollingRequest", INSTANCE, 3);
            // "tipo" and "opName" are optional and "id" is required, matching the mask 2 in the
            // constructor.
            pluginDescriptor.addElement("tipo", true);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("opName", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The id uses a nullable String serializer, in line with the nullable decode and
            // encode calls below.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            int updated;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String operatorName = null;
            int seenFields = 0;
            boolean reading = true;
            int type = 0;
            String transactionId = null;
            // Loops until index -1. Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4,
            // and any other index throws.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        updated = seenFields | 1;
                        type = input.decodeIntElement(desc, 0);
                    } else if (index == 1) {
                        updated = seenFields | 2;
                        // A null "id" in the input is accepted and still sets bit 2.
                        transactionId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, transactionId);
                    } else {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        updated = seenFields | 4;
                        operatorName = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, operatorName);
                    }
                    seenFields = updated;
                } else {
                    reading = false;
                }
            }
            input.endStructure(desc);
            return new WithdrawalPollingRequest(seenFields, type, transactionId, operatorName);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WithdrawalPollingRequest withdrawalPollingRequest = (WithdrawalPollingRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(withdrawalPollingRequest, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The default type is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || withdrawalPollingRequest.type != 11) {
                output.encodeIntElement(desc, 0, withdrawalPollingRequest.type);
            }
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Written on every call, null included, because "id" is required when the output is
            // read back.
            output.encodeNullableSerializableElement(desc, 1, stringSerializer, withdrawalPollingRequest.transactionId);
            if (output.shouldEncodeElementDefault(desc, 2) || withdrawalPollingRequest.operatorName != null) {
                output.encodeNullableSerializableElement(desc, 2, stringSerializer, withdrawalPollingRequest.operatorName);
            }
            // Closes the structure after the last optional element.
            output.endStructure(desc);
        }
    }
}
