/*
 * Describes a withdrawal request with a type code, a required amount, an operator name, an
 * operator id and a denomination. It converts the request for kotlinx.serialization under the
 * element names tipo, importo, opName, operatore and taglio. Callers build it with the
 * two-argument constructor, which fixes type 10, no operator id and denomination "all". The
 * serializer omits type when it is 10, and omits any null string, unless the format encodes
 * defaults. Deserialization records which elements arrived in a bitmask; the mask constructor
 * demands importo, restores type 10 when tipo is absent, and leaves the other absent fields null.
 */
package app.payment;

import kotlinx.serialization.internal.PluginExceptionsKt;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WithdrawalRequest extends RequestBase {

    public final int type;
    public final int amount;
    public final String operatorName;
    public final String operatorId;
    public final String denomination;

    public static final Companion Companion = new Companion();

    /**
     * For example, new WithdrawalRequest(50, "op") gives type 10, amount 50, operatorName "op",
     * operatorId null and denomination "all".
     */
    public WithdrawalRequest(int amount, String operatorName) {
        this.type = 10;
        this.amount = amount;
        this.operatorName = operatorName;
        this.operatorId = null;
        this.denomination = "all";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithdrawalRequest)) return false;

        WithdrawalRequest that = (WithdrawalRequest) other;

        int localType = this.type;
        // Compares the ints directly and the three strings null-safely through
        // Intrinsics.areEqual.
        if (localType != that.type) return false;

        int localAmount = this.amount;
        if (localAmount != that.amount) return false;

        String localOperatorName = this.operatorName;
        if (!Intrinsics.areEqual(localOperatorName, that.operatorName)) return false;

        String localOperatorId = this.operatorId;
        if (!Intrinsics.areEqual(localOperatorId, that.operatorId)) return false;

        String localDenomination = this.denomination;
        if (!Intrinsics.areEqual(localDenomination, that.denomination)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with multiplier 31 and 0 for null strings. Type 10,
        // amount 50 and three null strings give 10*31+50 = 360, then 11160, 345960 and 10724760.
        int result = this.type;
        result = result * 31 + this.amount;

        String localOperatorName = this.operatorName;
        result = result * 31;
        result += (localOperatorName != null ? localOperatorName.hashCode() : 0);

        String localOperatorId = this.operatorId;
        result = result * 31;
        result += (localOperatorId != null ? localOperatorId.hashCode() : 0);

        String localDenomination = this.denomination;
        result = result * 31;
        result += (localDenomination != null ? localDenomination.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "WithdrawalRequest(type=" + this.type + ", amount=" + this.amount + ", operatorName=" + this.operatorName + ", operatorId=" + this.operatorId + ", denomination=" + this.denomination + ')';
    }

    public static final class Companion {
        public final KSerializer<WithdrawalRequest> serializer() {
            return WithdrawalRequestSerializer.INSTANCE;
        }
    }

    public static final class WithdrawalRequestSerializer implements GeneratedSerializer<WithdrawalRequest> {
        public static final WithdrawalRequestSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            WithdrawalRequestSerializer $$INSTANCE = new WithdrawalRequestSerializer();
            INSTANCE = $$INSTANCE;
            // Element indices are 0 tipo, 1 importo, 2 opName, 3 operatore and 4 taglio. Only
            // importo carries the false flag, so it is the one element a decoder must find.
            PluginGeneratedSerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("WithdrawalRequest", $$INSTANCE, 5);
            $$serialDesc.addElement("tipo", true);
            $$serialDesc.addElement("importo", false);
            $$serialDesc.addElement("opName", true);
            $$serialDesc.addElement("operatore", true);
            $$serialDesc.addElement("taglio", true);
            descriptor = $$serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WithdrawalRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // type is only written when defaults are encoded or it differs from 10
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.type != 10) {
                output.encodeIntElement(serialDesc, 0, value.type);
            }

            // importo is always written because it is required and has no default.
            output.encodeIntElement(serialDesc, 1, value.amount);

            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.operatorName != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.operatorName);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.operatorId != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.operatorId);
            }

            // Objects from the public constructor have denomination "all", so taglio is written
            // for them, while a null operatore is skipped. Such an object encodes importo, opName
            // and taglio. Decoding then restores type 10 from the absent tipo and null for
            // operatore, giving an equal object.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.denomination != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.denomination);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public WithdrawalRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            int type = 0;
            int amount = 0;
            String opName = null;
            String operatore = null;
            String taglio = null;

            // Each index sets bit 1 << index; an input with only importo and taglio yields seen =
            // 2 | 16 = 18.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = input.decodeIntElement(serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    amount = input.decodeIntElement(serialDesc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    opName = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, opName);
                    seen |= 4;
                } else if (index == 3) {
                    operatore = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, operatore);
                    seen |= 8;
                } else if (index == 4) {
                    taglio = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, taglio);
                    seen |= 16;
                } else {
                    // Indices beyond 4 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // Passes the mask first, then values in element order: tipo, importo, opName,
            // operatore, taglio.
            return new WithdrawalRequest(seen, type, amount, opName, operatore, taglio);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Follows descriptor index order: plain Int serializers for tipo and importo, nullable
            // String serializers for the other three.
            return new KSerializer[] {IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public WithdrawalRequest(int status, int type, int amount, String operatorName, String operatorId, String denomination) {
        super(0);

        // amount is a required field
        if ((status & 2) == 0) {
            WithdrawalRequestSerializer.INSTANCE.getClass();
            // With seen = 18 the amount bit is set and construction continues. With seen = 1 (only
            // tipo), this call reports importo as missing and throws.
            PluginExceptionsKt.throwMissingFieldException(status, 2, WithdrawalRequestSerializer.descriptor);
            throw null;
        }

        // An absent tipo falls back to 10, the same value serialize leaves out, so an omitted type
        // decodes to the value that was skipped.
        if ((status & 1) == 0) {
            this.type = 10;
        } else {
            this.type = type;
        }

        // Assigned without a bit test because the check above guarantees bit 2 is set.
        this.amount = amount;

        if ((status & 4) == 0) {
            this.operatorName = null;
        } else {
            this.operatorName = operatorName;
        }

        if ((status & 8) == 0) {
            this.operatorId = null;
        } else {
            this.operatorId = operatorId;
        }

        // An absent taglio becomes null here, not the "all" set by the public constructor; with
        // seen = 18 the field keeps the decoded text.
        if ((status & 16) == 0) {
            this.denomination = null;
        } else {
            this.denomination = denomination;
        }
    }
}
