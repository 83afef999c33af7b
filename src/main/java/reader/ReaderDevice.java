/*
 * Represents a connected card reader: it turns the last stored response into a DeviceInfo
 * snapshot, queues commands for a ReaderThread and reacts to transport failures. sendCommand feeds
 * the thread's command queue. onTransportError clears that queue, releases the latch the thread
 * waits on after each send, and reports the lost commands to the thread's listener. Work is only
 * queued while a transport is set and the state is STATE_STARTED; otherwise errors go straight to
 * a listener.
 */
package reader;

import com.bugsnag.android.n_2;
import registry.AppLogger;
import j8.ReaderDetector;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import cardreader.CardReaderError;
import cardreader.DeviceInfo;
import cardreader.ReaderParameters;
import app.transport.CardReaderConnection;
import app.transport.ReaderTransport;
import terminal.protocol.RawResponse;
import app.command.Request;

public final class ReaderDevice extends BaseReader implements CardReaderConnection.ResultListener {

    public static final int FIRST_FIRMWARE_WITH_NEW_EOM_SUPPORT = 16786440;

    public ReaderThread thread;
    public ReaderTransport transport;
    public ReaderParameters config;
    public RawResponse response;
    public boolean ready;

    /**
     * Returns null until a response has been stored. Both firmware fields come from
     * svppSoftwareVersion, once as a dotted string and once as an integer; a null array gives ""
     * and 0.
     */
    @Override
    public final DeviceInfo getDeviceInfo() {
        if (response != null) {
            String deviceName = config.isWubleReader ? "air" : "pin+";
            Integer betaMajorVersion = null;

            if (config.isWubleReader) {
                byte[] betaVersion = response.baseFirmwareVersion;
                // A missing base firmware version counts as 0. Readers that are not Air models leave
                // betaMajorVersion null.
                betaMajorVersion = betaVersion != null ? n_2.bigEndianValue(4, betaVersion) : 0;
            }

            DeviceInfo info = new DeviceInfo();
            info.deviceId = DeviceIdentity.ID_SUMUP;
            info.batteryLevel = response.getBatteryState();
            info.serialNumber = getSerialNumber(response.terminalSerialNumber);
            info.firmwareVersionString = getMajorVersionString(response.svppSoftwareVersion);
            info.firmwareVersionInt = getMajorVersionInt(response.svppSoftwareVersion);
            info.baseFirmwareVersion = betaMajorVersion;
            info.deviceName = deviceName;
            info.connectionMode = config.connectionMode;
            return info;
        }
        return null;
    }

    /**
     * Worked example: bytes 00 00 01 07 read as 263, shifted right by 2 give 65, printed as
     * "000000000065". An empty array skips bytesToLong, which throws on length 0, and prints
     * twelve zeros.
     */
    private String getSerialNumber(byte[] serialBytes) {
        // the two lowest bits are not part of the serial number
        long serial = serialBytes.length == 0 ? 0L : bytesToLong(serialBytes, serialBytes.length) >> 2;
        return String.format(Locale.ENGLISH, "%012d", serial);
    }

    /**
     * Folds bytes[0..length) big-endian into a long, masking each byte so that negative bytes add
     * as 0..255; with more than eight bytes the leading ones are shifted out.
     */
    private static long bytesToLong(byte[] bytes, int length) {
        if (length == 0) {
            throw new IllegalArgumentException("Length can not be 0");
        }
        if (length < bytes.length) {
            throw new IllegalArgumentException("Byte array is smaller than requested length");
        }
        long value = 0L;
        for (int i = 0; i < length; i++) {
            value = value << 8 | bytes[i] & 0xff;
        }
        return value;
    }

    /**
     * Joins each byte as an unsigned decimal separated by dots, so {1, 0, 0xFF} gives "1.0.255";
     * an empty array gives "".
     */
    private String getMajorVersionString(byte[] firmwareVersionBytes) {
        if (firmwareVersionBytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < firmwareVersionBytes.length; i++) {
            sb.append(firmwareVersionBytes[i] & 0xff); // display as unsigned
            if (i < (firmwareVersionBytes.length - 1))
                sb.append(".");
        }
        return sb.toString();
    }

    private Integer getMajorVersionInt(byte[] firmwareVersionBytes) {
        return firmwareVersionBytes != null ? n_2.bigEndianValue(4, firmwareVersionBytes) : 0;
    }

    /**
     * Reader transport
     */

    public final void onTransportError(CardReaderError error, ArrayList<Request> commandsLost) {
        // Before the reader has started, a transport error means detection failed: the reader is
        // released and the detector's attach listener receives null. After start, queued commands
        // are dropped and the latch is released so the thread stops waiting on the current
        // command, then the thread's listener receives the lost commands.
        AppLogger.i("onTransportError() " + error);
        if (transport == null || state != ReaderState.STATE_STARTED) {
            AppLogger.warn("Device not ready, failing detection");
            release();
            ReaderDetector detector = this.detector;
            if (ReaderDetector.instance != null) {
                detector.attachedReader = null;
                detector.attachListener.onDeviceAttached(null);
            }
            return;
        }

        ReaderThread t = thread;
        if (t == null) {
            AppLogger.debug("reader thread is already dead, ignoring");
            return;
        }
        t.commands.clear();
        t.releaseLatch();

        DeviceListener l = t.listener;
        if (l != null) {
            l.onError(this, commandsLost, error);
        }
    }

    /**
     * Returns true whenever no interrupt occurs, including when the command is refused because the
     * transport is missing or the reader is not started; that refusal is reported to the listener
     * as GENERAL_ERROR instead. false means the put into the thread's queue was interrupted.
     */
    public final boolean sendCommand(Request command) {
        try {
            if (transport != null && state == ReaderState.STATE_STARTED) {
                Objects.toString(command);
                thread.commands.put(command);
            } else {
                CardReaderError error = CardReaderError.GENERAL_ERROR;
                AppLogger.i("onError(): " + error);

                DeviceListener l = listener;
                if (l != null) {
                    AppLogger.i("onError(): " + error);
                    l.onError(this, null, error);
                }
            }
            return true;
        } catch (InterruptedException e) {
            // interrupted while queueing the command
        }
        return false;
    }

    @Override
    public final boolean isConnected() {
        // Needs both a transport and a connected sender underneath it; ReaderThread checks this
        // once before it starts taking commands.
        return transport != null && transport.reader.sender.isConnected();
    }
}
