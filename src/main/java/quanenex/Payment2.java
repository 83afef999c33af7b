package quanenex;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.v2_2;

import fp.t_2;

import jp.j1_2;
import jp.k1;
import jp.v1_2;

import zl.o_2;

/**
 * Payment record with 16 string fields; only type and amount are required, and the rest are
 * optional and null when absent.
 */
@fp.l_2
public final class Payment2 {

    public static final PaymentCompanion Companion = new PaymentCompanion();

    public final String type;

    public final String amount;

    public final String cashier;

    public final String cashingDate;

    public final String paid;

    public final String change;

    public final String amountReturned;

    public final String addedChange;

    public final String status;

    public final String error;

    public final String mediaType;

    public final String mediaSubType;

    public final String mediaNumber;

    public final String transactionId;

    public final String timestamp;

    public final String terminalManufacturer;

    /**
     * Builds a new payment with only the two required fields set and every optional field null.
     * amount is checked to be non-null, but type is not checked here.
     */
    public Payment2(String type, String amount) {
        o_2.f(amount, "amount");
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
     * Constructor used by the deserializer. Bit n of mask (value 1 << n) marks element n as
     * present, in the order the descriptor lists them: bit 2 is cashier (4), and so on up to bit
     * 15, terminalManufacturer (32768).
     */
    public Payment2(int mask, String type, String amount, String cashier, String cashingDate, String paid,
            String change, String amountReturned, String addedChange, String status, String error, String mediaType,
            String mediaSubType, String mediaNumber, String transactionId, String timestamp,
            String terminalManufacturer) {
        // bits 0 and 1 mark the required fields
        if (3 != (mask & 3)) {
            // Reports which required fields are missing; the throw after it is never reached.
            io.ktor.utils.io.jvm.javaio.j_2.Q(mask, 3, PaymentSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.amount = amount;
        // Each optional field keeps its value only if its mask bit is set, and is otherwise null.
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
        if ((mask & 32768) == 0) {
            this.terminalManufacturer = null;
        } else {
            this.terminalManufacturer = terminalManufacturer;
        }
    }

    public static final class PaymentCompanion {
        public final fp.c_2<Payment2> serializer() {
            return PaymentSerializer.INSTANCE;
        }
    }

    /**
     * Serializer for Payment2. Element indices 0 to 15 must match the descriptor order, the mask
     * bits, the switch in the deserializer and the array of child serializers.
     */
    public static final class PaymentSerializer implements jp.h0_2 {

        public static final PaymentSerializer INSTANCE;
        public static final j1_2 descriptor;

        static {
            PaymentSerializer serializer = new PaymentSerializer();
            INSTANCE = serializer;
            // The serial name ends in Payment rather than Payment2, and the names registered below
            // are the JSON keys.
            j1_2 desc = new j1_2("com.torvifen.kmp.quanenex.Payment", serializer, 16);
            desc.b("type", false);
            desc.b("amount", false);
            desc.b("cashier", true);
            desc.b("cashingDate", true);
            desc.b("paid", true);
            desc.b("change", true);
            desc.b("amountReturned", true);
            desc.b("addedChange", true);
            desc.b("status", true);
            desc.b("error", true);
            desc.b("mediaType", true);
            desc.b("mediaSubType", true);
            desc.b("mediaNumber", true);
            desc.b("transactionId", true);
            desc.b("timestamp", true);
            desc.b("terminalManufacturer", true);
            descriptor = desc;
        }

        @Override
        public final hp.e_2 a() {
            return descriptor;
        }


        @Override
        public final void b(ip.f_2 encoder, Object obj) {
            Payment2 value = (Payment2) obj;
            o_2.f(encoder, "encoder");
            o_2.f(value, "value");
            j1_2 desc = descriptor;
            ip.d_2 output = encoder.b(desc);
            // This writes type as a non-null string even though the short constructor does not
            // check it for null.
            output.t(desc, 0, value.type);
            output.t(desc, 1, value.amount);
            boolean forceCashier = output.f(desc);
            String cashier = value.cashier;
            if (forceCashier || cashier != null) {
                output.l(desc, 2, v1_2.INSTANCE, cashier);
            }
            boolean forceCashingDate = output.f(desc);
            String cashingDate = value.cashingDate;
            if (forceCashingDate || cashingDate != null) {
                output.l(desc, 3, v1_2.INSTANCE, cashingDate);
            }
            boolean forcePaid = output.f(desc);
            String paid = value.paid;
            if (forcePaid || paid != null) {
                output.l(desc, 4, v1_2.INSTANCE, paid);
            }
            boolean forceChange = output.f(desc);
            String change = value.change;
            if (forceChange || change != null) {
                output.l(desc, 5, v1_2.INSTANCE, change);
            }
            boolean forceAmountReturned = output.f(desc);
            String amountReturned = value.amountReturned;
            if (forceAmountReturned || amountReturned != null) {
                output.l(desc, 6, v1_2.INSTANCE, amountReturned);
            }
            boolean forceAddedChange = output.f(desc);
            String addedChange = value.addedChange;
            if (forceAddedChange || addedChange != null) {
                output.l(desc, 7, v1_2.INSTANCE, addedChange);
            }
            boolean forceStatus = output.f(desc);
            String status = value.status;
            if (forceStatus || status != null) {
                output.l(desc, 8, v1_2.INSTANCE, status);
            }
            boolean forceError = output.f(desc);
            String error = value.error;
            if (forceError || error != null) {
                output.l(desc, 9, v1_2.INSTANCE, error);
            }
            boolean forceMediaType = output.f(desc);
            String mediaType = value.mediaType;
            if (forceMediaType || mediaType != null) {
                output.l(desc, 10, v1_2.INSTANCE, mediaType);
            }
            boolean forceMediaSubType = output.f(desc);
            String mediaSubType = value.mediaSubType;
            if (forceMediaSubType || mediaSubType != null) {
                output.l(desc, 11, v1_2.INSTANCE, mediaSubType);
            }
            boolean forceMediaNumber = output.f(desc);
            String mediaNumber = value.mediaNumber;
            if (forceMediaNumber || mediaNumber != null) {
                output.l(desc, 12, v1_2.INSTANCE, mediaNumber);
            }
            boolean forceTransactionId = output.f(desc);
            String transactionId = value.transactionId;
            if (forceTransactionId || transactionId != null) {
                output.l(desc, 13, v1_2.INSTANCE, transactionId);
            }
            boolean forceTimestamp = output.f(desc);
            String timestamp = value.timestamp;
            if (forceTimestamp || timestamp != null) {
                output.l(desc, 14, v1_2.INSTANCE, timestamp);
            }
            boolean forceTerminalManufacturer = output.f(desc);
            String terminalManufacturer = value.terminalManufacturer;
            if (forceTerminalManufacturer || terminalManufacturer != null) {
                output.l(desc, 15, v1_2.INSTANCE, terminalManufacturer);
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
            boolean reading = true;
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
            input.u();
            while (reading) {
                int index = input.d(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Required elements use the plain string read, so a null value here fails
                        // decoding.
                        type = input.s(desc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        amount = input.s(desc, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // Optional elements go through the nullable path; the previous value is
                        // passed in as the current state for the repeated case.
                        cashier = (String) input.A(desc, 2, v1_2.INSTANCE, cashier);
                        mask |= 4;
                        break;
                    case 3:
                        cashingDate = (String) input.A(desc, 3, v1_2.INSTANCE, cashingDate);
                        mask |= 8;
                        break;
                    case 4:
                        paid = (String) input.A(desc, 4, v1_2.INSTANCE, paid);
                        mask |= 16;
                        break;
                    case 5:
                        change = (String) input.A(desc, 5, v1_2.INSTANCE, change);
                        mask |= 32;
                        break;
                    case 6:
                        amountReturned = (String) input.A(desc, 6, v1_2.INSTANCE, amountReturned);
                        mask |= 64;
                        break;
                    case 7:
                        addedChange = (String) input.A(desc, 7, v1_2.INSTANCE, addedChange);
                        mask |= 128;
                        break;
                    case 8:
                        status = (String) input.A(desc, 8, v1_2.INSTANCE, status);
                        mask |= 256;
                        break;
                    case 9:
                        error = (String) input.A(desc, 9, v1_2.INSTANCE, error);
                        mask |= 512;
                        break;
                    case 10:
                        mediaType = (String) input.A(desc, 10, v1_2.INSTANCE, mediaType);
                        mask |= 1024;
                        break;
                    case 11:
                        mediaSubType = (String) input.A(desc, 11, v1_2.INSTANCE, mediaSubType);
                        mask |= 2048;
                        break;
                    case 12:
                        mediaNumber = (String) input.A(desc, 12, v1_2.INSTANCE, mediaNumber);
                        mask |= 4096;
                        break;
                    case 13:
                        transactionId = (String) input.A(desc, 13, v1_2.INSTANCE, transactionId);
                        mask |= 8192;
                        break;
                    case 14:
                        timestamp = (String) input.A(desc, 14, v1_2.INSTANCE, timestamp);
                        mask |= 16384;
                        break;
                    case 15:
                        terminalManufacturer = (String) input.A(desc, 15, v1_2.INSTANCE, terminalManufacturer);
                        mask |= 32768;
                        break;
                    // Unknown element indices fail decoding rather than being skipped.
                    default:
                        throw new t_2(index);
                }
            }

            // Ends the structure before the mask check in the constructor runs.
            input.c(desc);
            return new Payment2(mask, type, amount, cashier, cashingDate, paid, change, amountReturned, addedChange,
                    status, error, mediaType, mediaSubType, mediaNumber, transactionId, timestamp,
                    terminalManufacturer);
        }

        @Override
        public final fp.c_2<?>[] e() {
            fp.c_2<?>[] result = new fp.c_2[16];
            v1_2 stringSerializer = v1_2.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = gp.a_2.c(stringSerializer);
            result[3] = gp.a_2.c(stringSerializer);
            result[4] = gp.a_2.c(stringSerializer);
            result[5] = gp.a_2.c(stringSerializer);
            result[6] = gp.a_2.c(stringSerializer);
            result[7] = gp.a_2.c(stringSerializer);
            result[8] = gp.a_2.c(stringSerializer);
            result[9] = gp.a_2.c(stringSerializer);
            result[10] = gp.a_2.c(stringSerializer);
            result[11] = gp.a_2.c(stringSerializer);
            result[12] = gp.a_2.c(stringSerializer);
            result[13] = gp.a_2.c(stringSerializer);
            result[14] = gp.a_2.c(stringSerializer);
            result[15] = gp.a_2.c(stringSerializer);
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
        return o_2.a(this.type, that.type) && o_2.a(this.amount,
                that.amount) && o_2.a(this.cashier, that.cashier) && o_2.a(
                this.cashingDate, that.cashingDate) && o_2.a(this.paid,
                that.paid) && o_2.a(this.change, that.change) && o_2.a(
                this.amountReturned, that.amountReturned) && o_2.a(this.addedChange,
                that.addedChange) && o_2.a(this.status,
                that.status) && o_2.a(this.error, that.error) && o_2.a(
                this.mediaType, that.mediaType) && o_2.a(this.mediaSubType,
                that.mediaSubType) && o_2.a(this.mediaNumber,
                that.mediaNumber) && o_2.a(this.transactionId,
                that.transactionId) && o_2.a(this.timestamp,
                that.timestamp) && o_2.a(this.terminalManufacturer,
                that.terminalManufacturer);
    }

    @Override
    public final int hashCode() {
        // Folds the amount hash onto type's hash times 31, then carries the same multiply-by-31
        // chain through each field in declaration order; a null field contributes 0. This
        // dereferences type, so it throws if type is null.
        int withAmount = h0_2.c(this.amount, this.type.hashCode() * 31, 31);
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
        return v2_2.c(sb, this.terminalManufacturer, ')');
    }
}
