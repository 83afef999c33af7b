/*
 * Models a document body for charging and cancel requests: six optional strings, a list of
 * Payment2 entries and an error string, with value equality and a kotlinx.serialization
 * serializer. Two constructors take a bit mask. The one used by buildReceipt and the no-arg
 * constructor nulls the fields whose bits are set, while the one used by deserialize keeps only
 * the fields whose bits are set. The shared childSerializers array supplies the list serializer
 * for payments in both directions. QuanenexClient encodes this type into CHRG and CANC request
 * lines and decodes their reply bodies with it.
 */
package quanenex;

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

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DocumentPayload extends Payload {
    public static final DocumentPayloadCompanion Companion = new DocumentPayloadCompanion();

    /**
     * Indexed by element position. Only slot 6 (payments) holds a serializer, because the other
     * elements use the string serializer directly; childSerializers(), serialize and deserialize
     * all read slot 6 from here.
     */
    public static final KSerializer<Object>[] childSerializers;

    public final String type;

    public final String identifier;

    /**
     * Amount as text; buildReceipt fills it with the decimal form of an int, so 1500 becomes
     * "1500".
     */
    public final String amount;

    /**
     * Holds whatever text the caller supplies; buildReceipt fills it with an ISO-8601 instant
     * string.
     */
    public final String date;

    public final String cashRegister;

    public final String operator;

    /**
     * Null when payments was absent from the input, masked out, or given as an explicit null.
     */
    public final List<Payment2> payments;

    /**
     * Set only through deserialization; the masking constructor always leaves it null.
     */
    public final String error;

    public DocumentPayload() {
        // Mask 255 sets all eight bits, so every field starts null. Bit 128 changes nothing in
        // that constructor, since error is always null there.
        this(null, null, null, null, null, null, null, 255);
    }

    static {
        // Slot 6 wraps Payment2's serializer in a list serializer so payments encodes as a JSON
        // array. The array length of 8 matches the descriptor's element count.
        childSerializers = new KSerializer[]{null, null, null, null, null, null, new ArrayListSerializer(Payment2.PaymentSerializer.INSTANCE), null};
    }

    // Used by the serializer; seen1 marks which fields were present
    public DocumentPayload(int seen1, String type2, String identifier2, String amount2, String date2, String cashRegister2, String operator2, List payments2, String error2) {
        super(0);
        // Bits map to fields in declaration order: 1 type, 2 identifier, 4 amount, 8 date, 16
        // cashRegister, 32 operator, 64 payments, 128 error. For example, seen1 = 5 (1|4) keeps
        // type and amount and nulls the rest.
        if ((seen1 & 1) == 0) {
            this.type = null;
        } else {
            this.type = type2;
        }
        if ((seen1 & 2) == 0) {
            this.identifier = null;
        } else {
            this.identifier = identifier2;
        }
        if ((seen1 & 4) == 0) {
            this.amount = null;
        } else {
            this.amount = amount2;
        }
        if ((seen1 & 8) == 0) {
            this.date = null;
        } else {
            this.date = date2;
        }
        if ((seen1 & 16) == 0) {
            this.cashRegister = null;
        } else {
            this.cashRegister = cashRegister2;
        }
        if ((seen1 & 32) == 0) {
            this.operator = null;
        } else {
            this.operator = operator2;
        }
        if ((seen1 & 64) == 0) {
            this.payments = null;
        } else {
            this.payments = payments2;
        }
        if ((seen1 & 128) == 0) {
            this.error = null;
        } else {
            this.error = error2;
        }
    }

    // A set bit in mask leaves the matching field null; error always starts out null
    public DocumentPayload(String type2, String identifier2, String amount2, String date2, String cashRegister2, String operator2, List payments2, int mask) {
        // buildReceipt passes 128, which clears none of the seven checked bits, so every supplied
        // value is kept; passing 1 would drop only type.
        this.type = (mask & 1) != 0 ? null : type2;
        this.identifier = (mask & 2) != 0 ? null : identifier2;
        this.amount = (mask & 4) != 0 ? null : amount2;
        this.date = (mask & 8) != 0 ? null : date2;
        this.cashRegister = (mask & 16) != 0 ? null : cashRegister2;
        this.operator = (mask & 32) != 0 ? null : operator2;
        this.payments = (mask & 64) != 0 ? null : payments2;
        this.error = null;
    }

    /**
     * Compares all eight fields in declaration order with null-aware equality and stops at the
     * first difference. Payments compare through List.equals, so element order and each element's
     * equals decide.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentPayload)) {
            return false;
        }
        DocumentPayload other2 = (DocumentPayload) other;
        String str = other2.type;
        if (!Intrinsics.areEqual(this.type, str)) {
            return false;
        }
        String str2 = other2.identifier;
        if (!Intrinsics.areEqual(this.identifier, str2)) {
            return false;
        }
        String str3 = other2.amount;
        if (!Intrinsics.areEqual(this.amount, str3)) {
            return false;
        }
        String str4 = other2.date;
        if (!Intrinsics.areEqual(this.date, str4)) {
            return false;
        }
        String str5 = other2.cashRegister;
        if (!Intrinsics.areEqual(this.cashRegister, str5)) {
            return false;
        }
        String str6 = other2.operator;
        if (!Intrinsics.areEqual(this.operator, str6)) {
            return false;
        }
        List<Payment2> list = other2.payments;
        if (!Intrinsics.areEqual(this.payments, list)) {
            return false;
        }
        String str7 = other2.error;
        return Intrinsics.areEqual(this.error, str7);
    }

    @Override
    public final int hashCode() {
        // Accumulates h = 31 * h + fieldHash over the eight fields in order, with null counting as
        // 0 and int overflow wrapping. It must agree with equals, so a new field has to be added
        // to both.
        String str = this.type;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.identifier;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.amount;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.date;
        int result4 = (result3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.cashRegister;
        int result5 = (result4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.operator;
        int result6 = (result5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        List<Payment2> list = this.payments;
        int result7 = (result6 + (list == null ? 0 : list.hashCode())) * 31;
        String str7 = this.error;
        return result7 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order; payments prints through the list's own toString.
        return BindArgs.appendWithSuffix(new StringBuilder("DocumentPayload(type=").append(this.type).append(", identifier=").append(this.identifier).append(", amount=").append(this.amount).append(", date=").append(this.date).append(", cashRegister=").append(this.cashRegister).append(", operator=").append(this.operator).append(", payments=").append(this.payments).append(", error="), this.error, ')');
    }

    public static final class DocumentPayloadCompanion {
        public final KSerializer<DocumentPayload> serializer() {
            return DocumentPayload.DocumentPayloadSerializer.INSTANCE;
        }
    }

    public static final class DocumentPayloadSerializer implements GeneratedSerializer {
        public static final DocumentPayloadSerializer INSTANCE = new DocumentPayloadSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element order here fixes indices 0 through 7 for childSerializers, deserialize,
            // serialize and the seen bits (bit = 1 << index). Every element is optional, so any
            // subset of keys decodes.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.DocumentPayload", INSTANCE, 8);
            descriptor2.addElement("type", true);
            descriptor2.addElement("identifier", true);
            descriptor2.addElement("amount", true);
            descriptor2.addElement("date", true);
            descriptor2.addElement("cashRegister", true);
            descriptor2.addElement("operator", true);
            descriptor2.addElement("payments", true);
            descriptor2.addElement("error", true);
            descriptor = descriptor2;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns nullable wrappers in descriptor order: the string serializer for indices 0
            // to 5 and 7, and the list serializer from slot 6 for payments.
            KSerializer<Object>[] kSerializerArr = DocumentPayload.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(kSerializerArr[6]), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] kSerializerArr = DocumentPayload.childSerializers;
            beginStructure.decodeSequentially();
            String type = null;
            String identifier = null;
            String amount = null;
            String date = null;
            String cashRegister = null;
            String operator = null;
            List payments = null;
            String error = null;
            boolean reading = true;
            int seen = 0;
            // Each decoded index stores into its local and sets bit 1 << index in seen. A -1 ends
            // the loop, and an index outside 0 to 7 throws UnknownFieldException; a body holding
            // only type and payments ends with seen = 65.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, type);
                        seen |= 1;
                        break;
                    case 1:
                        identifier = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, identifier);
                        seen |= 2;
                        break;
                    case 2:
                        amount = beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, amount);
                        seen |= 4;
                        break;
                    case 3:
                        date = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, date);
                        seen |= 8;
                        break;
                    case 4:
                        cashRegister = beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, cashRegister);
                        seen |= 16;
                        break;
                    case 5:
                        operator = beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, operator);
                        seen |= 32;
                        break;
                    case 6:
                        // The list serializer is typed as Object, hence the cast; its elements
                        // come from Payment2's serializer.
                        payments = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6], payments);
                        seen |= 64;
                        break;
                    case 7:
                        error = beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, error);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The mask constructor keeps only the values whose bits were set, so absent keys
            // become null.
            return new DocumentPayload(seen, type, identifier, amount, date, cashRegister, operator, payments, error);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DocumentPayload payload = (DocumentPayload) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payload, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Each field is written when the encoder asks for defaults or the value is non-null.
            // With ClientJsonConfig (encodeDefaults off), a receipt from buildReceipt omits error;
            // with RequestJsonConfig (encodeDefaults on), every field is written, null ones
            // included.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || payload.type != null) {
                output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, payload.type);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || payload.identifier != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, payload.identifier);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || payload.amount != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, payload.amount);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || payload.date != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, payload.date);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || payload.cashRegister != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, payload.cashRegister);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || payload.operator != null) {
                output.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, payload.operator);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || payload.payments != null) {
                output.encodeNullableSerializableElement(descriptor2, 6, DocumentPayload.childSerializers[6], payload.payments);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || payload.error != null) {
                output.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, payload.error);
            }
            output.endStructure(descriptor2);
        }
    }
}
