/*
 * Drives a Bluetooth Low Energy card reader link over GATT. The constructor builds a
 * GattTransport, calls the subclass hook setup(), then starts connecting to deviceInfo.address and
 * logs whether that call succeeded. Outgoing messages pass through transformOutgoing, are cut into
 * 20-byte pieces and are queued as writes on writeCharacteristic. Incoming frames arrive through
 * onFrame, pass through transformIncoming and go to the CardReaderConnection listener. Subclasses
 * supply service UUIDs, discovered-service handling and init bytes, and frameParser must be
 * non-null before write runs, since write resets it and nothing in this class assigns it.
 */
package app.bluetooth.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import app.transport.CardReaderConnection;
import app.transport.FrameSink;
import cardreader.CardReaderError;
import cardreader.PythiaLogData;
import cardreader.ReaderParameters;
import config.DebugConfig;
import terminal.protocol.TlvException;
import terminal.protocol.BaseMessage;
import registry.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gatt communication class, which manages sending of commands to the device.
 *
 * Commands are sent by write to characteristic (max 20 bytes per write).
 */
@TargetApi(18)
public abstract class BleTransport implements Transport, FrameSink.FrameListener {

    public final Context context;
    /**
     * Held as CardTransport, but every callback here casts it to CardReaderConnection, the type
     * the constructor takes.
     */
    public final CardTransport listener;

    public final GattTransport gatt;
    public final Handler handler;
    /**
     * Kept separate from handler; close clears pending callbacks on both.
     */
    public final Handler timeoutHandler;
    /**
     * If non-null, close unregisters it and clears it; nothing in this class registers it.
     */
    public BroadcastReceiver gattReceiver;

    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * WakeWriter writes its single zero byte to this characteristic.
     */
    public BluetoothGattCharacteristic wakeCharacteristic;

    public UUID serviceUuid;

    public FrameSink frameParser;
    /**
     * Each write resets this flag, and the first complete TLV message sets it, so later complete
     * messages for the same command are dropped.
     */
    public boolean gotResponse;
    public final ReaderParameters deviceInfo;

    /**
     * Guards close so its cleanup runs once, and turns onCommunicationFailed into a no-op
     * afterwards.
     */
    public final AtomicBoolean closed = new AtomicBoolean();
    /**
     * Holds the number of chunks queued by the last write; a nonzero value makes the next write
     * clear the action queue first. Nothing in this class lowers it as chunks finish.
     */
    public int queueSize = 0;

    /**
     * Part of isConnected, and sendTransportReady reports failure while it is false; in this class
     * only close assigns it, to false.
     */
    public boolean attached;
    public boolean ready;

    public Byte pendingByte;
    /**
     * Taken just before connecting; sendTransportReady measures elapsed time from here.
     */
    public final long startTime;
    public final DebugConfig config = DebugConfig.getInstance();

    public abstract void setup();

    public abstract List<UUID> getServiceUuids();

    public abstract void onServiceDiscovered(BluetoothGattService service);

    public abstract byte[] getInitBytes();

    /**
     * Identity by default. A null or empty result skips the TLV check in onFrame but is still
     * forwarded to the listener.
     */
    public byte[] transformIncoming(byte[] bytes) {
        return bytes;
    }

    /**
     * Identity by default. write reads the length of the result, so an override must not return
     * null.
     */
    public byte[] transformOutgoing(byte[] bytes) {
        return bytes;
    }

    public BleTransport(Context context, CardReaderConnection listener, ReaderParameters deviceInfo) {
        this.context = context;
        this.listener = listener;
        this.deviceInfo = deviceInfo;
        // The no-argument Handler binds to the calling thread's Looper, so the transport must be
        // constructed on a thread that has one.
        this.handler = new Handler();
        this.timeoutHandler = new Handler();
        this.gatt = new GattTransport(context, new ConnectionHolder(this));

        // setup runs inside the base constructor, before startTime is set and before connect.
        // Subclass fields set by their own initialisers are not yet assigned when it runs.
        setup();

        HashMap<String, String> logMessage = new HashMap<>();

        startTime = System.currentTimeMillis();
        // Short-circuits: a missing adapter or address fails without calling connect. On failure
        // the transport is already closed and TRANSPORT_ERROR reported before the log entry is
        // written.
        if (this.gatt.adapter == null || deviceInfo.address == null || !connect(deviceInfo.address)) {
            onCommunicationFailed();
            logMessage.put("bt_cycle", "call_to_gatt");
            logMessage.put("success", "false");
        }else{
            logMessage.put("bt_cycle", "call_to_gatt");
            logMessage.put("success", "true");
        }
        // One log record per construction: bt_cycle=call_to_gatt with success true or false.
        DebugConfig.getInstance().logger.log(new PythiaLogData(logMessage));
    }

    /**
     * Connect to Bluetooth Low Energy with address given as parameter.
     *
     * @param address Hardware address of the device.
     * @return has connection been initiated or not and connection is possible or not.
     */
    private boolean connect(String address) {
        return gatt.connect(address);
    }

    /**
     * Disconnect from device.
     */
    @Override
    public final void disconnect() {
        gatt.disconnect();
    }

    /**
     * Returns connected status
     *
     * @return connected or not.
     */
    @Override
    public final boolean isConnected() {
        // All three conditions must hold: a gatt object exists, its state is STATE_CONNECTED, and
        // attached is set.
        return gatt.gatt != null && gatt.getConnectionState() == BluetoothProfile.STATE_CONNECTED && attached;
    }

    public final boolean isClosed() {
        return closed.get();
    }

    /**
     * Transport has received a message.
     * Clean up and send the response to the listener.
     */
    @Override
    public final void onFrame(byte[] bytes) {
        com.bugsnag.android.n_2.toHex(bytes);
        byte[] transformed = transformIncoming(bytes);
        // Only non-empty payloads are parsed as TLV; null or empty ones fall through and are
        // forwarded unchanged.
        if (transformed != null && transformed.length != 0) {
            BaseMessage tlvMessage;
            try {
                tlvMessage = new BaseMessage(transformed);
            } catch (TlvException e) {
                // Messages which do not follow the standard TLV format are
                // passed to the listener as-is.
                com.bugsnag.android.n_2.toHex(transformed);
                ((CardReaderConnection) listener).onResponseReceived(transformed);
                return;
            }
            // Incomplete messages always pass. Only the first complete message after a write is
            // forwarded; a second complete one returns early until the next write clears
            // gotResponse.
            if (tlvMessage.isComplete()) {
                if (gotResponse) {
                    com.bugsnag.android.n_2.toHex(transformed);
                    return;
                } else {
                    gotResponse = true;
                    com.bugsnag.android.n_2.toHex(transformed);
                }
            }
        }
        com.bugsnag.android.n_2.toHex(transformed);
        ((CardReaderConnection) listener).onResponseReceived(transformed);
    }

    /**
     * Closes connection once: unregisters the receiver, clears pending work
     * and closes the gatt.
     */
    @Override
    public final void close() {
        // compareAndSet lets only the first caller run the cleanup, even if two threads call close
        // at once.
        if (closed.compareAndSet(false, true)) {
            if (gattReceiver != null){context.unregisterReceiver(gattReceiver); gattReceiver = null;}
            attached = false;
            ready = false;
            pendingByte = null;
            // Passing null removes every pending callback and message on the handler.
            handler.removeCallbacksAndMessages(null);
            timeoutHandler.removeCallbacksAndMessages(null);
            gatt.close();
        }
    }

    /**
     * Write message to the peer.
     *
     * @param bytes Message as byte array.
     */
    @Override
    public final synchronized void write(byte[] bytes) {
        // Chunks from a previous write may still be queued; they are dropped so pieces of two
        // messages are not mixed.
        if (queueSize != 0) {
            AppLogger.warn("Queue not empty, clearing queue");
            gatt.clearActionQueue();
            queueSize = 0;
        }
        // Cleared before the connection check, so onFrame will forward the first complete response
        // to this command.
        gotResponse = false;
        // When not connected the whole transport is closed and TRANSPORT_ERROR reported; nothing
        // is queued.
        if (!isConnected()) {
            AppLogger.warn("Device not connected");
            onCommunicationFailed();
            return;
        }
        frameParser.reset();

        bytes = transformOutgoing(bytes);

        int index = 0;
        ArrayList<byte[]> chunks = new ArrayList<>();
        // Example: 45 bytes give chunks 0-19, 20-39 and 40-44, so queueSize becomes 3. An empty
        // message gives no chunks and a queueSize of 0.
        while (index < bytes.length) {
            int indexEnd = Math.min(bytes.length, index + 20);
            chunks.add(Arrays.copyOfRange(bytes, index, indexEnd));
            index = index + 20;
        }

        queueSize = chunks.size();
        for (final byte[] chunk : chunks) {
            // Chunks are queued one by one through gatt.write, in message order.
            gatt.write(writeCharacteristic, chunk);
        }
    }

    public final void requestHighPriority() {
        gatt.requestHighPriority();
    }

    /**
     * Notifies the listener that the transport is ready, unless it has been
     * disconnected in the meantime.
     */
    public final void sendTransportReady() {
        // close may have cleared attached while the reader was waking; in that case failure is
        // reported instead of readiness.
        if (!this.attached) {
            AppLogger.info("Transport has been disconnected while waiting for reader to wake up");
            onCommunicationFailed();
        } else {
            long endTime = System.currentTimeMillis() - startTime;
            String.format("sendTransportReady() called after %s ms", endTime);
            ((CardReaderConnection)listener).onTransportReady(deviceInfo);
        }
    }

    /**
     * Overridable hook; the default reports readiness at once.
     */
    public void onReady() {
        sendTransportReady();
    }

    /**
     * Generic communication error. Shut down transport and send TRANSPORT_ERROR.
     */
    public final void onCommunicationFailed() {
        AppLogger.info("onCommunicationFailed()");
        // Once closed, further failures report nothing, so the listener gets TRANSPORT_ERROR at
        // most once from here.
        if (isClosed()) {
            return;
        }

        // close runs before the listener is told, so the transport is already shut down when
        // onFatalError arrives.
        close();
        ((CardReaderConnection) listener).onFatalError(CardReaderError.TRANSPORT_ERROR);
    }

    public final void enableNotifications(BluetoothGattCharacteristic characteristic){
        if (characteristic != null && gatt.gatt != null) {
            // Enabling notifications takes two queued actions: this characteristic action first,
            // then the descriptor write below.
            gatt.actionQueue.add(gatt.new CharacteristicAction(characteristic));
            // Client characteristic configuration descriptor
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // In debug mode a missing descriptor throws; otherwise the transport fails. The
            // characteristic action stays queued either way.
            if (descriptor == null) {
                if (DebugConfig.getInstance().debug) {
                    String characteristicText = "characteristic = " + characteristic + "\n";
                    String descriptorText = "descriptor = " + descriptor + "\n";
                    throw new IllegalStateException("Descriptor of characteristic cannot be null:\n" + characteristicText + descriptorText);
                }
                onCommunicationFailed();
                return;
            }
            Objects.toString(characteristic.getUuid());
            // Writing ENABLE_NOTIFICATION_VALUE into this descriptor makes the peripheral start
            // sending notifications.
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.actionQueue.add(gatt.new DescriptorAction(descriptor));
            return;
        }
        // Reached when the characteristic or the gatt object is null. This path uses the same
        // split as above: it throws in debug mode and fails otherwise.
        AppLogger.warn("Characteristic can not be null");
        if (DebugConfig.getInstance().debug) {
            throw new IllegalStateException("Characteristic or Gatt can not be null. characteristic = " + characteristic
                    + ". mBtSmartStackProtector.getGatt()= " + gatt.gatt);
        }
        onCommunicationFailed();
    }
}
