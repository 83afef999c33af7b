/*
 * Reads device details out of an unprotected reader response in the constructor. Responses under 7
 * bytes, or flagged by n_2.isProtectedMessage, are rejected with a TlvException carrying the raw
 * bytes. Otherwise everything after byte 7 is split into TLV elements by TlvParser.parseAll. Each
 * element whose computeHash matches one of the tag constants stores tl.encode() in the matching
 * field, so fields for absent tags stay null. getBatteryState and toString only read the stored
 * fields.
 */
package terminal.protocol;

import app.tlv.TlvElement;
import app.tlv.TlvParser;

import cardreader.ReaderResponse;

import com.bugsnag.android.n_2;

import registry.AppLogger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Device information parsed from the TLV data of a reader response.
 */
public final class RawResponse {

    public byte[] svppSoftwareVersion;
    public byte[] emvl1KernelVersion;
    public byte[] emvl2KernelVersion;
    public byte[] emvCfg;
    public byte[] atmelSerialNumber;
    public String partNumber;
    public byte[] terminalSerialNumber;
    public byte[] displayTextVersion;
    public byte[] trxState;
    public byte[] maxPayloadSize;
    public byte[] linkModuleState;
    public byte[] batteryState;
    public byte[] automaticPowerOffTimeout;
    /**
     * Kept so toString can print the source response next to the parsed fields.
     */
    public final ReaderResponse readerResponse;
    public byte[] baseFirmwareVersion;

    /**
     * Tags 193 to 206 are 0xC1 to 0xCE, one per stored field.
     */
    private static final int SVPP_SOFTWARE_VERSION_TAG = 193;
    private static final int EMVL1_KERNEL_VERSION_TAG = 194;
    private static final int EMVL2_KERNEL_VERSION_TAG = 195;
    private static final int EMV_CFG_TAG = 196;
    private static final int ATMEL_SERIAL_NUMBER_TAG = 197;
    private static final int PART_NUMBER_TAG = 198;
    private static final int TERMINAL_SERIAL_NUMBER_TAG = 199;
    private static final int DISPLAY_TEXT_VERSION = 200;
    private static final int TRX_STATE = 201;
    private static final int MAX_PAYLOAD_SIZE = 202;
    private static final int LINK_MODULE_STATE = 203;
    private static final int BATTERY_STATE = 204;
    private static final int AUTOMATIC_POWER_OFF_TIMEOUT = 205;
    private static final int BASE_FIRMWARE_VERSION = 206;

	public RawResponse(ReaderResponse response) {
        this.readerResponse = response;
        byte[] responseBytes = response.response;
        // Seven bytes is the header size, so a shorter array cannot hold any TLV data.
        if (responseBytes.length < 7) {
            throw new TlvException("Message too short to have meaningful information", responseBytes);
        } else if (n_2.isProtectedMessage(responseBytes, false)) {
            throw new TlvException("Cannot parse protected message", responseBytes);
        } else {
            // TLV data follows the 7-byte message header
            byte[] tlvData = Arrays.copyOfRange(
            		responseBytes, 
            		7,
            		responseBytes.length);

            // A response of exactly seven bytes has no TLV data and leaves every field null.
            if (tlvData.length != 0) {
                Vector<TlvElement> tlvElementsVector = TlvParser.parseAll(0, tlvData);
                for (TlvElement tl : tlvElementsVector) {
					// Elements whose hash is outside 193 to 206 match no case and are ignored; a
					// repeated tag overwrites the earlier value.
					switch (tl.computeHash()) {
                        case TERMINAL_SERIAL_NUMBER_TAG:
							this.terminalSerialNumber = tl.encode();
                            break;
						case SVPP_SOFTWARE_VERSION_TAG:
							this.svppSoftwareVersion = tl.encode();
                            break;
                        case EMVL1_KERNEL_VERSION_TAG:
							this.emvl1KernelVersion = tl.encode();
                            break;
                        case EMVL2_KERNEL_VERSION_TAG:
                            this.emvl2KernelVersion = tl.encode();
                            break;
                        case EMV_CFG_TAG:
                            this.emvCfg = tl.encode();
                            break;
                        case ATMEL_SERIAL_NUMBER_TAG:
                            this.atmelSerialNumber = tl.encode();
                            break;
                        case PART_NUMBER_TAG:
                            try {
                                // Only the part number is decoded to text, as UTF-8; if that
                                // fails, the failure is logged and partNumber stays null.
                                this.partNumber = new String(tl.encode(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                AppLogger.log("Charset UTF-8 not supported");
                            }
                            break;
                        case DISPLAY_TEXT_VERSION:
                            this.displayTextVersion = tl.encode();
                            break;
                        case TRX_STATE:
                            this.trxState = tl.encode();
                            break;
                        case MAX_PAYLOAD_SIZE:
                            this.maxPayloadSize = tl.encode();
                            break;
                        case LINK_MODULE_STATE:
                            this.linkModuleState = tl.encode();
                            break;
                        case BATTERY_STATE:
                            this.batteryState = tl.encode();
                            break;
                        case AUTOMATIC_POWER_OFF_TIMEOUT:
                            this.automaticPowerOffTimeout = tl.encode();
                            break;
                        case BASE_FIRMWARE_VERSION:
                            this.baseFirmwareVersion = tl.encode();
                            break;
                    }
                }
            }
        }
    }

    public int getBatteryState() {
        byte[] battery = this.batteryState;
        // Returns -1 when no battery element arrived or it was empty.
        if (battery == null || battery.length <= 0) {
            return -1;
        }
        // Only the first byte is used, and it is signed: 0x64 gives 100 but 0xC8 gives -56.
        return battery[0];
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PinPlusDeviceInfo{");
        sb.append("mSvppSoftwareVersion=");
        byte[] svpp = this.svppSoftwareVersion;
        // Missing version fields print 0 instead of going through n_2.bigEndianValue.
        sb.append(svpp == null ? 0 : n_2.bigEndianValue(4, svpp));
        sb.append(", mBaseFirmwareVersion=");
        byte[] firmware = this.baseFirmwareVersion;
        sb.append(firmware == null ? 0 : n_2.bigEndianValue(4, firmware));
        sb.append(", mEmvl1KernelVersion=");
        // Arrays.toString prints "null" for any field that no element filled.
        sb.append(Arrays.toString(this.emvl1KernelVersion));
        sb.append(", mEmvl2KernelVersion=");
        sb.append(Arrays.toString(this.emvl2KernelVersion));
        sb.append(", mEmvCfg=");
        sb.append(Arrays.toString(this.emvCfg));
        sb.append(", mAtmelSerialNumber=");
        sb.append(Arrays.toString(this.atmelSerialNumber));
        sb.append(", mPartNumber='");
        sb.append(this.partNumber);
        sb.append('\'');
        sb.append(", mTerminalSerialNumber=");
        sb.append(Arrays.toString(this.terminalSerialNumber));
        sb.append(", mDisplayTextVersion=");
        sb.append(Arrays.toString(this.displayTextVersion));
        sb.append(", mTrxState=");
        sb.append(Arrays.toString(this.trxState));
        sb.append(", mMaxPayloadSize=");
        sb.append(Arrays.toString(this.maxPayloadSize));
        sb.append(", mLinkModuleState=");
        sb.append(Arrays.toString(this.linkModuleState));
        sb.append(", mBatteryState=");
        sb.append(Arrays.toString(this.batteryState));
        sb.append(", mAutomaticPowerOffTimeout=");
        sb.append(Arrays.toString(this.automaticPowerOffTimeout));
        sb.append(", mReaderResponse=");
        sb.append(this.readerResponse);
        sb.append('}');
        return sb.toString();
    }
}
