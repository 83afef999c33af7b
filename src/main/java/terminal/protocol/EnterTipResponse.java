/*
 * Holds the result of a tip-entry step: base, tip and total amounts as raw bytes, cancel and
 * timeout flags, and an error status code. The constants are field sizes in bytes: one for the
 * command id, module id and sequence number, and two for the message length, the status and the
 * TLV data length.
 */
package terminal.protocol;

import com.bugsnag.android.n_2;

public final class EnterTipResponse {  
    public static final int COMMAND_ID_LENGTH = 1;
    public static final int MESSAGE_LENGTH_LENGTH = 2;
    public static final int MODULE_ID_LENGTH = 1;
    public static final int SEQUENCE_NUMBER_LENGTH = 1;
    public static final int STATUS_LENGTH = 2;
    public static final int TLV_DATA_LENGTH_LENGTH = 2;
    /**
     * Amount fields may stay null; toString checks each one before converting it.
     */
    public byte[] baseAmount;
    public String errorStatusCode;
    public boolean processCanceled;
    public boolean processTimeout;
    public byte[] tipAmount;
    public byte[] totalAmount;


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EnterTipResponse{");
        sb.append(", mBaseAmount=");
        byte[] base = this.baseAmount;
        // A missing amount prints as null. Only a set amount goes through n_2.bigEndianValue.
        sb.append(base == null ? null : Integer.valueOf(n_2.bigEndianValue(4, base)));
        sb.append(", mTipAmount=");
        byte[] tip = this.tipAmount;
        sb.append(tip == null ? null : Integer.valueOf(n_2.bigEndianValue(4, tip)));
        sb.append(", mTotalAmount=");
        byte[] total = this.totalAmount;
        sb.append(total == null ? null : Integer.valueOf(n_2.bigEndianValue(4, total)));
        sb.append(", mIsProcessCanceled=");
        sb.append(this.processCanceled);
        sb.append(", mIsProcessTimeout=");
        sb.append(this.processTimeout);
        sb.append(", mErrorStatusCode=");
        sb.append(this.errorStatusCode);
        sb.append('}');
        return sb.toString();
    }
}
