/*
 * Represents one payment record of sixteen string fields, where type and amount are required and
 * the rest are optional, and converts it to and from a serialized form. The two-argument
 * constructor builds a record holding only the required values. deserialize collects elements into
 * locals and tracks which arrived in a bit mask. The mask-taking constructor then fails when type
 * or amount is absent and sets to null every optional field whose bit is clear. serialize writes
 * type and amount unconditionally and each optional field only when it is non-null or the format
 * asks for defaults.
 */
package quanenex;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;




@Serializable
public final class Payment2 {

    /**
     * Returns the PaymentSerializer singleton used for encoding and decoding.
     */
    public static final PaymentCompanion Companion = new PaymentCompanion();

    /**
     * Element 0, required, mask bit 1.
     */
    public final String type;

    /**
     * Element 1, required, mask bit 2. It is kept as text, so no numeric parsing or rounding
     * happens in this class.
     */
    public final String amount;

    /**
     * Elements 2 to 15 are optional. Field n corresponds to mask bit 1 << n and is null when its
     * key was absent from the input.
     */
    public final String cashier;

    /**
     * Element 3, mask bit 8; stored as text with no date parsing here.
     */
    public final String cashingDate;

    /**
     * Element 4, mask bit 16.
     */
    public final String paid;

    public final String change;

    /**
     * Element 6, mask bit 64.
     */
    public final String amountReturned;

    public final String addedChange;

    public final String status;

    /**
     * Element 9, mask bit 512.
     */
    public final String error;

    public final String mediaType;

    public final String mediaSubType;

    public final String mediaNumber;

    /**
     * Element 13, mask bit 8192.
     */
    public final String transactionId;

    /**
     * Element 14, mask bit 16384; kept as text, not parsed.
     */
    public final String timestamp;

    /**
     * Element 15, mask bit 32768, the highest bit deserialize sets.
     */
    public final String terminalManufacturer;

    /**
     * Intrinsics.checkNotNullParameter throws if amount is null. All fourteen optional fields
     * start as null, so serialize omits them unless the format writes defaults.
     */
    public Payment2(String type, String amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.type = type;
        this.amount = amount;
        this.cashier = null;
        this.cashingDate = null;
        this.paid = null;
        this.change = null;
        this.amountReturned = null;
        this.addedChange = null;
        this.status = null;
        this.error = null;
        this.mediaType = null;
        this.mediaSubType = null;
        this.mediaNumber = null;
        this.transactionId = null;
        this.timestamp = null;
        this.terminalManufacturer = null;
    }

    /**
     * Bit n of mask marks element n as read. Example: input with type, amount and status gives
     * mask 1 | 2 | 256 = 259, and 259 & 3 = 3 passes. Bit 256 keeps status, and every other
     * optional field becomes null whatever argument was passed. Input with only amount gives mask
     * 2, and 2 & 3 = 2 fails.
     */
    public Payment2(int mask, String type, String amount, String cashier, String cashingDate, String paid,
            String change, String amountReturned, String addedChange, String status, String error, String mediaType,
            String mediaSubType, String mediaNumber, String transactionId, String timestamp,
            String terminalManufacturer) {
        // bits 0 and 1 mark the required fields
        if (3 != (mask & 3)) {
            // Builds the missing-field error from mask, the required bits 3 and the descriptor's
            // element names; throw null keeps Java from seeing a path into the assignments.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, PaymentSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.amount = amount;
        // Each optional field follows one rule. A clear bit forces null, and a set bit keeps the
        // decoded value, which may itself be null when the input carried an explicit null.
        if ((mask & 4) == 0) {
            this.cashier = null;
        } else {
            this.cashier = cashier;
        }
        if ((mask & 8) == 0) {
            this.cashingDate = null;
        } else {
            this.cashingDate = cashingDate;
        }
        if ((mask & 16) == 0) {
            this.paid = null;
        } else {
            this.paid = paid;
        }
        if ((mask & 32) == 0) {
            this.change = null;
        } else {
            this.change = change;
        }
        if ((mask & 64) == 0) {
            this.amountReturned = null;
        } else {
            this.amountReturned = amountReturned;
        }
        if ((mask & 128) == 0) {
            this.addedChange = null;
        } else {
            this.addedChange = addedChange;
        }
        // Bit 8, value 256, guards status; the values double from one field to the next, matching
        // the mask |= steps in deserialize.
        if ((mask & 256) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        if ((mask & 512) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((mask & 1024) == 0) {
            this.mediaType = null;
        } else {
            this.mediaType = mediaType;
        }
        if ((mask & 2048) == 0) {
            this.mediaSubType = null;
        } else {
            this.mediaSubType = mediaSubType;
        }
        if ((mask & 4096) == 0) {
            this.mediaNumber = null;
        } else {
            this.mediaNumber = mediaNumber;
        }
        if ((mask & 8192) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = transactionId;
        }
        if ((mask & 16384) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
        // Bit 15, value 32768, is the highest checked; the sixteen elements fit in the low sixteen
        // bits of the int.
        if ((mask & 32768) == 0) {
            this.terminalManufacturer = null;
        } else {
            this.terminalManufacturer = terminalManufacturer;
        }
    }

    public static final class PaymentCompanion {
        public final KSerializer<Payment2> serializer() {
            return PaymentSerializer.INSTANCE;
        }
    }

    /**
     * Maps Payment2 to a sixteen-element structure. The descriptor's element order fixes the
     * indices used by serialize, deserialize, childSerializers and the mask bits.
     */
    public static final class PaymentSerializer implements GeneratedSerializer {

        public static final PaymentSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Built once at class load. The second argument of addElement marks an element
            // optional, so only type and amount are required, and the missing-field check uses the
            // required bits 3.
            PaymentSerializer serializer = new PaymentSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.Payment", serializer, 16);
            desc.addElement("type", false);
            desc.addElement("amount", false);
            desc.addElement("cashier", true);
            desc.addElement("cashingDate", true);
            desc.addElement("paid", true);
            desc.addElement("change", true);
            desc.addElement("amountReturned", true);
            desc.addElement("addedChange", true);
            desc.addElement("status", true);
            desc.addElement("error", true);
            desc.addElement("mediaType", true);
            desc.addElement("mediaSubType", true);
            desc.addElement("mediaNumber", true);
            desc.addElement("transactionId", true);
            desc.addElement("timestamp", true);
            desc.addElement("terminalManufacturer", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast throws ClassCastException if obj is not a Payment2.
            Payment2 value = (Payment2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // type and amount are written as plain strings on every call, before any optional
            // element.
            output.encodeStringElement(desc, 0, value.type);
            output.encodeStringElement(desc, 1, value.amount);
            // Each optional field is written when it is non-null, or when
            // shouldEncodeElementDefault reports that the format writes defaults, in which case a
            // null is written explicitly. Otherwise its key is left out. The same pattern repeats
            // through index 15.
            boolean forceCashier = output.shouldEncodeElementDefault(desc, 2);
            String cashier = value.cashier;
            if (forceCashier || cashier != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, cashier);
            }
            boolean forceCashingDate = output.shouldEncodeElementDefault(desc, 3);
            String cashingDate = value.cashingDate;
            if (forceCashingDate || cashingDate != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, cashingDate);
            }
            boolean forcePaid = output.shouldEncodeElementDefault(desc, 4);
            String paid = value.paid;
            if (forcePaid || paid != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, paid);
            }
            boolean forceChange = output.shouldEncodeElementDefault(desc, 5);
            String change = value.change;
            if (forceChange || change != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, change);
            }
            boolean forceAmountReturned = output.shouldEncodeElementDefault(desc, 6);
            String amountReturned = value.amountReturned;
            if (forceAmountReturned || amountReturned != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, amountReturned);
            }
            boolean forceAddedChange = output.shouldEncodeElementDefault(desc, 7);
            String addedChange = value.addedChange;
            if (forceAddedChange || addedChange != null) {
                output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, addedChange);
            }
            boolean forceStatus = output.shouldEncodeElementDefault(desc, 8);
            String status = value.status;
            if (forceStatus || status != null) {
                output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, status);
            }
            boolean forceError = output.shouldEncodeElementDefault(desc, 9);
            String error = value.error;
            if (forceError || error != null) {
                output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, error);
            }
            boolean forceMediaType = output.shouldEncodeElementDefault(desc, 10);
            String mediaType = value.mediaType;
            if (forceMediaType || mediaType != null) {
                output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, mediaType);
            }
            boolean forceMediaSubType = output.shouldEncodeElementDefault(desc, 11);
            String mediaSubType = value.mediaSubType;
            if (forceMediaSubType || mediaSubType != null) {
                output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, mediaSubType);
            }
            boolean forceMediaNumber = output.shouldEncodeElementDefault(desc, 12);
            String mediaNumber = value.mediaNumber;
            if (forceMediaNumber || mediaNumber != null) {
                output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, mediaNumber);
            }
            boolean forceTransactionId = output.shouldEncodeElementDefault(desc, 13);
            String transactionId = value.transactionId;
            if (forceTransactionId || transactionId != null) {
                output.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, transactionId);
            }
            boolean forceTimestamp = output.shouldEncodeElementDefault(desc, 14);
            String timestamp = value.timestamp;
            if (forceTimestamp || timestamp != null) {
                output.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, timestamp);
            }
            boolean forceTerminalManufacturer = output.shouldEncodeElementDefault(desc, 15);
            String terminalManufacturer = value.terminalManufacturer;
            if (forceTerminalManufacturer || terminalManufacturer != null) {
                output.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, terminalManufacturer);
            }
            // Closes the structure after element 15, so elements are written in descriptor order.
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
            boolean reading = true;
            // Bit n is set when element n is read, so after the loop the mask shows exactly which
            // keys were present. A key seen twice is decoded again with the previous value passed
            // in, and its bit is set again.
            int mask = 0;
            String type = null;
            String amount = null;
            String cashier = null;
            String cashingDate = null;
            String paid = null;
            String change = null;
            String amountReturned = null;
            String addedChange = null;
            String status = null;
            String error = null;
            String mediaType = null;
            String mediaSubType = null;
            String mediaNumber = null;
            String transactionId = null;
            String timestamp = null;
            String terminalManufacturer = null;
            input.decodeSequentially();
            // Runs until decodeElementIndex returns -1, the end-of-structure marker. Keys may come
            // in any order because each case stores by index.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Required strings use decodeStringElement, which takes no previous value,
                        // unlike the optional cases.
                        type = input.decodeStringElement(desc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        amount = input.decodeStringElement(desc, 1);
                        mask |= 2;
                        break;
                    // Optional strings are decoded as nullable, so an explicit null in the input
                    // still sets the bit while the field stays null.
                    case 2:
                        cashier = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, cashier);
                        mask |= 4;
                        break;
                    case 3:
                        cashingDate = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, cashingDate);
                        mask |= 8;
                        break;
                    case 4:
                        paid = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, paid);
                        mask |= 16;
                        break;
                    case 5:
                        change = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, change);
                        mask |= 32;
                        break;
                    case 6:
                        amountReturned = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, amountReturned);
                        mask |= 64;
                        break;
                    case 7:
                        addedChange = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, addedChange);
                        mask |= 128;
                        break;
                    case 8:
                        status = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, status);
                        mask |= 256;
                        break;
                    case 9:
                        error = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, error);
                        mask |= 512;
                        break;
                    case 10:
                        mediaType = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, mediaType);
                        mask |= 1024;
                        break;
                    case 11:
                        mediaSubType = input.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, mediaSubType);
                        mask |= 2048;
                        break;
                    case 12:
                        mediaNumber = input.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, mediaNumber);
                        mask |= 4096;
                        break;
                    case 13:
                        transactionId = input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, transactionId);
                        mask |= 8192;
                        break;
                    case 14:
                        timestamp = input.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, timestamp);
                        mask |= 16384;
                        break;
                    case 15:
                        terminalManufacturer = input.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, terminalManufacturer);
                        mask |= 32768;
                        break;
                    // An index above 15, or any negative value other than -1, is rejected with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The missing-field check runs in the constructor, after the structure is closed.
            input.endStructure(desc);
            return new Payment2(mask, type, amount, cashier, cashingDate, paid, change, amountReturned, addedChange,
                    status, error, mediaType, mediaSubType, mediaNumber, transactionId, timestamp,
                    terminalManufacturer);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] result = new KSerializer[16];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[10] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[11] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[12] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[13] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[14] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[15] = BuiltinSerializersKt.getNullable(stringSerializer);
            return result;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Payment2)) {
            return false;
        }
        Payment2 that = (Payment2) o;
        return Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.amount,
                that.amount) && Intrinsics.areEqual(this.cashier, that.cashier) && Intrinsics.areEqual(
                this.cashingDate, that.cashingDate) && Intrinsics.areEqual(this.paid,
                that.paid) && Intrinsics.areEqual(this.change, that.change) && Intrinsics.areEqual(
                this.amountReturned, that.amountReturned) && Intrinsics.areEqual(this.addedChange,
                that.addedChange) && Intrinsics.areEqual(this.status,
                that.status) && Intrinsics.areEqual(this.error, that.error) && Intrinsics.areEqual(
                this.mediaType, that.mediaType) && Intrinsics.areEqual(this.mediaSubType,
                that.mediaSubType) && Intrinsics.areEqual(this.mediaNumber,
                that.mediaNumber) && Intrinsics.areEqual(this.transactionId,
                that.transactionId) && Intrinsics.areEqual(this.timestamp,
                that.timestamp) && Intrinsics.areEqual(this.terminalManufacturer,
                that.terminalManufacturer);
    }

    @Override
    public final int hashCode() {
        int withAmount = h0_2.hashStep(this.amount, this.type.hashCode() * 31, 31);
        String cashier = this.cashier;
        int withCashier = (withAmount + (cashier == null ? 0 : cashier.hashCode())) * 31;
        String cashingDate = this.cashingDate;
        int withCashingDate = (withCashier + (cashingDate == null ? 0 : cashingDate.hashCode())) * 31;
        String paid = this.paid;
        int withPaid = (withCashingDate + (paid == null ? 0 : paid.hashCode())) * 31;
        String change = this.change;
        int withChange = (withPaid + (change == null ? 0 : change.hashCode())) * 31;
        String amountReturned = this.amountReturned;
        int withAmountReturned = (withChange + (amountReturned == null ? 0 : amountReturned.hashCode())) * 31;
        String addedChange = this.addedChange;
        int withAddedChange = (withAmountReturned + (addedChange == null ? 0 : addedChange.hashCode())) * 31;
        String status = this.status;
        int withStatus = (withAddedChange + (status == null ? 0 : status.hashCode())) * 31;
        String error = this.error;
        int withError = (withStatus + (error == null ? 0 : error.hashCode())) * 31;
        String mediaType = this.mediaType;
        int withMediaType = (withError + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        String mediaSubType = this.mediaSubType;
        int withMediaSubType = (withMediaType + (mediaSubType == null ? 0 : mediaSubType.hashCode())) * 31;
        String mediaNumber = this.mediaNumber;
        int withMediaNumber = (withMediaSubType + (mediaNumber == null ? 0 : mediaNumber.hashCode())) * 31;
        String transactionId = this.transactionId;
        int withTransactionId = (withMediaNumber + (transactionId == null ? 0 : transactionId.hashCode())) * 31;
        String timestamp = this.timestamp;
        int withTimestamp = (withTransactionId + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        String terminalManufacturer = this.terminalManufacturer;
        // The last step adds terminalManufacturer's hash, or 0 when it is null, to withTimestamp.
        return withTimestamp + (terminalManufacturer != null ? terminalManufacturer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Payment(type=");
        sb.append(this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", cashier=");
        sb.append(this.cashier);
        sb.append(", cashingDate=");
        sb.append(this.cashingDate);
        sb.append(", paid=");
        sb.append(this.paid);
        sb.append(", change=");
        sb.append(this.change);
        sb.append(", amountReturned=");
        sb.append(this.amountReturned);
        sb.append(", addedChange=");
        sb.append(this.addedChange);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", mediaSubType=");
        sb.append(this.mediaSubType);
        sb.append(", mediaNumber=");
        sb.append(this.mediaNumber);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", terminalManufacturer=");
        return BindArgs.appendWithSuffix(sb, this.terminalManufacturer, ')');
    }
}
