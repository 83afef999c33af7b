/*
 * Turns Android GATT callbacks, which arrive on binder threads, into messages on a single
 * BtSmart-Receiver thread, so all handling runs serialized in arrival order. Codes map as 1
 * connection state, 2 services discovered, 3 characteristic read, 4 write, 5 change notification,
 * 6 descriptor read, 7 descriptor write and 8 reliable write. MessageHandler treats the listener
 * as a GattTransport and its owner as a ConnectionHolder. Completion events clear the action
 * queue's current action and advance it, and failure statuses disconnect through the owner. Status
 * notifications drive the reader's wakeup, bonding and notification-enable handshake, and
 * read-characteristic data goes to the frame parser.
 */
package app.bluetooth.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cardreader.PythiaLogData;
import cardreader.CardReaderError;
import cardreader.ReaderParameters;
import app.transport.CardReaderConnection;
import config.DebugConfig;
import config.DeviceModels;
import diagnostics.StatusCodes;
import registry.AppLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class GattCallback extends BluetoothGattCallback {
    /**
     * Its looper backs handler, so every event below is handled on this one thread.
     */
    public final HandlerThread receiverThread = new HandlerThread("BtSmart-Receiver");
    public final Handler handler;
    public final GattListener listener;
    public boolean eventsEnabled;

    public GattCallback(GattListener newListener) {
        // The thread is started before getLooper, which returns null for a thread that is not
        // running.
        receiverThread.start();
        handler = new Handler(receiverThread.getLooper(), new MessageHandler());
        listener = newListener;
    }

    /**
     * Carries no methods; MessageHandler casts it to GattTransport, so any other implementation
     * fails with ClassCastException on the first message.
     */
    public interface GattListener {

    }

    @Override public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Notifications carry no status, so it is null here; case 5 never unboxes it.
        handler.obtainMessage(5, new CharacteristicEvent(gatt, characteristic, null, characteristic.getValue())).sendToTarget();
    }

    @Override public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        handler.obtainMessage(3, new CharacteristicEvent(gatt, characteristic, status, characteristic.getValue())).sendToTarget();
    }

    @Override public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The event keeps the characteristic so that case 4 can tell data-characteristic writes
        // from the wake write.
        handler.obtainMessage(4, new CharacteristicEvent(gatt, characteristic, status, characteristic.getValue())).sendToTarget();
    }

    @Override public final void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
        // When set, a disconnect is only logged and not dispatched to the listener
        if (eventsEnabled && newState == BluetoothGatt.STATE_DISCONNECTED) {
            HashMap<String, String> eventData = new HashMap<>();
            eventData.put("bt_cycle", StatusCodes.cycleName(newState));
            eventData.put("bt_status", String.valueOf(status));
            eventData.put("success", "true");
            DebugConfig.get().logger.log(new PythiaLogData(eventData));
            return;
        }
        // ConnectionEvent takes only gatt and status, so the new state is set afterwards; the
        // diagnostic record below is logged after posting, with success always set to true.
        ConnectionEvent connectionEvent = new ConnectionEvent(gatt, status);
        connectionEvent.state = newState;
        handler.obtainMessage(1, connectionEvent).sendToTarget();

        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("bt_cycle", StatusCodes.cycleName(newState));
        eventData.put("bt_status", String.valueOf(status));
        eventData.put("success", "true");
        DebugConfig.get().logger.log(new PythiaLogData(eventData));
    }

    @Override public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Descriptor events follow the same queue discipline as characteristic events.
        handler.obtainMessage(6, new DescriptorEvent(gatt, descriptor, status, descriptor.getValue())).sendToTarget();
    }

    @Override public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Case 7 watches these writes for the read characteristic's notification descriptor.
        handler.obtainMessage(7, new DescriptorEvent(gatt, descriptor, status, descriptor.getValue())).sendToTarget();
    }

    @Override public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        // Reliable-write completion carries no value; case 8 advances the queue whatever the
        // status.
        handler.obtainMessage(8, new GattEvent(gatt, status)).sendToTarget();
    }

    @Override public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        handler.obtainMessage(2, new GattEvent(gatt, status)).sendToTarget();
    }

    public final class MessageHandler implements Handler.Callback {
        /**
         * Returns true for every handled code; the services-discovered path that finds no known
         * service returns early, also with true.
         */
        @Override public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    ConnectionEvent eventCon = (ConnectionEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int state = eventCon.state;
                    StatusCodes.cycleName(state);
                    // The state is stored first so ActionQueue.processNext sees it; CONNECTING and
                    // DISCONNECTING end here with only this update.
                    transport.connectionState = state;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        // The gatt from the event replaces the stored one, and a fresh worker
                        // thread running a GattMessageHandler becomes workerHandler.
                        // Action.execute posts to workerHandler, so actions need this step done
                        // first.
                        transport.gatt = eventCon.gatt;
                        HandlerThread workerThread = new HandlerThread("BtSmart-Worker");
                        workerThread.start();
                        GattMessageHandler messageHandler = new GattMessageHandler(transport.gatt, new DisconnectListener(transport));
                        transport.workerHandler = new Handler(workerThread.getLooper(), messageHandler);
                        BleTransport connection = ((ConnectionHolder) owner).connection;
                        // The worker is still set up for a closed connection; only the priority
                        // request is skipped.
                        if (connection.isClosed()) {
                            break;
                        }
                        connection.requestHighPriority();
                        break;
                    }
                    if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        // Pending actions are dropped. The owner is then closed and a
                        // TRANSPORT_DISCONNECTED fatal error is reported, unless it was already
                        // closed, so a disconnect after close is not reported.
                        transport.actionQueue.clear();
                        BleTransport connection = ((ConnectionHolder) owner).connection;
                        if (connection.isClosed()) {
                            break;
                        }
                        // close runs before the fatal error is reported, so the listener sees a
                        // connection that is already closed.
                        connection.close();
                        ((CardReaderConnection) connection.listener).onFatalError(CardReaderError.TRANSPORT_DISCONNECTED);
                    }
                    break;
                }
                case 2: {
                    GattEvent eventGatt = (GattEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int status = eventGatt.status;
                    // Discovery completion frees the queue slot the same way an operation
                    // completion does.
                    transport.actionQueue.current = null;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        BleTransport connection = ((ConnectionHolder) owner).connection;
                        if (connection.isClosed()) {
                            break;
                        }
                        GattTransport gattTransport = connection.gatt;
                        BluetoothGatt gatt = gattTransport.gatt;
                        // Services are tried in getServiceUuids order and the first one the device
                        // offers wins. With [A, B] and only B on the device, getService(A) is
                        // null, the loop continues, and B is chosen. With none found, the
                        // connection closes and the handler returns at once.
                        Iterator<UUID> iterator = connection.getServiceUuids().iterator();
                        UUID uuid;
                        // Pick the first known service the device offers
                        do {
                            if (!iterator.hasNext()) {
                                AppLogger.error("'Discovery failed: No card reader service found");
                                connection.close();
                                return true;
                            }
                            uuid = iterator.next();
                        } while (gattTransport.gatt.getService(uuid) == null);
                        Objects.toString(uuid);
                        BluetoothGattService service = gatt.getService(uuid);
                        // Stored before onServiceDiscovered; case 5 compares it with the GMX
                        // service UUIDs to pick the wakeup timeout.
                        connection.serviceUuid = service.getUuid();
                        connection.onServiceDiscovered(service);
                        break;
                    }
                    // Any non-success status disconnects via the owner instead of retrying.
                    AppLogger.error("Discovery failed! Status code:" + StatusCodes.statusName(status));
                    ((ConnectionHolder) owner).disconnect();
                    break;
                }
                case 3: {
                    CharacteristicEvent eventCharRead = (CharacteristicEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int status = eventCharRead.status;
                    GattTransport.ActionQueue queue = transport.actionQueue;
                    queue.current = null;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        com.bugsnag.android.n_2.toHex(eventCharRead.value);
                        // Reads only advance the queue on success; a failure below disconnects.
                        queue.processNext();
                        break;
                    }
                    AppLogger.error("Error reading characteristic! Status code: " + StatusCodes.statusName(status));
                    ((ConnectionHolder) owner).disconnect();
                    break;
                }
                case 4: {
                    CharacteristicEvent eventCharWrite = (CharacteristicEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int status = eventCharWrite.status;
                    GattTransport.ActionQueue queue = transport.actionQueue;
                    // Clearing current before processNext is required, because processNext refuses
                    // to start while an action is in flight.
                    queue.current = null;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        BluetoothGattCharacteristic characteristic = eventCharWrite.characteristic;
                        Objects.toString(characteristic.getUuid());
                        com.bugsnag.android.n_2.toHex(eventCharWrite.value);
                        // The queue advances before the closed check, so the next write goes out
                        // even when the bookkeeping below is skipped.
                        queue.processNext();
                        BleTransport connection = ((ConnectionHolder) owner).connection;
                        if (connection.isClosed()) {
                            break;
                        }
                        // queueSize drops by one per completed write on the data characteristic;
                        // writes to other characteristics leave it unchanged.
                        if (characteristic.equals(connection.writeCharacteristic)) {
                            connection.queueSize--;
                            break;
                        }
                        if (characteristic.equals(connection.wakeCharacteristic)) {
                            boolean securePairing = connection.deviceInfo.isSecure;
                        }
                        break;
                    }
                    AppLogger.error("Error writing characteristic! Status code " + StatusCodes.statusName(status));
                    ((ConnectionHolder) owner).disconnect();
                    break;
                }
                case 5: {
                    CharacteristicEvent eventCharChanged = (CharacteristicEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    BluetoothGattCharacteristic characteristic = eventCharChanged.characteristic;
                    Objects.toString(characteristic.getUuid());
                    byte[] value = eventCharChanged.value;
                    com.bugsnag.android.n_2.toHex(value);
                    GattTransport.ActionQueue queue = transport.actionQueue;
                    // A notification advances the queue only when no action is in flight.
                    if (queue.current == null) {
                        queue.processNext();
                    }
                    // The closed check comes after queue handling, so a notification can still
                    // advance the queue for a closed connection.
                    BleTransport connection = ((ConnectionHolder) transport.owner).connection;
                    if (connection.isClosed()) {
                        break;
                    }
                    if (characteristic.equals(connection.notifyCharacteristic)) {
                        // First byte of the status notification holds the reader state
                        connection.pendingByte = value[0];
                        com.bugsnag.android.n_2.toHex(value);
                        byte state = connection.pendingByte;
                        Handler connectionHandler = connection.handler;
                        ReaderParameters parameters = connection.deviceInfo;
                        // Status bytes 48 or 51 go to the wakeup branch further down. Bytes 49 or
                        // 52 are acted on only while neither attached nor ready. Any other byte,
                        // or 49 or 52 after that point, is ignored.
                        if (state != 48 && connection.pendingByte.byteValue() != 51) {
                            if (connection.pendingByte.byteValue() != 49 && connection.pendingByte.byteValue() != 52
                                    || connection.attached || connection.ready) {
                                break;
                            }
                            // ready, and later attached, stop a second 49 or 52 from repeating
                            // this step.
                            connection.ready = true;
                            boolean securePairing = parameters.isSecure;
                            // With byte 49 and a supported model, or a device flagged isSecure or
                            // isPinCsr, bonding runs after 2000 ms; otherwise notifications on the
                            // read characteristic are enabled at once. Both paths first clear the
                            // handler, cancelling any WakeupTimeoutTask still pending.
                            if (connection.pendingByte.byteValue() == 49
                                    && (DeviceModels.isSupported(parameters.serviceUUID) || parameters.isSecure || parameters.isPinCsr)) {
                                connectionHandler.removeCallbacksAndMessages(null);
                                connectionHandler.postDelayed(new BondingTask(connection), 2000L);
                                break;
                            }
                            connectionHandler.removeCallbacksAndMessages(null);
                            connection.enableNotifications(connection.readCharacteristic);
                            break;
                        }
                        boolean notificationsEnabled = connection.attached;
                        GattTransport gattTransport = connection.gatt;
                        // With neither attached nor ready, the init bytes are queued as a write to
                        // the wake characteristic and a WakeupTimeoutTask is armed.
                        if (!notificationsEnabled && !connection.ready) {
                            BluetoothGattCharacteristic control = connection.wakeCharacteristic;
                            byte[] payload = connection.getInitBytes();
                            GattTransport.CharacteristicWriteAction writeAction = gattTransport.new CharacteristicWriteAction(control, payload);
                            gattTransport.actionQueue.add(writeAction);
                            // The timeout is 5000 ms for byte 51 on a supported model. Otherwise
                            // it is 6000 ms for GMX_PIN_LITE_V2_SERVICE_UUID or
                            // GMX_PIN_CLESS_SERVICE_UUID and 3000 ms for the rest. Example: byte
                            // 48 with the Cless service fails the first test, then the
                            // not-Lite-and-not-Cless test is false, giving 6000.
                            int timeout = connection.pendingByte.byteValue() == 51 && DeviceModels.isSupported(parameters.serviceUUID) ? 5000
                                    : !GmxGattProfile.GMX_PIN_LITE_V2_SERVICE_UUID.equals(connection.serviceUuid)
                                    && !GmxGattProfile.GMX_PIN_CLESS_SERVICE_UUID.equals(connection.serviceUuid) ? 3000 : 6000;
                            connectionHandler.postDelayed(new WakeupTimeoutTask(connection), timeout);
                            break;
                        }
                        // Reached when a 48 or 51 arrives after setup has begun or finished; only
                        // a disconnect is requested, and cleanup follows in case 1.
                        gattTransport.disconnect();
                        break;
                    }
                    if (characteristic.equals(connection.readCharacteristic)) {
                        // Data notifications on the read characteristic reach the frame parser in
                        // arrival order; other characteristics stop here.
                        connection.frameParser.feed(value);
                    }
                    break;
                }
                case 6: {
                    DescriptorEvent eventDescRead = (DescriptorEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int status = eventDescRead.status;
                    GattTransport.ActionQueue queue = transport.actionQueue;
                    queue.current = null;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        com.bugsnag.android.n_2.toHex(eventDescRead.value);
                        // Descriptor reads, like characteristic reads, just advance the queue on
                        // success.
                        queue.processNext();
                        break;
                    }
                    AppLogger.error("Error reading mDescriptor! Status code: " + StatusCodes.statusName(status));
                    ((ConnectionHolder) owner).disconnect();
                    break;
                }
                case 7: {
                    DescriptorEvent eventDescWrite = (DescriptorEvent) msg.obj;
                    GattTransport transport = (GattTransport) listener;
                    int status = eventDescWrite.status;
                    GattTransport.ActionQueue queue = transport.actionQueue;
                    queue.current = null;
                    GattTransport.TransportOwner owner = transport.owner;
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        com.bugsnag.android.n_2.toHex(eventDescWrite.value);
                        queue.processNext();
                        BleTransport connection = ((ConnectionHolder) owner).connection;
                        if (connection.isClosed()) {
                            break;
                        }
                        BluetoothGattDescriptor descriptor = eventDescWrite.descriptor;
                        // Client characteristic configuration descriptor of the read characteristic
                        if (descriptor.getCharacteristic().equals(connection.readCharacteristic)
                                && descriptor.getUuid().equals(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))) {
                            // The handshake is done: attached now blocks any repeat of the setup
                            // paths, and onReady runs once for each such descriptor write.
                            connection.ready = false;
                            connection.attached = true;
                            connection.onReady();
                        }
                        break;
                    }
                    AppLogger.error("Error writing descriptor! Status code " + StatusCodes.statusName(status));
                    ((ConnectionHolder) owner).disconnect();
                    break;
                }
                case 8: {
                    GattEvent eventRelWrite = (GattEvent) msg.obj;
                    GattTransport.ActionQueue queue = ((GattTransport) listener).actionQueue;
                    // Runs whatever the status, unlike the other completion codes.
                    queue.current = null;
                    queue.processNext();
                    break;
                }
                default:
                    // Only codes 1 to 8 are posted by this class.
                    throw new IllegalArgumentException("Unkown message type");
            }
            return true;
        }
    }

    /**
     * Base event; status is an Integer so notification events can leave it null, while the other
     * cases unbox it.
     */
    public class GattEvent {
        public final BluetoothGatt gatt;
        public final Integer status;

        public GattEvent(BluetoothGatt gatt, Integer status) {
            this.gatt = gatt;
            this.status = status;
        }
    }

    public final class ConnectionEvent extends GattEvent {
        /**
         * Set after construction from the callback's newState.
         */
        public int state;

        public ConnectionEvent(BluetoothGatt gatt, Integer status) {
            super(gatt, status);
        }
    }

    public final class CharacteristicEvent extends GattEvent {
        public final BluetoothGattCharacteristic characteristic;
        public final byte[] value;

        public CharacteristicEvent(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, Integer status, byte[] value) {
            super(gatt, status);
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    public final class DescriptorEvent extends GattEvent {
        public final BluetoothGattDescriptor descriptor;
        public final byte[] value;

        public DescriptorEvent(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, Integer status, byte[] value) {
            super(gatt, status);
            this.descriptor = descriptor;
            this.value = value;
        }
    }
}
