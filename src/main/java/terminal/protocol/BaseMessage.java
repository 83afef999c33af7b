/*
 * Parses and checks one received terminal frame in the constructor, so a constructed BaseMessage
 * has passed every check. The frame must start with STX, have ETX at the offset implied by the
 * payload length from n_2.payloadLength, and carry a big-endian CRC16 equal to one computed from
 * byte 1 onward; any failure throws TlvException. Offsets grow by five bytes when
 * n_2.isProtectedMessage reports a protected frame, and such frames fill randomServerNumber
 * instead of moduleId and commandId. Header fields and a status word from payload bytes 2 and 3
 * are kept for isNack and toString.
 */
package terminal.protocol;

import androidx.appcompat.widget.c_2;

import com.bugsnag.android.n_2;

import crc.Crc16;

import java.nio.ByteBuffer;
import java.util.Arrays;

import registry.AppLogger;

public final class BaseMessage {

	/**
	 * Payload length as read from the frame header, not the size of the whole frame.
	 */
	public final int length;
    public final int sequenceNumber;
    public final Crc16 crc;
    public final byte[] payload;
    public final byte[] bytes;
    public final boolean protectedMessage;
    /**
     * moduleId and commandId stay 0 for protected frames, so those frames are never treated as
     * protocol replies.
     */
    public int commandId;
    public int moduleId;
    public int commandStatus;
    public int protocolStatus;
    public int randomServerNumber;

    public static final byte ETX = 0x03;
    public static final byte STX = 0x02;
    public static final String DEFAULT_SEQUENCE_NUMBER = "FF";
    public static final int ACK_STATUS = 0;
    /**
     * 65528 is 0xFFF8, the status bytes 0xFF and 0xF8.
     */
    public static final int NACK_STATUS = 65528;
    public static final int MODULE_ID_LENGTH = 1;
    public static final int COMMAND_ID_LENGTH = 1;
    public static final int CRC16_LENGTH = 2;
    public static final int STX_LENGTH = 1;
    public static final int HEADER_LENGTH = STX_LENGTH + CRC16_LENGTH;
    public static final int ETX_LENGTH = 1;
    public static final int SEQUENCE_NUMBER_LENGTH = 1;
    public static final int MAX_MSG_LENGTH = 2048;
    public static final int MAC_LENGTH = 4;
    public static final int CRYPTO_HEADER_LENGTH = 1;


    public BaseMessage(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw new TlvException("Empty message");
        }
        // Runs after the empty check, so the flag is known before any offsets are worked out from
        // it.
        this.protectedMessage = n_2.isProtectedMessage(bytes, true);
        final int mac_length = this.protectedMessage ? MAC_LENGTH : 0;
        this.bytes = bytes;
        boolean protocolReply = false;
        if (bytes[0] != STX) {
            throw new TlvException("No STX found.");
        }
        this.length = n_2.payloadLength(bytes);
        // ETX follows the payload and CRC; protected messages also carry a crypto header and a MAC
        int etxPosition = this.protectedMessage ? this.length + 11 : this.length + 6;
        // A frame too short to reach the ETX index is rejected before that index is read. This
        // also keeps the CRC read inside the array, since the CRC lies before ETX.
        if (etxPosition >= bytes.length) {
            StringBuilder sb = new StringBuilder("Message Underrun. Expected ETX position: ");
            sb.append(etxPosition);
            sb.append(", message length: ");
            sb.append(bytes.length);
            throw new TlvException(sb.toString());
        } else if (bytes[etxPosition] != ETX) {
            throw new TlvException("Length mismatch. Expected ETX at : 1" + this.length + "2");
        } else {
            this.sequenceNumber = bytes[3] & 0xff;
            if (this.protectedMessage) {
                this.randomServerNumber = bytes[4] & 0xff;
            } else {
                this.moduleId = bytes[4] & 0xff;
                this.commandId = bytes[5] & 0xff;
            }
            this.payload = new byte[this.length];
            // The copy starts at byte 4, so for plain frames payload[0] and payload[1] are the
            // module and command ids, and the status comes from frame bytes 6 and 7.
            System.arraycopy(bytes, 4, this.payload, 0, this.length);
            if (this.moduleId == 128 && this.commandId == 1) {
                protocolReply = true;
            }
            if (protocolReply) {
                // The status is big-endian: payload bytes 0xFF and 0xF8 give 255 * 256 + 248 =
                // 65528, the NACK value.
                this.protocolStatus = (this.payload[2] & 0xff) * 256 + (this.payload[3] & 0xff);
            } else if (this.length > 3) {
                // Needs payload bytes 2 and 3, so payloads of three bytes or fewer leave
                // commandStatus at 0.
                this.commandStatus = (this.payload[2] & 0xff) * 256 + (this.payload[3] & 0xff);
            }
            this.crc = new Crc16();
            // STX at byte 0 is left out of the checksum; the number of bytes covered comes from
            // c_2.frameLength.
            this.crc.update(bytes, 1, c_2.frameLength(this.protectedMessage ? 1 : 0, HEADER_LENGTH, this.length, mac_length));
            long value = this.crc.value;
            int crcPosition = this.protectedMessage ? this.length + 9 : this.length + 4;
            byte[] receivedCrc = new byte[CRC16_LENGTH];
            System.arraycopy(bytes, crcPosition, receivedCrc, 0, CRC16_LENGTH);
            // Masking with 65535 reads the two CRC bytes as unsigned, so 0xAB 0xCD gives 43981
            // rather than a negative short.
            int received = ByteBuffer.wrap(receivedCrc).getShort() & 65535;
            if (value != ((long) received)) {
                StringBuilder sb3 = new StringBuilder("CRC Mismatch: Calculated");
                sb3.append(Long.toHexString(value));
                sb3.append(" Received ");
                sb3.append(Integer.toHexString(received));
                // Both values are logged in hex before the throw, because the exception text only
                // reports the mismatch.
                AppLogger.log(sb3.toString());
                throw new TlvException("CRC16 mismatch");
            }
        }
    }

    /**
     * True when the frame holds its whole payload, CRC and ETX (a shorter frame fails to parse).
     */
    public boolean isComplete() {
        return bytes.length > (this.protectedMessage ? this.length + 11 : this.length + 6);
    }

    /**
     * Counts as a NACK only for a protocol reply from module 128, command 1, whose status equals
     * NACK_STATUS.
     */
    public boolean isNack() {
        return this.moduleId == 128 && this.commandId == 1 && this.protocolStatus == NACK_STATUS;
    }

    /**
     * Prints the whole raw frame and payload as lists of signed bytes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseMessage{");
        sb.append("mLength=");
        sb.append(this.length);
        sb.append(", mSequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", mModuleId=");
        sb.append(this.moduleId);
        sb.append(", mCommandId=");
        sb.append(this.commandId);
        sb.append(", mCRC16=");
        sb.append(this.crc);
        sb.append(", mPayload=");
        sb.append(Arrays.toString(this.payload));
        sb.append(", mBytes=");
        sb.append(Arrays.toString(this.bytes));
        sb.append(", mProtocolStatus=");
        sb.append(this.protocolStatus);
        sb.append(", mCommandStatus=");
        sb.append(this.commandStatus);
        sb.append(", mRandomServerNumber=");
        sb.append(this.randomServerNumber);
        sb.append(", mIsProtectedMessage=");
        sb.append(this.protectedMessage);
        sb.append('}');
        return sb.toString();
    }
}
